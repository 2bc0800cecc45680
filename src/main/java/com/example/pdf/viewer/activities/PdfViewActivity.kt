/*
 * Hosts the PDF reader screen, which loads a document and switches the toolbars and search and
 * comment panels by the view model's state. onCreate applies night mode, inflates the layout,
 * wires the buttons and observers, and then resolves the file in initData. initData passes the
 * file to the view model through open. The view model then sends settings back, and
 * applyPdfSettings loads or updates the PDF view. loadComplete, onPageChanged and onTap are
 * callbacks from that view. Back handling and finish run in a fixed order: fragments first, then
 * the search and comment panels, then the system bars, and last an optional interstitial ad before
 * the activity closes.
 */
package com.example.pdf.viewer.activities

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo.CONFIG_ORIENTATION
import android.content.pm.ActivityInfo.CONFIG_SCREEN_SIZE
import android.content.pm.ActivityInfo.CONFIG_UI_MODE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR
import android.content.res.Configuration
import android.graphics.drawable.AnimationDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import ads.AdGate
import ads.AdHelper
import ads.AdPreferences
import ads.AdUnitIds
import appopen.AppOpenState
import com.example.pdf.viewer.BaseApplication
import com.example.pdf.viewer.databinding.ActivityPdfViewBinding
import com.example.pdf.viewer.screen.detail.DetailPdfFragment
import com.example.pdf.viewer.screen.reader.dialog.ReaderDetailDialog
import com.example.pdf.viewer.screen.reader.dialog.ReaderViewSettingsDialog
import com.example.pdf.viewer.screen.reader.utils.PdfViewModelFactory
import com.example.pdf.viewer.screen.reader.viewmodel.PdfViewModel
import com.github.barteksc.pdfviewer.c_2
import com.spdfreader.pdfviewer.R
import config.AdsConfig
import app.pdf.data.Orientation
import app.pdf.data.RecentPdf
import app.pdf.data.PdfUtilsKt.getBaseName
import app.pdf.data.PdfUtilsKt.isNightMode
import app.pdf.data.PdfUtilsKt.showConfirmDialog
import app.dialog3.GoToPageDialog
import app.dialog3.PasswordDialog
import interstitial.AdDismissListener
import app.ads3.AdTypeClickListener
import app.ads3.InterstitialRunnable
import app.ads3.PdfInterstitialAd
import java.io.File
import java.lang.ref.WeakReference
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener
import com.github.barteksc.pdfviewer.listener.OnTapListener
import d5.canOpenPdf
import app.reader.ui.CommentController
import app.reader.ui.OrientationWatcher
import app.reader.ui.SearchController
import app.pdf.view.FileOpener
import app.pdf.view.PdfViewResourceMaps
import app.pdf.view.SystemUiToggle
import app.pdf.view.SystemUiVisibilityListener
import app.pdf.view.WindowInsetsListener
import com.github.barteksc.pdfviewer.scroll.ReaderScrollHandle
import app.settings.PdfSettings
import com.github.barteksc.pdfviewer.source.PdfFileSource
import app.binding.setInvisibleIf
import utils.setLightStatusBar
import app.binding.setVisibleIf

/**
 * The activity is its own click, page-change, tap and load-complete listener. applyPdfSettings
 * hands this instance to the PDF builder, so these callbacks only fire after a document has been
 * built through that path.
 */
