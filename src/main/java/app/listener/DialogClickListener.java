/*
 * One click handler shared by eight unrelated screens and widgets. Each constructor stores its
 * argument as target and fixes kind from 0 to 7, and onClick switches on kind, casts target back
 * and runs that owner's action. Adding a target means adding a constructor with a new kind value
 * and a matching case, because the default branch already serves kind 7.
 */
package app.listener;

import android.view.View;

import com.example.pdf.viewer.screen.cloud.account.adapter.AccountViewHolder;
import com.example.pdf.viewer.screen.cloud.files.adapter.viewholder.CloudErrorViewHolder;
import com.example.pdf.viewer.screen.reader.commnet.result.CommentResultFragment;
import com.mopub.common.CloseableLayout;
import com.mopub.mobileads.FullscreenAdController;

import app.config.AppFlags;
import app.dialog2.ConfirmRemoveDialog;
import app.dialog2.ExplainStorageManagerDialog;
import app.dialog4.ConfirmActionDialog;
import app.dialog.BaseDialog;
import permission.PermissionRequests;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * Holds the constructor argument, and its runtime type always matches kind because both are
     * set together in each constructor; the casts in onClick rely on this pairing.
     */
    public final Object target;
    public final int kind;
    
    @Override public final void onClick(View view) {
        switch (kind) {
            case 0: AccountViewHolder.openDriveAuth((AccountViewHolder) target, view);
                break;
            case 1: CloudErrorViewHolder.invokeListener((Function0<Unit>) target, view);
                break;
            case 2: ((ConfirmRemoveDialog) target).dismiss();
                break;
            // The shown-once flag is set first, then the dialog is closed, then its callback is
            // told to proceed; a non-null callback must be a PermissionRequests.ExplainCallback or
            // the cast fails.
            case 3: {
                ExplainStorageManagerDialog dialog = (ExplainStorageManagerDialog) target;
                AppFlags.storageExplainShown = true;
                dialog.dismiss();
                BaseDialog.DialogCallback listener = dialog.callback;
                if (listener != null) {
                    ((PermissionRequests.ExplainCallback) listener).proceed();
                }
                break;
            }
            case 4: ((ConfirmActionDialog) target).dismiss();
                break;
            case 5: CommentResultFragment.handleClick((CommentResultFragment) target, view);
                break;
            case 6: ((CloseableLayout) target).a();
                break;
            // Only kind 7, set by the FullscreenAdController constructor, reaches this branch, so
            // any new kind needs its own case above it.
            default: {
                FullscreenAdController controller = (FullscreenAdController) target;
                controller.b(controller.a, controller.d);
                break;
            }
        }
    }

    public DialogClickListener(AccountViewHolder target) {
        this.kind = 0;
        this.target = (Object) target;
    }

    public DialogClickListener(Function0<Unit> target) {
        this.kind = 1;
        this.target = (Object) target;
    }

    public DialogClickListener(ConfirmRemoveDialog target) {
        this.kind = 2;
        this.target = (Object) target;
    }

    public DialogClickListener(ExplainStorageManagerDialog target) {
        this.kind = 3;
        this.target = (Object) target;
    }

    public DialogClickListener(ConfirmActionDialog target) {
        this.kind = 4;
        this.target = (Object) target;
    }

    public DialogClickListener(CommentResultFragment target) {
        this.kind = 5;
        this.target = (Object) target;
    }

    public DialogClickListener(CloseableLayout target) {
        this.kind = 6;
        this.target = (Object) target;
    }

    public DialogClickListener(FullscreenAdController target) {
        this.kind = 7;
        this.target = (Object) target;
    }
    
}
