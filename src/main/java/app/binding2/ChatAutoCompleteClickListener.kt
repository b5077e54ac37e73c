/*
 * Adds the contact at the clicked position to the activity's selected contacts, reading the
 * AutoCompleteTextViewAdapter from the contacts input binding rather than from the parent
 * argument.
 */
package app.binding2

import adapters.AutoCompleteTextViewAdapter
import android.view.View
import android.widget.AdapterView
import com.dalvilor.chat.activities.ChatActivity

class ChatAutoCompleteClickListener(private val activity: ChatActivity) :
    AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val adapter = activity.binding.contactsInput.adapter as AutoCompleteTextViewAdapter
        // position indexes the adapter's contacts list; an index outside it throws.
        activity.addSelectedContact(adapter.contacts[position])
    }
}
