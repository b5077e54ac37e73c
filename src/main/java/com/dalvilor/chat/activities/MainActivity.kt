package com.dalvilor.chat.activities

import android.content.Intent
import android.os.Bundle
import app.binding.MainBinding
import app.binding2.BaseActivity
import app.binding2.ViewBindingFactory
import conversation.ListViewModel
import helpers.BackgroundExecutor
import model.Conversation
import ui.setVisible
import utils.ActivityUtils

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
            val conversations = ActivityUtils.getConversations(this)
            runOnUiThread { showConversations(conversations, false) }
        }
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
