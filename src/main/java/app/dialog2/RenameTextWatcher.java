/*
 * Filters the rename field as text is entered. On each insertion it searches the dialog's
 * invalidChars for the last inserted character. If that character is found, it rewrites the field
 * without any occurrence of it and moves the cursor to the end. It needs the dialog for the
 * character list and the binding for the field it edits.
 */
package app.dialog2;

import android.text.Editable;
import android.text.TextWatcher;

import com.example.pdf.viewer.databinding.RenameDialogBinding;

import kotlin.jvm.internal.Intrinsics;

public final class RenameTextWatcher implements TextWatcher {
   public final RenameDialog dialog;
   public final RenameDialogBinding binding;

   public RenameTextWatcher(RenameDialog dialog, RenameDialogBinding binding) {
      this.dialog = dialog;
      this.binding = binding;
   }

   @Override
   public void afterTextChanged(Editable s) {
   }

   @Override
   public void beforeTextChanged(CharSequence s, int start, int count, int after) {
   }

   @Override
   public void onTextChanged(CharSequence s, int start, int before, int count) {
      // Pure deletions report count 0 and are ignored.
      if (count > 0 && s != null) {
         // The last character of the inserted text is checked, at the insertion point.
         char lastChar = s.charAt(start + count - 1);
         char[] invalidChars = this.dialog.invalidChars;
         Intrinsics.checkNotNullParameter(invalidChars, "<this>");
         Intrinsics.checkNotNullParameter(invalidChars, "<this>");
         int length = invalidChars.length;
         // Linear search: index ends at the matching position, or at -1 when there is no match.
         int index = 0;

         while(true) {
            if (index >= length) {
               index = -1;
               break;
            }

            int next = index + 1;
            if (lastChar == invalidChars[index]) {
               break;
            }

            index = next;
         }

         // The typed character is not allowed in file names, so strip it
         if (index >= 0) {
            // Only the last inserted character is tested: pasting "a:b" ends in b and is kept
            // whole, while typing ':' after "x:y" removes both colons. setText fires this watcher
            // again on the cleaned text, and each further strip shortens it, so the repetition
            // ends.
            String cleaned = s.toString().replace(String.valueOf(lastChar), "");
            this.binding.nameEdt.setText(cleaned);
            this.binding.nameEdt.setSelection(cleaned.length());
         }
      }
   }
}
