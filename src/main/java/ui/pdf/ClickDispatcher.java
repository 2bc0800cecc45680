/*
 * Serves as one click listener for several screens: each constructor stores a target and a kind
 * code, and onClick switches on that code, casts the target back and runs that screen's action.
 * The pairing of code and type is fixed only in the constructors, so adding a target type needs a
 * constructor with an unused code and a matching case in onClick. Actions include dismissing
 * dialogs, opening a feedback dialog, submitting a page number, changing sort order and closing a
 * layout.
 */
package ui.pdf;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.view.ViewConfiguration;

import app.dialog2.ConfirmDialog;
import app.dialog2.RateAppDialog;
import app.dialog2.SendFeedbackDialog;
import app.dialog3.GoToPageDialog;

import com.example.pdf.viewer.databinding.PdfViewGoToPageDialogBinding;
import com.example.pdf.viewer.screen.cloud.download.OpenPdfFromCloudDialog;
import com.example.pdf.viewer.screen.cloud.files.adapter.viewholder.CloudLinearViewHolder;
import com.example.pdf.viewer.screen.dialog.CopyFromUriDialog;
import com.example.pdf.viewer.screen.home.tag.addtag.adapter.holder.TagViewHolder;
import com.mopub.common.CloseableLayout;

import kotlin.jvm.internal.Intrinsics;

import ui.sort.local.LocalSortPopup;

public final class ClickDispatcher implements View.OnClickListener {
    // Selects which handler runs for the wrapped target.
    public final int kind;
    /**
     * Held as Object; onClick casts it to the type tied to kind, so both must come from the same
     * constructor.
     */
    public final Object target;

    /**
     * Codes are not in constructor order: 0 cloud dialog, 1 cloud row, 2 confirm, 3 copy, 4 rate,
     * 5 tag, 6 sort, 7 go-to-page, 8 closeable layout.
     */
    public ClickDispatcher(OpenPdfFromCloudDialog target) {
        this.kind = 0;
        this.target = target;
    }

    public ClickDispatcher(CloudLinearViewHolder target) {
        this.kind = 1;
        this.target = target;
    }

    public ClickDispatcher(CopyFromUriDialog target) {
        this.kind = 3;
        this.target = target;
    }

    public ClickDispatcher(TagViewHolder target) {
        this.kind = 5;
        this.target = target;
    }

    public ClickDispatcher(CloseableLayout target) {
        this.kind = 8;
        this.target = target;
    }

    public ClickDispatcher(LocalSortPopup target) {
        this.kind = 6;
        this.target = target;
    }

    public ClickDispatcher(ConfirmDialog target) {
        this.kind = 2;
        this.target = target;
    }

    public ClickDispatcher(RateAppDialog target) {
        this.kind = 4;
        this.target = target;
    }

    public ClickDispatcher(GoToPageDialog target) {
        this.kind = 7;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        // Code 8 is handled by default, so any code outside 0 to 7 is treated as a
        // CloseableLayout.
        switch (kind) {
            case 0:
                ((OpenPdfFromCloudDialog) target).onCancelClicked(view);
                return;
            case 1:
                CloudLinearViewHolder.notifyParentClick((CloudLinearViewHolder) target, view);
                return;
            case 2:
                // Only dismisses the confirm dialog; the clicked view is not used.
                ConfirmDialog confirmDialog = (ConfirmDialog) target;
                int confirmDefault = ConfirmDialog.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(confirmDialog, "this$0");
                confirmDialog.dismiss();
                return;
            case 3:
                CopyFromUriDialog.onStopButtonClick((CopyFromUriDialog) target, view);
                return;
            case 4:
                // Builds a SendFeedbackDialog from the dialog's videoId and context, shows it,
                // then dismisses the rating dialog; a null context or videoId throws before either
                // happens.
                RateAppDialog rateAppDialog = (RateAppDialog) target;
                int rateDefault = RateAppDialog.DEFAULT_VALUE;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rateAppDialog, "this$0");
                Context context = rateAppDialog.getContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "context");
                String link = rateAppDialog.videoId;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(link, "link");
                new SendFeedbackDialog(link, context).show();
                rateAppDialog.dismiss();
                return;
            case 5:
                TagViewHolder.onItemClickListener((TagViewHolder) target, view);
                return;
            case 6:
                LocalSortPopup localSortPopup = (LocalSortPopup) target;
                int sortOrder = LocalSortPopup.DEFAULT_SORT_ORDER;
                Intrinsics.checkNotNullParameter(localSortPopup, "this$0");
                // Ignores the clicked view and calls applySortByName with true.
                localSortPopup.applySortByName(true);
                return;
            case 7:
                GoToPageDialog goToPageDialog = (GoToPageDialog) target;
                int noPage = GoToPageDialog.NO_PAGE;
                Intrinsics.checkNotNullParameter(goToPageDialog, "this$0");
                // binding must be set before this button is clicked; when it is null an
                // uninitialized-property exception is thrown.
                PdfViewGoToPageDialogBinding pdfViewGoToPageDialogBinding = goToPageDialog.binding;
                if (pdfViewGoToPageDialogBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // A null Editable is passed on as null; otherwise submitPage gets the raw text,
                // for example "12" when 12 was typed.
                Editable text = pdfViewGoToPageDialogBinding.page.getText();
                goToPageDialog.submitPage(text == null ? null : text.toString());
                return;
            default:
                CloseableLayout closeableLayout = (CloseableLayout) target;
                // Disables t, plays sound effect 0, then calls the OnCloseListener in r only when
                // one is set.
                closeableLayout.t.setEnabled(false);
                closeableLayout.playSoundEffect(0);
                CloseableLayout.OnCloseListener onCloseListener = closeableLayout.r;
                if (onCloseListener != null) {
                    onCloseListener.onClose();
                }
                // Schedules a new b_2 on this layout to run after the system pressed-state
                // duration.
                closeableLayout.postDelayed(closeableLayout.new b_2(null), ViewConfiguration.getPressedStateDuration());
                return;
        }
    }
}
