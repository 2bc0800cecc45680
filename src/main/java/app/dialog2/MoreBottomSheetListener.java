/*
 * Holds two callbacks with value semantics: one takes a Boolean for the view mode, and one takes
 * no argument to switch to select mode. Equality, hash and string form all derive from this pair.
 */
package app.dialog2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MoreBottomSheetListener {
   public final Function1<Boolean, Unit> changeViewMode;
   public final Function0<Unit> changeToSelectMode;

   @SuppressWarnings("unchecked")
   public MoreBottomSheetListener(Function1<? super Boolean, Unit> changeViewMode, Function0<Unit> changeToSelectMode) {
      this.changeViewMode = (Function1<Boolean, Unit>) changeViewMode;
      this.changeToSelectMode = changeToSelectMode;
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof MoreBottomSheetListener)) {
         return false;
      } else {
         MoreBottomSheetListener listener = (MoreBottomSheetListener) other;
         // Callbacks compare through Intrinsics.areEqual, which accepts nulls and otherwise uses
         // each function object's equals.
         if (!Intrinsics.areEqual(this.changeViewMode, listener.changeViewMode)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.changeToSelectMode, listener.changeToSelectMode);
         }
      }
   }

   @Override
   public int hashCode() {
      // Unlike equals, this throws NullPointerException if either callback is null.
      return this.changeToSelectMode.hashCode() + this.changeViewMode.hashCode() * 31;
   }

   @Override
   public String toString() {
      return "MoreBottomSheetListener(changeViewMode=" + this.changeViewMode + ", changeToSelectMode=" + this.changeToSelectMode + ')';
   }
}
