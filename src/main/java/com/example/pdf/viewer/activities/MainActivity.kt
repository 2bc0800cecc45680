/*
 * Runs the PDF viewer's main screen. It locks portrait, applies a stored night-mode choice and
 * starts the Pdfium native library. On a fresh launch it opens the document the intent points to:
 * web links go through a download dialog, and local or content URIs open in place or are copied
 * first, so every route ends in FileOpener.open. It then sets up ads: an exit-ad Back handler,
 * plus two preloaded interstitial caches and a trigger config parsed from remote JSON when ads are
 * enabled.
 */
package com.example.pdf.viewer.activities

import android.content.ContentResolver
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import config.AdsConfig
import ads.AdUnitIds
import app.ads3.AdTypeClickListener
import app.ads3.AppWallAdCache
import app.ads3.InterstitialAdCache
import app.ads3.NativeExitAd
import adtype.TriggerAdTypes
import adtype.AdType
import appwall.AppWallStyle
import com.example.pdf.viewer.BaseApplication
import com.example.pdf.viewer.databinding.ActivityMainBinding
import com.example.pdf.viewer.screen.dialog.CopyFromUriDialog
import com.example.pdf.viewer.screen.dialog.DownloadDialog
import com.shockwave.pdfium.PdfiumCore
import com.spdfreader.pdfviewer.R
import interstitial.InterstitialAdHelper
import app.pdf.view.FileOpener
import org.json.JSONObject
import app.ads2.AdPlacement
import app.ads2.AdUnitParser
import app.print.AppPreferences
import app.dialog.InputDialogHelper
import appopen.AppOpenState
import adrotation.AdRotator
import app.binding.resolveUriPath
import app.binding.getAppFilesDir
import app.binding.getOrCreateDir
import utils.setLightStatusBar
import java.lang.ref.WeakReference

