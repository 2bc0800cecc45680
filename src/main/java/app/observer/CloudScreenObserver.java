/*
 * Dispatches LiveData updates to nineteen kinds of target through one Observer class. Each
 * constructor records which target it received as a type code from 0 to 18. onChanged casts the
 * target and the emitted value back and calls the matching handler. Most branches forward to a
 * static method on the target's class, while codes 13 and 14 work inline on a search controller's
 * progress bar and a comment selector's reply list. The constructors are not written in code
 * order, so the literal in each constructor, not its position, decides the branch.
 */
package app.observer;

import android.widget.ProgressBar;

import androidx.lifecycle.Observer;

import com.example.pdf.viewer.screen.browser.BrowserFragment;
import com.example.pdf.viewer.screen.cloud.account.AccountManagerFragment;
import com.example.pdf.viewer.screen.cloud.files.SelvoLinFragment;
import com.example.pdf.viewer.screen.cloud.search.CloudSearchFragment;
import com.example.pdf.viewer.screen.cloud.upload.AccountSelectFragment;
import com.example.pdf.viewer.screen.detail.DetailPdfFragment;
import com.example.pdf.viewer.screen.detail.bookmark.DetailBookmarkFragment;
import com.example.pdf.viewer.screen.home.HomeFragment;
import com.example.pdf.viewer.screen.home.SelectMode;
import com.example.pdf.viewer.screen.home.bookmark.BookmarkFragment;
import com.example.pdf.viewer.screen.home.recent.RecentFragment;
import com.example.pdf.viewer.screen.home.tag.PdfTagFragment;
import com.example.pdf.viewer.screen.local.browser.LocalBrowserFragment;
import com.example.pdf.viewer.screen.local.search.LocalSearchFragment;
import com.example.pdf.viewer.screen.reader.commnet.ReaderCommentSelector;
import com.example.pdf.viewer.screen.reader.commnet.result.CommentResultFragment;
import com.example.pdf.viewer.screen.search.SearchFragment;
import com.example.pdf.viewer.screen.share.ShareFragment;
import com.example.pdf.viewer.screen.trash.TrashFragment;

import app.pdf.data.RecentPdf;
import app.reader.ui.SearchController;

import java.util.List;

public final class CloudScreenObserver implements Observer {
	/**
	 * Assigned codes: 0 to 12 follow the constructors in source order, 13 is SearchController, 14
	 * ReaderCommentSelector, then CommentResultFragment, SearchFragment, ShareFragment and
	 * TrashFragment take 15 to 18, with 18 handled by default.
	 */
	public final int type;
	public final Object target;

