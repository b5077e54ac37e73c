/*
 * Shows a vCard attachment on its own screen and adds vCard cards to chat rows. showCards removes
 * the cards it added earlier and inserts one card per vCard attachment. Each card opens this
 * activity with the attachment's Uri in the "vcard" extra. onCreate reads that extra, wires the
 * toolbar's share item to send the Uri, and hands loading to a background ViewerActionCallback,
 * which gets finish as its error callback.
 */
package com.dalvilor.chat.activities

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.binding.ContactItemBinding
import models.Attachment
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

class ViewerActivity : BaseActivity() {
    /**
     * NONE skips locking, so the binding must only be read on the main thread; it is first built
     * in onCreate.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { ViewBindingFactory(this, 5).invoke() as VcardViewerBinding }

    companion object {
        const val ZERO_FLAG = 0

        /** A chat row's vCard parts, one card each before the row's date; its "view details" opens this screen with the part in "vcard". */
        @JvmStatic
        fun showCards(activity: Activity, row: ViewGroup, attachments: List<Attachment>) {
            (row.childCount - 1 downTo 0).map { row.getChildAt(it) }.filter { it.tag == "vcard" }.forEach { row.removeView(it) }
            // The mime type is lowercased before matching, so "TEXT/VCARD" counts as a vCard.
            for (card in attachments.filter { it.mimetype.lowercase() in listOf("text/x-vcard", "text/vcard", "text/directory") }) {
                // Inflated with attachToRoot false, so it can be inserted at a chosen index below.
                val binding = ContactItemBinding.bind(LayoutInflater.from(activity).inflate(R.layout.item_vcard_attachment, row, false))
                // The removal loop above matches this tag, so calling showCards again replaces
                // cards rather than duplicating them.
                binding.rootView.tag = "vcard"
                (binding.extraView as TextView).text = card.filename ?: activity.getString(R.string.contact)
                binding.textView.setOnClickListener {
                    activity.startActivity(Intent(activity, ViewerActivity::class.java).putExtra("vcard", Uri.parse(card.uriString)))
                }
                // Index childCount - 1 keeps the row's last child after every card. With children
                // [text, date], the first card goes to index 1.
                row.addView(binding.rootView, row.childCount - 1)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setLayoutViews(binding.appBar, binding.contactsList, true, false)
        setScrollTarget(binding.contactsList, binding.vcardToolbar)

        // A missing or non-Uri extra leaves the screen without a share handler or loading.
        val vcard = intent.getParcelableExtra<Parcelable>("vcard") as? Uri
        if (vcard != null) {
            binding.vcardToolbar.setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.share -> {
                        val shareIntent = Intent().apply {
                            action = Intent.ACTION_SEND
                            putExtra(Intent.EXTRA_STREAM, vcard)
                            type = "text/x-vcard"
                            // Read permission is granted so the receiving app can open the content
                            // Uri.
                            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        }
                        startActivity(Intent.createChooser(shareIntent, getString(R.string.app_name)))
                    }
                }
                // Every item, handled or not, is reported as consumed.
                true
            }

            val onError: (() -> Unit) = { finish() }
            BackgroundExecutor.execute(ViewerActionCallback(this, vcard, onError, 7))
        }
    }

    override fun onBackPressed() {
        InterstitialAdManager.showInterstitial(this) {
            // The screen closes only when the interstitial helper runs this callback.
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        BaseActivity.setupToolbar(this, binding.vcardToolbar)
    }
}
