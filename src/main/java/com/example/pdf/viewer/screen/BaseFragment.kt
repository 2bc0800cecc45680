/*
 * Gives every screen a shared base that reaches the application's cloud download service and local
 * file repository. It also owns a back-press callback that subclasses turn on through
 * enableBackPressed and handle by overriding onBackPressed. Once the view exists, it fills an
 * optional trigger_button container with an animated ad button. The callback is registered in
 * onCreate before the setter first runs, because the setter writes to it.
 */
package com.example.pdf.viewer.screen

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import app.ads3.AdTypeClickListener
import app.cloud.CloudDownloadService
import app.pdf.scan.LocalFileRepositoryImpl
import com.example.pdf.viewer.BaseApplication
import com.spdfreader.pdfviewer.R
import config.AdsConfig

open class BaseFragment: Fragment() {

    /**
     * Registered with this fragment as lifecycle owner, so the dispatcher drops it when the
     * fragment is destroyed.
     */
    private lateinit var callback: OnBackPressedCallback

    fun getCloudManager(): CloudDownloadService {
        return getApplication().cloudManager
    }

    fun getLocalRepository(): LocalFileRepositoryImpl {
        return getApplication().localRepository
    }

    fun getApplication(): BaseApplication {
        // Throws if the fragment is not attached, and the cast fails unless the application is a
        // BaseApplication.
        return requireActivity().application as BaseApplication
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        callback = requireActivity().onBackPressedDispatcher.addCallback(this) {
            onBackPressed()
        }
        // Starts disabled so back presses reach other handlers until a subclass sets the flag to
        // true.
        enableBackPressed = false
    }

    open fun onBackPressed() { }

    /**
     * Setting this before onCreate throws UninitializedPropertyAccessException because the setter
     * touches callback.
     */
    var enableBackPressed: Boolean = false
        set(enabled) {
            callback.isEnabled = enabled
            field = enabled
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Layouts without a trigger_button ViewGroup skip the ad button entirely.
        val container = view.findViewById<View>(R.id.trigger_button) as? ViewGroup ?: return
        // Shows the animated ad trigger button only when ads are enabled and configured
        when (AdsConfig.instance.adsEnabled && AdTypeClickListener.INSTANCE.config != null) {
            true -> {
                // Inflating only into an empty container prevents a second button from being added
                // to one that already holds it.
                if (container.childCount <= 0) {
                    container.visibility = View.VISIBLE
                    LayoutInflater.from(container.context)
                        .inflate(R.layout.trigger_ad_button, container, true).let {
                            it.findViewById<View>(R.id.trigger_ad_icon)?.let { view ->
                                val background = view.background
                                if (background is AnimationDrawable) {
                                    background.start()
                                }
                            }
                            it.setOnClickListener(AdTypeClickListener.INSTANCE)
                        }
                }
            }
            false -> container.visibility = View.GONE
        }
    }
}
