/*
 * Performs one MainActivity operation chosen by action: refreshing the controller, loading the
 * conversation list, or closing the search menu. Any other code opens settings. It returns Unit.
 */
package app.binding2

import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.dalvilor.chat.activities.MainActivity
import model.Conversation
import ui.ViewVisibility
import utils.ActivityUtils
import java.util.ArrayList

class MainActivityTask(
    private val activity: MainActivity,
    private val action: Int
) : () -> Any {
    override fun invoke(): Any {
        when (action) {
            0 -> {
                activity.getController().refresh()
            }

            1 -> {
                // A failed query falls back to an empty list, so the screen is still set up, just
                // without conversations.
                val conversations = try {
                    ActivityUtils.getConversationsDao(activity).getAll()
                        .toMutableList() as ArrayList<Conversation>
                } catch (ignored: Exception) {
                    ArrayList<Conversation>()
                }

                val archivedConversations = try {
                    ActivityUtils.getConversationsDao(activity).getArchived()
                } catch (ignored: Exception) {
                    emptyList()
                }

                ActivityUtils.cacheConversations(activity, conversations)

                // Only the view setup is posted to the UI thread. The per-thread refresh below
                // keeps running on the calling thread and can overlap it.
                activity.runOnUiThread {
                    activity.setupConversations(conversations, archivedConversations)
                }

                conversations.forEach {
                    ActivityUtils.refreshThread(activity, it.threadId, null)
                }
            }

            2 -> {
                activity.closeSearch()
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Hides the keyboard using the menu's window token before the menu itself is
                // hidden.
                imm.hideSoftInputFromWindow(activity.binding.mainMenu.windowToken, 0)
                activity.binding.mainMenu.isSearchOpen = false
                ViewVisibility.hide(activity.binding.mainMenu)
            }

            else -> {
                ActivityUtils.openSettings(activity)
            }
        }
        return Unit
    }
}
