/*
 * Bridges LiveData emissions to eighteen kinds of screen and controller with one Observer class. A
 * constructor for each target kind fixes a type code from 0 to 17. onChanged uses that code to
 * cast the target and the value and to pick a handler. Most codes call a static method on the
 * target's class. Codes 13, 14 and 15 act inline: they update a comment stroke width and preview,
 * pass search layout visibility to setVisibleIf, and choose a note or reply label. Each instance
 * serves one target for its whole life.
 */
package app.observer;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.example.pdf.viewer.screen.browser.BrowserFragment;
import com.example.pdf.viewer.screen.browser2.Browser2Fragment;
import com.example.pdf.viewer.screen.cloud.files.SelvoLinFragment;
import com.example.pdf.viewer.screen.detail.DetailPdfFragment;
import com.example.pdf.viewer.screen.detail.bookmark.DetailBookmarkFragment;
import com.example.pdf.viewer.screen.detail.outline.OutlineFragment;
import com.example.pdf.viewer.screen.home.HomeFragment;
import com.example.pdf.viewer.screen.home.HomeTab;
import com.example.pdf.viewer.screen.home.bookmark.BookmarkFragment;
import com.example.pdf.viewer.screen.home.device.AllFileFragment;
import com.example.pdf.viewer.screen.home.recent.RecentFragment;
import com.example.pdf.viewer.screen.home.tag.PdfTagFragment;
import com.example.pdf.viewer.screen.home.tag.addtag.AddTagFragment;
import com.example.pdf.viewer.screen.local.search.LocalSearchFragment;
import com.example.pdf.viewer.screen.local.search.ScreenState;
import com.example.pdf.viewer.screen.reader.commnet.ReaderCommentSelector;
import com.example.pdf.viewer.screen.search.SearchFragment;
import com.example.pdf.viewer.screen.share.ShareFragment;
import com.example.pdf.viewer.ui.comment.config.CommentConfigLayout;
import com.spdfreader.pdfviewer.R;

import app.binding.WindowInsetsBindings;

import app.reader.ui.CommentController;
import app.reader.ui.SearchController;

import java.util.List;

public final class DetailScreenObserver implements Observer {
	/**
	 * Codes 0 to 12 follow the constructor order, then 13 is CommentController, 14
	 * SearchController, 15 ReaderCommentSelector, 16 SearchFragment and 17 ShareFragment, which
	 * the default branch handles.
	 */
	public final int type;
	public final Object target;

