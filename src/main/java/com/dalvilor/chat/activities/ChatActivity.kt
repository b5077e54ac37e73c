package com.dalvilor.chat.activities

import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Telephony
import android.telephony.SmsManager
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.ThreadBinding
import app.binding2.BaseActivity
import app.binding2.ViewBindingFactory
import com.dalvilor.chat.R
import helpers.BackgroundExecutor
import model.Message2
import model.ThreadItem
import utils.ActivityUtils

/** The chat thread screen: the thread's SMS, and a composer that sends into the thread. */
class ChatActivity : BaseActivity() {
    val binding by lazy(LazyThreadSafetyMode.NONE) { ViewBindingFactory(this, 1).invoke() as ThreadBinding }
    val threadAdapter by lazy(LazyThreadSafetyMode.NONE) { ThreadAdapter(binding.messagesList) }

    /** The thread's messages, and the items the thread list shows. */
    @JvmField var messages = ArrayList<Message2>()
    @JvmField var threadItems = ArrayList<ThreadItem>()
    @JvmField var isLoadingMessages = false
    @JvmField var threadId = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupThread()
        setupButtons()
        setupMessages()
    }

    /** The thread id and the toolbar title come from the intent. */
    fun setupThread() {
        threadId = intent.getLongExtra("thread_id", 0L)
        binding.toolbar.title = intent.getStringExtra("thread_title")
    }

    /** The send button sends the typed text to the thread's address. */
    fun setupButtons() {
        binding.messageHolder.threadSendMessage.setOnClickListener {
            val text = binding.messageHolder.messageInput.text.toString()
            val address = messages.lastOrNull()?.senderPhoneNumber
            if (text.isNotBlank() && address != null) {
                // As the default SMS app the app sends, and writes the sent row itself either way.
                if (BackgroundExecutor.isDefaultSmsApp(this)) {
                    SmsManager.getDefault().sendTextMessage(address, null, text, null, null)
                }
                val values = ContentValues()
                values.put(Telephony.Sms.THREAD_ID, threadId)
                values.put(Telephony.Sms.ADDRESS, address)
                values.put(Telephony.Sms.BODY, text)
                values.put(Telephony.Sms.DATE, System.currentTimeMillis())
                contentResolver.insert(Telephony.Sms.Sent.CONTENT_URI, values)
                binding.messageHolder.messageInput.setText("")
                setupMessages()
            }
        }
    }

    /** Loads the thread's SMS, oldest first, and shows them scrolled to the newest. */
    fun setupMessages() {
        messages = ArrayList()
        contentResolver.query(Telephony.Sms.CONTENT_URI, arrayOf("_id", "body", "type", "status", "date", "read", "address", "sub_id"),
                "thread_id = ?", arrayOf(threadId.toString()), "date ASC")?.use {
            while (it.moveToNext()) {
                messages.add(Message2(it.getLong(0), it.getString(1) ?: "", it.getInt(2), it.getInt(3), ArrayList<Any>(),
                        (it.getLong(4) / 1000).toInt(), it.getInt(5) == 1, threadId, false, null, it.getString(6) ?: "", "", "",
                        it.getInt(7), false))
            }
        }
        threadItems = ArrayList(messages)
        threadAdapter.updateItems(threadItems, threadItems.size - 1)
    }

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

/** The thread list: one row per item, showing a message's body. */
class ThreadAdapter(private val list: RecyclerView) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items = ArrayList<ThreadItem>()

    init {
        list.adapter = this
    }

    /** Shows these items and scrolls to the one at scrollTo (none when -1). */
    fun updateItems(newItems: ArrayList<ThreadItem>, scrollTo: Int) {
        items = newItems
        notifyDataSetChanged()
        if (scrollTo >= 0) list.scrollToPosition(scrollTo)
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(android.R.id.text1).text = (items[position] as? Message2)?.body
    }
}
