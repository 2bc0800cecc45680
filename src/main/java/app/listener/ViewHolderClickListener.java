/*
 * Click handler that serves eight view holders, dialogs and popups through one class. The chosen
 * constructor overload sets kind from 0 to 7 and stores the owner in target, and onClick casts
 * target back and runs the action for that kind. The confirm cases invoke the owner's onConfirm
 * callback before dismissing, so the action runs while the dialog is still open.
 */
package app.listener;

import android.view.View;

import com.example.pdf.viewer.screen.cloud.account.adapter.AccountViewHolder;
import com.example.pdf.viewer.screen.cloud.files.adapter.viewholder.CloudGridViewHolder;
import com.mopub.mobileads.FullscreenAdController;

import app.dialog2.ConfirmRemoveDialog;
import app.dialog2.RateAppDialog;
import app.dialog3.GoToPageDialog;
import app.dialog4.ConfirmActionDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ui.sort.local.LocalSortPopup;

public final class ViewHolderClickListener implements View.OnClickListener {
    /**
     * Holds the constructor argument; its runtime type is tied to kind, which the casts in onClick
     * depend on.
     */
    public final Object target;
    public final int kind;
    
    @Override public final void onClick(View view) {
        switch (kind) {
            case 0:
                AccountViewHolder.removeDriveAuth((AccountViewHolder) target, view);
                break;
            case 1:
                CloudGridViewHolder.notifyParentClick((CloudGridViewHolder) target, view);
                break;
            case 2: {
                // onConfirm may be unset. Run it first if present, then always dismiss.
                ConfirmRemoveDialog dialog = (ConfirmRemoveDialog) target;
                Function0<Unit> onRemove = dialog.onConfirm;
                if (onRemove != null) {
                    onRemove.invoke();
                }
                dialog.dismiss();
                break;
            }
            case 3:
                ((RateAppDialog) target).dismiss();
                break;
            // Unlike the ConfirmRemoveDialog case, onConfirm is invoked without a null check, so
            // the dialog must have it set before this listener fires.
            case 4: {
                ConfirmActionDialog dialog = (ConfirmActionDialog) target;
                dialog.onConfirm.invoke();
                dialog.dismiss();
                break;
            }
            // Passes false to the popup's name sort; what that flag selects is decided inside
            // LocalSortPopup.
            case 5:
                ((LocalSortPopup) target).applySortByName(false);
                break;
            case 6:
                ((GoToPageDialog) target).dismiss();
                break;
            // Only kind 7 arrives here, from the FullscreenAdController constructor.
            default: {
                FullscreenAdController controller = (FullscreenAdController) target;
                controller.b(controller.a, controller.d);
                break;
            }
        }
    }

    public ViewHolderClickListener(AccountViewHolder target) {
        this.kind = 0;
        this.target = (Object) target;
    }

    public ViewHolderClickListener(CloudGridViewHolder target) {
        this.kind = 1;
        this.target = (Object) target;
    }

    public ViewHolderClickListener(ConfirmRemoveDialog target) {
        this.kind = 2;
        this.target = (Object) target;
    }

    public ViewHolderClickListener(RateAppDialog target) {
        this.kind = 3;
        this.target = (Object) target;
    }

    public ViewHolderClickListener(ConfirmActionDialog target) {
        this.kind = 4;
        this.target = (Object) target;
    }

    public ViewHolderClickListener(LocalSortPopup target) {
        this.kind = 5;
        this.target = (Object) target;
    }

    public ViewHolderClickListener(GoToPageDialog target) {
        this.kind = 6;
        this.target = (Object) target;
    }

    public ViewHolderClickListener(FullscreenAdController target) {
        this.kind = 7;
        this.target = (Object) target;
    }
    
}
