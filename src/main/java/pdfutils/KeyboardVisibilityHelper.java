/*
 * Watches whether the soft keyboard is on screen and reports the result as a boolean to the
 * caller's listener. On Android R and later it reads IME visibility from the root window insets
 * each time an insets animation ends. On older versions it compares the window's visible frame
 * with the root view height on every global layout pass.
 */
package pdfutils;

import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import androidx.annotation.NonNull;

import java.util.List;

public class KeyboardVisibilityHelper {
    /**
     * Both paths report to the listener's dismissIfDenied.
     */
    public static void observeKeyboardVisibility(final View view, final KeyboardVisibilityListener keyboardVisibilityListener) {

        // This path does not compare with the previous state, so the listener can receive the same
        // value twice in a row.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            view.setWindowInsetsAnimationCallback(
                    new WindowInsetsAnimation.Callback(
                            WindowInsetsAnimation.Callback.DISPATCH_MODE_CONTINUE_ON_SUBTREE
                    ) {
                        @NonNull
                        @Override
                        public WindowInsets onProgress(WindowInsets insets, @NonNull List<WindowInsetsAnimation> runningAnimations) {
                            // Insets pass through unchanged; only the end of the animation is
                            // used.
                            return insets;
                        }

                        @Override
                        public void onEnd(@NonNull WindowInsetsAnimation animation) {
                            super.onEnd(animation);
                            boolean shown = view.getRootWindowInsets().isVisible(WindowInsets.Type.ime());
                            keyboardVisibilityListener.dismissIfDenied(shown);
                        }
                    }
            );
        } else
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                private final Rect visibleFrame;
                // Starts false, so a first layout with the keyboard hidden sends nothing.
                private boolean wasVisible;
                private final int threshold;

                {
                    // Minimum height in dp of the hidden area for the keyboard to count as shown
                    threshold = 100 + (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? 48 : 0);
                    visibleFrame = new Rect();
                }

                @Override
                public void onGlobalLayout() {
                    int heightDp = threshold;
                    DisplayMetrics displayMetrics = view.getResources().getDisplayMetrics();
                    int heightPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, heightDp, displayMetrics);
                    view.getWindowVisibleDisplayFrame(visibleFrame);
                    int screenHeight = view.getRootView().getHeight();
                    // The height hidden below the visible frame counts as a keyboard when it
                    // reaches threshold dp in pixels; e.g. 148 dp at density 2.0 is 296 px, and a
                    // 2000 px root with a 1200 px frame hides 800 px, so shown is true.
                    boolean shown = screenHeight - (visibleFrame.bottom - visibleFrame.top) >= heightPx;
                    // Only changes reach the listener, so repeated layout passes do not repeat the
                    // same report.
                    if (shown == wasVisible) {
                        Log.i("Keyboard", "Ignoring global layout change...");
                        return;
                    }
                    wasVisible = shown;
                    keyboardVisibilityListener.dismissIfDenied(shown);
                }
            });
    }

    /**
     * Simple callback used by {@link #observeKeyboardVisibility(View, KeyboardVisibilityListener)} to
     * notify the caller about keyboard opening and closing.
     */
    public interface KeyboardVisibilityListener {
        void dismissIfDenied(boolean shown);
    }
}
