/*
 * Carries one click target and one argument, and on a click calls the handler that matches them.
 * Each of the sixteen constructors stores a fixed kind from 0 to 15, keeping its two typed
 * parameters as plain Objects. onClick switches on kind, casts both fields back to those same
 * types, and calls a static handler with them and the clicked view. All three fields are final and
 * set only by these constructors, so every cast matches what was stored. Kind 15 is handled inline
 * rather than by a static handler.
 */
package ui.listener;

import pagetext.PageSelection;

import markup.PdfViewListener;
import app.pdf.touch.PopupMenuHelper;
import app.pdf.touch.TextSelectState;
import markup.MarkupAction;

import java.io.File;

/**
 * A small click router that forwards a click to the handler chosen by the
 * constructor that created it.
 */
public final class ViewClickRouter implements android.view.View.OnClickListener {

    /**
     * Picks the branch in onClick; it holds 0 to 15, one value per constructor.
     */
    public final int kind;
    /**
     * The object that owns the handler for this kind: a view holder for most kinds, a binding for
     * 0, a view model for 8 and a PopupMenuHelper for 15.
     */
    public final Object target;
    /**
     * The data handed to the handler along with the target, such as a CloudFile, a Tag, a File, a
     * TrashItem or a MarkupAction.
     */
    public final Object argument;

