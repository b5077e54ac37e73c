package com.dalvilor.chat.activities

import android.content.Intent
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
import app.binding2.MainMenuClickListener
import app.binding2.ViewBindingFactory
import app.executor.ListUpdateTask
import com.dalvilor.chat.models.SearchResult
import conversation.ListViewModel
import conversation.SearchResultsAdapter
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

/** The conversations screen: the device's conversations, newest first; a tap opens the chat. */
class MainActivity : BaseActivity() {
    val binding by lazy(LazyThreadSafetyMode.NONE) { ViewBindingFactory(this, 3).invoke() as MainBinding }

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
            override fun onQueryTextSubmit(query: String) = false
            override fun onQueryTextChange(newText: String): Boolean {
                if (newText.isEmpty()) hideSearch() else binding.searchHolder.show()
                searchMessages(newText, false)
                return true
            }
        })
        binding.mainMenu.setOnCloseListener { closeSearch(); false }
        selectDrawerItem(0)
        EventBus.getDefault().register(this)
    }

    override fun onResume() {
        super.onResume()
        loadConversations()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /** A thread changed (read, archived, blocked, deleted, sent to): the list is read again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshMessages(@Suppress("UNUSED_PARAMETER") event: ThreadUpdateEvent) {
        loadConversations()
    }

    /** Reads the threads off the main thread; ListUpdateTask mode 10 shows them. */
    fun loadConversations() {
        BackgroundExecutor.execute {
            // Blocked numbers' threads show on the blocked messages screen instead.
            val conversations = ActivityUtils.getConversations(this)
            conversations.removeAll { BlockedNumberContract.isBlocked(this, it.phoneNumber) }
            runOnUiThread(ListUpdateTask(this, 10, conversations))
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

    /** Hides the results while the search text is empty. */
    fun hideSearch() {
        binding.searchHolder.hide()
    }

    fun closeSearch() {
        binding.mainMenu.isSearchOpen = false
        binding.mainMenu.setQuery("", false)
        binding.mainMenu.hide()
        hideSearch()
        ActivityUtils.hideKeyboard(this)
    }

    private var searchedText = ""

    /** Finds the conversations whose name or number and the messages whose text hold text, off the main thread. */
    fun searchMessages(text: String, force: Boolean) {
        if (!force && text == searchedText) return
        searchedText = text
        BackgroundExecutor.execute {
            val conversations = ActivityUtils.getConversations(this)
            val results = ArrayList<SearchResult>()
            if (text.isNotEmpty()) {
                conversations.filter { it.title.contains(text, true) || it.phoneNumber.contains(text) }
                    .mapTo(results) { SearchResult(-1, it.title, it.snippet, it.date * 1000L, it.threadId) }
                contentResolver.query(Uri.parse("content://sms"), arrayOf("_id", "body", "date", "thread_id"), "body LIKE ?", arrayOf("%$text%"), "date DESC")?.use { cursor: Cursor ->
                    while (cursor.moveToNext()) {
                        val threadId = cursor.getLong(3)
                        val title = conversations.firstOrNull { it.threadId == threadId }?.title ?: ""
                        results.add(SearchResult(cursor.getLong(0), title, cursor.getString(1), cursor.getLong(2), threadId))
                    }
                }
            }
            runOnUiThread { if (text == searchedText) showSearchResults(results, text) }
        }
    }

    private fun showSearchResults(results: ArrayList<SearchResult>, text: String) {
        binding.searchResultsList.setVisible(results.isNotEmpty())
        binding.searchPlaceholder.setVisible(results.isEmpty())
        val adapter = binding.searchResultsList.adapter as? SearchResultsAdapter
            ?: SearchResultsAdapter(this) { item ->
                val result = item as SearchResult
                ActivityUtils.hideKeyboard(this)
                startActivity(Intent(this, ChatActivity::class.java).putExtra("thread_id", result.threadId)
                    .putExtra("thread_title", result.threadTitle).putExtra("searched_message_id", result.messageId))
            }.also { binding.searchResultsList.adapter = it }
        adapter.results = results
        adapter.highlightText = text
        adapter.notifyDataSetChanged()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        when {
            binding.drawerLayout.isDrawerOpen(GravityCompat.START) -> binding.drawerLayout.closeDrawers()
            binding.mainMenu.isSearchOpen || binding.mainMenu.visibility == View.VISIBLE -> closeSearch()
            else -> super.onBackPressed()
        }
    }
}
