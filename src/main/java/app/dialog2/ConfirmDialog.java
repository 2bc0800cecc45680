/*
 * A confirmation dialog with no title bar, built from four optional strings. onCreate inflates the
 * layout and sets the title. It hides the cancel button when cancelText is null or empty, and
 * hides the description when that text is null or empty. It then gives each button a listener
 * object constructed with this dialog. onAttachedToWindow later sizes the window by orientation
 * with a transparent background. onConfirm is a public callback field that this class never
 * invokes.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.appcompat.widget.AppCompatTextView;

import com.example.pdf.viewer.databinding.ConfirmDialogBinding;

import app.binding.WindowInsetsBindings;
import app.observers.ViewClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import ui.pdf.ClickDispatcher;

public final class ConfirmDialog extends Dialog {
   public static final int DEFAULT_VALUE = 0;
   public final String title;
   public final String description;
   public final String cancelText;
   public final String okText;
   public Function0<Unit> onConfirm;
   /**
    * Assigned in onCreate; every later access goes through it, so views are usable only after the
    * dialog is created.
    */
   public ConfirmDialogBinding binding;

   public ConfirmDialog(Context context, String title, String description, String cancelText, String okText) {
      super(context);
      this.title = title;
      this.description = description;
      this.cancelText = cancelText;
      this.okText = okText;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Feature 1 is Window.FEATURE_NO_TITLE, which must be requested before setContentView.
      this.requestWindowFeature(1);
      ConfirmDialogBinding inflated = ConfirmDialogBinding.inflate(LayoutInflater.from(this.getContext()));
      Intrinsics.checkNotNullExpressionValue(inflated, "inflate(LayoutInflater.from(context))");
      this.binding = inflated;
      this.setContentView(inflated.getRoot());
      ConfirmDialogBinding viewBinding = this.binding;
      // binding was assigned two lines above, so this branch is not reachable in practice.
      if (viewBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      } else {
         viewBinding.titleTxt.setText(this.title);
         AppCompatTextView cancel = viewBinding.cancel;
         Intrinsics.checkNotNullExpressionValue(cancel, "cancel");
         String cancelLabel = this.cancelText;
         // cancelText only decides whether the cancel button is visible; its label is not applied
         // to the button.
         WindowInsetsBindings.setGoneIf(cancel, cancelLabel == null || cancelLabel.length() == 0);
         String okLabel = this.okText;
         // A null okText leaves the label defined in the layout.
         if (okLabel != null) {
            viewBinding.ok.setText(okLabel);
         }

         String descriptionText = this.description;
         if (descriptionText != null) {
            viewBinding.des.setText(descriptionText);
         }

         AppCompatTextView des = viewBinding.des;
         Intrinsics.checkNotNullExpressionValue(des, "des");
         WindowInsetsBindings.setGoneIf(des, descriptionText == null || descriptionText.length() == 0);
         // What cancel and ok do on click is decided inside ClickDispatcher and ViewClickListener,
         // which both receive this dialog.
         viewBinding.cancel.setOnClickListener(new ClickDispatcher(this));
         viewBinding.ok.setOnClickListener(new ViewClickListener(this));
      }
   }

   @Override
   public void onAttachedToWindow() {
      super.onAttachedToWindow();
      Window window = this.getWindow();
      // Without a window there is nothing to size, so the default layout stays.
      if (window == null) {
         return;
      }

      double width;
      double ratio;

      // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE. A 1080-pixel portrait width gives a
      // 972-pixel window, and a 2340-pixel landscape width gives 1170.
      if (this.getContext().getResources().getConfiguration().orientation == 2) {
         width = this.getContext().getResources().getDisplayMetrics().widthPixels;
         ratio = 0.5D;
      } else {
         width = this.getContext().getResources().getDisplayMetrics().widthPixels;
         ratio = 0.9D;
      }
      Double.isNaN(width);
      // Color 0 is fully transparent, so only the layout's own background shows; -2 is
      // WRAP_CONTENT for the height.
      window.setBackgroundDrawable(new ColorDrawable(0));
      window.setLayout((int) (width * ratio), -2);
   }
}