    /**
     * There is no default branch. Only the constructors set kind, so every instance reaches one of
     * the sixteen cases.
     */
    @Override
    public void onClick(android.view.View view) {
        switch (kind) {
            case 0:
                // Kind 0 passes the binding first and the LoadMoreErrorViewHolder second, the
                // reverse of the holder-first order the other cases use.
                com.example.pdf.viewer.screen.cloud.search.adapter.viewholder.LoadMoreErrorViewHolder.onTryAgainClicked(
                        (com.example.pdf.viewer.databinding.CloudLoadMoreErrorItemBinding) target,
                        (com.example.pdf.viewer.screen.cloud.search.adapter.viewholder.LoadMoreErrorViewHolder) argument,
                        view);
                break;

            case 1:
                com.example.pdf.viewer.screen.cloud.search.adapter.viewholder.SearchResultViewHolder.onItemClicked(
                        (com.example.pdf.viewer.screen.cloud.search.adapter.viewholder.SearchResultViewHolder) target,
                        (app.browser.model.BrowserEntry.CloudFile) argument,
                        view);
                break;

            case 2:
                com.example.pdf.viewer.screen.cloud.upload.adapter.viewholder.AccountViewHolder.setClickListener$handleClick(
                        (com.example.pdf.viewer.screen.cloud.upload.adapter.viewholder.AccountViewHolder) target,
                        (cloud.melberio.CloudAccount) argument,
                        view);
                break;

            case 3:
                com.example.pdf.viewer.screen.detail.outline.adapter.OutlineHeaderViewHolder.dispatchHeaderClick(
                        (com.example.pdf.viewer.screen.detail.outline.adapter.OutlineHeaderViewHolder) target,
                        (app.outline.OutlineItem) argument,
                        view);
                break;

            case 4:
                com.example.pdf.viewer.screen.detail.thumbnail.adapter.ThumbnailItemViewHolder.dispatchItemClick(
                        (com.example.pdf.viewer.screen.detail.thumbnail.adapter.ThumbnailItemViewHolder) target,
                        (thumbnail.ThumbnailModel) argument,
                        view);
                break;

            case 5:
                com.example.pdf.viewer.screen.home.tag.addtag.adapter.holder.FileTagViewHolder.bindDataClickListener(
                        (com.example.pdf.viewer.screen.home.tag.addtag.adapter.holder.FileTagViewHolder) target,
                        (app.pdf.db.Tag) argument,
                        view);
                break;

            case 6:
                com.example.pdf.viewer.screen.local.search.adapter.result.LocalResultHolder.onItemClick(
                        (com.example.pdf.viewer.screen.local.search.adapter.result.LocalResultHolder) target,
                        (File) argument,
                        view);
                break;

            case 7:
                com.example.pdf.viewer.screen.reader.commnet.result.adapter.holder.CMResultReplyViewHolder.dispatchMoreClick(
                        (com.example.pdf.viewer.screen.reader.commnet.result.adapter.holder.CMResultReplyViewHolder) target,
                        (comment.CommentListItem.ReplyItem) argument,
                        view);
                break;

            case 8:
                com.example.pdf.viewer.screen.reader.commnet.select.ReaderCMReplyViewModel.build$lambda$0(
                        (com.example.pdf.viewer.screen.reader.commnet.select.ReaderCMReplyViewModel) target,
                        (comment.model.CommentAction) argument,
                        view);
                break;

            case 9:
                com.example.pdf.viewer.screen.reader.search.ReaderSearchResultViewHolder.handleResultClick(
                        (com.example.pdf.viewer.screen.reader.search.ReaderSearchResultViewHolder) target,
                        (com.example.pdf.viewer.screen.reader.search.ReaderSearchResultModel.SearchItem) argument,
                        view);
                break;

            case 10:
                com.example.pdf.viewer.screen.search.adapter.result.holder.GlobalResultHolder.onClick(
                        (com.example.pdf.viewer.screen.search.adapter.result.holder.GlobalResultHolder) target,
                        (app.result.Result.GlobalResult) argument,
                        view);
                break;

            case 11:
                com.example.pdf.viewer.screen.search.adapter.result.holder.GlobalShowMoreHolder.onClick(
                        (com.example.pdf.viewer.screen.search.adapter.result.holder.GlobalShowMoreHolder) target,
                        (app.result.Result.ShowMoreResult) argument,
                        view);
                break;

            case 12:
                // Kinds 12 and 13 take the same TrashItem argument and differ only in holder type,
                // grid versus linear, each with its own onMoreClick.
                com.example.pdf.viewer.screen.trash.adapter.holder.PdfTrashGridViewHolder.onMoreClick(
                        (com.example.pdf.viewer.screen.trash.adapter.holder.PdfTrashGridViewHolder) target,
                        (com.example.pdf.viewer.database.trash.TrashItem) argument,
                        view);
                break;

            case 13:
                com.example.pdf.viewer.screen.trash.adapter.holder.PdfTrashLinearViewHolder.onMoreClick(
                        (com.example.pdf.viewer.screen.trash.adapter.holder.PdfTrashLinearViewHolder) target,
                        (com.example.pdf.viewer.database.trash.TrashItem) argument,
                        view);
                break;

            case 14:
                com.example.pdf.viewer.ui.comment.config.CommentColorViewHolder.onColorClick(
                        (com.example.pdf.viewer.ui.comment.config.CommentColorViewHolder) target,
                        (color.ColorOption) argument,
                        view);
                break;

            case 15:
                // Kind 15 reaches the text selection through the helper: its listener is cast to
                // TextSelectState, whose touch handler holds the selected page.
                PopupMenuHelper helper = (PopupMenuHelper) target;
                MarkupAction action = (MarkupAction) argument;
                TextSelectState state = (TextSelectState) helper.listener;
                PageSelection selection = state.touchHandler.selectedPage;
                // With no selected page the click does nothing, so neither the callback nor the
                // dismissal runs.
                if (selection != null) {
                    ((PdfViewListener) state.callback).onTextSelected(action, selection);
                    state.touchHandler.dismissSelection();
                }
                break;
        }
    }

    /**
     * Kind 0 routes to LoadMoreErrorViewHolder.onTryAgainClicked, with the binding as target and
     * the holder as argument.
     */
    public ViewClickRouter(com.example.pdf.viewer.databinding.CloudLoadMoreErrorItemBinding t, com.example.pdf.viewer.screen.cloud.search.adapter.viewholder.LoadMoreErrorViewHolder a) {
        this.kind = 0;
        this.target = t;
        this.argument = a;
    }

    /**
     * Kind 1: SearchResultViewHolder.onItemClicked gets this holder, the CloudFile and the clicked
     * view.
     */
    public ViewClickRouter(com.example.pdf.viewer.screen.cloud.search.adapter.viewholder.SearchResultViewHolder t, app.browser.model.BrowserEntry.CloudFile a) {
        this.kind = 1;
        this.target = t;
        this.argument = a;
    }