	@Override
	public final void onChanged(Object value) {
		// An emitted value of the wrong runtime type for a branch fails its cast with
		// ClassCastException before any handler runs.
		switch (this.type) {
			case 0: BrowserFragment.onDropboxNotEmpty((BrowserFragment) target, (Boolean) value); break;
			case 1: AccountManagerFragment.onAccountsChanged((AccountManagerFragment) target, (List) value); break;
			case 2: SelvoLinFragment.onEmptyChanged((SelvoLinFragment) target, (Boolean) value); break;
			case 3: CloudSearchFragment.onNoNetworkErrorChanged((CloudSearchFragment) target, (Boolean) value); break;
			case 4: AccountSelectFragment.onEmptyChanged((AccountSelectFragment) target, (Boolean) value); break;
			case 5: DetailPdfFragment.observerData$closeOnError((DetailPdfFragment) target, (Boolean) value); break;
			case 6: DetailBookmarkFragment.onEmptyChanged((DetailBookmarkFragment) target, (Boolean) value); break;
			case 7: HomeFragment.onSelectModeChanged((HomeFragment) target, (SelectMode) value); break;
			case 8: BookmarkFragment.onEmptyChanged((BookmarkFragment) target, (Boolean) value); break;
			case 9: RecentFragment.onEmptyChanged((RecentFragment) target, (Boolean) value); break;
			case 10: PdfTagFragment.onLinearChanged((PdfTagFragment) target, (Boolean) value); break;
			case 11: LocalBrowserFragment.onFilesChanged((LocalBrowserFragment) target, (List) value); break;
			case 12: LocalSearchFragment.dispatchShowClearAll((LocalSearchFragment) target, (Boolean) value); break;
			// Sets the controller's search progress bar to the emitted Integer, so an emission of
			// 40 calls setProgress(40); unboxing means a null emission throws
			// NullPointerException.
			case 13: {
				SearchController controller = (SearchController) target;
				Integer progress = (Integer) value;
				ProgressBar searchProgress = controller.getBinding().searchProgress;
				searchProgress.setProgress(progress.intValue());
				break;
			}
			// Gives the emitted list to the selector's reply adapter and passes
			// selector::postLayoutUpdate as the submitList callback, tying the layout update to
			// that submission instead of calling it here.
			case 14: {
				ReaderCommentSelector selector = (ReaderCommentSelector) target;
				List list = (List) value;
				selector.getReplyAdapter().submitList(list, selector::postLayoutUpdate);
				break;
			}
			case 15: CommentResultFragment.onItemsChanged((CommentResultFragment) target, (List) value); break;
			case 16: SearchFragment.observeResultFiles((SearchFragment) target, (List) value); break;
			case 17: ShareFragment.onPdfChanged((ShareFragment) target, (RecentPdf) value); break;
			// Reached only with code 18, which is set only by the TrashFragment constructor; the
			// Boolean goes to setLoadingVisible.
			default: TrashFragment.setLoadingVisible((TrashFragment) target, (Boolean) value); break;
		}
	}

	public CloudScreenObserver(BrowserFragment target) {
		type = 0;

		this.target = target;
	}

	public CloudScreenObserver(AccountManagerFragment target) {
		type = 1;

		this.target = target;
	}

	public CloudScreenObserver(SelvoLinFragment target) {
		type = 2;

		this.target = target;
	}

	public CloudScreenObserver(CloudSearchFragment target) {
		type = 3;

		this.target = target;
	}

	public CloudScreenObserver(AccountSelectFragment target) {
		type = 4;

		this.target = target;
	}

	public CloudScreenObserver(DetailPdfFragment target) {
		type = 5;

		this.target = target;
	}

	public CloudScreenObserver(DetailBookmarkFragment target) {
		type = 6;

		this.target = target;
	}

	public CloudScreenObserver(HomeFragment target) {
		type = 7;

		this.target = target;
	}

	public CloudScreenObserver(BookmarkFragment target) {
		type = 8;

		this.target = target;
	}

	public CloudScreenObserver(RecentFragment target) {
		type = 9;

		this.target = target;
	}

	public CloudScreenObserver(PdfTagFragment target) {
		type = 10;

		this.target = target;
	}

	public CloudScreenObserver(LocalBrowserFragment target) {
		type = 11;

		this.target = target;
	}

	public CloudScreenObserver(LocalSearchFragment target) {
		type = 12;

		this.target = target;
	}

	/**
	 * Code 13 is skipped in this run of constructors because the SearchController constructor,
	 * last in the class, takes it.
	 */
	public CloudScreenObserver(ReaderCommentSelector target) {
		type = 14;

		this.target = target;
	}

	public CloudScreenObserver(CommentResultFragment target) {
		type = 15;

		this.target = target;
	}

	public CloudScreenObserver(SearchFragment target) {
		type = 16;

		this.target = target;
	}

	public CloudScreenObserver(ShareFragment target) {
		type = 17;

		this.target = target;
	}

	public CloudScreenObserver(TrashFragment target) {
		type = 18;

		this.target = target;
	}

	/**
	 * Code 13 selects the inline progress branch in onChanged.
	 */
	public CloudScreenObserver(SearchController target) {
		type = 13;

		this.target = target;
	}
}