	@Override
	public final void onChanged(Object value) {
		// Each branch casts the emitted value to what its handler takes, for example a String path
		// for SelvoLinFragment or a HomeTab for HomeFragment; an emission of another type throws
		// ClassCastException.
		switch (this.type) {
			case 0: BrowserFragment.onOneDriveAvailable((BrowserFragment) target, (Boolean) value); break;
			case 1: Browser2Fragment.onEmptyChanged((Browser2Fragment) target, (Boolean) value); break;
			case 2: SelvoLinFragment.onPathChanged((SelvoLinFragment) target, (String) value); break;
			case 3: DetailPdfFragment.observerData$updateViewPager((DetailPdfFragment) target, (Boolean) value); break;
			case 4: DetailBookmarkFragment.onListChanged((DetailBookmarkFragment) target, (List) value); break;
			case 5: OutlineFragment.onItemsChanged((OutlineFragment) target, (List) value); break;
			case 6: HomeFragment.onTabChanged((HomeFragment) target, (HomeTab) value); break;
			case 7: BookmarkFragment.onLoadingChanged((BookmarkFragment) target, (Boolean) value); break;
			case 8: AllFileFragment.onEmptyChanged((AllFileFragment) target, (Boolean) value); break;
			case 9: RecentFragment.onItemsChanged((RecentFragment) target, (List) value); break;
			case 10: PdfTagFragment.onEmptyChanged((PdfTagFragment) target, (Boolean) value); break;
			case 11: AddTagFragment.onItemsChanged((AddTagFragment) target, (List) value); break;
			case 12: LocalSearchFragment.dispatchResults((LocalSearchFragment) target, (List) value); break;
			// Handles code 13, which only the CommentController constructor sets; the emitted
			// value is read as a Float width.
			case 13: {
				CommentController controller = (CommentController) target;
				Float width = (Float) value;
				CommentConfigLayout configLayout = controller.getBinding().configLayout;
				// The layout shows the new width, and refreshPreview hands it to the active preview.
				configLayout.setStrokeWidth(width);
				controller.refreshPreview();
				break;
			}
			// Passes the controller's whole search layout and the emitted flag to setVisibleIf;
			// the sibling observer class uses the same helper for the search progress bar.
			case 14: {
				SearchController controller = (SearchController) target;
				Boolean visible = (Boolean) value;
				ConstraintLayout searchLayout = controller.getBinding().searchLayout;
				WindowInsetsBindings.setVisibleIf(searchLayout, visible);
				break;
			}
			// Chooses the add-a-note string when the emitted flag is true and add-a-reply when it
			// is false, resolved through the selector's activity.
			case 15: {
				ReaderCommentSelector selector = (ReaderCommentSelector) target;
				Boolean isNote = (Boolean) value;
				TextView addNoteLabel = selector.getBinding().addNoteLabel;
				// Unboxing here throws NullPointerException if the LiveData emits null.
				boolean booleanValue = isNote;
				addNoteLabel.setText(selector.getActivity().getString(booleanValue ? R.string.add_a_note : R.string.add_a_reply));
				break;
			}
			case 16: SearchFragment.observeStateScreen((SearchFragment) target, (ScreenState) value); break;
			// Only code 17, set by the ShareFragment constructor, reaches this branch.
			default: ShareFragment.onLoadingChanged((ShareFragment) target, (Boolean) value); break;
		}
	}

	public DetailScreenObserver(BrowserFragment target) {
		type = 0;

		this.target = target;
	}

	public DetailScreenObserver(Browser2Fragment target) {
		type = 1;

		this.target = target;
	}

	public DetailScreenObserver(SelvoLinFragment target) {
		type = 2;

		this.target = target;
	}

	public DetailScreenObserver(DetailPdfFragment target) {
		type = 3;

		this.target = target;
	}

	public DetailScreenObserver(DetailBookmarkFragment target) {
		type = 4;

		this.target = target;
	}

	public DetailScreenObserver(OutlineFragment target) {
		type = 5;

		this.target = target;
	}

	public DetailScreenObserver(HomeFragment target) {
		type = 6;

		this.target = target;
	}

	public DetailScreenObserver(BookmarkFragment target) {
		type = 7;

		this.target = target;
	}

	public DetailScreenObserver(AllFileFragment target) {
		type = 8;

		this.target = target;
	}

	public DetailScreenObserver(RecentFragment target) {
		type = 9;

		this.target = target;
	}

	public DetailScreenObserver(PdfTagFragment target) {
		type = 10;

		this.target = target;
	}

	public DetailScreenObserver(AddTagFragment target) {
		type = 11;

		this.target = target;
	}

	public DetailScreenObserver(LocalSearchFragment target) {
		type = 12;

		this.target = target;
	}

	/**
	 * Codes 13 and 14 belong to the CommentController and SearchController constructors placed at
	 * the end of the class.
	 */
	public DetailScreenObserver(ReaderCommentSelector target) {
		type = 15;

		this.target = target;
	}

	public DetailScreenObserver(SearchFragment target) {
		type = 16;

		this.target = target;
	}

	public DetailScreenObserver(ShareFragment target) {
		type = 17;

		this.target = target;
	}

	public DetailScreenObserver(CommentController target) {
		type = 13;

		this.target = target;
	}

	public DetailScreenObserver(SearchController target) {
		type = 14;

		this.target = target;
	}
}