    public ViewClickRouter(com.example.pdf.viewer.screen.cloud.upload.adapter.viewholder.AccountViewHolder t, cloud.melberio.CloudAccount a) {
        this.kind = 2;
        this.target = t;
        this.argument = a;
    }

    public ViewClickRouter(com.example.pdf.viewer.screen.detail.outline.adapter.OutlineHeaderViewHolder t, app.outline.OutlineItem a) {
        this.kind = 3;
        this.target = t;
        this.argument = a;
    }

    /**
     * Kind 4: ThumbnailItemViewHolder.dispatchItemClick gets this holder and the ThumbnailModel.
     */
    public ViewClickRouter(com.example.pdf.viewer.screen.detail.thumbnail.adapter.ThumbnailItemViewHolder t, thumbnail.ThumbnailModel a) {
        this.kind = 4;
        this.target = t;
        this.argument = a;
    }

    public ViewClickRouter(com.example.pdf.viewer.screen.home.tag.addtag.adapter.holder.FileTagViewHolder t, app.pdf.db.Tag a) {
        this.kind = 5;
        this.target = t;
        this.argument = a;
    }

    /**
     * Kind 6 uses a plain java.io.File as the argument, which LocalResultHolder.onItemClick
     * receives.
     */
    public ViewClickRouter(com.example.pdf.viewer.screen.local.search.adapter.result.LocalResultHolder t, File a) {
        this.kind = 6;
        this.target = t;
        this.argument = a;
    }

    public ViewClickRouter(com.example.pdf.viewer.screen.reader.commnet.result.adapter.holder.CMResultReplyViewHolder t, comment.CommentListItem.ReplyItem a) {
        this.kind = 7;
        this.target = t;
        this.argument = a;
    }

    /**
     * Kind 8 targets a view model rather than a view holder; onClick passes it and the
     * CommentAction to ReaderCMReplyViewModel.build$lambda$0.
     */
    public ViewClickRouter(com.example.pdf.viewer.screen.reader.commnet.select.ReaderCMReplyViewModel t, comment.model.CommentAction a) {
        this.kind = 8;
        this.target = t;
        this.argument = a;
    }

    public ViewClickRouter(com.example.pdf.viewer.screen.reader.search.ReaderSearchResultViewHolder t, com.example.pdf.viewer.screen.reader.search.ReaderSearchResultModel.SearchItem a) {
        this.kind = 9;
        this.target = t;
        this.argument = a;
    }

    public ViewClickRouter(com.example.pdf.viewer.screen.search.adapter.result.holder.GlobalResultHolder t, app.result.Result.GlobalResult a) {
        this.kind = 10;
        this.target = t;
        this.argument = a;
    }

    public ViewClickRouter(com.example.pdf.viewer.screen.search.adapter.result.holder.GlobalShowMoreHolder t, app.result.Result.ShowMoreResult a) {
        this.kind = 11;
        this.target = t;
        this.argument = a;
    }

    /**
     * Kind 12 is for the grid holder; the linear holder below uses kind 13 with the same argument
     * type.
     */
    public ViewClickRouter(com.example.pdf.viewer.screen.trash.adapter.holder.PdfTrashGridViewHolder t, com.example.pdf.viewer.database.trash.TrashItem a) {
        this.kind = 12;
        this.target = t;
        this.argument = a;
    }

    public ViewClickRouter(com.example.pdf.viewer.screen.trash.adapter.holder.PdfTrashLinearViewHolder t, com.example.pdf.viewer.database.trash.TrashItem a) {
        this.kind = 13;
        this.target = t;
        this.argument = a;
    }

    public ViewClickRouter(com.example.pdf.viewer.ui.comment.config.CommentColorViewHolder t, color.ColorOption a) {
        this.kind = 14;
        this.target = t;
        this.argument = a;
    }

    /**
     * Kind 15: the helper's listener must be a TextSelectState whose callback is a
     * PdfViewListener, or the casts in onClick throw ClassCastException.
     */
    public ViewClickRouter(PopupMenuHelper helper, MarkupAction action) {
        this.kind = 15;
        this.target = helper;
        this.argument = action;
    }
}
