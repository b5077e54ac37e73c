/*
 * Shows blocked numbers, with a placeholder text when there are none. On create and on every
 * resume it queues ChatDetailsAction on the background executor and registers with the default
 * EventBus. It unregisters in onDestroy. Back presses show an interstitial ad and then run the
 * normal back handling.
 */
package com.dalvilor.chat.main.Activity

import android.os.Bundle

import app.binding2.BaseActivity
import app.binding2.ChatDetailsAction
import app.binding2.ViewBindingFactory

import app.binding.BlockedNumberBinding

import com.dalvilor.chat.Advertisement.AdCompletionListener
import com.dalvilor.chat.Advertisement.InterstitialAdManager
import com.dalvilor.chat.R

import helpers.BackgroundExecutor

import org.greenrobot.eventbus.EventBus

import ui.setVisible

class BlockedNumberActivity : BaseActivity() {

    var eventBus: EventBus? = null


    val binding: BlockedNumberBinding by lazy(LazyThreadSafetyMode.NONE) {
        ViewBindingFactory(this, 7).invoke() as BlockedNumberBinding
    }

    /**
     * The fast scroller and the placeholder always get opposite visibility. Passing true hides the
     * list and shows the no-blocked text.
     */
    fun updatePlaceholder(noConversations: Boolean) {
        binding.conversationsFastscroller.setVisible(!noConversations)
        binding.noConversationsPlaceholder.setVisible(noConversations)
        binding.noConversationsPlaceholder.text = getString(R.string.no_block_conversations)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.rootLayout)
        setLayoutViews(binding.contentContainer, binding.conversationsList, true, false)

        BackgroundExecutor.execute(ChatDetailsAction(this, 4))
        eventBus = EventBus.getDefault()
        try {
            eventBus?.register(this)
        } catch (_: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        binding.blockToolbar.let { BaseActivity.setupToolbar(this, it) }
        BackgroundExecutor.execute(ChatDetailsAction(this, 4))
        eventBus = EventBus.getDefault()
        // The activity is usually already registered from onCreate by now. EventBus then throws,
        // and the catch ignores the exception.
        try {
            eventBus?.register(this)
        } catch (_: Exception) {
        }
    }

    override fun onBackPressed() {
        // The listener runs the base back handling once the ad step completes.
        InterstitialAdManager.showInterstitial(this, AdCompletionListener { super.onBackPressed() })
    }

    override fun onDestroy() {
        super.onDestroy()
        eventBus?.unregister(this)
    }
}
