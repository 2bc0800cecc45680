/*
 * A feedback form. Preset issue labels append their text to a free-text description, and sending
 * builds an email that adds device details. onCreate inflates the layout and makes this class the
 * click listener for six views, and onClick dispatches by view id. Send first targets one mail app
 * package directly; if starting that activity throws, it falls back to a chooser with the same
 * content. Close and send dismiss the dialog, while preset issues keep it open. onAttachedToWindow
 * sizes the window by orientation.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;

import com.example.pdf.viewer.databinding.SendUsFeedbackDialogBinding;
import com.spdfreader.pdfviewer.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SendFeedbackDialog extends Dialog implements View.OnClickListener {
   public final String videoId;
   public SendUsFeedbackDialogBinding binding;

   /**
    * Arguments come in the order videoId then context, unlike the other dialogs here. videoId must
    * be non-null, because onClick calls length() on it.
    */
   public SendFeedbackDialog(String videoId, Context context) {
      super(context);
      this.videoId = videoId;
   }

   /**
    * Blank or whitespace-only text is replaced rather than joined. With "X" already present,
    * adding "Y" gives "X, Y"; adding "X" again gives "X, X", since duplicates are not checked. The
    * cursor moves to the end.
    */
   public final void appendToDescription(String text) {
      SendUsFeedbackDialogBinding viewBinding = this.binding;
      if (viewBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      } else {
         String current = String.valueOf(viewBinding.desEdt.getText());
         if (StringsKt.isBlank(current)) {
            current = text;
         } else {
            StringBuilder joined = new StringBuilder();
            joined.append(current);
            joined.append(", ");
            joined.append(text);
            current = joined.toString();
         }

         EditText desEdt = viewBinding.desEdt;
         desEdt.setText(current);
         desEdt.setSelection(current.length());
      }
   }

   /**
    * startActivity throws ActivityNotFoundException when that package is absent or cannot handle
    * the intent; onClick catches this to fall back to a chooser.
    */
   public final void sendViaGmail(String subject, String body) {
      Intent emailIntent = new Intent("android.intent.action.SEND");
      emailIntent.setType("message/rfc822");
      emailIntent.putExtra("android.intent.extra.EMAIL", new String[]{"support@feedback.example"});
      emailIntent.putExtra("android.intent.extra.SUBJECT", subject);
      emailIntent.putExtra("android.intent.extra.TEXT", body);
      emailIntent.setPackage("com.google.android.gm");
      this.getContext().startActivity(emailIntent);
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
      // Orientation 2 is landscape, giving half the width; a 1440-pixel portrait width gives 1296
      // pixels.
      if (this.getContext().getResources().getConfiguration().orientation == 2) {
         width = this.getContext().getResources().getDisplayMetrics().widthPixels;
         ratio = 0.5D;
      } else {
         width = (double)this.getContext().getResources().getDisplayMetrics().widthPixels;
         ratio = 0.9D;
      }
      Double.isNaN(width);
      // Transparent background (color 0) and WRAP_CONTENT height (-2).
      window.setBackgroundDrawable(new ColorDrawable(0));
      window.setLayout((int) (width * ratio), -2);
   }

   @Override
   public void onClick(View v) {
      Intrinsics.checkNotNullParameter(v, "v");
      SendUsFeedbackDialogBinding viewBinding = this.binding;
      if (viewBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      } else {
         int id = v.getId();
         // Close skips straight to dismiss. A click on any other view falls through this chain,
         // and an id matching none of the six views returns without dismissing.
         if (id != viewBinding.closeImage.getId()) {
            if (id != viewBinding.sendFeedBackBtn.getId()) {
               // A preset issue adds its text to the description and keeps the dialog open
               AppCompatTextView issueText;
               if (id == viewBinding.dontOpenTxt.getId()) {
                  issueText = viewBinding.dontOpenTxt;
               } else if (id == viewBinding.docomentCanNotPrintedTxt.getId()) {
                  issueText = viewBinding.docomentCanNotPrintedTxt;
               } else if (id == viewBinding.sometimesStopTxt.getId()) {
                  issueText = viewBinding.sometimesStopTxt;
               } else {
                  if (id != viewBinding.cantLoginTxt.getId()) {
                     return;
                  }
                  issueText = viewBinding.cantLoginTxt;
               }
               // The dialog stays open so several issues can be appended before sending.
               this.appendToDescription(issueText.getText().toString());
               return;
            }

            String appName = getContext().getString(R.string.app_name);
            Intrinsics.checkNotNullExpressionValue(appName, "context.getString(R.string.app_name)");

            // The subject is the feedback_to string formatted with the app name.
            String subject = getContext().getString(R.string.feedback_to, appName);
            Intrinsics.checkNotNullExpressionValue(subject, "context.getString(R.string.feedback_to, appName)");

            String sourceString = String.valueOf(viewBinding.desEdt.getText());
            String model = Build.MODEL;
            // getDisplayCountry names the country in the default locale's language, and returns an
            // empty string when the locale has no country.
            String country = getContext().getResources().getConfiguration().locale.getDisplayCountry();
            int apiLevel = Build.VERSION.SDK_INT;
            StringBuilder bodyBuilder = new StringBuilder(sourceString);

            // Append video id, model, locale, android api level, and version
            bodyBuilder.append("\n\n-----------------------------\n");
            // The separator is always written; the Video Id line appears only when videoId is
            // non-empty.
            if (this.videoId.length() > 0) {
               bodyBuilder.append("Video Id : ");
               bodyBuilder.append(this.videoId);
               bodyBuilder.append("\n");
            }
            // For description "X" and an empty videoId, the body is X, a blank line, the dashed
            // separator, then Model, Locale, Android and Version lines, each ending in a newline.
            // Version is the fixed text 0.0.4.
            String body = bodyBuilder.append("Model : ")
                               .append(model)
                               .append("\n")
                               .append("Locale : ")
                               .append(country)
                               .append("\n")
                               .append("Android : ")
                               .append(apiLevel)
                               .append("\n")
                               .append("Version : ").append("0.0.4").append("\n")
                               .toString();

            Intrinsics.checkNotNullExpressionValue(body, "builder.toString()");
            // Create intent for a gmail app
            try {
               // Any Exception from the direct send triggers the chooser, not only a missing app.
               sendViaGmail(subject, body);
            } catch (Exception exception) {
               try {
                  // Generate intent to send to other email apps
                  Intent intent = new Intent(Intent.ACTION_SEND);
                  intent.setType("message/rfc822");
                  intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@feedback.example"});
                  intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                  intent.putExtra(Intent.EXTRA_TEXT, body);
                  // If the chooser also fails, the error is only printed and the dialog is still
                  // dismissed.
                  getContext().startActivity(Intent.createChooser(intent, "Send mail..."));
               } catch (Exception nestedException) {
                  nestedException.printStackTrace();
               }
            }
         }
         // Reached after close and after send, whether or not a mail activity started.
         this.dismiss();
      }
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.requestWindowFeature(1);
      SendUsFeedbackDialogBinding viewBinding = SendUsFeedbackDialogBinding.inflate(LayoutInflater.from(this.getContext()));
      Intrinsics.checkNotNullExpressionValue(viewBinding, "inflate(LayoutInflater.from(context))");
      this.binding = viewBinding;
      this.setContentView(viewBinding.getRoot());
      // These are exactly the views onClick tests by id; a view added here must also be matched
      // there, or its click returns silently.
      View[] viewList = new View[]{
         viewBinding.closeImage,
         viewBinding.sendFeedBackBtn,
         viewBinding.dontOpenTxt,
         viewBinding.docomentCanNotPrintedTxt,
         viewBinding.sometimesStopTxt,
         viewBinding.cantLoginTxt
      };
      Intrinsics.checkNotNullParameter(this, "<this>");
      Intrinsics.checkNotNullParameter(viewList, "views");
      int count = viewList.length;

      for(int index = 0; index < count; ++index) {
         View view = viewList[index];
         // A null entry is skipped rather than failing the whole setup.
         if (view != null) {
            view.setOnClickListener(this);
         }
      }
   }
}
