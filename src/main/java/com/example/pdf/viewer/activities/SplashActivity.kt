/*
 * Shows the launch screen and decides when to move on to MainActivity. The first launch sets
 * is_frist_time to false and leaves after one second without ads. Later launches request a native
 * ad and start a five-second fallback timer. A loaded ad is added to the container, the motion
 * layout animates to its end, and a skip button and a second five-second countdown follow. A
 * failed load leaves at once.
 */
package com.example.pdf.viewer.activities

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import ads.AdCallbackAdapter
import adhelper.AdLoadListener
import ads.AdUnitIds
import com.example.pdf.viewer.databinding.ActivitySplashBinding
import com.spdfreader.pdfviewer.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.ads.AdLoaderManager
import app.ads2.AdUnitParser
import app.print.AppPreferences

class SplashActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySplashBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        if (AppPreferences.sharedPreferences.getBoolean("is_frist_time", true)) {
            lifecycleScope.launch {
                AppPreferences.sharedPreferences.edit().putBoolean("is_frist_time", false).apply()
                delay(1000)
                startMainActivity()
            }
        } else {
            initAd()
            // After five seconds it leaves only if the layout is still at its start state, which
            // means no ad was shown.
            lifecycleScope.launchWhenResumed {
                delay(5000)
                if (binding.motionLayout.currentState == R.id.start)
                    startMainActivity()
            }
        }
    }

    private fun initAd() {
        //启动广告
        val onAdResult: (View?) -> Unit = { adView ->
            adView?.let {
                binding.nativeContainer.addView(it)
                binding.motionLayout.transitionToEnd()
                startCountDown()
                initViewClick()
            } ?: startMainActivity()
        }
        AdLoaderManager(this).apply {
            adUnits = AdUnitParser.parse(AdUnitIds.get("sample_pdf_native_splash_ad_unit"))
            adListener = AdCallbackAdapter(onAdResult)
            adLoadedListener = AdLoadListener(this@SplashActivity, onAdResult)
            adHolder.start()
        }
    }

    private fun initViewClick() {
        binding.skipBtn.setOnClickListener {
            startMainActivity()
        }
    }

    private fun startCountDown() {
        lifecycleScope.launch {
            delay(5000)
            startMainActivity()
        }
    }

    /**
     * Finishing the splash keeps Back from returning to it, and the fade replaces the default
     * transition.
     */
    private fun startMainActivity() {
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        finish()
        overridePendingTransition(R.anim.fragment_fade_enter, R.anim.fragment_fade_exit)
    }

    companion object {
        @JvmStatic
        fun onSkipClick(activity: SplashActivity, view: View) = activity.startMainActivity()
    }
}
