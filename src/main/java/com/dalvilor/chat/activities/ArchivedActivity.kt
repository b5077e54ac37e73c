package com.dalvilor.chat.activities

import android.content.Intent
import app.binding.ArchivedConversationsBinding
import app.binding2.ArchivedActivityAction
import app.binding2.BaseActivity
import app.binding2.ViewBindingFactory
import conversation.ArchivedConversationsActionMode
import helpers.BackgroundExecutor
import model.Conversation

/** The archived conversations screen. So far only what joined code calls; the screen itself comes later. */
class ArchivedActivity : BaseActivity() {
    companion object {
        const val DEFAULT_STATE = 0

        /** After the back interstitial: leave the screen. */
        @JvmStatic
        fun afterAd(activity: ArchivedActivity) {
            activity.finish()
        }
    }

    val binding by lazy(LazyThreadSafetyMode.NONE) { ViewBindingFactory(this, 0).invoke() as ArchivedConversationsBinding }

    /** Reads the archived conversations off the main thread; ListUpdateTask 5 shows them. */
    fun loadConversations() {
        BackgroundExecutor.execute(ArchivedActivityAction(this, 0))
    }

    fun getAdapter(): ArchivedConversationsActionMode? = binding.conversationsList.adapter as? ArchivedConversationsActionMode

    /** Builds the list's adapter on the first call and reuses it later; a tapped conversation opens its chat. */
    fun getOrCreateAdapter(): ArchivedConversationsActionMode {
        getAdapter()?.let { return it }
        val adapter = ArchivedConversationsActionMode(this, binding.conversationsList, ArchivedActivityAction(this, 2)) { item ->
            startActivity(Intent(this, ChatActivity::class.java).putExtra("thread_id", (item as Conversation).threadId).putExtra("thread_title", item.title))
        }
        binding.conversationsList.adapter = adapter
        return adapter
    }
}
