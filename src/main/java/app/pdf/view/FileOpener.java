/*
 * Opens PDFs in PdfViewActivity through several overloads that end in one of two routes: a path
 * intent built in openFile, or a stored recent id passed to OpenPdfAction. Where a mask argument
 * is given, it can zero the page, and a page of zero drops the page extra entirely. The reader
 * reads its intent back through getPdfPath and getViewerConfig. The other static methods keep the
 * reader's system bars and toolbar icons in step with its view model values.
 */
package app.pdf.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;

import androidx.activity.ComponentActivity;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.example.pdf.viewer.activities.PdfViewActivity;
import com.example.pdf.viewer.activities.ViewState;
import com.example.pdf.viewer.screen.reader.viewmodel.PdfViewModel;
import com.github.barteksc.pdfviewer.c_2;
import com.spdfreader.pdfviewer.R;

import app.pdf.data.Orientation;
import app.pdf.data.RecentPdf;

/**
 * Starts the reader (PdfViewActivity) with the extra "id" (a stored recent row) or "path", plus an
 * optional "page", and holds the reader's small view helpers (system bars, toolbar icons).
 */
public final class FileOpener {
    /**
     * Holds only static helpers, so no instances are made.
     */
    private FileOpener() {
    }

    public static void open(Context context, Intent intent) {
        context.startActivity(intent);
    }

    public static void open(Context context, String path) {
        openFile(context, path, 0);
    }

    /** Bit 2 of mask leaves the page at its default, none. */
    public static void open(Context context, String path, int page, int mask) {
        // With mask 2 and page 5 the page becomes 0 and no extra is sent; with mask 1 and page 5
        // the intent carries page 5.
        openFile(context, path, (mask & 2) != 0 ? 0 : page);
    }

    /**
     * Opens by the row's id, not by its path.
     */
    public static void open(ComponentActivity activity, RecentPdf recent) {
        openPdf(activity, recent.id, 0);
    }

    public static void openFile(Context context, String path, int page) {
        Intent intent = new Intent(context, PdfViewActivity.class);
        intent.putExtra("path", path);
        // A page of zero or less is left out, so the reader keeps the stored page.
        if (page > 0) {
            intent.putExtra("page", page);
        }
        open(context, intent);
    }

    public static void openFile(Context context, String path, int page, int mask) {
        openFile(context, path, (mask & 2) != 0 ? 0 : page);
    }

    /**
     * Uses the same mask handling as the four-argument openFile and forwards its arguments
     * unchanged.
     */
    public static void openFile$default(Context context, String path, int page, int mask) {
        openFile(context, path, page, mask);
    }

    public static void openPdf(Context context, String path, int page, int mask) {
        openFile(context, path, page, mask);
    }

    /**
     * The id route starts no intent here; OpenPdfAction is built and its onGranted is called at
     * once.
     */
    public static void openPdf(ComponentActivity activity, long id, int page) {
        new OpenPdfAction(activity, id, page).onGranted();
    }

    public static void openPdf(ComponentActivity activity, long id, int page, int mask) {
        openPdf(activity, id, (mask & 2) != 0 ? 0 : page);
    }

    /**
     * A null id opens nothing.
     */
    public static void openPdf(ComponentActivity activity, Long id, int page) {
        if (id != null) {
            openPdf(activity, id.longValue(), page);
        }
    }

    /** The "path" extra, or the file of a VIEW intent. */
    public static String getPdfPath(Activity activity) {
        Intent intent = activity.getIntent();
        if (intent == null) {
            return null;
        }
        // An explicit path extra takes precedence over the intent data.
        String path = intent.getStringExtra("path");
        if (path != null) {
            return path;
        }
        Uri data = intent.getData();
        // Only a file: URI on a VIEW intent gives a path; a content: URI, or data on another
        // action, gives null.
        if (Intent.ACTION_VIEW.equals(intent.getAction()) && data != null && "file".equals(data.getScheme())) {
            return data.getPath();
        }
        return null;
    }

