/*
 * Either schedules a chat message or dials the numbers of a set of conversations, chosen by kind.
 * For kind 0, target is the ChatActivity, payload a String and position the parts count. It builds
 * a queued Message, creates the thread if the chat has no messages yet, and refreshes the
 * conversation's snippet and date. It then sets an exact wake-up alarm that broadcasts to
 * ScheduledMessageReceiver, records the message and posts ChatActivityRunnable action 10 to the UI
 * thread. Any other kind makes a requestPermission call with a SimCallAction for each phone
 * number, then updates the conversations adapter.
 */
package app.binding2

import conversation.ItemRunnable
import conversation.MainConversationsAdapter
import conversation.SimCallAction
import androidx.core.app.AlarmManagerCompat
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.provider.Telephony
import android.util.Log
import com.dalvilor.chat.activities.ChatActivity
import com.dalvilor.chat.receivers.ScheduledMessageReceiver
import helpers.BackgroundExecutor
import model.Conversation
import model.Message
import model.MessageAttachment
import utils.ActivityUtils
import java.util.ArrayList

class ChatActivityTask(
    private val target: Any,
    private val position: Int,
    private val kind: Int,
    private val payload: Any
) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val activity = target as ChatActivity
                val pathToCompressedFile = payload as String
                val messageParts = position
                // Rescheduling an existing scheduled message reuses its id, which is also the
                // PendingIntent request code below, so the new alarm replaces the old one.
                val id = activity.scheduledMessage?.id ?: BackgroundExecutor.generateId()

                // A chat with no messages yet has no thread, so the message id doubles as the new
                // thread id.
                val threadId = if (activity.existingMessages.isEmpty()) {
                    id
                } else {
                    activity.threadId
                }
                val participants = activity.participants
                // Converts to whole seconds by truncating division: 90_500 ms gives 90.
                val millis = activity.scheduledDateTime.millis / 1000
                val seconds = millis.toInt()
                val isMms = activity.isMmsMessage(pathToCompressedFile)
                val messageAttachment = MessageAttachment(id, pathToCompressedFile, activity.buildAttachments(id))

                val messageToSend = Message(
                    id,
                    pathToCompressedFile,
                    Telephony.Sms.MESSAGE_TYPE_QUEUED,
                    Telephony.Sms.STATUS_NONE,
                    participants,
                    seconds,
                    false,
                    threadId,
                    isMms,
                    messageAttachment,
                    "",
                    "",
                    "",
                    messageParts,
                    true
                )

                if (activity.existingMessages.isEmpty()) {
                    activity.threadId = messageToSend.threadId
                    ActivityUtils.saveNewThread(activity, messageToSend, activity.threadId, activity.contacts)
                }

                // Update the thread's conversation entry with the new message
                val conv = ActivityUtils.getConversationsDao(activity).getByThreadId(activity.threadId)
                // If no conversation is stored for the thread, the snippet and date are left
                // unchanged.
                if (conv != null) {
                    // The date is stored in seconds, like the message timestamp built above.
                    val lastUpdateTime = (System.currentTimeMillis() / 1000).toInt()
                    val updatedConv = conv.copy(snippet = messageToSend.body, date = lastUpdateTime)
                    ActivityUtils.getConversationsDao(activity).insertOrUpdate(updatedConv)
                }

                val receiverIntent = Intent(activity, ScheduledMessageReceiver::class.java)
                receiverIntent.putExtra("thread_id", messageToSend.threadId)
                receiverIntent.putExtra("scheduled_message_id", messageToSend.id)

                val pendingIntent = PendingIntent.getBroadcast(
                    activity,
                    messageToSend.id.toInt(),
                    receiverIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                // Exact and allowed while idle, so the broadcast fires at the scheduled time even
                // when the device is idle, and RTC_WAKEUP wakes the device for it.
                AlarmManagerCompat.setExactAndAllowWhileIdle(
                    activity.getSystemService(
                        Context.ALARM_SERVICE
                    ) as AlarmManager,
                    AlarmManager.RTC_WAKEUP,
                    messageToSend.millis(),
                    pendingIntent
                )
                activity.addScheduledMessage(messageToSend)
                activity.runOnUiThread(ChatActivityRunnable(activity, 10))
            }

            else -> {
                // Here target must be the conversation list and payload the MainConversationsAdapter; other
                // types throw ClassCastException.
                val conversations = target as ArrayList<Conversation>
                val adapter = payload as MainConversationsAdapter
                val phoneNumbers = conversations.map { it.phoneNumber }

                // Each number gets its own permission request carrying a SimCallAction; an empty
                // list skips straight to the row update.
                for (phoneNumber in phoneNumbers) {
                    Log.d("TAG", "swipeToDial: $phoneNumber")
                    val activity = adapter.activity
                    activity.requestPermission(9, SimCallAction(activity, phoneNumber, adapter, 0))
                }
                adapter.activity.runOnUiThread(ItemRunnable(adapter, position, 3))

                // Runs on the invoking thread, unlike the ItemRunnable above, which is queued to
                // the UI thread and may run after this call.
                adapter.refresh()
            }
        }
        return Unit
    }
}

/** Conversation is a Java class: the same conversation with a new snippet and date. */
private fun Conversation.copy(snippet: String, date: Int) = Conversation(threadId, snippet, date, title, phoneNumber)
