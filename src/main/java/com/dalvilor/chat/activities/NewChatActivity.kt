package com.dalvilor.chat.activities

import android.content.Intent
import android.os.Bundle
import android.provider.Telephony
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import app.binding.NewConversationBinding
import app.binding2.BaseActivity
import app.binding2.ChatActionHandler
import app.binding2.ContactNameComparator
import app.binding2.NewChatActivityAction
import app.binding2.NewChatClickListener
import app.binding2.ViewBindingFactory
import app.dispatch2.DispatchRunnable
import com.dalvilor.chat.models.SimpleContact
import conversation.ContactsAdapter
import models.PhoneNumber
import ui.setVisible
import utils.ActivityUtils

/** The new-chat screen, opened from the main screen: the contacts, filtered as typed; a picked number opens its chat. */
class NewChatActivity : BaseActivity() {
    val binding by lazy(LazyThreadSafetyMode.NONE) { ViewBindingFactory(this, 4).invoke() as NewConversationBinding }

    private var contacts = ArrayList<SimpleContact>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.icBack.setOnClickListener(NewChatClickListener(this, 0))
        binding.search.setOnClickListener(NewChatClickListener(this, 1))
        binding.noContactsPlaceholder2.setOnClickListener(NewChatClickListener(this, 2))
        binding.mainMenu.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String) = false
            override fun onQueryTextChange(newText: String): Boolean {
                showContacts()
                return true
            }
        })
        // The adapter exists from the start, so the cast in showContacts holds even before the
        // contacts load.
        binding.contactsList.adapter = ContactsAdapter(this, ArrayList<SimpleContact>()) { pickNumber(it as SimpleContact) }
        loadContacts()
    }

    /** Without the contacts permission the placeholder asks for it; with it the contacts load in the background. */
    fun loadContacts() {
        val granted = ActivityUtils.hasPermission(this, 5)
        binding.noContactsPlaceholder2.setVisible(!granted)
        if (granted) NewChatActivityAction(this, 1).invoke()
    }

    /** Takes the loaded contacts (called off the main thread): the recent senders who are contacts become suggestion chips, then the list shows. */
    fun setupContacts(loaded: ArrayList<SimpleContact>) {
        // This runs off the main thread. Only numbers that resolve to a contact become chips, and
        // a contact with several threads gets one chip.
        val suggestions = ActivityUtils.getConversations(this).mapNotNull { ActivityUtils.getContact(this, it.phoneNumber) }.distinctBy { it.contactId }
        runOnUiThread(DispatchRunnable(this, ArrayList(suggestions), {
            // contacts is replaced on the UI thread, where showContacts reads it.
            contacts = loaded
            showContacts()
        }, 10))
    }

    /** The contacts whose name or number holds the search text, name-prefix matches first. */
    private fun showContacts() {
        val text = binding.mainMenu.query.toString()
        // Empty text matches every contact. The name match ignores case; numbers match as typed.
        val shown = contacts.filter { contact -> contact.name.contains(text, true) || contact.phoneNumbers.any { (it as PhoneNumber).value.contains(text) } }
            .sortedWith(ContactNameComparator(text, 0))
        (binding.contactsList.adapter as ContactsAdapter).apply { items = ArrayList(shown) }.notifyDataSetChanged()
        // Without the permission this stays hidden, because the other placeholder asks for the
        // permission.
        binding.noContactsPlaceholder.setVisible(shown.isEmpty() && ActivityUtils.hasPermission(this, 5))
    }

    /** One number opens its chat (ChatActionHandler 3); for several, the user picks one. */
    private fun pickNumber(contact: SimpleContact) {
        val numbers = contact.phoneNumbers.map { (it as PhoneNumber).value }
        val picked = ChatActionHandler(this, 3, contact)
        if (numbers.size == 1) {
            picked.invoke(numbers[0])
        } else {
            AlertDialog.Builder(this).setItems(numbers.toTypedArray()) { _, which -> picked.invoke(numbers[which]) }.show()
        }
    }

    /** Opens the chat with number, creating its thread if there is none yet. */
    fun launchChat(number: String, name: String) {
        // This returns the existing thread for the number, or creates one if there is none.
        val threadId = Telephony.Threads.getOrCreateThreadId(this, number)
        startActivity(Intent(this, ChatActivity::class.java).putExtra("thread_id", threadId).putExtra("thread_title", name))
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (binding.mainMenu.isSearchOpen) {
            // Clearing the query fires onQueryTextChange, which shows the full list again.
            binding.mainMenu.setQuery("", false)
            NewChatActivityAction(this, 0).invoke()
        } else {
            super.onBackPressed()
        }
    }
}
