package com.dalvilor.chat.activities

import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.BlockedNumberContract
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.ItemTouchHelper
import app.binding.MainBinding
import app.binding2.BaseActivity
import app.binding2.MainActivityAction
import app.binding2.MainActivityTask
import app.binding2.MainMenuClickListener
import app.binding2.ViewBindingFactory
import app.dispatch2.DispatchRunnable
import com.dalvilor.chat.models.SearchResult
import conversation.MainConversationsAdapter
import app.messages.SwipeActionCallback
import conversation.RecyclerHolder
import helpers.BackgroundExecutor
import model.Conversation
import models.ThreadUpdateEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sorting.SortKeySelector
import ui.hide
import ui.setVisible
import ui.show
import utils.ActivityUtils

/**
 * The conversations screen: asks for the SMS, contacts and notification permissions (MainActivityAction 0, 2, 4, 5),
 * then shows the cached conversations and the device's, newest first; a tap opens the chat behind the interstitial.
 */
class MainActivity : BaseActivity() {
    val binding by lazy(LazyThreadSafetyMode.NONE) { ViewBindingFactory(this, 3).invoke() as MainBinding }

    /** Set and registered once the permissions are granted (MainActivityAction 4). */
    @JvmField
    var eventHub: EventBus? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.search.setOnClickListener(MainMenuClickListener(this, 0))
        binding.mainMenu.setOnSearchClickListener(MainMenuClickListener(this, 1))
        binding.menu.setOnClickListener(MainMenuClickListener(this, 2))
        binding.conversationsFab.setOnClickListener(MainMenuClickListener(this, 11))
        // The drawer rows in the order of MainMenuClickListener's selectors 3 to 10.
        binding.menuBar.run { listOf(llIndox, llInviteFriends, llArchive, llLanguage, llBlock, llSettings, llRateUs, llPrivacyPolicy) }
            .forEachIndexed { index, row -> row.setOnClickListener(MainMenuClickListener(this, index + 3)) }
        binding.mainMenu.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit to the SearchView; results already follow each
            // keystroke.
            override fun onQueryTextSubmit(query: String) = false
            override fun onQueryTextChange(newText: String): Boolean {
                // This runs on every keystroke, including the change to empty text.
                MainActivityAction(this@MainActivity, 3).invoke(newText)
                return true
            }
        })
        // Returning false keeps SearchView's own clearing and closing as well.
        binding.mainMenu.setOnCloseListener { MainActivityTask(this, 2).invoke(); false }
        selectDrawerItem(0)
        // Nothing reads conversations until this permission chain reaches initMessenger.
        requestPermission(13, MainActivityAction(this, 0))
    }

    override fun onResume() {
        super.onResume()
        // Back from another screen the list is read again; the first time, initMessenger reads it.
        if (binding.conversationsList.adapter != null) loadConversations()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This is null when the permissions were never granted, so there is nothing to unregister.
        eventHub?.unregister(this)
    }

    /** A thread changed (read, archived, blocked, deleted, sent to): the list is read again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshMessages(@Suppress("UNUSED_PARAMETER") event: ThreadUpdateEvent) {
        loadConversations()
    }

    /** Shows the conversations cached in Room at once (MainActivityTask 1), then the device's. */
    fun initMessenger() {
        BackgroundExecutor.execute(MainActivityTask(this, 1))
    }

    /** The cached list shows first; archived, the cache's archived threads, show on the archive screen instead. */
    fun setupConversations(conversations: ArrayList<Conversation>, @Suppress("UNUSED_PARAMETER") archived: List<Conversation>) {
        // The cache shows at once, before the slower read of the device's threads.
        showConversations(conversations, true)
        loadConversations()
    }

    /** Reads the device's threads off the main thread and refills the cache; DispatchRunnable 8 shows them and drops the cached rows gone. */
    fun loadConversations() {
        BackgroundExecutor.execute {
            // One at a time with a rename (ConversationDao.updateTitle), which would otherwise lose its title to an older read.
            synchronized(messages.ConversationDao::class.java) {
                val cached = ActivityUtils.getConversationsDao(this).getAll()
                // Blocked numbers' threads show on the blocked messages screen instead.
                val conversations = ActivityUtils.getConversations(this)
                // isBlocked queries the system blocked list for each thread, which is one reason
                // this runs off the main thread.
                conversations.removeAll { BlockedNumberContract.isBlocked(this, it.phoneNumber) }
                // A conversation renamed from the list (SearchUpdateTask 3) keeps its cached title; a cached number gives way to the members' names.
                conversations.forEach { conversation -> cached.firstOrNull { it.threadId == conversation.threadId && it.title != it.phoneNumber }?.let { conversation.title = it.title } }
                // The cache is refilled only after the cached titles are copied over, so a rename
                // is not overwritten by the device's plain name.
                ActivityUtils.cacheConversations(this, conversations)
                // The UI gets both the fresh list and the cache read before it.
                runOnUiThread(DispatchRunnable(this, conversations, cached, 8))
            }
        }
    }

    /** The list adapter (MainActivityTask 0 redraws its rows). */
    fun getController() = binding.conversationsList.adapter as MainConversationsAdapter

    fun showConversations(conversations: ArrayList<Conversation>, @Suppress("UNUSED_PARAMETER") cached: Boolean) {
        val isEmpty = conversations.isEmpty()
        binding.conversationsFastscroller.setVisible(!isEmpty)
        binding.noConversationsPlaceholder.setVisible(isEmpty)
        // The adapter and its swipe helper are made once, on the first show. Making them again
        // would attach a second touch helper to the same list.
        val adapter = binding.conversationsList.adapter as? MainConversationsAdapter
            ?: MainConversationsAdapter(this, binding.conversationsList, { loadConversations() }, MainActivityAction(this, 1)).also {
                binding.conversationsList.adapter = it
                ItemTouchHelper(SwipeActionCallback(this, RecyclerHolder(binding.conversationsList, it), true, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT)).attachToRecyclerView(binding.conversationsList)
            }
        // Pinned threads first; the sort is stable, so each part stays newest first.
        adapter.submitList(ArrayList(conversations.sortedWith(SortKeySelector(this, 4))), null)
    }

    /** Marks the drawer row at index (0 inbox, 1 archive, 2 language, 3 blocked, 4 settings, 5 rate, 6 privacy, 7 invite). */
    fun selectDrawerItem(index: Int) {
        binding.menuBar.run { listOf(llIndox, llArchive, llLanguage, llBlock, llSettings, llRateUs, llPrivacyPolicy, llInviteFriends) }
            .forEachIndexed { i, row -> row.isSelected = i == index }
    }

    fun openSearch() {
        binding.mainMenu.isSearchOpen = true
        binding.searchHolder.show()
    }

    /** Hides the results while the search text is empty; typing fades them in again (MainActivityAction 3). */
    fun hideSearch() {
        binding.searchHolder.alpha = 0f
        binding.searchHolder.hide()
    }

    /** Clears the search text and hides the results; MainActivityTask 2 also hides the keyboard and the search bar. */
    fun closeSearch() {
        binding.mainMenu.setQuery("", false)
        hideSearch()
    }

    private var searchedText = ""

    /** Finds the conversations whose name or number and the messages whose text hold text, off the main thread. */
    fun searchMessages(text: String, force: Boolean) {
        // Retyping the same text does nothing unless force asks for a fresh search.
        if (!force && text == searchedText) return
        searchedText = text
        BackgroundExecutor.execute {
            val conversations = ActivityUtils.getConversations(this)
            val results = ArrayList<SearchResult>()
            // Empty text searches nothing, but the empty result list is still handed on.
            if (text.isNotEmpty()) {
                // The name match ignores case; the number must hold the text exactly as typed.
                conversations.filter { it.title.contains(text, true) || it.phoneNumber.contains(text) }
                    .mapTo(results) { SearchResult(-1, it.title, it.snippet, it.date * 1000L, it.threadId) }
                // The text is bound as a query argument inside %…%, and the newest messages come
                // first. The column indices below follow this projection: 0 _id, 1 body, 2 date, 3
                // thread_id.
                contentResolver.query(Uri.parse("content://sms"), arrayOf("_id", "body", "date", "thread_id"), "body LIKE ?", arrayOf("%$text%"), "date DESC")?.use { cursor: Cursor ->
                    while (cursor.moveToNext()) {
                        val threadId = cursor.getLong(3)
                        // A message whose thread is not in the list gets an empty title.
                        val title = conversations.firstOrNull { it.threadId == threadId }?.title ?: ""
                        results.add(SearchResult(cursor.getLong(0), title, cursor.getString(1), cursor.getLong(2), threadId))
                    }
                }
            }
            // searchedText is compared on the UI thread, so results from a search overtaken by
            // later typing are dropped.
            runOnUiThread { if (text == searchedText) DispatchRunnable(this, results, text, 9).run() }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        when {
            // An open drawer closes first, then search, and only then does back leave the screen.
            binding.drawerLayout.isDrawerOpen(GravityCompat.START) -> binding.drawerLayout.closeDrawers()
            binding.mainMenu.isSearchOpen || binding.mainMenu.visibility == View.VISIBLE -> MainActivityTask(this, 2).invoke()
            else -> super.onBackPressed()
        }
    }
}
