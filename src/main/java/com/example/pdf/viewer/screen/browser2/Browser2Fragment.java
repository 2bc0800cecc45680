package com.example.pdf.viewer.screen.browser2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.navigation.fragment.FragmentKt;

import app.binding.AppUtilsKt;

import com.example.pdf.viewer.databinding.FragmentBrowser2Binding;
import com.example.pdf.viewer.screen.BaseFragment;
import com.spdfreader.pdfviewer.R;

/**
 * The Browser page's stand-alone variant (fragment_browser2, with a back button). Only the entry
 * points that the shared observers and the permission handler call are here: the three account
 * flags set the arrows as on the Browser page, and a granted storage permission opens the local
 * browser. No navigation destination shows it yet.
 */
public final class Browser2Fragment extends BaseFragment {
    private FragmentBrowser2Binding _binding;

    /** OneDrive account flag (DetailScreenObserver). */
    public static void onEmptyChanged(Browser2Fragment fragment, Boolean available) {
        fragment.changeIcon(fragment._binding.ivOneDriveArrow, available);
    }

    /** Google Drive account flag (BrowserScreenObserver). */
    public static void onLoadingChanged(Browser2Fragment fragment, Boolean available) {
        fragment.changeIcon(fragment._binding.ivGgDriveArrow, available);
    }

    /** Dropbox account flag (FragmentObserver). */
    public static void onStateChanged(Browser2Fragment fragment, Boolean available) {
        fragment.changeIcon(fragment._binding.ivDropboxArrow, available);
    }

    /** Storage permission granted for "On this device". */
    public static void onPermissionResult(Browser2Fragment fragment) {
        AppUtilsKt.navigateSafe(FragmentKt.findNavController(fragment), R.id.action_mainFragment_to_localBrowserFragment);
    }

    private void changeIcon(AppCompatImageView imageView, boolean isAvailable) {
        imageView.setImageResource(isAvailable ? R.drawable.browser_next_icon : R.drawable.browser_add_icon);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this._binding = FragmentBrowser2Binding.inflate(inflater, container, false);
        return this._binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._binding = null;
    }
}
