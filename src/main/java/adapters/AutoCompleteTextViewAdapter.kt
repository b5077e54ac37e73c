/*
 * Feeds an auto-complete dropdown from allContacts. Its Filter builds the matching subset on a
 * worker thread; publishResults then replaces contacts on the UI thread and redraws. getCount,
 * getItem and getView all read contacts, so the rows are always the last published match set and
 * the base ArrayAdapter's own item list plays no part.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import com.dalvilor.chat.activities.ChatActivity
import com.dalvilor.chat.extensions.addresses
import com.dalvilor.chat.models.SimpleContact

/** The recipient suggestions of add_contact_or_number: the contacts whose name or number holds the typed text. */
class AutoCompleteTextViewAdapter(private val activity: ChatActivity, private val allContacts: ArrayList<SimpleContact>) :
    ArrayAdapter<SimpleContact>(activity, android.R.layout.simple_list_item_2) {
    /**
     * Starts empty and is cleared and refilled by publishResults after each filter pass.
     */
    val contacts = ArrayList<SimpleContact>()

    override fun getCount() = contacts.size
    override fun getItem(position: Int) = contacts[position]

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Reuses a recycled row when one is given; both text lines are overwritten on every call,
        // so no text from an earlier contact survives.
        val view = convertView ?: LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_2, parent, false)
        view.findViewById<TextView>(android.R.id.text1).text = contacts[position].name
        // The addresses extension is called on a one-element list holding this contact, and the
        // result is joined, so two addresses A and B show as "A, B".
        view.findViewById<TextView>(android.R.id.text2).text = arrayListOf(contacts[position]).addresses.joinToString(", ")
        return view
    }

    override fun getFilter() = object : Filter() {
        override fun performFiltering(text: CharSequence?) = FilterResults().apply {
            // A null text matches nothing. Names are matched ignoring case, addresses
            // case-sensitively: typing "an" finds both "Dan" and "ANNA", and "55" finds any
            // contact with an address containing 55.
            val found = allContacts.filter { text != null && (it.name.contains(text, true) || arrayListOf(it).addresses.any { n -> n.contains(text) }) }
            values = found
            count = found.size
        }

        override fun publishResults(text: CharSequence?, results: FilterResults?) {
            contacts.clear()
            @Suppress("UNCHECKED_CAST")
            (results?.values as? List<SimpleContact>)?.let { contacts.addAll(it) }
            notifyDataSetChanged()
        }

        // When a suggestion is picked, the field receives the contact's name, not its number.
        override fun convertResultToString(result: Any?) = (result as SimpleContact).name
    }
}
