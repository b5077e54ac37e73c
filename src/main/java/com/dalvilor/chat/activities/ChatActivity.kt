package com.dalvilor.chat.activities

import android.content.Intent
import android.net.Uri
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.binding2.BaseActivity
import com.dalvilor.chat.R
import model.Message2
import model.ThreadItem
import utils.ActivityUtils

/** The chat thread screen. So far only what joined code calls: the insets update, the thread's lists, sharing an export. */
class ChatActivity : BaseActivity() {
    /** The thread's messages, and the items the thread list shows. */
    @JvmField var messages = ArrayList<Message2>()
    @JvmField var threadItems = ArrayList<ThreadItem>()
    @JvmField var isLoadingMessages = false

    /** Shares a file this screen exported (the conversation), through the system chooser. */
    fun handleSharedUri(uri: Uri) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_STREAM, uri)
            type = contentResolver.getType(uri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        ActivityUtils.launchIntent(this, Intent.createChooser(intent, getString(R.string.app_name)))
    }

    /** Keeps the layout clear of the system bars and the keyboard. */
    fun updateInsets() {
        val insets = ViewCompat.getRootWindowInsets(window.decorView) ?: return
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())
        setMargins(bars.top, bars.bottom)
    }
}
