/*
 * Routes clicks from several screens and dialogs to their handlers through one listener class.
 * Each constructor records its target and a type code for that target's class, and onClick
 * switches on the code, casts the target back and calls the matching handler. Activity, fragment
 * and view holder clicks go to their static handlers, while the dialog cases do their work here
 * and then dismiss the dialog.
 */
package app.observers;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.example.pdf.viewer.activities.SplashActivity;
import com.example.pdf.viewer.screen.detail.DetailPdfFragment;
import com.example.pdf.viewer.screen.home.bookmark.adapter.viewholder.BookmarkViewHolder;
import com.example.pdf.viewer.screen.home.tag.addtag.adapter.holder.TagViewHolder;

import app.binding.AppUtilsKt;
import app.dialog2.ConfirmDialog;
import app.dialog2.ExplainStorageManagerDialog;
import app.dialog2.RateAppDialog;


public final class ViewClickListener implements View.OnClickListener {
    /**
     * Codes: 0 SplashActivity, 1 DetailPdfFragment, 2 ConfirmDialog, 3
     * ExplainStorageManagerDialog, 4 RateAppDialog, 5 BookmarkViewHolder, 6 TagViewHolder. Type
     * and target are always set together, so each cast in onClick matches.
     */
    public final int type;
    public final Object target;

    public ViewClickListener(SplashActivity target) {
        this.type = 0;
        this.target = target;
    }

    public ViewClickListener(DetailPdfFragment target) {
        this.type = 1;
        this.target = target;
    }

    public ViewClickListener(BookmarkViewHolder target) {
        this.type = 5;
        this.target = target;
    }

    public ViewClickListener(TagViewHolder target) {
        this.type = 6;
        this.target = target;
    }

    public ViewClickListener(ConfirmDialog target) {
        this.type = 2;
        this.target = target;
    }

    public ViewClickListener(ExplainStorageManagerDialog target) {
        this.type = 3;
        this.target = target;
    }

    public ViewClickListener(RateAppDialog target) {
        this.type = 4;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                SplashActivity splashActivity = (SplashActivity) this.target;
                SplashActivity.onSkipClick(splashActivity, view);
                return;

            case 1:
                DetailPdfFragment fragment = (DetailPdfFragment) this.target;
                DetailPdfFragment.onViewCreated$goBack(fragment, view);
                return;

            case 2:
                ConfirmDialog confirmDialog = (ConfirmDialog) this.target;
                int i = ConfirmDialog.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(confirmDialog, "this$0");
                // The confirm callback is optional; when it is set, it runs before dismiss, while
                // the dialog is still showing.
                kotlin.jvm.functions.Function0<kotlin.Unit> onConfirm = confirmDialog.onConfirm;
                if (onConfirm != null) {
                    onConfirm.invoke();
                }
                confirmDialog.dismiss();
                return;

            case 3:
                Dialog explainDialog = (ExplainStorageManagerDialog) this.target;
                int explainIndex = ExplainStorageManagerDialog.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(explainDialog, "this$0");
                // The storage explanation dialog only closes on this click and runs no other
                // action.
                explainDialog.dismiss();
                return;

            case 4:
                Dialog rateDialog = (RateAppDialog) this.target;
                int rateIndex = RateAppDialog.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rateDialog, "this$0");
                Context context = rateDialog.getContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "context");
                // The store listing opens with the dialog's context before the dialog is
                // dismissed.
                AppUtilsKt.openAppInStore(context);
                rateDialog.dismiss();
                return;

            case 5:
                BookmarkViewHolder bookmarkHolder = (BookmarkViewHolder) this.target;
                BookmarkViewHolder.onRootClick(bookmarkHolder, view);
                return;

            // Only type 6 reaches default, since the constructors set no other value.
            default:
                TagViewHolder tagHolder = (TagViewHolder) this.target;
                TagViewHolder.onDeleteClickListener(tagHolder, view);
                return;
        }
    }
}
