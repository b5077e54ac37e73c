/*
 * Fills item_language rows from the languages list. Each bind compares the option's code with the
 * change_app_language value from the config prefs to choose between the selected and unselected
 * icons. A tap on a row goes to a LanguageClickListener built from this adapter, the row position
 * and the holder.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.settings.LanguageListHolder
import com.dalvilor.chat.R
import com.dalvilor.chat.main.Activity.LanguageActivity
import conversations.ItemViewHolder
import conversations.LanguageClickListener
import language.LanguageOption
import utils.ActivityUtils

/** The language rows: each shows its name and whether it is the app's language; a tap picks it. */
class LanguageAdapter(
    val activity: LanguageActivity,
    val languages: List<LanguageOption>,
    @JvmField val languageHolder: LanguageListHolder,
) : RecyclerView.Adapter<ItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_language, parent, false))

    override fun getItemCount() = languages.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val language = languages[position]
        holder.dataText.text = language.name
        // The preference is read on every bind, so rebinding after it changes moves the selected
        // icon. With nothing saved, the "en" option is the one marked.
        val current = ActivityUtils.getConfig(activity).prefs.getString("change_app_language", "en")
        holder.icon.setImageResource(if (language.code == current) R.drawable.ic_language_selected else R.drawable.ic_language_unselected)
        holder.container.setOnClickListener(LanguageClickListener(this, position, holder))
    }
}
