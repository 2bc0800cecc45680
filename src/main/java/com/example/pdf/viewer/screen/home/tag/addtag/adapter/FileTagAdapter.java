/*
 * Shows the tags attached to one file through ListAdapter, diffing each submitted list with
 * FileTagDiffUtil. Every created FileTagViewHolder receives the same click callback, and binding
 * passes the Tag at the position to bindData.
 */
package com.example.pdf.viewer.screen.home.tag.addtag.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;

import com.example.pdf.viewer.databinding.FileTagItemBinding;
import com.example.pdf.viewer.screen.home.tag.addtag.adapter.holder.FileTagViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.pdf.db.Tag;

public final class FileTagAdapter extends ListAdapter<Tag, FileTagViewHolder> {
    private final Function1<Tag, Unit> onItemClicked;

    public FileTagAdapter(Function1<? super Tag, Unit> onItemClicked) {
        // Each new list is compared against the current one by tagId and equals before any rows
        // are updated.
        super(new FileTagDiffUtil());
        this.onItemClicked = (Function1) onItemClicked;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(FileTagViewHolder holder, int i) {
        Object item = getItem(i);
        holder.bindData((Tag) item);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public FileTagViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Function1<Tag, Unit> onItemClicked = this.onItemClicked;
        // attachToRoot stays false because RecyclerView attaches the item view itself when it adds
        // the holder.
        FileTagItemBinding binding = FileTagItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new FileTagViewHolder(binding, onItemClicked);
    }
}
