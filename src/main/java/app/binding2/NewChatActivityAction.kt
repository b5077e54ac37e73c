/*
 * Runs one NewChatActivity operation by action. Action 0 hides the keyboard, then closes and hides
 * the search menu; any other code starts a background load. It returns Unit.
 */
package app.binding2

import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.dalvilor.chat.activities.NewChatActivity
import helpers.BackgroundExecutor
import images.ImageLoader
import ui.ViewVisibility

class NewChatActivityAction(
    private val activity: NewChatActivity,
    private val action: Int
) : () -> Any {
    override fun invoke(): Any {
        when (action) {

            0 -> {
                val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(activity.binding.mainMenu.windowToken, 0)
                activity.binding.mainMenu.isSearchOpen = false
                ViewVisibility.hide(activity.binding.mainMenu)
            }

            else -> {
                val loader = ImageLoader(activity, 3)
                val callback = NewChatActivityCallback(activity, 4)
                // The loader and its callback are bundled into one NewChatLoadTask, which is the
                // only object BackgroundExecutor receives.
                BackgroundExecutor.runInBackground(NewChatLoadTask(loader, callback))
            }
        }
        return Unit
    }
}
