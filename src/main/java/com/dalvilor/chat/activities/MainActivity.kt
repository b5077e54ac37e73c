package com.dalvilor.chat.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.binding.MainBinding
import app.binding2.BaseActivity
import app.binding2.ViewBindingFactory
import conversation.ListViewModel
import helpers.BackgroundExecutor
import model.Conversation
import ui.setVisible

/** The conversations screen: the device's conversations, newest first; a tap opens the chat. */
class MainActivity : BaseActivity() {
    val binding by lazy(LazyThreadSafetyMode.NONE) { ViewBindingFactory(this, 3).invoke() as MainBinding }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        loadConversations()
    }

    /** Reads the threads off the main thread and shows them (ListUpdateTask mode 10's effect). */
    fun loadConversations() {
        BackgroundExecutor.execute {
            val conversations = getConversations()
            runOnUiThread { showConversations(conversations, false) }
        }
    }

    private fun getConversations(): ArrayList<Conversation> {
        val conversations = ArrayList<Conversation>()
        val uri = Uri.parse("content://mms-sms/conversations?simple=true")
        contentResolver.query(uri, arrayOf("_id", "snippet", "date", "recipient_ids"), "message_count > ?", arrayOf("0"), "date DESC")?.use {
            while (it.moveToNext()) {
                val number = getAddress(it.getString(3))
                conversations.add(Conversation(it.getLong(0), it.getString(1), (it.getLong(2) / 1000).toInt(), number, number))
            }
        }
        return conversations
    }

    /** The number of a thread's first recipient, from the canonical addresses. */
    private fun getAddress(recipientIds: String?): String {
        val id = recipientIds?.trim()?.split(" ")?.firstOrNull() ?: return ""
        contentResolver.query(Uri.parse("content://mms-sms/canonical-address/$id"), arrayOf("address"), null, null, null)?.use {
            if (it.moveToFirst()) return it.getString(0) ?: ""
        }
        return ""
    }

    fun showConversations(conversations: ArrayList<Conversation>, cached: Boolean) {
        val isEmpty = conversations.isEmpty()
        binding.conversationsFastscroller.setVisible(!isEmpty)
        binding.noConversationsPlaceholder.setVisible(isEmpty)
        val adapter = binding.conversationsList.adapter as? ListViewModel
            ?: ListViewModel(this, binding.conversationsList, { loadConversations() }) { item ->
                val conversation = item as Conversation
                startActivity(Intent(this, ChatActivity::class.java).putExtra("thread_id", conversation.threadId).putExtra("thread_title", conversation.title))
            }.also { binding.conversationsList.adapter = it }
        adapter.submitList(conversations, null)
    }
}
