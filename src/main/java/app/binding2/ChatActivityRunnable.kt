/*
 * Performs one UI operation on a ChatActivity, chosen by the integer action given at construction.
 * Codes 0 to 10 each have a fixed branch, and 1 and 7 do the same thing. Any other code runs the
 * info-bar and blocked-number check. ChatActivityTask posts code 10 through runOnUiThread after
 * scheduling a message, and these branches touch views, which Android requires on the UI thread.
 */
package app.binding2

import androidx.recyclerview.widget.LinearLayoutManager
import com.dalvilor.chat.R
import com.dalvilor.chat.activities.ChatActivity
import helpers.BackgroundExecutor
import models.ThreadUpdateEvent as RefreshEvent
import ui.hide
import ui.show
import utils.ActivityUtils
import java.util.HashMap

class ChatActivityRunnable(
    private val activity: ChatActivity,
    private val action: Int
) : Runnable {

    override fun run() {
        when (action) {
            0 -> activity.updateToolbar()
            1 -> activity.refreshMessages()
            2 -> {
                activity.prepareMessagesList()

                val adapter = activity.getMessagesAdapter()

                val layoutManager =
                    activity.binding.messagesList.layoutManager as LinearLayoutManager
                // Index of the last item in the adapter before the update; with 10 items this is
                // 9.
                val itemCount = adapter.itemCount - 1
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

                // True only when the adapter's last message differs from the activity's last
                // message and the last visible row is exactly one before that index. With 10 items
                // and row 8 visible, 9 is passed; with row 9 visible, -1 is passed.
                val smoothScrollTo = adapter.currentList.lastOrNull() != activity.messages.lastOrNull() &&
                        itemCount - lastVisibleItemPosition == 1

                adapter.updateMessages(
                    activity.messages,
                    if (!smoothScrollTo) -1 else itemCount
                )
            }
            3 -> {
                activity.binding.actionButton.setOnClickListener(
                    ClickTask(
                        activity,
                        9
                    )
                )
            }
            4 -> {
                activity.finish()
                activity.bus?.post(RefreshEvent())
            }
            5, 6, 9 -> {
                BackgroundExecutor.cleanUp()
                activity.finish()
            }
            7 -> activity.refreshMessages()
            8 -> {
                activity.refreshMessages()
                activity.updateToolbar()
            }

            10 -> {
                // ChatActivityTask runs this after scheduling a message. It clears the composer
                // and the schedule flag, and drops scheduledMessage only after updateSendButton
                // has run.
                activity.clearInput()
                activity.isScheduledMessage = false
                activity.binding.messageHolder.scheduledMessageHolder.hide()
                activity.updateSendButton()
                activity.scheduledMessage = null
            }
            else -> {
                if (activity.shouldShowInfoBar()) {
                    activity.binding.messageHolder.root.hide()
                    activity.binding.infoBar.root.show()
                    activity.binding.infoBar.moreInfoButton.apply {
                        setOnClickListener(
                            ClickTask(activity, 12)
                        )
                        if (BackgroundExecutor.supportsTooltips()) tooltipText = activity.getString(R.string.more_info)
                    }
                }

                try {
                    val blocked = HashMap<String?, Boolean>()
                    val blockedNumbers = ActivityUtils.getBlockedNumbers(activity)
                    val address = ActivityUtils.getThreadAddress(activity, activity.threadId)
                    // The map is created empty on every run, so isNumberBlocked always decides. A
                    // null thread address makes address!! throw, and the catch below only logs it,
                    // leaving any info bar shown above as it is.
                    val isNumBlocked = blocked[address]
                        ?: ActivityUtils.isNumberBlocked(activity, address!!, blockedNumbers).also {
                            blocked[address] = it
                        }

                    // A blocked number takes over the info bar shown by the shouldShowInfoBar
                    // branch, replacing its text and pointing the button at ClickTask 13 instead
                    // of 12.
                    if (isNumBlocked) {
                        activity.binding.messageHolder.root.hide()
                        activity.binding.infoBar.root.show()
                        activity.binding.infoBar.infoText.setText(R.string.blocked_messages_info)

                        activity.binding.infoBar.moreInfoButton.apply {
                            setOnClickListener(
                                ClickTask(activity, 13)
                            )
                            if (BackgroundExecutor.supportsTooltips()) tooltipText = activity.getString(R.string.more_info)
                        }

                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
