/*
 * A Runnable for one of two deferred UI actions, chosen by which constructor built it: setting a
 * view's bottom padding, or making a ThumbnailFragment jump to a page. run switches on kind.
 * ViewPaddingUpdater posts the padding variant to a view.
 */
package ads;

import android.view.View;

import com.example.pdf.viewer.screen.detail.thumbnail.ThumbnailFragment;

import kotlin.jvm.internal.Intrinsics;

public final class UiTask implements Runnable {
    // 0: set a view's bottom padding, 1: jump to a page in the thumbnail fragment
    public final int kind;
    public final Object target;
    public final int value;

    public UiTask(View view, int i) {
        this.kind = 0;
        this.target = view;
        this.value = i;
    }

    public UiTask(ThumbnailFragment thumbnailFragment, int i) {
        this.kind = 1;
        this.target = thumbnailFragment;
        this.value = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only kind 0 is matched explicitly, so kind 1 goes to default, where target is a
        // ThumbnailFragment.
        switch (this.kind) {
            case 0:
                View view = (View) this.target;
                int i = this.value;
                Intrinsics.checkNotNullParameter(view, "$this_updateBannerPadding");
                // The left, top and right padding are re-read and kept, so only the bottom
                // changes.
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), i);
                break;
            default:
                ((ThumbnailFragment) this.target).jumpToCurrentPage(this.value);
                break;
        }
    }
}
