/*
 * Binds one row of the comment list from a CommentAction. The public build picks the comment or
 * reply overload by subtype, and that overload sets the icon, its tint, the text and the time. It
 * then rewires the more button so it reports the clicked view and the bound item to the callback
 * supplied by the adapter.
 */
package com.example.pdf.viewer.screen.reader.commnet.select;

import android.content.res.ColorStateList;
import android.view.View;

import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.comment2.Comment;
import app.comment2.CommentHelper;
import app.comment2.CommentReply;

import com.example.pdf.viewer.databinding.ReaderCmReplyItemBinding;
import com.spdfreader.pdfviewer.R;

import comment.model.CommentAction;

import app.binding.PdfFiles;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ReaderCMReplyViewModel extends RecyclerView.ViewHolder {
    public static final Companion Companion = new Companion(null);

    private final ReaderCmReplyItemBinding binding;
    private final Function2<View, CommentAction, Unit> listener;

    public ReaderCMReplyViewModel(ReaderCmReplyItemBinding binding, Function2<? super View, ? super CommentAction, Unit> listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.listener = (Function2<View, CommentAction, Unit>) listener;
    }

    /**
     * Icon and tint come from CommentHelper for this comment, and the tint is applied only when
     * getColor returns a value.
     */
    private final void build(Comment data) {
        binding.icon.setImageResource(CommentHelper.getIconRes(data));
        Integer color = CommentHelper.getColor(data);
        if (color != null) {
            ImageViewCompat.setImageTintList(binding.icon, ColorStateList.valueOf(color));
        }
        binding.content.setText(CommentHelper.getDisplayNote(data));
        binding.time.setText(CommentHelper.getDateText(data));
    }

    private final void build(CommentReply data) {
        binding.icon.setImageResource(R.drawable.reader_cm_reply_icon);
        // Replies use a fixed icon, and clearing the tint removes any color a comment left on this
        // reused view.
        ImageViewCompat.setImageTintList(binding.icon, null);
        binding.content.setText(data.reply);
        binding.time.setText(PdfFiles.formatDate(data.time));
    }

    public static final void build$lambda$0(ReaderCMReplyViewModel this$0, CommentAction model, View it) {
        Function2<View, CommentAction, Unit> listener = this$0.listener;
        listener.invoke(it, model);
    }

    public final void build(CommentAction model) {
        if (model instanceof CommentAction.CommentData) {
            build(((CommentAction.CommentData) model).comment);
        } else if (model instanceof CommentAction.ReplyData) {
            build(((CommentAction.ReplyData) model).reply);
        }
        // The listener is set again on every bind so the lambda captures the current model. A
        // holder recycled to a new position then reports its new item, not the old one.
        binding.moreBtn.setOnClickListener(view -> build$lambda$0(this, model, view));
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {}
    }
}
