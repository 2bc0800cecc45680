/*
 * Presents app settings as a bottom sheet: a dark-mode toggle, clearing of recent files, a link to
 * the recently-deleted screen, store, rate and privacy links, and a native ad. onCreate inflates
 * the binding before initView and initEvent run, because both read it. All six tappable views
 * share one listener, onClick, which routes each tap by view id. Every action except clear-recent
 * dismisses the sheet at once. Clear-recent first asks for confirmation and then deletes the
 * entries on a background coroutine scope held by this dialog.
 */
package com.example.pdf.viewer.screen.settings

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.edit

import app.print.AppPreferences

import com.example.pdf.viewer.BaseApplication
import com.example.pdf.viewer.databinding.HomeSettingDialogBinding
import com.example.pdf.viewer.ui.FullBottomSheetDialog
import com.spdfreader.pdfviewer.R

import ads.AdHelper
import ads.AdUnitIds

import app.binding.openAppInStore
import app.binding.openUrl
import app.dialog2.AppUtils
import app.dialog2.showConfirmDialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import app.dialog.InputDialogHelper

class SettingDialog(
    private val activity: Activity,
    private val navigateToPdfDeletedFragment: () -> Unit,
) : FullBottomSheetDialog(activity), View.OnClickListener {

    /**
     * Resolved when the dialog is constructed, so the activity's application must be a
     * BaseApplication or the cast throws before the sheet is shown.
     */
    private val databaseDao =
        (activity.application as BaseApplication).database.getPdfReaderDao()

    /**
     * Runs database work on the Default dispatcher, away from the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.Default + Job())

    /**
     * Assigned in onCreate; any access before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: HomeSettingDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HomeSettingDialogBinding.inflate(LayoutInflater.from(context), null, false)
        setContentView(binding.root)
        initView()
        initEvent()
        // Runs after setContentView so that nativeItem is already attached, and uses the
        // setting-screen ad unit and layout.
        AdHelper.loadNativeAdWithLayout(
            binding.nativeItem,
            AdUnitIds.get("sample_pdf_native_setting_ad_unit"),
            R.layout.native_setting_item
        )
    }

    private fun initEvent() {
        binding.darkMode.setOnClickListener(this)
        binding.clearRecent.setOnClickListener(this)
        binding.about.setOnClickListener(this)
        binding.privacy.setOnClickListener(this)
        binding.rate.setOnClickListener(this)
        binding.recentlyDeleteBtn.setOnClickListener(this)
    }

    private fun initView() {
        // Shows the stored dark-mode state each time the sheet opens.
        binding.onOff.isChecked = InputDialogHelper.isDarkMode()
    }

    private fun clearAllRecent() {
        scope.launch {
            // Fetches the recent list and then deletes by its ids in a separate call, so an entry
            // added between the two calls survives; an empty list passes an empty id list.
            val recent = databaseDao.getRecentList()
            databaseDao.deleteRecentByIds(recent.map { it.id })
        }
    }

    private fun onDarkModeClicked() {
        // Flips the stored state rather than reading the switch, so a stored true becomes
        // MODE_NIGHT_NO.
        val isDarkModeOn = !InputDialogHelper.isDarkMode()
        AppCompatDelegate.setDefaultNightMode(
            if (isDarkModeOn) AppCompatDelegate.MODE_NIGHT_YES
            else AppCompatDelegate.MODE_NIGHT_NO
        )
        // Saves the new value under dark_mode, because setDefaultNightMode by itself lasts only
        // for the current process.
        AppPreferences.sharedPreferences.edit {
            putBoolean("dark_mode", isDarkModeOn)
        }
        dismiss()
    }

    private fun onRecentlyDeletedClicked() {
        // Calls the host's navigation callback before the sheet closes.
        navigateToPdfDeletedFragment.invoke()
        dismiss()
    }

    private fun onRateAppClicked() {
        AppUtils.showRateDialog(context)
        dismiss()
    }

    private fun onAboutClicked() {
        context.openAppInStore()
        dismiss()
    }

    private fun onPrivacyPolicyClicked() {
        context.openUrl("http://docs.example/privacy_policy.html")
        dismiss()
    }

    private fun showConfirmDialog() {
        // Deletion runs only from onConfirm, and the sheet stays open afterwards because neither
        // path here dismisses it.
        context.showConfirmDialog(
            title = context.getString(R.string.clear_recent_files),
            message = context.getString(R.string.clear_all_recent_description),
            onConfirm = {
                clearAllRecent()
            },
        )
    }

    /**
     * Compares the tapped view's id with the binding's views; any other view, or a null view, only
     * dismisses the sheet.
     */
    override fun onClick(view: View?) = when (view?.id) {
        binding.darkMode.id -> {
            onDarkModeClicked()
        }

        binding.clearRecent.id -> {
            showConfirmDialog()
        }

        binding.about.id -> {
            onAboutClicked()
        }

        binding.privacy.id -> {
            onPrivacyPolicyClicked()
        }

        binding.rate.id -> {
            onRateAppClicked()
        }

        binding.recentlyDeleteBtn.id -> {
            onRecentlyDeletedClicked()
        }

        else -> {
            dismiss()
        }
    }
}