    /** The 1-based "page" extra, or null when the intent has none. */
    public static Integer getViewerConfig(Activity activity) {
        Intent intent = activity.getIntent();
        // Without the extra the caller gets null rather than page 1, so it can tell no request
        // apart from a request for page 1.
        if (intent == null || !intent.hasExtra("page")) {
            return null;
        }
        return intent.getIntExtra("page", 1);
    }

    /** True when the screen is in portrait. */
    public static boolean getCurrentOrientation(Activity activity) {
        // Anything but landscape counts as portrait, so an undefined orientation also gives true.
        return activity.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    public static void hideSystemUi(PdfViewActivity activity) {
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(activity.getWindow(), activity.getBinding().getRoot());
        // The bars come back briefly on a swipe instead of staying shown. The activity's flag and
        // pdfViewLayout's transition follow, and showSystemUi undoes all three.
        controller.hide(WindowInsetsCompat.Type.systemBars());
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        activity.setSystemUiVisible(false);
        activity.getBinding().pdfViewLayout.transitionToEnd();
    }

    public static void showSystemUi(PdfViewActivity activity) {
        new WindowInsetsControllerCompat(activity.getWindow(), activity.getBinding().getRoot())
                .show(WindowInsetsCompat.Type.systemBars());
        activity.setSystemUiVisible(true);
        activity.getBinding().pdfViewLayout.transitionToStart();
    }

    public static void updateOrientationIcon(PdfViewActivity activity) {
        Orientation orientation = activity.getViewModel().getOrientation().getValue();
        // A null or AUTO value keeps the auto icon.
        int icon = R.drawable.pdf_view_orientation_auto_icon;
        if (orientation == Orientation.PORTRAIT) {
            icon = R.drawable.pdf_view_orientation_portrait_icon;
        } else if (orientation == Orientation.LANDSCAPE) {
            icon = R.drawable.pdf_view_orientation_landscape_icon;
        }
        activity.getBinding().orientationBtn.setImageResource(icon);
    }

    public static void updateReadingModeIcon(PdfViewActivity activity) {
        c_2 mode = activity.getViewModel().getReadingMode().getValue();
        // Any value other than the two checked, including null, gets the vertical icon.
        int icon = R.drawable.pdf_view_mode_vertical_icon;
        if (mode == c_2.HORIZONTAL_ORIENTATION) {
            icon = R.drawable.pdf_view_mode_horizontal_icon;
        } else if (mode == c_2.SINGLE_PAGE) {
            icon = R.drawable.pdf_view_mode_single_icon;
        }
        activity.getBinding().viewSettingBtn.setImageResource(icon);
    }

    public static void updateBookmarkIcon(PdfViewActivity activity) {
        // A null LiveData value counts as not bookmarked; the selected state and the icon are both
        // set from the same flag.
        boolean bookmarked = Boolean.TRUE.equals(activity.getViewModel().getBookmarked().getValue());
        activity.getBinding().bookmarkBtn.setSelected(bookmarked);
        activity.getBinding().bookmarkBtn.setImageResource(bookmarked ? R.drawable.pdf_view_bookmarked_icon : R.drawable.pdf_view_bookmark_icon);
    }

    /** Returns the reader to plain page reading, as when the comment sheet is hidden. */
    public static void openPage(PdfViewActivity activity) {
        activity.getViewModel().setPdfViewState(ViewState.READING);
    }

    public static void openComment(PdfViewActivity activity, long id) {
        // g0 is read untyped, and when it isn't a PdfGestureHandler the call does nothing.
        Object handler = activity.getBinding().pdfView.g0;
        if (handler instanceof app.pdf.annotation.PdfGestureHandler) {
            ((app.pdf.annotation.PdfGestureHandler) handler).selectAnnotation(id, true);
        }
    }
}
