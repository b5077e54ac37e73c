package com.dalvilor.chat.activities

import android.os.Bundle

import app.binding.ConversationDetailsBinding
import app.binding2.BaseActivity
import app.binding2.ChatActionHandler
import app.binding2.ChatDetailsAction
import app.binding2.ChatDetailsContactAction
import app.binding2.ViewBindingFactory
import com.dalvilor.chat.models.SimpleContact
import conversation.ContactsAdapter
import dialogs.RenameDialogHolder

import helpers.BackgroundExecutor

import model.Conversation

/**
 * Details of one thread (extra "thread_id"): its name and members, loaded in the background by
 * ChatDetailsAction case 0 and shown by DelayedAction kind 1. A tapped member opens its contact; a tapped name renames the conversation.
 */
class ChatDetailsActivity : BaseActivity() {
    /**
     * The cast holds only while layout kind 2 of ViewBindingFactory builds a
     * ConversationDetailsBinding.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { ViewBindingFactory(this, 2).invoke() as ConversationDetailsBinding }

    @JvmField
    var threadId = 0L

    @JvmField
    var conversation: Conversation? = null

    @JvmField
    var participants: ArrayList<Any?> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setLayoutViews(binding.detailsCoordinator, binding.participantsRecyclerview, true, false)
        setScrollTarget(binding.participantsRecyclerview, binding.conversationDetailsToolbar)
        // A missing extra gives thread 0.
        threadId = intent.getLongExtra("thread_id", 0L)
        binding.conversationName.setOnClickListener {
            // The dialog starts from the name now shown, which may be the joined member names
            // rather than a stored title.
            RenameDialogHolder.show(this, binding.conversationName.text.toString(), ChatActionHandler(binding.conversationName, 2, this))
        }
        // This starts after the click listener is set, so showDetails may run at any later point.
        BackgroundExecutor.execute(ChatDetailsAction(this, 0))
    }

    override fun onResume() {
        super.onResume()
        BaseActivity.setupToolbar(this, binding.conversationDetailsToolbar)
    }

    /** Run on the UI thread once conversation and participants are loaded; a thread with no stored name shows its members' names. */
    fun showDetails() {
        // joinToString puts ", " between names, so members Ann and Bob show as "Ann, Bob". Every
        // participant must be a SimpleContact, or this cast throws.
        binding.conversationName.text = conversation?.title ?: participants.joinToString { (it as SimpleContact).name }
        // Each call builds a new adapter, so a later load replaces the list rather than adding to
        // it.
        binding.participantsRecyclerview.adapter = ContactsAdapter(this, participants, ChatDetailsContactAction(this, 0))
    }
}
