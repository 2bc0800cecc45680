/*
 * Builds the confirm-clear dialog from its inflated binding in onCreate and shows the title and
 * description passed to the constructor. The caller sets onConfirm before the buttons can be
 * pressed.
 */
package app.dialog4;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;

import com.example.pdf.viewer.databinding.ConfirmClearDialogBinding;

import app.listener.DialogClickListener;
import app.listener.ViewHolderClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Confirmation for a clearing action: clear runs onConfirm, then closes; cancel only closes.
 */
public final class ConfirmActionDialog extends Dialog {
   public final String title;
   public final String description;
   public Function0<Unit> onConfirm;
   /**
    * Set in onCreate, so it stays null until the dialog is first shown.
    */
   public ConfirmClearDialogBinding binding;

   public ConfirmActionDialog(Context context, String title, String description) {
      super(context);
      this.title = title;
      this.description = description;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // FEATURE_NO_TITLE, before setContentView.
      this.requestWindowFeature(Window.FEATURE_NO_TITLE);
      this.binding = ConfirmClearDialogBinding.inflate(LayoutInflater.from(this.getContext()));
      this.setContentView(this.binding.getRoot());
      Window window = this.getWindow();
      if (window != null) {
         window.setBackgroundDrawable(new ColorDrawable(0));
         // Width is 90% of the screen, e.g. 972 px on a 1080 px display, and height -2 is
         // WRAP_CONTENT. The transparent window background leaves only the layout's own drawing
         // visible.
         window.setLayout((int) (this.getContext().getResources().getDisplayMetrics().widthPixels * 0.9D), -2);
      }
      this.binding.title.setText(this.title);
      this.binding.description.setText(this.description);
      this.binding.cancelBtn.setOnClickListener(new DialogClickListener(this));
      this.binding.clearBtn.setOnClickListener(new ViewHolderClickListener(this));
   }
}
