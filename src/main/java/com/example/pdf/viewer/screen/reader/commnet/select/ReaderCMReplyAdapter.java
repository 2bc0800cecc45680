/*
 * Feeds a list of CommentAction items to a RecyclerView. Submitted lists are diffed by
 * ReplyModelDiffUtil, and each row is a ReaderCMReplyViewModel built from an inflated item
 * binding. Binding a row hands the item at that position to the holder's build method.
 */
package com.example.pdf.viewer.screen.reader.commnet.select;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;

import com.example.pdf.viewer.databinding.ReaderCmReplyItemBinding;

import comment.model.CommentAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReaderCMReplyAdapter extends ListAdapter<CommentAction, ReaderCMReplyViewModel> {
    private final Function2<View, CommentAction, Unit> listener;

    public ReaderCMReplyAdapter(Function2<? super View, ? super CommentAction, Unit> listener) {
        super(new ReplyModelDiffUtil());
        this.listener = (Function2<View, CommentAction, Unit>) listener;
    }

    @Override
    public ReaderCMReplyViewModel onCreateViewHolder(ViewGroup parent, int viewType) {
        Function2<View, CommentAction, Unit> listener = this.listener;
        // The row is inflated with attachToParent false because the RecyclerView attaches it
        // itself. Every holder shares the one click callback given to the constructor.
        ReaderCmReplyItemBinding binding = ReaderCmReplyItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ReaderCMReplyViewModel(binding, listener);
    }

    @Override
    public void onBindViewHolder(ReaderCMReplyViewModel holder, int position) {
        CommentAction model = getItem(position);
        holder.build(model);
    }
}
