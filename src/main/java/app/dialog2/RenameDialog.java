/*
 * A rename prompt styled with R.style.DialogStyle that reports an accepted new name through
 * renameListener. onCreate inflates the layout and routes ok and cancel clicks to this class's
 * onClick. It pre-fills the current name with the cursor at the end and shows the keyboard. It
 * then attaches a RenameTextWatcher that strips characters from invalidChars as they are typed.
 * onClick validates on ok, and it closes the dialog on a valid name or on cancel.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.example.pdf.viewer.databinding.RenameDialogBinding;
import com.spdfreader.pdfviewer.R;

import app.binding.AppUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RenameDialog extends Dialog implements View.OnClickListener {
   public final String oldName;
   /**
    * The watcher reads this array directly, so editing it changes which characters are stripped
    * while typing.
    */
   public final char[] invalidChars = new char[]{'\\', '/', ':', '?', '*', '"', '<', '>', '|'};
   public RenameDialogBinding binding;
   /**
    * Optional: when it is null, a valid rename still dismisses the dialog but reports nothing.
    */
   public Function1<? super String, Unit> renameListener;

   public RenameDialog(Context context, String oldName) {
      super(context, R.style.DialogStyle);
      this.oldName = oldName;
   }

   @Override
   public void onClick(View v) {
      Intrinsics.checkNotNullParameter(v, "v");
      int id = v.getId();
      // The click listeners are attached in onCreate after binding is set, so this null branch
      // does not occur from a real click.
      RenameDialogBinding viewBinding = this.binding;
      if (viewBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }

      if (id == viewBinding.ok.getId()) {
         AppCompatEditText nameEdt = viewBinding.nameEdt;
         Intrinsics.checkNotNullExpressionValue(nameEdt, "binding.nameEdt");
         String newName = AppUtilsKt.getTrimmedText(nameEdt);
         // The comparison is exact and case-sensitive: with oldName "report", entering "report"
         // again is rejected, while "Report" or "report2" is passed to the listener and the dialog
         // closes.
         if (newName.length() > 0 && !Intrinsics.areEqual(newName, this.oldName)) {
            Function1<? super String, Unit> listener = this.renameListener;
            if (listener != null) {
               listener.invoke(newName);
            }
            this.dismiss();
         } else {
            // On rejection the dialog stays open so the user can correct the name.
            Context context = this.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "");
            String message = context.getString(R.string.the_name_file_can_not_be_empty_or_has_the_same_old_name);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.the_n…or_has_the_same_old_name)");
            AppUtilsKt.showToast(context, message);
         }
      } else if (id == viewBinding.cancel.getId()) {
         this.dismiss();
      }
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      RenameDialogBinding viewBinding = RenameDialogBinding.inflate(LayoutInflater.from(this.getContext()), null, false);
      Intrinsics.checkNotNullExpressionValue(viewBinding, "inflate(LayoutInflater.from(context), null, false)");
      this.binding = viewBinding;
      this.setContentView(viewBinding.getRoot());
      AppUtilsKt.setClickListeners(this, viewBinding.ok, viewBinding.cancel);
      // An empty oldName leaves the field blank and the keyboard is not shown.
      if (this.oldName.length() > 0) {
         viewBinding.nameEdt.setText(this.oldName);
         viewBinding.nameEdt.setSelection(this.oldName.length());
         AppCompatEditText nameEdt = viewBinding.nameEdt;
         Intrinsics.checkNotNullExpressionValue(nameEdt, "nameEdt");
         AppUtilsKt.showKeyboard(nameEdt);
      }

      TextView nameField = viewBinding.nameEdt;
      Intrinsics.checkNotNullExpressionValue(nameField, "nameEdt");
      // The watcher is added after the pre-fill, so the initial setText is not filtered.
      nameField.addTextChangedListener(new RenameTextWatcher(this, viewBinding));
   }
}
