/*
 * A dialog built on BaseDialog that explains a storage manager permission request. The description
 * passed in is shown as given, and an empty one falls back to a string resource formatted with the
 * app name. onCreate inflates the layout, sets the text and wires both buttons. onAttachedToWindow
 * sizes the window by orientation, like the other dialogs in this package.
 */
package app.dialog2;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.TextView;

import com.example.pdf.viewer.databinding.DialogExplainStorageManagerBinding;
import com.spdfreader.pdfviewer.R;

import app.dialog.BaseDialog;
import app.listener.DialogClickListener;
import app.observers.ViewClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class ExplainStorageManagerDialog extends BaseDialog {
   public final String description;
   public DialogExplainStorageManagerBinding binding;

   // Bit 2 of flags selects the default empty description
   public ExplainStorageManagerDialog(Context context, String description, int flags) {
      // A null description with flags 2 becomes the empty string, which onCreate then replaces
      // with the formatted default text.
      this(context, (flags & 2) != 0 ? "" : description);
   }

   /**
    * description must not be null, because onCreate calls length() on it.
    */
   public ExplainStorageManagerDialog(Context context, String description) {
      super(context);
      this.description = description;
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

      // Orientation 2 is landscape, giving half the screen width; a 1080-pixel portrait width
      // gives 972 pixels.
      if (this.getContext().getResources().getConfiguration().orientation == 2) {
         width = this.getContext().getResources().getDisplayMetrics().widthPixels;
         ratio = 0.5D;
      } else {
         width = this.getContext().getResources().getDisplayMetrics().widthPixels;
         ratio = 0.9D;
      }
      Double.isNaN(width);
      // Transparent background (color 0) and WRAP_CONTENT height (-2).
      window.setBackgroundDrawable(new ColorDrawable(0));
      window.setLayout((int) (width * ratio), -2);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      DialogExplainStorageManagerBinding inflated = DialogExplainStorageManagerBinding.inflate(LayoutInflater.from(this.getContext()));
      Intrinsics.checkNotNullExpressionValue(inflated, "inflate(LayoutInflater.from(context))");
      this.binding = inflated;
      this.setContentView(inflated.getRoot());
      DialogExplainStorageManagerBinding viewBinding = this.binding;
      if (viewBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      } else {
         TextView des = viewBinding.des;
         CharSequence text = this.description;
         // Passing "" shows the permission message with the app name substituted into its format
         // argument; any non-empty text bypasses the resource entirely.
         if (text.length() == 0) {
            text = this.getContext().getString(R.string.s_need_storage_manger_permission_to_open_document_in_local_storage,
                  this.getContext().getString(R.string.app_name));
            Intrinsics.checkNotNullExpressionValue(text, "context.getString(\n     …g.app_name)\n            )");
         }

         des.setText(text);
         // cancel gets a ViewClickListener and ok gets a DialogClickListener, each handed this
         // dialog; the click behavior lives in those classes.
         viewBinding.cancel.setOnClickListener(new ViewClickListener(this));
         viewBinding.ok.setOnClickListener(new DialogClickListener(this));
      }
   }

   public static final int DEFAULT_VALUE = 0;
}
