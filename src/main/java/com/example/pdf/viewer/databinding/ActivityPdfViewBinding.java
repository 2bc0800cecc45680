/*
 * Data-binding class for the activity_pdf_view layout. It holds final references to the reader
 * screen's views: the PDF surface inside a MotionLayout, the action and bottom bars, page
 * counters, the search input and result lists, loading and error views, banner frames, and two
 * nested bindings for included comment layouts. The class is abstract. Its inflate and bind
 * methods hand off to ViewDataBinding and DataBindingUtil, which match the layout id and return
 * the concrete binding, and that binding's constructor call fills these fields.
 */
package com.example.pdf.viewer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.spdfreader.pdfviewer.R;

public abstract class ActivityPdfViewBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout actionBar;
    @NonNull
    public final View actionBarLine;
    @NonNull
    public final AppCompatImageView backBtn;
    @NonNull
    public final AppCompatImageView backStatusBtn;
    @NonNull
    public final FrameLayout bannerContainer;
    @NonNull
    public final FrameLayout bannerLayout;
    @NonNull
    public final AppCompatImageView bookmarkBtn;
    @NonNull
    public final ConstraintLayout bottomLayout;
    @NonNull
    public final View bottomLine;
    @NonNull
    public final AppCompatTextView clearAll;
    @NonNull
    public final AppCompatImageView clearSearchBtn;
    @NonNull
    public final AppCompatImageView closeSearchBtn;
    @NonNull
    public final FloatingActionButton commentBtn;
    /**
     * A nested binding for an included layout; the views inside that include are reached through
     * its own fields.
     */
    @NonNull
    public final ReaderCommentLayoutBinding commentLayout;
    /**
     * Also a nested binding, so the comment selector's views sit one level deeper than the fields
     * here.
     */
    @NonNull
    public final ReaderCommentSelectLayoutBinding commentSelector;
    @NonNull
    public final AppCompatImageView contentBtn;
    @NonNull
    public final ConstraintLayout contentView;
    @NonNull
    public final AppCompatTextView currentPage;
    @NonNull
    public final AppCompatImageView doneCommentBtn;
    @NonNull
    public final AppCompatImageView errorIcon;
    @NonNull
    public final AppCompatTextView errorText;
    @NonNull
    public final FragmentContainerView fragmentContainer;
    @NonNull
    public final View goToPageBtn;
    @NonNull
    public final RecyclerView historySearchRv;
    @NonNull
    public final AppCompatImageView moreBtn;
    @NonNull
    public final AppCompatImageView orientationBtn;
    @NonNull
    public final AppCompatTextView pageLine;
    @NonNull
    public final PDFView pdfView;
    @NonNull
    public final MotionLayout pdfViewLayout;
    @NonNull
    public final ProgressBar progressLoading;
    @NonNull
    public final AppCompatTextView progressTxt;
    @NonNull
    public final RecyclerView resultSearchRv;
    /**
     * Unlike in the view-binding classes, this rootView is a public layout field; it is separate
     * from getRoot(), which ViewDataBinding returns from the _root argument.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView searchBtn;
    @NonNull
    public final AppCompatImageView searchEmptyIcon;
    @NonNull
    public final AppCompatTextView searchEmptyText;
    @NonNull
    public final AppCompatEditText searchInput;
    @NonNull
    public final ConstraintLayout searchLayout;
    @NonNull
    public final ProgressBar searchLoading;
    @NonNull
    public final AppCompatTextView searchLoadingText;
    @NonNull
    public final AppCompatImageView searchNextBtn;
    @NonNull
    public final AppCompatImageView searchPevBtn;
    @NonNull
    public final ProgressBar searchProgress;
    @NonNull
    public final AppCompatImageView searchResultBtn;
    @NonNull
    public final ConstraintLayout statusLayout;
    @NonNull
    public final AppCompatTextView totalPage;
    /**
     * triggerButton is a FrameLayout, not a button widget, so clicks must be handled on the frame
     * itself.
     */
    @NonNull
    public final FrameLayout triggerButton;
    @NonNull
    public final AppCompatImageView viewSettingBtn;

    /**
     * Takes the binding component, the root view and the count of observable local fields for
     * ViewDataBinding, then one argument per field in alphabetical order. Many parameters share a
     * type, so swapping two still compiles but wires the wrong view.
     */
    public ActivityPdfViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout actionBar2, View actionBarLine2, AppCompatImageView backBtn2, AppCompatImageView backStatusBtn2, FrameLayout bannerContainer2, FrameLayout bannerLayout2, AppCompatImageView bookmarkBtn2, ConstraintLayout bottomLayout2, View bottomLine2, AppCompatTextView clearAll2, AppCompatImageView clearSearchBtn2, AppCompatImageView closeSearchBtn2, FloatingActionButton commentBtn2, ReaderCommentLayoutBinding commentLayout2, ReaderCommentSelectLayoutBinding commentSelector2, AppCompatImageView contentBtn2, ConstraintLayout contentView2, AppCompatTextView currentPage2, AppCompatImageView doneCommentBtn2, AppCompatImageView errorIcon2, AppCompatTextView errorText2, FragmentContainerView fragmentContainer2, View goToPageBtn2, RecyclerView historySearchRv2, AppCompatImageView moreBtn2, AppCompatImageView orientationBtn2, AppCompatTextView pageLine2, PDFView pdfView2, MotionLayout pdfViewLayout2, ProgressBar progressLoading2, AppCompatTextView progressTxt2, RecyclerView resultSearchRv2, ConstraintLayout rootView2, AppCompatImageView searchBtn2, AppCompatImageView searchEmptyIcon2, AppCompatTextView searchEmptyText2, AppCompatEditText searchInput2, ConstraintLayout searchLayout2, ProgressBar searchLoading2, AppCompatTextView searchLoadingText2, AppCompatImageView searchNextBtn2, AppCompatImageView searchPevBtn2, ProgressBar searchProgress2, AppCompatImageView searchResultBtn2, ConstraintLayout statusLayout2, AppCompatTextView totalPage2, FrameLayout triggerButton2, AppCompatImageView viewSettingBtn2) {
        // super must run first; it records the root and sizes the per-field listener storage from
        // _localFieldCount.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar2;
        this.actionBarLine = actionBarLine2;
        this.backBtn = backBtn2;
        this.backStatusBtn = backStatusBtn2;
        this.bannerContainer = bannerContainer2;
        this.bannerLayout = bannerLayout2;
        this.bookmarkBtn = bookmarkBtn2;
        this.bottomLayout = bottomLayout2;
        this.bottomLine = bottomLine2;
        this.clearAll = clearAll2;
        this.clearSearchBtn = clearSearchBtn2;
        this.closeSearchBtn = closeSearchBtn2;
        this.commentBtn = commentBtn2;
        this.commentLayout = commentLayout2;
        this.commentSelector = commentSelector2;
        this.contentBtn = contentBtn2;
        this.contentView = contentView2;
        this.currentPage = currentPage2;
        this.doneCommentBtn = doneCommentBtn2;
        this.errorIcon = errorIcon2;
        this.errorText = errorText2;
        this.fragmentContainer = fragmentContainer2;
        this.goToPageBtn = goToPageBtn2;
        this.historySearchRv = historySearchRv2;
        this.moreBtn = moreBtn2;
        this.orientationBtn = orientationBtn2;
        this.pageLine = pageLine2;
        this.pdfView = pdfView2;
        this.pdfViewLayout = pdfViewLayout2;
        this.progressLoading = progressLoading2;
        this.progressTxt = progressTxt2;
        this.resultSearchRv = resultSearchRv2;
        this.rootView = rootView2;
        this.searchBtn = searchBtn2;
        this.searchEmptyIcon = searchEmptyIcon2;
        this.searchEmptyText = searchEmptyText2;
        this.searchInput = searchInput2;
        this.searchLayout = searchLayout2;
        this.searchLoading = searchLoading2;
        this.searchLoadingText = searchLoadingText2;
        this.searchNextBtn = searchNextBtn2;
        this.searchPevBtn = searchPevBtn2;
        this.searchProgress = searchProgress2;
        this.searchResultBtn = searchResultBtn2;
        this.statusLayout = statusLayout2;
        this.totalPage = totalPage2;
        this.triggerButton = triggerButton2;
        this.viewSettingBtn = viewSettingBtn2;
    }

    @NonNull
    public static ActivityPdfViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses whatever component was set through DataBindingUtil.setDefaultComponent, which may
        // be null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPdfViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes the same default component on to the four-argument overload, keeping the parent
        // handling.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The deprecated overloads take an explicit component, and the others pass the default one.
     */
    @Deprecated
    @NonNull
    public static ActivityPdfViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // inflateInternal inflates activity_pdf_view, attaches it to parent only when
        // attachToParent is true, and binds it, returning the concrete binding chosen for this
        // layout.
        return (ActivityPdfViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_pdf_view, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static ActivityPdfViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the root's layout_ attributes are not
        // applied against a container.
        return (ActivityPdfViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_pdf_view, null, false, component);
    }

    public static ActivityPdfViewBinding bind(@NonNull View view) {
        // Binds a view already inflated from activity_pdf_view, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPdfViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from activity_pdf_view; the layout id passed here is what
        // the lookup matches against.
        return (ActivityPdfViewBinding) ViewDataBinding.bind(component, view, R.layout.activity_pdf_view);
    }
}