class PdfViewActivity : AppCompatActivity(), View.OnClickListener, OnPageChangeListener,
    OnTapListener, OnLoadCompleteListener {

    lateinit var binding: ActivityPdfViewBinding
    /**
     * Built on first access, so contentReady and hasDisplayCutout are read once, at the first
     * settings tap, and later changes never reach the dialog. contentReady is true only when the
     * object reached through the view's nested nullable fields has a positive height and width;
     * any null link in the chain gives false.
     */
    private val settingsDialog by lazy {
        val contentReady = binding.pdfView.s?.t?.b?.let {
            it.height() > 0 && it.width() > 0
        } ?: false
        ReaderViewSettingsDialog(this, viewModel, contentReady, hasDisplayCutout)
    }
    /**
     * The dialog's delete action goes through onDeleteClicked, which asks for confirmation before
     * the view model deletes the file.
     */
    private val detailDialog by lazy {
        ReaderDetailDialog(this, viewModel) { onDeleteClicked() }
    }
    /**
     * Enabled in onResume, only when orientation can be detected, and disabled in onPause, so it
     * listens only while the screen is in the foreground.
     */
    private val sensorUiHelper : OrientationWatcher by lazy {
        OrientationWatcher(this)
    }
    /**
     * Read by onBackPressed, onTap and onResume to decide whether to reveal the bars or close.
     * This class never writes it; it only reads it.
     */
    var systemUiVisible = true

    /**
     * Created through a factory that needs the BaseApplication instance. The model survives
     * configuration changes, which is what lets initData skip reloading.
     */
    val viewModel: PdfViewModel by viewModels {
        val app = application as BaseApplication
        PdfViewModelFactory(app)
    }

    /**
     * Set in onAttachedToWindow from the window insets and passed to the settings dialog when that
     * dialog is first built.
     */
    var hasDisplayCutout = false
    private val pdfCommentUi : CommentController by lazy { CommentController(this) }
    /**
     * Assigned near the end of onCreate. onBackPressed and the search button read it, so neither
     * may run before onCreate completes.
     */
    private lateinit var pdfSearchUi: SearchController
    /**
     * Baseline for the configuration diff in onConfigurationChanged. It is refreshed in onResume
     * and after each handled change, so each diff covers only what changed since then.
     */
    var prevConfig: Configuration? = null
    /**
     * Sets the skip flag on the app-open state before recreating, just as finish does before
     * showing an interstitial.
     */
    override fun recreate() {
        AppOpenState.skipNextShow = true
        super.recreate()
    }

    @JvmName("commentUi")
    private fun getPdfCommentUi(): CommentController = pdfCommentUi

    /**
     * Runs once the PDF view has loaded the document and does nothing when the view model has no
     * id yet. It loads the comments for that id, puts the banner back, and, when ads are enabled,
     * either shows the shared interstitial at once or schedules it on the interstitial's own
     * handler. The activity is stored as a WeakReference, so the singleton does not keep this
     * screen alive.
     */
    override fun loadComplete(nbPages: Int) {
        val pdfId = viewModel.pdfId ?: return
        getPdfCommentUi().commentViewModel.load(pdfId)
        addBottomBanner()
        val interstitial = PdfInterstitialAd.instance
        if (AdsConfig.instance.adsEnabled) {
            interstitial.activityRef = WeakReference(this)
            // A missing preference reads as 0, so the elapsed time is huge and the ad is shown at
            // once on first use.
            val lastShown = AdPreferences.instance!!.prefs.getLong("last_time_show_pdf_view_interstitial", 0L)
            // The comparison is strict. An elapsed time of exactly 45000 ms takes the delayed
            // branch with a delay of 0.
            if (System.currentTimeMillis() - lastShown > 45000L) {
                interstitial.showAd()
            } else {
                // The delay is the remaining time, capped at 45000 ms. For example, a last show
                // 10000 ms ago posts the runnable after 35000 ms.
                val delay = min(45000L - (System.currentTimeMillis() - lastShown), 45000L)
                interstitial.handler.value.postDelayed(InterstitialRunnable(interstitial), delay)
            }
        }
    }
    /**
     * Clearing the container first keeps repeated calls, from loadComplete and from every
     * configuration change, from stacking several banners.
     */
    private fun addBottomBanner() {
        binding.bannerContainer.removeAllViews()
        AdHelper.showBannerAd(binding.bannerContainer, AdUnitIds.get("sample_pdf_banner_reader_ad_unit"))
    }
    /**
     * Back presses are consumed in priority order: a fragment on the back stack, then the search
     * panel, then comment input, then the comment selector. Only when none of these handles the
     * press does it reveal hidden system bars, or else finish, which may show an interstitial
     * first.
     */
    override fun onBackPressed() {
        if(supportFragmentManager.backStackEntryCount > 0) {
            super.onBackPressed()
        } else{
            val searchUi = pdfSearchUi
            // Search states are matched by ordinal
            val handledBySearch = when ((searchUi.getPdfViewModel().state.value ?: ViewState.READING).ordinal) {
                4, 6 -> {
                    searchUi.getBinding().pdfView.H()
                    searchUi.toggleSearch()
                    true
                }
                7, 9 -> {
                    searchUi.toggleSearch()
                    true
                }
                5 -> {
                    searchUi.clearSearch()
                    searchUi.getBinding().pdfView.H()
                    searchUi.getPdfViewModel().setPdfViewState(ViewState.READING)
                    true
                }
                8 -> {
                    searchUi.getPdfViewModel().setPdfViewState(ViewState.SEARCH_RESULT)
                    true
                }
                else -> false
            }
            // The run block is only evaluated when search did not consume the press, thanks to the
            // short-circuit of the or operator.
            val handled = handledBySearch || run {
                val commentUi = getPdfCommentUi()
                // While entering a comment, each press undoes one layer: it first collapses the
                // motion layout from its end state, then clears a pending preview type, and only
                // then cancels the comment.
                if (commentUi.viewModel.state.value == ViewState.COMMENT_INPUT) {
                    val commentMotion = commentUi.binding.commentMotion
                    if (commentMotion.currentState == R.id.end) {
                        commentMotion.transitionToStart()
                    } else {
                        val pdfView = commentUi.activity.binding.pdfView
                        if (pdfView.previewCommentType != null) {
                            pdfView.G(null)
                        } else {
                            commentUi.cancelComment()
                        }
                    }
                    true
                } else {
                    // The selector only consumes the press in COMMENT_SELECTED. It steps back one
                    // layer per press in the same way: motion layout, then the bottom sheet, then
                    // hiding the system UI.
                    val selector = commentUi.commentSelector
                    if (selector.activity.viewModel.state.value != ViewState.COMMENT_SELECTED) {
                        false
                    } else {
                        if (selector.binding.motionLayout.currentState == R.id.end) {
                            selector.binding.motionLayout.transitionToStart()
                        } else if (selector.bottomSheetBehavior.state != 4) {
                            selector.bottomSheetBehavior.state = 4
                        } else {
                            FileOpener.hideSystemUi(selector.activity)
                        }
                        true
                    }
                }
            }
            // When the bars are hidden, the first unhandled press only shows them again. A second
            // press, with the bars visible, closes the screen.
            if (!handled)
                if(!systemUiVisible) FileOpener.showSystemUi(this)
                else finish()
        }
    }

    /**
     * Routes every button registered in initViewClick. The ids are compared against the binding at
     * click time, and an unknown or null view does nothing.
     */
    override fun onClick(v: View?) {
        when(v?.id) {
            binding.backBtn.id -> onBackPressed()
            binding.backStatusBtn.id -> finish()
            binding.searchBtn.id -> pdfSearchUi.toggleSearch()
            binding.viewSettingBtn.id -> settingsDialog.show()
            binding.orientationBtn.id -> viewModel.changeOrientation(FileOpener.getCurrentOrientation(this))
            binding.bookmarkBtn.id -> viewModel.changeBookmark()
            binding.moreBtn.id -> detailDialog.show()
            binding.goToPageBtn.id -> {
                // Falls back to 0 pages when the view has no loaded value. goToPage converts the
                // chosen 1-based page to an index.
                val totalPage = binding.pdfView.s?.e ?: 0
                GoToPageDialog(this, totalPage) { goToPage(it) }.show()
            }
            binding.contentBtn.id -> openDetailPdfFragment()
            // Resets the view's preview with null and clears the chosen type before entering
            // COMMENT_INPUT. onReaderStateChanged then shows the comment layout.
            binding.commentBtn.id-> {
                val commentUi = getPdfCommentUi()
                commentUi.activity.binding.pdfView.G(null)
                commentUi.selectCommentType(null)
                commentUi.viewModel.setPdfViewState(ViewState.COMMENT_INPUT)
            }
        }
    }

    /**
     * The activity stays alive through these changes, so icons and colours resolved under the old
     * configuration have to be set again by hand. The status bar style and the view model's night
     * mode are refreshed on every change.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        setLightStatusBar(isNightMode(this))
        viewModel.updateDefaultNightMode(this)
        // With no baseline yet, the diff is taken against an empty Configuration, which is likely
        // to flag many fields, so the icons get refreshed.
        val diff = newConfig.diff(prevConfig ?: Configuration())
        if((diff and CONFIG_ORIENTATION) != 0 || (diff and CONFIG_SCREEN_SIZE) != 0) {
            FileOpener.updateOrientationIcon(this)
        }
        // A UI mode change, such as day to night, means views hold colours and drawables resolved
        // for the old mode. Setting the same resource ids again makes them resolve under the new
        // mode.
        if((newConfig.diff(prevConfig?: Configuration()) and CONFIG_UI_MODE) != 0){
            FileOpener.updateOrientationIcon(this)
            FileOpener.updateReadingModeIcon(this)
            FileOpener.updateBookmarkIcon(this)
            // Each map entry pairs a view id with a resource id. The type check skips ids that are
            // missing from this layout, since findViewById returns null for them, and also skips
            // views of another type.
            PdfViewResourceMaps.toolbarIcons.forEach {
                (id, idRes) -> findViewById<View>(id).takeIf {
                    it is AppCompatImageView
                }?.let {
                    (it as AppCompatImageView).setImageResource(idRes)
                }
            }
            PdfViewResourceMaps.textColors.forEach { (id, idRes) ->
                findViewById<View>(id).takeIf {
                    it is TextView
                }?.let {
                    (it as TextView).setTextColor(ContextCompat.getColor(this, idRes))
                }
            }
            PdfViewResourceMaps.hintColors.forEach { (id, idRes) ->
                findViewById<View>(id).takeIf {
                    it is AppCompatEditText
                }?.let {
                    (it as AppCompatEditText).setHintTextColor(
                        ContextCompat.getColor(
                            this,
                            idRes
                        )
                    )
                }
            }
            // Every View can take a background colour, so only the null check is needed here.
            PdfViewResourceMaps.backgroundColors.forEach { (id, idRes) ->
                findViewById<View>(id)?.setBackgroundColor(ContextCompat.getColor(this, idRes))
            }

        }
        // A copy is stored so that later changes to the resources' configuration object cannot
        // move the baseline.
        prevConfig = Configuration(resources.configuration)
        // The banner is rebuilt after every configuration change, not only on a UI mode change,
        // which matches the new size and orientation.
        addBottomBanner()
    }

    /**
     * The order matters. Night mode is applied before the layout is inflated, the binding must
     * exist before the clicks and observers are wired, and the search controller is created last
     * because it takes the finished activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Setting the local night mode before setContentView lets inflation resolve resources in
        // the chosen mode instead of switching afterwards.
        setNightMode(viewModel.nightMode.value)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pdf_view)
        initViewClick()
        initData()
        observeData()
        pdfSearchUi = SearchController(this)
        // The cutout mode is only available from Android P. A later change to the cutout setting
        // is applied by handleDisplayCutoutChange, which recreates the activity so that this line
        // runs again.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            window.attributes.layoutInDisplayCutoutMode = if(viewModel.displayCutout.value == true) {
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            } else {
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT
            }
        // From Android R the toggle is driven by window inserts through WindowInsetsListener; on
        // older versions it is driven by the deprecated system UI visibility callback.
        val systemUiToggle = SystemUiToggle(this)
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            window.decorView.setOnApplyWindowInsetsListener(WindowInsetsListener(systemUiToggle))
        } else{
            window.decorView.setOnSystemUiVisibilityChangeListener(SystemUiVisibilityListener(systemUiToggle))
        }
        val triggerButton = binding.triggerButton
        val triggerListener = AdTypeClickListener.INSTANCE
        // The child count check keeps a second inflation from adding a duplicate button when this
        // code runs on a view that already holds one. The button is hidden when ads are off or the
        // click listener has no config.
        if (AdsConfig.instance.adsEnabled && triggerListener.config != null) {
            // Inflate the trigger button only once
            if (triggerButton.childCount <= 0) {
                triggerButton.visibility = View.VISIBLE
                val view = LayoutInflater.from(triggerButton.context)
                    .inflate(R.layout.trigger_ad_button, triggerButton, true)
                (view.findViewById<View>(R.id.trigger_ad_icon)?.background as? AnimationDrawable)?.start()
                view.setOnClickListener(triggerListener)
            }
        } else {
            triggerButton.visibility = View.GONE
        }
    }

    /**
     * Resolves which file to open. It tries the recent record by the "id" extra, or else by the
     * intent's path, checks that the file exists, and then opens it directly or after asking for a
     * password.
     */
    private fun initData() {
        // A surviving view model that already has an id skips the whole lookup, so rotating or
        // recreating the screen does not reload the document.
        if(viewModel.pdfId == null) lifecycleScope.launch {
            val intent = intent
            // A missing "id" extra gives null and leads to the path lookup. A present extra is
            // read with a default of 0.
            val id = if (intent != null && intent.hasExtra("id")) intent.getLongExtra("id", 0L) else null
            val recentPdf: RecentPdf? = if (id != null) {
                (application as BaseApplication).database.pdfReaderDao.findRecentById(id)
            } else {
                val intentPath = FileOpener.getPdfPath(this@PdfViewActivity)
                if (intentPath != null) {
                    (application as BaseApplication).database.pdfReaderDao.findRecentByPath(intentPath)
                } else {
                    null
                }
            }
            // The intent's path wins over the stored one. A stored record found by id only
            // supplies the path when the intent carries none.
            val path = FileOpener.getPdfPath(this@PdfViewActivity) ?: recentPdf?.path
            // A null path or a missing file puts the view model into its error state and stops
            // without opening anything.
            if (path == null || !File(path).exists()) {
                viewModel.error()
                return@launch
            }
            val password = recentPdf?.password
            // The open test runs on the IO dispatcher with the remembered password, which may be
            // null. When it fails, the dialog's callback gets the newly entered password and the
            // remember choice, and open receives that choice as checkPassword.
            withContext(Dispatchers.IO) { canOpenPdf(File(path), password) }.let { canOpen ->
                if (!canOpen) PasswordDialog(this@PdfViewActivity, path) { password, rememberPassword ->
                    open(recentPdf, path, password, rememberPassword)
                }.show()
                else open(recentPdf, path, password)
            }
        }
    }
    /**
     * Cancels any pending cloud update for the current record. The id is passed even when it is
     * null.
     */
    override fun onDestroy() {
        (application as BaseApplication).cloudFileHelper
            .cancelUpdate(viewModel.recentPdf?.id)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        sensorUiHelper.disable()
    }

    /**
     * Resets the configuration baseline and seeds the watcher with the current orientation before
     * enabling it.
     */
    override fun onResume() {
        super.onResume()
        prevConfig = Configuration(resources.configuration)
        sensorUiHelper.shaking = FileOpener.getCurrentOrientation(sensorUiHelper.activity)
        if(sensorUiHelper.canDetectOrientation()) sensorUiHelper.enable()
        // Brings the bars back when the screen returns in a non-reading state with the bars
        // hidden, because only READING hides them through onReaderStateChanged.
        if(viewModel.state.value != ViewState.READING && !systemUiVisible){
            FileOpener.showSystemUi(this)
        }
    }

    private fun initViewClick() {
        binding.commentBtn.setOnClickListener(this)
        binding.backStatusBtn.setOnClickListener(this)
        binding.backBtn.setOnClickListener(this)
        binding.orientationBtn.setOnClickListener(this)
        binding.viewSettingBtn.setOnClickListener(this)
        binding.searchBtn.setOnClickListener(this)
        binding.moreBtn.setOnClickListener(this)
        binding.contentBtn.setOnClickListener(this)
        binding.bookmarkBtn.setOnClickListener(this)
        binding.goToPageBtn.setOnClickListener(this)
    }

    /**
     * Each observer is tied to this activity's lifecycle and receives the current value once the
     * activity is started. The bookmark and reading-mode observers only refresh their icons.
     */
    private fun observeData() {
        viewModel.updateDefaultNightMode(this)
        viewModel.state.observe(this, ::onReaderStateChanged)
        viewModel.pdfSettings.observe(this, ::applyPdfSettings)
        viewModel.currentPage.observe(this, ::updateCurrentPage)
        viewModel.totalPage.observe(this, ::updateTotalPage)
        viewModel.nightMode.observe(this, ::applyNightMode)
        viewModel.orientation.observe(this, ::onOrientationChanged)
        viewModel.readingMode.observe(this, ::onPdfEvent)
        viewModel.bookmarked.observe(this, ::onSystemBarsChanged)
        viewModel.displayCutout.observe(this, ::handleDisplayCutoutChange)
    }
    private fun onSystemBarsChanged(b: Boolean?) {
        FileOpener.updateBookmarkIcon(this)
    }
    private fun onPdfEvent(readingMode: c_2?){
        FileOpener.updateReadingModeIcon(this )
    }
    /**
     * A true flag maps to 1 and a false flag to 0. These are the values of the SHORT_EDGES and
     * DEFAULT cutout modes that onCreate chooses between. When they differ from the window's
     * current mode, the activity is recreated so that onCreate applies the new mode.
     */
    private fun handleDisplayCutoutChange(enabled: Boolean?) {
        if (enabled != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
            && (if (enabled) 1 else 0) != window.attributes.layoutInDisplayCutoutMode) {
            recreate()
        }
    }
    private fun updateTotalPage(totalPage: Int?) {
        binding.totalPage.text = totalPage.toString()
    }

    private fun updateCurrentPage(currentPage: Int?) {
        binding.currentPage.text = currentPage.toString()
    }

    /**
     * Updates the loaded view in place when possible, and otherwise rebuilds it from the file.
     * Null settings are ignored.
     */
    private fun applyPdfSettings(settings: PdfSettings?) {
        settings ?: return
        val pdfView = binding.pdfView
        // In the in-place path each property is only set when it differs, which avoids needless
        // redraws and page jumps.
        if (!pdfView.E && pdfView.readingMode == settings.readingMode) {
            if (pdfView.l0 != settings.fitContent) {
                pdfView.setAutoFitContent(settings.fitContent)
            }
            if (pdfView.pageColor != settings.pageColor) {
                pdfView.setPageColor(settings.pageColor)
            }
            // Settings pages are 1-based and the view works with 0-based indexes, so page 5 is
            // sent as 4.
            if (pdfView.currentPage != settings.currentPage - 1)
                pdfView.s(settings.currentPage - 1, false)
            if (pdfView.h0 != settings.nightMode)
                pdfView.setNightMode(settings.nightMode)
        } else {
            // Rebuilding reads the file again with its password. The builder receives this
            // activity for its listener slots, which is how loadComplete, onPageChanged and onTap
            // come to be called.
            val builder = binding.pdfView.b_2(PdfFileSource(File(settings.path)), null)
            builder.h = settings.password
            builder.f = settings.currentPage - 1
            builder.c = this
            builder.b = this
            builder.p = settings.readingMode
            builder.o = settings.pageColor
            builder.m = settings.nightMode
            builder.n = settings.fitContent
            builder.g = true
            builder.d = this
            builder.i = ReaderScrollHandle(this)
            builder.k = 10
            builder.a()
        }
    }

    /**
     * Derives the visibility of every panel and button from the single state value, so each state
     * change redraws the whole toolbar layout in one pass.
     */
    private fun onReaderStateChanged(state: ViewState) {
        with(binding) {
            // Leaving READING while the motion layout rests at its end state sends it back to its
            // start state first.
            if (pdfViewLayout.currentState == R.id.end) {
                if (state != ViewState.READING)
                    pdfViewLayout.transitionToStart()
            }
            setVisibleIf(statusLayout, state == ViewState.ERROR || state == ViewState.LOADING)
            setVisibleIf(pdfViewLayout, state != ViewState.ERROR && state != ViewState.LOADING)
            setVisibleIf(progressLoading, state == ViewState.LOADING)
            setVisibleIf(progressTxt, state == ViewState.LOADING)
            setVisibleIf(errorIcon, state == ViewState.ERROR)
            setVisibleIf(errorText, state == ViewState.ERROR)
            setVisibleIf(commentBtn, state == ViewState.READING)
            setInvisibleIf(backBtn, state != ViewState.READING)
            setVisibleIf(orientationBtn, state == ViewState.READING)
            setVisibleIf(viewSettingBtn, state == ViewState.READING)
            setVisibleIf(searchBtn, state == ViewState.READING)
            setVisibleIf(moreBtn, state == ViewState.READING)
            setVisibleIf(triggerButton, state == ViewState.READING)
            // The state's mode is used as bit flags. Bit 0x10 shows the search input and its close
            // button, and bit 0x20 shows the done-comment button.
            setVisibleIf(searchInput, (state.mode and 0x10) != 0)
            setVisibleIf(closeSearchBtn, (state.mode and 0x10) != 0)
            setVisibleIf(doneCommentBtn, (state.mode and 0x20) != 0)
            // In comment modes the bottom bar is made INVISIBLE directly, which keeps its space in
            // the layout, instead of going through setVisibleIf.
            if ((state.mode and 0x20) != 0) {
                bottomLayout.visibility = View.INVISIBLE
            } else {
                setVisibleIf(bottomLayout, state == ViewState.READING || state == ViewState.SEARCH_RESULT)
            }
            setInvisibleIf(contentBtn, state != ViewState.READING)
            setVisibleIf(goToPageBtn, state == ViewState.READING)
            setVisibleIf(currentPage, state == ViewState.READING)
            setVisibleIf(pageLine, state == ViewState.READING)
            setVisibleIf(totalPage, state == ViewState.READING)
            setVisibleIf(bookmarkBtn, state == ViewState.READING)
            setVisibleIf(commentBtn, state == ViewState.READING)
            setVisibleIf(searchResultBtn, state == ViewState.SEARCH_RESULT)
            setVisibleIf(searchNextBtn, state == ViewState.SEARCH_RESULT)
            setVisibleIf(searchPevBtn, state == ViewState.SEARCH_RESULT)
            setVisibleIf(clearAll, state == ViewState.SEARCH_HISTORY)
            setVisibleIf(historySearchRv, state == ViewState.SEARCH_HISTORY)
            setVisibleIf(resultSearchRv, state == ViewState.SEARCH_RESULT_LIST)
            setVisibleIf(searchEmptyIcon, state == ViewState.SEARCH_EMPTY)
            setVisibleIf(searchEmptyText, state == ViewState.SEARCH_EMPTY)
            setVisibleIf(searchLoading, state == ViewState.SEARCH_LOADING)
            setVisibleIf(searchLoadingText, state == ViewState.SEARCH_LOADING)
            // Entering READING hides the system bars. onTap or a back press can show them again.
            if(state == ViewState.READING) FileOpener.hideSystemUi(this@PdfViewActivity)
            setVisibleIf(commentLayout.root, state == ViewState.COMMENT_INPUT)
            setVisibleIf(commentSelector.root, state == ViewState.COMMENT_SELECTED)

        }
    }

    private fun applyNightMode(enable: Boolean?) {
        setNightMode(enable)
    }


    /**
     * Takes a 1-based page number, as entered in the go-to-page dialog. Page 1 is sent to the view
     * as index 0.
     */
    fun goToPage(page: Int) {
        binding.pdfView.s(page - 1, false)
    }

    /**
     * Forwards the page change so the view model can update the current and total page values that
     * the page counter observes.
     */
    override fun onPageChanged(page: Int, pageCount: Int) {
        viewModel.onPageChanged(page, pageCount)
    }

    /**
     * A null value leaves the mode unchanged. The mode is set on this activity's delegate only,
     * not app-wide.
     */
    private fun setNightMode(enable: Boolean?) {
        val nightMode = enable ?: return
        with(delegate) {
            localNightMode = if (nightMode) {
                AppCompatDelegate.MODE_NIGHT_YES
            } else {
                AppCompatDelegate.MODE_NIGHT_NO
            }
        }
    }

    /**
     * A known record is opened by its id and an unknown file by its path. In both cases the viewer
     * config is taken from the current activity.
     */
    private fun open(item: RecentPdf?, path: String, password: String?, checkPassword: Boolean = false) {
        item?.let {
            viewModel.init(item.id, password, FileOpener.getViewerConfig(this), checkPassword)
        } ?: run {
            viewModel.init(
                path,
                password,
                FileOpener.getViewerConfig(this),
                checkPassword
            )
        }
    }

    /**
     * Returning true consumes the tap. When the bars are hidden, a tap shows them. When reading
     * with the bars visible, a tap hides them and lets a swipe bring them back for a moment. Any
     * other state passes the tap on.
     */
    override fun onTap(e: MotionEvent?): Boolean {
        return when {
            !systemUiVisible -> {
                FileOpener.showSystemUi(this)
                true
            }
            viewModel.state.value == ViewState.READING &&systemUiVisible -> {
                with(WindowInsetsControllerCompat(window, binding.root)) {
                    hide(WindowInsetsCompat.Type.systemBars())
                    systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                }
                true
            }
            else -> {
                false
            }
        }
    }
    /**
     * All of these must hold for the ad to show first: the ad's stored activity is still alive,
     * the ad is loaded, ads are enabled and the gate allows it. When any one fails, the activity
     * finishes at once.
     */
    override fun finish() {
        val onFinish: () -> Unit = { super.finish() }
        val interstitial = PdfInterstitialAd.instance
        val activity = interstitial.activityRef?.get()
        val ad = interstitial.interstitialAd
        // Show the interstitial first when one is ready, finishing once it is dismissed
        if (activity != null && ad != null && ad.isLoaded() && AdsConfig.instance.adsEnabled && AdGate.canShow()) {
            ad.adListener = AdDismissListener(onFinish)
            AppOpenState.skipNextShow = true
            ad.show(activity)
        } else {
            onFinish()
        }
    }

    /**
     * Does nothing until the view model has an id. pos is passed as the "tab" argument.
     */
    fun openDetailPdfFragment(pos: Int = 0){
        val pdfId = viewModel.pdfId ?: return
        supportFragmentManager.beginTransaction().apply {
            addToBackStack(DetailPdfFragment::class.java.simpleName)
            setCustomAnimations(R.anim.slide_in_alpha, R.anim.slide_out_alpha)
            val password = viewModel.password
            val fragment = DetailPdfFragment()
            fragment.arguments = bundleOf(
                "pdfId" to pdfId,
                "password" to password,
                "tab" to pos
            )
            add(R.id.fragment_container, fragment, DetailPdfFragment::class.java.simpleName)
            // The fragment is on the back stack, so the next back press pops it before any other
            // back handling runs. The state-loss variant allows committing after the state has
            // been saved.
            commitAllowingStateLoss()
        }
    }
    /**
     * Ignores its argument and reads the view model's current value, with null treated as AUTO,
     * which follows the sensor.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    private fun onOrientationChanged(orientation: Orientation?) {
        requestedOrientation = when (viewModel.orientation.value ?: Orientation.AUTO) {
            Orientation.AUTO -> SCREEN_ORIENTATION_SENSOR
            Orientation.PORTRAIT -> SCREEN_ORIENTATION_PORTRAIT
            Orientation.LANDSCAPE -> SCREEN_ORIENTATION_LANDSCAPE
        }
        FileOpener.updateOrientationIcon(this)
    }

    /**
     * The message names the recent file when one is known and uses "this" otherwise. On confirm,
     * the file is deleted and then finish runs, which may show an interstitial.
     */
    fun onDeleteClicked() {
        showConfirmDialog(
            this,
            getString(R.string.delete_from_local),
            String.format(
                getString(R.string.are_you_sure_want_to_delete_file_name),
                viewModel.recentPdf?.let { getBaseName(it) } ?: "this"
            ),
            null,
            null
        ) {
            viewModel.delete()
            finish()
        }
    }

    /**
     * The root window insets are only available once the view is attached, so the cutout check
     * waits until now. Any positive safe inset marks the screen as having a cutout, and a null
     * cutout leaves the flag unchanged.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setLightStatusBar(isNightMode(this))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.decorView.rootWindowInsets.displayCutout?.let {
                hasDisplayCutout =
                    it.safeInsetLeft > 0 || it.safeInsetTop > 0 || it.safeInsetRight > 0 || it.safeInsetBottom > 0
            }
        }
    }
}
