package com.dalvilor.chat.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import app.binding.VcardViewerBinding
import com.dalvilor.chat.R
import com.dalvilor.chat.Advertisement.InterstitialAdManager
import helpers.BackgroundExecutor
import app.binding2.BaseActivity
import app.binding2.ViewBindingFactory
import app.binding2.ViewerActionCallback

/**
 * Shows a vCard whose Uri arrives in the "vcard" extra.
 */
class ViewerActivity : BaseActivity() {
    val binding by lazy(LazyThreadSafetyMode.NONE) { ViewBindingFactory(this, 5).invoke() as VcardViewerBinding }

    companion object {
        const val ZERO_FLAG = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setLayoutViews(binding.appBar, binding.contactsList, true, false)
        setScrollTarget(binding.contactsList, binding.vcardToolbar)

        // A missing extra, or one that is not a Uri, gives null. The screen then stays empty and
        // the share menu is never wired.
        val vcard = intent.getParcelableExtra<Parcelable>("vcard") as? Uri
        if (vcard != null) {
            binding.vcardToolbar.setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.share -> {
                        val shareIntent = Intent().apply {
                            action = Intent.ACTION_SEND
                            // The vCard is shared as a stream Uri rather than inline text.
                            putExtra(Intent.EXTRA_STREAM, vcard)
                            type = "text/x-vcard"
                            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        }
                        startActivity(Intent.createChooser(shareIntent, getString(R.string.app_name)))
                    }
                }
                true
            }

            // This callback is passed to the background task. If the task invokes it, the viewer
            // closes.
            val onError: (() -> Unit) = { finish() }
            BackgroundExecutor.execute(ViewerActionCallback(this, vcard, onError, 7))
        }
    }

    override fun onBackPressed() {
        // Back navigation happens only after the interstitial callback runs.
        InterstitialAdManager.showInterstitial(this) {
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // The toolbar is set up again on every resume, not only once in onCreate.
        BaseActivity.setupToolbar(this, binding.vcardToolbar)
    }
}