class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding
    /**
     * Created in initAd just before the Back callback is registered, so the callback can always
     * read it.
     */
    private lateinit var backPressed: NativeExitAd

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Only touches the status bar when the user has saved a dark_mode choice.
        if (AppPreferences.sharedPreferences.contains("dark_mode"))
            setLightStatusBar(InputDialogHelper.isDarkMode())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // With no stored dark_mode key the default night mode is left as it is.
        if (AppPreferences.sharedPreferences.contains("dark_mode")) {
            val isDark = InputDialogHelper.isDarkMode()
            AppCompatDelegate.setDefaultNightMode(
                if (isDark) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
            )
        }
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 初始化 Pdfium
        PdfiumCore.nativeInitLibrary()

        // Only a fresh start handles the intent, so a rebuilt activity or one reopened from
        // recents does not open or download the same file again.
        if (isFirstLaunch(savedInstanceState))
            handleUri(intent)

        //广告
        initAd()
    }

    /**
     * True only with no saved state and no history launch flag; a rebuild with a saved bundle
     * returns false at the first check.
     */
    private fun isFirstLaunch(savedInstanceState: Bundle?): Boolean {
        // 转屏重建不算
        if (savedInstanceState != null)
            return false
        // 新启动
        if (!isLaunchFromRecent(intent))
            return true
        return false
    }

    private fun isLaunchFromRecent(intent: Intent): Boolean {
        // 从最近任务列表启动，不算首次启动
        return (intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0
    }

    private fun handleUri(intent: Intent) {
        var uri: Uri? = intent.data

        // 某些分享场景没有 intent.data
        if (uri == null)
            // If both the data and the stream extra are null, nothing is opened.
            uri = intent.getParcelableExtra(Intent.EXTRA_STREAM)  // ACTION_SEND 场景
        if (uri == null)
            return

        // Schemes other than http, https, file and content are ignored.
        when (uri.scheme) {
            "http", "https" -> {
                val url = uri.toString()
                DownloadDialog(
                    this,
                    url,
                    { path ->
                        FileOpener.open(this, path)
                    }
                ).show()
            }

            ContentResolver.SCHEME_FILE,
            ContentResolver.SCHEME_CONTENT -> {
                // A null path means the URI has no usable file path, so its bytes are copied into
                // a local folder under the app files dir and the copy is opened.
                val rawPath = resolveUriPath(this, uri)
                if (rawPath != null) {
                    // ✅ 实际文件
                    FileOpener.open(this, rawPath)
                    return
                }
                // ❌ 不是实际路径，复制到目录
                val targetDir = BaseApplication.Companion.application.getAppFilesDir().getOrCreateDir("local")
                CopyFromUriDialog(
                    this,
                    uri,
                    targetDir,
                    { path ->
                        FileOpener.open(this, path)
                    }
                ).show()
            }
        }
    }

    override fun recreate() {
        // Set before super.recreate(), so the flag is already raised when the activity is rebuilt.
        AppOpenState.skipNextShow = true
        super.recreate()
    }

    override fun onDestroy() {
        // Pairs with nativeInitLibrary in onCreate.
        PdfiumCore.nativeDestroyLibrary() // 释放 Pdfium
        super.onDestroy()
    }

    private fun initAd() {
        //启动广告
        backPressed = NativeExitAd(this)
        // Back shows the exit ad dialog when one exists and ads are enabled; otherwise it finishes
        // the activity the exit ad holds.
        this.onBackPressedDispatcher.addCallback(null, true) {
            val exitDialog = backPressed.adView
            if (exitDialog != null && AdsConfig.instance.adsEnabled)
                exitDialog.show()
            else
                backPressed.activity.finish()
        }

        // Both caches get a weak reference to this activity and a helper that starts loading at
        // once with autoLoad on; they differ only in the ad unit key.
        val interstitialCache = InterstitialAdCache.instance
        if (AdsConfig.instance.adsEnabled) {
            interstitialCache.activityRef = WeakReference(this)
            val loader = InterstitialAdHelper(this)
            loader.adUnits = AdUnitParser.parse(AdUnitIds.get("sample_pdf_interstitial_open_pdf_ad_unit"))
            loader.autoLoad = true
            loader.loader.load()
            interstitialCache.ad = loader
        }

        val appWallCache = AppWallAdCache.instance
        if (AdsConfig.instance.adsEnabled) {
            appWallCache.activityRef = WeakReference(this)
            val loader = InterstitialAdHelper(this)
            loader.adUnits = AdUnitParser.parse(AdUnitIds.get("sample_pdf_interstitial_common_ad_unit"))
            loader.autoLoad = true
            loader.loader.load()
            appWallCache.ad = loader
        }

        if (AdsConfig.instance.adsEnabled) {
            WeakReference(this)
            val triggerConfig = AdRotator(this)
            val triggerJson = AdUnitIds.get("sample_pdf_trigger_ad_unit")
            val map = HashMap<AdType, List<AdPlacement>>()
            // Keys match AdType.key ignoring case, so "banner" matches "Banner". Unknown keys are
            // skipped, and a parse error keeps only the entries added before it.
            try {
                val obj = JSONObject(triggerJson)
                val keys: Iterator<String> = obj.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    // 用 key 在 enum 里找名字
                    val type = AdType.values().firstOrNull { it.key.equals(key, ignoreCase = true) }
                    if (type != null) {
                        val placementJson = obj.getJSONObject(key)
                        map[type] = AdUnitParser.parsePlacements(placementJson)
                    }
                }
            } catch (ignored: Exception) {
            }
            triggerConfig.adUnitsByType = map


            // The first name that matches exactly wins.
            val showTypeName = AdUnitIds.get("sample_pdf_trigger_show_type")
            // 没有匹配时使用默认类型
            var type = 4
            for (it in TriggerAdTypes.getTriggerAdTypes())
                if (TriggerAdTypes.typeName(it).equals(showTypeName)) {
                    type = it
                    break
                }

            triggerConfig.mode = type

            triggerConfig.appWallSettings = AppWallStyle().apply {
                statusBarColor = R.color.ad_matrix_app_wall_default_status_bar_color
                titleRes = R.string.ad_matrix_market
            }

            // Nothing is set here when ads are disabled.
            AdTypeClickListener.INSTANCE.config = triggerConfig
        }
    }
}
