/*
 * A removal confirmation with no title bar that takes its title and description as string resource
 * ids. Unlike the other dialogs in this package, it sizes its window inside onCreate right after
 * setContentView. It then resolves both ids through the context and wires cancel and remove to
 * listener objects constructed with this dialog. onConfirm is held as a public field and is not
 * read here.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;

import com.example.pdf.viewer.databinding.ConfirmRemoveDialogBinding;

import app.listener.DialogClickListener;
import app.listener.ViewHolderClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmRemoveDialog extends Dialog {
   public static final int DEFAULT_VALUE = 0;
   public final int titleResId;
   public final int descriptionResId;
   public Function0<Unit> onConfirm;
   public ConfirmRemoveDialogBinding binding;

   /**
    * Both ids must name existing string resources, or getString in onCreate throws
    * Resources.NotFoundException.
    */
   public ConfirmRemoveDialog(Context context, int titleResId, int descriptionResId) {
      super(context);
      this.titleResId = titleResId;
      this.descriptionResId = descriptionResId;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.requestWindowFeature(1);
      ConfirmRemoveDialogBinding inflated = ConfirmRemoveDialogBinding.inflate(LayoutInflater.from(this.getContext()), null, false);
      Intrinsics.checkNotNullExpressionValue(inflated, "inflate(\n            Lay…t), null, false\n        )");
      this.binding = inflated;
      this.setContentView(inflated.getRoot());
      Window window = this.getWindow();
      // A missing window returns before the texts and click listeners are set, so the buttons
      // would get no handlers.
      if (window == null) {
         return;
      }

      double width;
      double ratio;
      // Orientation 2 is landscape, where the width is half the screen; in portrait a 720-pixel
      // width gives 648 pixels. The height wraps the content.
      if (this.getContext().getResources().getConfiguration().orientation == 2) {
         width = this.getContext().getResources().getDisplayMetrics().widthPixels;
         ratio = 0.5D;
      } else {
         width = this.getContext().getResources().getDisplayMetrics().widthPixels;
         ratio = 0.9D;
      }
      Double.isNaN(width);
      window.setBackgroundDrawable(new ColorDrawable(0));
      window.setLayout((int) (width * ratio), -2);
      ConfirmRemoveDialogBinding viewBinding = this.binding;
      if (viewBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      } else {
         viewBinding.title.setText(this.getContext().getString(this.titleResId));
         viewBinding.description.setText(this.getContext().getString(this.descriptionResId));
         // Cancel and remove use different listener classes; which action each runs is decided in
         // those classes.
         viewBinding.cancel.setOnClickListener(new DialogClickListener(this));
         viewBinding.remove.setOnClickListener(new ViewHolderClickListener(this));
      }
   }
}
