/*
 * A rating prompt with no title bar, created by AppUtils.showRateDialog with a video id. onCreate
 * inflates the layout and gives the close, sad and fun buttons each a different listener object
 * constructed with this dialog. onAttachedToWindow makes the window transparent and sets its width
 * by orientation. videoId is stored but not read in this class.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;

import com.example.pdf.viewer.databinding.RateAppDialogBinding;

import app.listener.ViewHolderClickListener;
import app.observers.ViewClickListener;
import kotlin.jvm.internal.Intrinsics;
import ui.pdf.ClickDispatcher;

public final class RateAppDialog extends Dialog {
   public final String videoId;
   public RateAppDialogBinding binding;

   public RateAppDialog(Context context, String videoId) {
      super(context);
      this.videoId = videoId;
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Feature 1 is FEATURE_NO_TITLE and has to precede setContentView.
      this.requestWindowFeature(1);
      RateAppDialogBinding binding = RateAppDialogBinding.inflate(LayoutInflater.from(this.getContext()));
      Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(context))");
      this.binding = binding;
      this.setContentView(binding.getRoot());
      RateAppDialogBinding viewBinding = this.binding;
      if (viewBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      } else {
         // What each button triggers is decided inside its listener class.
         viewBinding.closedBtn.setOnClickListener(new ViewHolderClickListener(this));
         viewBinding.sadBtn.setOnClickListener(new ClickDispatcher(this));
         viewBinding.funBtn.setOnClickListener(new ViewClickListener(this));
      }
   }

   @Override
   public void onAttachedToWindow() {
      super.onAttachedToWindow();
      Window window = this.getWindow();
      if (window == null) {
         return;
      }

      double width;
      double ratio;

      // Landscape (orientation 2) gives half the width, so a 2400-pixel screen gives 1200 pixels;
      // a 1080-pixel portrait screen gives 972.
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
   }

   public static final int DEFAULT_VALUE = 0;
}
