/*
 * Routes LiveData emissions for many screens through one Observer class. Each constructor takes
 * one kind of screen or controller and fixes a numeric type code for it. onChanged switches on
 * that code, casts the stored target and the emitted value to what that screen expects, and acts
 * on them. Most codes forward to a static handler on the target's class. Codes 16 and 17 act
 * inline on a search progress bar and a comment opener. Both fields are final and set only in the
 * constructors, so one instance serves one target for its whole life.
 */
package app.observer;

import android.widget.ProgressBar;

import androidx.lifecycle.Observer;

import com.example.pdf.viewer.screen.browser.BrowserFragment;
import com.example.pdf.viewer.screen.browser2.Browser2Fragment;
import com.example.pdf.viewer.screen.cloud.files.SelvoLinFragment;
import com.example.pdf.viewer.screen.cloud.search.CloudSearchFragment;
import com.example.pdf.viewer.screen.cloud.upload.AccountSelectFragment;
import com.example.pdf.viewer.screen.detail.DetailPdfFragment;
import com.example.pdf.viewer.screen.detail.bookmark.DetailBookmarkFragment;
import com.example.pdf.viewer.screen.detail.thumbnail.ThumbnailFragment;
import com.example.pdf.viewer.screen.home.HomeFragment;
import com.example.pdf.viewer.screen.home.bookmark.BookmarkFragment;
import com.example.pdf.viewer.screen.home.device.AllFileFragment;
import com.example.pdf.viewer.screen.home.recent.RecentFragment;
import com.example.pdf.viewer.screen.home.tag.PdfTagFragment;
import com.example.pdf.viewer.screen.home.tag.addtag.AddTagFragment;
import com.example.pdf.viewer.screen.local.browser.LocalBrowserFragment;
import com.example.pdf.viewer.screen.local.search.LocalSearchFragment;
import com.example.pdf.viewer.screen.local.search.ScreenState;
import com.example.pdf.viewer.screen.reader.commnet.ReaderCommentSelector;
import com.example.pdf.viewer.screen.search.SearchFragment;
import com.example.pdf.viewer.screen.trash.TrashFragment;

import annotation.AnnotationData;

import app.binding.WindowInsetsBindings;

import app.reader.ui.SearchController;

import java.util.List;

import app.pdf.view.FileOpener;

public final class BrowserScreenObserver implements Observer {
	/**
	 * Codes run from 0 to 19, one per constructor, and the switch matches them one to one, with 19
	 * falling to the default branch.
	 */
	public final int type;
	/**
	 * Held as Object and cast back in onChanged; the observer keeps a strong reference to it for
	 * as long as it is registered.
	 */
	public final Object target;

