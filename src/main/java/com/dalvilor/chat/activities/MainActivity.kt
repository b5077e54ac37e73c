package com.dalvilor.chat.activities

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.ItemTouchHelper
import app.binding.MainBinding
import app.binding2.BaseActivity
import app.binding2.ViewBindingFactory
import app.executor.ListUpdateTask
import app.messages.SwipeActionCallback
import conversation.ListViewModel
import conversation.RecyclerHolder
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

    /** Reads the threads off the main thread; ListUpdateTask mode 10 shows them. */
    fun loadConversations() {
        BackgroundExecutor.execute {
            runOnUiThread(ListUpdateTask(this, 10, ActivityUtils.getConversations(this)))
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
            }.also {
                binding.conversationsList.adapter = it
                ItemTouchHelper(SwipeActionCallback(this, RecyclerHolder(binding.conversationsList, it), true, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT)).attachToRecyclerView(binding.conversationsList)
            }
        adapter.submitList(conversations, null)
    }
}
