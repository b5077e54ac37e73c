package com.dalvilor.chat.activities

import android.content.Intent
import android.os.Bundle
import app.binding.ArchivedConversationsBinding
import app.binding2.ArchivedActivityAction
import app.binding2.ArchivedMenuListener
import app.binding2.BaseActivity
import app.binding2.ViewBindingFactory
import com.dalvilor.chat.Advertisement.InterstitialAdManager
import com.dalvilor.chat.R
import conversation.ArchivedConversationsAdapter
import helpers.BackgroundExecutor
import model.Conversation
import models.ThreadUpdateEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** The archived conversations screen: the list, its action mode (unarchive, delete), the empty-archive menu and Back behind the ad. */
class ArchivedActivity : BaseActivity() {
    companion object {
        /** After the back interstitial: leave the screen. */
        @JvmStatic
        fun afterAd(activity: ArchivedActivity) {
            activity.finish()
        }
    }

    /**
     * The lazy isn't synchronized, so it must only be read on the main thread.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { ViewBindingFactory(this, 0).invoke() as ArchivedConversationsBinding }

    /** Reads the archived conversations off the main thread; ListUpdateTask 5 shows them. */
    fun loadConversations() {
        BackgroundExecutor.execute(ArchivedActivityAction(this, 0))
    }

    fun getAdapter(): ArchivedConversationsAdapter? = binding.conversationsList.adapter as? ArchivedConversationsAdapter

    /** Builds the list's adapter on the first call and reuses it later; a tapped conversation opens its chat. */
    fun getOrCreateAdapter(): ArchivedConversationsAdapter {
        getAdapter()?.let { return it }
        val adapter = ArchivedConversationsAdapter(this, binding.conversationsList, ArchivedActivityAction(this, 2)) { item ->
            startActivity(Intent(this, ChatActivity::class.java).putExtra("thread_id", (item as Conversation).threadId).putExtra("thread_title", item.title))
        }
        binding.conversationsList.adapter = adapter
        return adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootLayout)
        binding.archiveToolbar.inflateMenu(R.menu.archive_menu)
        binding.archiveToolbar.setOnMenuItemClickListener(ArchivedMenuListener(this))
        setLayoutViews(binding.contentContainer, binding.conversationsList, true, false)
        // List changes made here or elsewhere (unarchive, delete) reload the list.
        EventBus.getDefault().register(this)
    }

    override fun onResume() {
        super.onResume()
        BaseActivity.setupToolbar(this, binding.archiveToolbar)
        // Runs on every return, so changes made on other screens show up.
        loadConversations()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register in onCreate, so a destroyed screen gets no more events.
        EventBus.getDefault().unregister(this)
    }

    /** Conversations changed elsewhere or here (unarchive, delete): reload. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshMessages(@Suppress("UNUSED_PARAMETER") event: ThreadUpdateEvent) {
        loadConversations()
    }

    override fun onBackPressed() {
        // Back doesn't call super, so the screen stays until the interstitial flow hands over to
        // ArchivedMenuListener.
        InterstitialAdManager.showInterstitial(this, ArchivedMenuListener(this))
    }
}
