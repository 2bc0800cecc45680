/*
 * Popup window with two layouts, chosen by the constructor: a comment menu with edit, reply and
 * delete buttons (mode 1) and a sort menu with name, date and size buttons (mode 0). The binding
 * is kept as Object and cast by mode, and mode and binding are always set by the same constructor.
 * The popup listens to every button itself. onClick maps the clicked view's id to a CommentAction
 * or SortOrder, passes it to the callback, then dismisses the popup.
 */
package app.navigation2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.activity.ComponentActivity;
import androidx.databinding.ViewDataBinding;

import com.example.pdf.viewer.databinding.ReaderCmReplyPopupMenuBinding;
import com.example.pdf.viewer.databinding.SortDialogBinding;
import com.example.pdf.viewer.screen.home.device.adapter.SortOrder;
import com.spdfreader.pdfviewer.R;

import comment.CommentAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.dialog.InputDialogHelper;

public final class ListPopupMenu extends PopupWindow implements View.OnClickListener {
    public final Function1<SortOrder, Unit> callback;
    public final Object binding;
    /**
     * 0 for the sort menu, 1 for the comment menu; onClick treats any value other than 0 as the
     * comment menu.
     */
    public final int mode;

    public ListPopupMenu(Context context, boolean showDelete, boolean showReply, Function1 callback) {
        super(context);
        mode = 1;
        this.callback = callback;
        binding = ReaderCmReplyPopupMenuBinding.inflate(LayoutInflater.from(context));

        this.setContentView(((ReaderCmReplyPopupMenuBinding) binding).getRoot());
        // Focusable together with outside-touchable lets a touch outside the popup dismiss it.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // setOverlapAnchor exists only from API 23, so older devices skip this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.setOverlapAnchor(true);
        }
        ColorDrawable dw = new ColorDrawable(0);
        this.setBackgroundDrawable(dw);

        ((ReaderCmReplyPopupMenuBinding) binding).deleteBtn.setVisibility(showDelete ? View.VISIBLE : View.GONE);
        ((ReaderCmReplyPopupMenuBinding) binding).replyBtn.setVisibility(showReply ? View.VISIBLE : View.GONE);

        ((ReaderCmReplyPopupMenuBinding) binding).getRoot().measure(0, 0);
        // Buttons are hidden with GONE before measuring, so the fixed size covers only visible
        // buttons; measure(0, 0) passes UNSPECIFIED specs, which gives the content's natural size.
        this.setWidth(((ReaderCmReplyPopupMenuBinding) binding).getRoot().getMeasuredWidth());
        this.setHeight(((ReaderCmReplyPopupMenuBinding) binding).getRoot().getMeasuredHeight());

        ((ReaderCmReplyPopupMenuBinding) binding).deleteBtn.setOnClickListener(this);
        ((ReaderCmReplyPopupMenuBinding) binding).replyBtn.setOnClickListener(this);
        ((ReaderCmReplyPopupMenuBinding) binding).editBtn.setOnClickListener(this);
    }

    public ListPopupMenu(ComponentActivity activity, Function1 callback) {
        super();
        mode = 0;
        this.callback = callback;
        // Unlike the comment menu, this popup sizes itself with WRAP_CONTENT instead of measuring
        // its content.
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        binding = SortDialogBinding.inflate(LayoutInflater.from(activity));
        this.setContentView(((ViewDataBinding) binding).getRoot());

        // Mark the currently selected sort order.
        String sortType = InputDialogHelper.getSavedSortType();
        // The saved sort type is compared by its string name, and the matching button gets the
        // tick icon on its right side; an unknown or missing value leaves every button without a
        // tick.
        if (Intrinsics.areEqual(sortType, "BY_NAME")) {
            ((SortDialogBinding) binding).sortByNameBtn.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.cloud_tick_icon, 0);
        } else if (Intrinsics.areEqual(sortType, "BY_DATE")) {
            ((SortDialogBinding) binding).sortByDateBtn.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.cloud_tick_icon, 0);
        } else if (Intrinsics.areEqual(sortType, "BY_SIZE")) {
            ((SortDialogBinding) binding).sortBySizeBtn.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.drawable.cloud_tick_icon, 0);
        }
        ((SortDialogBinding) binding).sortByNameBtn.setOnClickListener(this);
        ((SortDialogBinding) binding).sortByDateBtn.setOnClickListener(this);
        ((SortDialogBinding) binding).sortBySizeBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                // A null view gives a null id, so no callback fires, but the popup is still
                // dismissed below.
                Integer id = view != null ? view.getId() : null;
                SortDialogBinding sortDialogBinding = (SortDialogBinding) binding;
                if (id != null && id == sortDialogBinding.sortByNameBtn.getId()) {
                    callback.invoke(SortOrder.BY_NAME);
                } else if (id != null && id == sortDialogBinding.sortByDateBtn.getId()) {
                    callback.invoke(SortOrder.BY_DATE);
                } else if (id != null && id == sortDialogBinding.sortBySizeBtn.getId()) {
                    callback.invoke(SortOrder.BY_SIZE);
                }
                // Dismissal follows every click, even one whose id matched no button.
                dismiss();
                break;
            default:
                Integer id2 = view != null ? view.getId() : null;
                Function1 commentCallback = callback;
                // The comment menu sends EDIT, REPLY or DELETE to the same callback field, called
                // here through a raw Function1.
                if (id2 != null && id2 == ((ReaderCmReplyPopupMenuBinding) binding).editBtn.getId()) {
                    commentCallback.invoke(CommentAction.EDIT);
                } else if (id2 != null && id2 == ((ReaderCmReplyPopupMenuBinding) binding).replyBtn.getId()) {
                    commentCallback.invoke(CommentAction.REPLY);
                } else if (id2 != null && id2 == ((ReaderCmReplyPopupMenuBinding) binding).deleteBtn.getId()) {
                    commentCallback.invoke(CommentAction.DELETE);
                }
                dismiss();
                break;
        }
    }
}