	@Override
	public final void onChanged(Object value) {
		switch (this.type) {
			case 0: BrowserFragment.onGoogleDriveAvailable((BrowserFragment) target, (Boolean) value); break;
			case 1: Browser2Fragment.onLoadingChanged((Browser2Fragment) target, (Boolean) value); break;
			case 2: SelvoLinFragment.onLoadingChanged((SelvoLinFragment) target, (Boolean) value); break;
			case 3: CloudSearchFragment.onHistoryEmptyChanged((CloudSearchFragment) target, (Boolean) value); break;
			case 4: AccountSelectFragment.onAccountsChanged((AccountSelectFragment) target, (List) value); break;
			case 5: DetailPdfFragment.observerData$updateLoading((DetailPdfFragment) target, (Boolean) value); break;
			case 6: DetailBookmarkFragment.onLoadingChanged((DetailBookmarkFragment) target, (Boolean) value); break;
			case 7: ThumbnailFragment.onItemsChanged((ThumbnailFragment) target, (List) value); break;
			case 8: HomeFragment.onHasSelectedChanged((HomeFragment) target, (Boolean) value); break;
			case 9: BookmarkFragment.onItemsChanged((BookmarkFragment) target, (List) value); break;
			case 10: AllFileFragment.onLoadingChanged((AllFileFragment) target, (Boolean) value); break;
			case 11: RecentFragment.onLoadingChanged((RecentFragment) target, (Boolean) value); break;
			case 12: PdfTagFragment.onLoadingChanged((PdfTagFragment) target, (Boolean) value); break;
			case 13: AddTagFragment.onLoadingChanged((AddTagFragment) target, (Boolean) value); break;
			case 14: LocalBrowserFragment.onEmptyChanged((LocalBrowserFragment) target, (Boolean) value); break;
			case 15: LocalSearchFragment.dispatchScreenState((LocalSearchFragment) target, (ScreenState) value); break;
			// Works inline rather than through a handler, passing the controller's search progress
			// bar and the emitted flag to the shared setVisibleIf helper.
			case 16: {
				SearchController controller = (SearchController) target;
				Boolean visible = (Boolean) value;
				ProgressBar searchProgress = controller.getBinding().searchProgress;
				WindowInsetsBindings.setVisibleIf(searchProgress, visible);
				break;
			}
			// Opens the comment identified by the emitted annotation's id, handing FileOpener the
			// selector's activity along with it.
			case 17: {
				ReaderCommentSelector selector = (ReaderCommentSelector) target;
				AnnotationData data = (AnnotationData) value;
				// A null value fails with NullPointerException when data.id is read.
				FileOpener.openComment(selector.getActivity(), data.id);
				break;
			}
			case 18: SearchFragment.observeShowClearAll((SearchFragment) target, (Boolean) value); break;
			// Reached only with code 19, which is set only by the TrashFragment constructor; the
			// emitted list goes to submitFiles.
			default: TrashFragment.submitFiles((TrashFragment) target, (List) value); break;
		}
	}

	/**
	 * Code 0 sends the emitted Boolean to BrowserFragment.onGoogleDriveAvailable.
	 */
	public BrowserScreenObserver(BrowserFragment target) {
		type = 0;

		this.target = target;
	}

	public BrowserScreenObserver(Browser2Fragment target) {
		type = 1;

		this.target = target;
	}

	public BrowserScreenObserver(SelvoLinFragment target) {
		type = 2;

		this.target = target;
	}

	public BrowserScreenObserver(CloudSearchFragment target) {
		type = 3;

		this.target = target;
	}

	public BrowserScreenObserver(AccountSelectFragment target) {
		type = 4;

		this.target = target;
	}

	public BrowserScreenObserver(DetailPdfFragment target) {
		type = 5;

		this.target = target;
	}

	public BrowserScreenObserver(DetailBookmarkFragment target) {
		type = 6;

		this.target = target;
	}

	public BrowserScreenObserver(ThumbnailFragment target) {
		type = 7;

		this.target = target;
	}

	public BrowserScreenObserver(HomeFragment target) {
		type = 8;

		this.target = target;
	}

	public BrowserScreenObserver(BookmarkFragment target) {
		type = 9;

		this.target = target;
	}

	public BrowserScreenObserver(AllFileFragment target) {
		type = 10;

		this.target = target;
	}

	public BrowserScreenObserver(RecentFragment target) {
		type = 11;

		this.target = target;
	}

	public BrowserScreenObserver(PdfTagFragment target) {
		type = 12;

		this.target = target;
	}

	public BrowserScreenObserver(AddTagFragment target) {
		type = 13;

		this.target = target;
	}

	public BrowserScreenObserver(LocalBrowserFragment target) {
		type = 14;

		this.target = target;
	}

	public BrowserScreenObserver(LocalSearchFragment target) {
		type = 15;

		this.target = target;
	}

	public BrowserScreenObserver(SearchController target) {
		type = 16;

		this.target = target;
	}

	public BrowserScreenObserver(ReaderCommentSelector target) {
		type = 17;

		this.target = target;
	}

	public BrowserScreenObserver(SearchFragment target) {
		type = 18;

		this.target = target;
	}

	/**
	 * Code 19 has no case label of its own and is served by the default branch.
	 */
	public BrowserScreenObserver(TrashFragment target) {
		type = 19;

		this.target = target;
	}
}
