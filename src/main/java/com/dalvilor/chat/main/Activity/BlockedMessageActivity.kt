/*
 * Shows the list of blocked conversations, reloads it on every start, resume and thread-update
 * event, and opens a chat when a row is tapped. Each reload goes through registerEventBus. That
 * method queues BlockedMessageTask on the background executor and subscribes the activity to the
 * default EventBus. getOrCreateAdapter makes the list adapter once and reuses it. Back presses
 * show an interstitial ad before leaving.
 */
package com.dalvilor.chat.main.Activity

import android.os.Bundle

import app.settings.BlockedMessageMenuListener
import app.settings.BlockedMessageTask

import android.content.Intent
import com.dalvilor.chat.activities.ChatActivity
import conversations.BlockedConversationsAdapter
import model.Conversation

import app.binding2.BaseActivity
import app.binding2.ViewBindingFactory

import app.binding.BlockedMessageBinding

import com.dalvilor.chat.Advertisement.InterstitialAdManager
import com.dalvilor.chat.R

import helpers.BackgroundExecutor

import models.ThreadUpdateEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import utils.ActivityUtils

class BlockedMessageActivity : BaseActivity() {
    companion object {
        /**
         * Lets code outside the class run the base back handling, which the onBackPressed override
         * below replaces with an ad.
         */
        @JvmStatic fun invokeSuperOnBackPressed(activity: BlockedMessageActivity) = activity.callOnBackPressed()
    }

    fun callOnBackPressed() = super.onBackPressed()

    var eventBus: EventBus? = null

    /**
     * Not synchronized, so it must only be touched from the main thread. The cast has to match the
     * type the factory builds.
     */
    val binding: BlockedMessageBinding by lazy(LazyThreadSafetyMode.NONE) {
        ViewBindingFactory(this, 6).invoke() as BlockedMessageBinding
    }

    /**
     * The keyboard is hidden and the layout animation scheduled only when the adapter is first
     * created. Later calls return the existing one unchanged.
     */
    fun getOrCreateAdapter(): BlockedConversationsAdapter {
        var adapter = binding.conversationsList.adapter
        if (adapter == null) {
            ActivityUtils.hideKeyboard(this)
            adapter = BlockedConversationsAdapter(this, binding.conversationsList, BlockedMessageTask(this, 2)) { item ->
                // A tapped conversation opens its chat.
                startActivity(Intent(this, ChatActivity::class.java).putExtra("thread_id", (item as Conversation).threadId).putExtra("thread_title", item.title))
            }
            binding.conversationsList.adapter = adapter

            if (ActivityUtils.shouldAnimate(this)) {
                binding.conversationsList.scheduleLayoutAnimation()
            }
        }
        // The cast holds because only a BlockedConversationsAdapter is ever set on this list here.
        return adapter as BlockedConversationsAdapter
    }

    // ---- Event bus ----
    fun registerEventBus() {
        // Queued on every call, so each resume or update event starts a new background reload.
        BackgroundExecutor.execute(BlockedMessageTask(this, 0))
        eventBus = EventBus.getDefault()
        // EventBus throws if the activity is already registered. Later calls from onResume or from
        // an event hit that case, and the catch ignores it.
        try {
            eventBus?.register(this)
        } catch (_: Exception) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootLayout)

        binding.blockToolbar.inflateMenu(R.menu.block_menu)
        binding.blockToolbar.setOnMenuItemClickListener(
            BlockedMessageMenuListener(this)
        )

        setLayoutViews(binding.contentContainer, binding.conversationsList, true, false)
        registerEventBus()
    }

    override fun onResume() {
        super.onResume()
        binding.blockToolbar.let { BaseActivity.setupToolbar(this, it) }
        registerEventBus()
    }

    override fun onDestroy() {
        super.onDestroy()
        // eventBus stays null if registration never ran, and then the safe call skips
        // unregistering.
        eventBus?.unregister(this)
    }

    /**
     * Delivered on the main thread. The event's contents are ignored, and any thread update just
     * triggers a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshMessages(@Suppress("UNUSED_PARAMETER") event: ThreadUpdateEvent) {
        registerEventBus()
    }

    override fun onBackPressed() {
        InterstitialAdManager.showInterstitial(this, BlockedMessageMenuListener(this))
    }
}
