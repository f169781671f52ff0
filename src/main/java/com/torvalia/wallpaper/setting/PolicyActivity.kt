/*
 * Hands the privacy policy off to IntentUtil.openPrivacyPolicy and finishes at once, so this
 * activity never shows a screen of its own. The nested client hides the progress bar of a
 * PolicyWebBinding once a WebView reports its page as nearly loaded.
 */
package com.torvalia.wallpaper.setting

import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.torvalia.wallpaper.IntentUtil
import app.databinding.PolicyWebBinding
import app.events.PaddedActivity

class PolicyActivity: PaddedActivity() {
  companion object {
    const val UNUSED_FLAG = 0
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    IntentUtil.openPrivacyPolicy(this)
    finish()
  }

  class ProgressWebChromeClient(private val binding: PolicyWebBinding): WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
      super.onProgressChanged(view, newProgress)
      // Progress runs from 0 to 100, so the bar goes away at 96 or above, and nothing here makes
      // it visible again.
      if (newProgress > 95) {
        binding.progressBar.visibility = View.GONE
      }
    }
  }
}
