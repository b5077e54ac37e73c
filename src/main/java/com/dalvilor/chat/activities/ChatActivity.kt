package com.dalvilor.chat.activities

import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Telephony
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.view.ActionMode
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ThreadBinding
import app.binding2.ActionCallable
import app.binding2.BaseActivity
import app.binding2.ChatActionHandler
import app.binding2.ChatActivityRunnable
import app.binding2.ChatActivityTask
import app.binding2.ChatCallback
import app.binding2.ChatDetailsAction
import app.binding2.ChatEditorActionListener
import app.binding2.ChatInsetsAnimationCallback
import app.binding2.ChatKeyListener
import app.binding2.ChatLoadCallable
import app.binding2.ViewBindingFactory
import app.binding2.WindowInsetsListener
import app.dialogs.MessageDetailsDialog
import app.dialogs.OptionPickerDialog
import app.schedule.ScheduleDateTimeDialog
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import export.ExportResult
import ezvcard.Ezvcard
import ezvcard.VCard
import java.io.ByteArrayOutputStream
import java.io.File
import models.ListOption
import app.executor.ListUpdateTask
import com.dalvilor.chat.R
import com.dalvilor.chat.extensions.addresses
import com.dalvilor.chat.extensions.threadTitle
import com.dalvilor.chat.models.SimpleContact
import conversation.SelectionAdapter
import dialogs.ConfirmationDialog
import helpers.BackgroundExecutor
import kotlin.jvm.internal.Ref
import model.Conversation
import model.Message
import model.MessageAttachment
import model.ThreadItem
import models.Attachment
import org.greenrobot.eventbus.EventBus
import org.joda.time.DateTime
import ui.setVisible
import utils.ActivityUtils

/** The chat thread screen: the thread's messages, a composer that sends into the thread, and the thread menu. */
class ChatActivity : BaseActivity() {
    companion object {
        /** Messages read per page; scrolling to the top reads the page before. */
        const val PAGE = 50
        /**
         * onActivityResult attaches any code in PICK_PHOTO..PICK_FILE (11 to 15) as a file, so
         * these must stay consecutive; a new code in that range would be attached too.
         */
        const val PICK_CONTACT = 10
        const val PICK_PHOTO = 11
        const val TAKE_PHOTO = 12
        const val RECORD_VIDEO = 13
        const val RECORD_AUDIO = 14
        const val PICK_FILE = 15
    }

    /**
     * The lazy isn't synchronized, so binding and threadAdapter must only be read on the main
     * thread.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { ViewBindingFactory(this, 1).invoke() as ThreadBinding }
    val threadAdapter by lazy(LazyThreadSafetyMode.NONE) { ThreadAdapter(this) }

    /**
     * Kept oldest first, because getMessages sorts by date and older pages go in at the front.
     */
    @JvmField var messages = ArrayList<Message>()
    @JvmField var threadItems = ArrayList<ThreadItem>()
    /**
     * Together they keep loadOlderMessages to one read at a time, and stop it once a page comes
     * back empty.
     */
    @JvmField var isLoadingMessages = false
    @JvmField var allLoaded = false
    /**
     * 0 means no thread yet; sendMessage gets one from the provider for the recipients.
     */
    @JvmField var threadId = 0L
    @JvmField var conversation: Conversation? = null
    @JvmField var participants = ArrayList<SimpleContact>()
    @JvmField var bus: EventBus? = null
    @JvmField var loaded = false
    @JvmField var attachmentUris = ArrayList<Uri>()
    /** Scheduled messages (ChatActionHandler 1): the options of the menu shown for one, and the composer's state. */
    @JvmField var deleteOptionId = 0
    @JvmField var editOptionId = 1
    @JvmField var sendNowOptionId = 2
    @JvmField var editedMessage: Message? = null
    @JvmField var scheduledMessage: Message? = null
    @JvmField var isScheduledMessage = false
    /**
     * Starts at "now", but pickScheduleTime only gives it to the dialog once a time has been set.
     */
    @JvmField var scheduledDateTime = DateTime()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        BaseActivity.setupToolbar(this, binding.toolbar)
        bus = EventBus.getDefault()
        threadId = intent.getLongExtra("thread_id", 0L)
        binding.messagesList.adapter = threadAdapter
        binding.root.setOnApplyWindowInsetsListener(WindowInsetsListener(this, 0))
        ViewCompat.setWindowInsetsAnimationCallback(binding.root, ChatInsetsAnimationCallback(this))
        BackgroundExecutor.execute {
            // Int.MAX_VALUE as the bound means the newest page, with scheduled messages included.
            messages = getMessages(Int.MAX_VALUE)
            participants = ActivityUtils.getParticipants(this, threadId, null)
            ChatLoadCallable(this, 9).invoke()
            ActionCallable(this, threadId, 2).invoke()
            // Views are touched only in this task, posted back to the main thread.
            runOnUiThread(ListUpdateTask(this, 8, { ChatLoadCallable(this, 4).invoke() }))
        }
    }

    fun getMessagesAdapter() = threadAdapter
    fun getAdapter() = threadAdapter

    /** The title, the recipients field of a new thread, the menu and the reply or blocked bar. */
    fun setupThread() {
        binding.toolbar.menu.clear()
        binding.toolbar.inflateMenu(R.menu.menu_thread)
        updateToolbar()
        // The recipients field shows only for a thread with no messages and no participants.
        binding.root.findViewById<View>(R.id.thread_add_contacts).setVisible(messages.isEmpty() && participants.isEmpty())
        binding.toolbar.setOnMenuItemClickListener { onThreadMenu(it) }
        if (messages.isNotEmpty()) ChatActivityRunnable(this, 11).run()
    }

    /** Send by the button, by Enter and by the keyboard's send action; the button follows the text. */
    fun setupButtons() {
        val input = binding.messageHolder.messageInput
        binding.messageHolder.threadSendMessage.setOnClickListener { sendMessage() }
        // Enter sends only with send_on_enter on; otherwise the listener returns false and the key
        // reaches the field as usual.
        input.setOnKeyListener { v, code, event -> ActivityUtils.getConfig(this).prefs.getBoolean("send_on_enter", false) && ChatKeyListener(this).onKey(v, code, event) }
        input.setOnEditorActionListener(ChatEditorActionListener(this))
        input.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: android.text.Editable?) = updateSendButton()
        })
        ChatActivityRunnable(this, 3).run()
        setupAttachmentPicker()
        updateSendButton()
    }

    /** Shows the loaded messages, scrolled to the newest. */
    fun setupMessages() {
        prepareMessagesList()
        // The newest item is size - 1; on an empty list that is -1, which updateItems takes as no
        // scroll.
        threadAdapter.updateItems(threadItems, threadItems.size - 1)
    }

    fun updateToolbar() {
        // The title falls back from the conversation's, to the one in the intent, to one built
        // from the participants.
        binding.toolbar.title = conversation?.title ?: intent.getStringExtra("thread_title") ?: participants.threadTitle
        val archived = ActivityUtils.isArchived(this, threadId)
        binding.toolbar.menu.findItem(R.id.archive)?.isVisible = !archived
        binding.toolbar.menu.findItem(R.id.unarchive)?.isVisible = archived
    }

    fun prepareMessagesList() {
        // A copy, so later changes to messages don't reach threadItems by themselves.
        threadItems = ArrayList(messages)
    }

    /** Reads the newest page again off the main thread; ChatActivityRunnable 2 shows it. */
    fun refreshMessages() {
        BackgroundExecutor.execute {
            messages = getMessages(Int.MAX_VALUE)
            runOnUiThread(ChatActivityRunnable(this, 2))
        }
    }

    fun reloadMessages() = refreshMessages()

    /** Reads the page before the oldest shown message; ListUpdateTask 9 keeps that message in view. */
    fun loadOlderMessages() {
        // With nothing shown, there is no date to page back from.
        val oldest = messages.firstOrNull() ?: return
        if (isLoadingMessages || allLoaded) return
        isLoadingMessages = true
        BackgroundExecutor.execute {
            // The bound is strict (date < ?), so the page holds only messages older than the
            // oldest shown.
            val older = getMessages(oldest.date)
            runOnUiThread {
                // An empty page means the start of the thread is reached, and no further reads are
                // made.
                allLoaded = older.isEmpty()
                isLoadingMessages = !allLoaded
                if (allLoaded) return@runOnUiThread
                // Both lists get the page at the front, which keeps oldest-first order.
                messages.addAll(0, older)
                threadItems.addAll(0, older)
                ListUpdateTask(this, 9, oldest).run()
            }
        }
    }

    /** One page of the thread, oldest first: SMS (ChatActionHandler 6), MMS with their parts, and scheduled messages from Room. */
    fun getMessages(before: Int): ArrayList<Message> {
        val holder = Ref.ObjectRef<ArrayList<Message>>().apply { element = ArrayList() }
        // before is in seconds, as MMS dates are, while SMS dates are in milliseconds, hence *
        // 1000; Int.MAX_VALUE gives 2147483647000 ms. LIMIT rides in the sort order, so each table
        // gives at most PAGE rows, newest first.
        contentResolver.query(Telephony.Sms.CONTENT_URI, null, "thread_id = ? AND date < ?",
                arrayOf(threadId.toString(), (before * 1000L).toString()), "date DESC LIMIT $PAGE")?.use {
            val mapper = ChatActionHandler(this, 6, holder)
            while (it.moveToNext()) mapper.invoke(it)
        }
        contentResolver.query(Telephony.Mms.CONTENT_URI, arrayOf("_id", "date", "msg_box", "read", "sub_id"), "thread_id = ? AND date < ?",
                arrayOf(threadId.toString(), before.toString()), "date DESC LIMIT $PAGE")?.use {
            while (it.moveToNext()) holder.element.add(getMmsMessage(it.getLong(0), it.getInt(1), it.getInt(2), it.getInt(3) == 1, it.getInt(4)))
        }
        // Scheduled messages join only the newest page, so older pages never repeat them.
        if (before == Int.MAX_VALUE) holder.element.addAll(ActivityUtils.getMessageDao(this).getScheduledChatHistory(threadId))
        // SMS and MMS together can give up to 2 × PAGE rows: 50 SMS and 30 MMS make 80, of which
        // the newest 50 are kept. The dropped ones are older than the oldest kept, so the next
        // page (date < oldest.date) reads them again.
        return ArrayList(holder.element.sortedBy { it.date }.takeLast(PAGE))
    }

    /** An MMS of the provider: its text parts make the body, the others (a named text file among them) its attachments. */
    private fun getMmsMessage(id: Long, date: Int, box: Int, read: Boolean, subId: Int): Message {
        var text = ""
        val attachments = ArrayList<Attachment>()
        contentResolver.query(Uri.parse("content://mms/$id/part"), arrayOf("_id", "ct", "text", "name"), null, null, null)?.use {
            while (it.moveToNext()) {
                // A text/plain part with text, or with no name, joins the body. A named text/plain
                // part with no text counts as a file and becomes an attachment. SMIL layout parts
                // are neither body nor attachment.
                if (it.getString(1) == "text/plain" && (it.getString(2) != null || it.getString(3) == null)) text += it.getString(2) ?: ""
                else if (it.getString(1) != "application/smil") attachments.add(Attachment(it.getLong(0), id, "content://mms/part/${it.getLong(0)}", it.getString(1), it.getString(3)))
            }
        }
        var address = ""
        // In the MMS PDU, address type 137 is From and 151 is To: an inbox message takes its
        // sender, any other box its first recipient.
        contentResolver.query(Uri.parse("content://mms/$id/addr"), arrayOf("address"), if (box == Telephony.Mms.MESSAGE_BOX_INBOX) "type = 137" else "type = 151", null, null)?.use {
            // Only the first row is used; when there is none, the address stays empty.
            if (it.moveToFirst()) address = it.getString(0) ?: ""
        }
        return Message(id, text, box, Telephony.Sms.STATUS_NONE, ArrayList(participants), date, read, threadId, true, MessageAttachment(id, text, attachments),
                address, address, "", subId, false)
    }

    fun clearInput() {
        binding.messageHolder.messageInput.setText("")
        attachmentUris.clear()
        binding.messageHolder.threadAttachmentsRecyclerview.setVisible(false)
    }

    /** The send button is active only when there is something to send. */
    fun updateSendButton() {
        // Whitespace-only text with no attachment doesn't count as something to send.
        val ready = binding.messageHolder.messageInput.text.toString().isNotBlank() || attachmentUris.isNotEmpty()
        binding.messageHolder.threadSendMessage.isEnabled = ready
        binding.messageHolder.threadSendMessage.alpha = if (ready) 1f else 0.4f
    }

    /** A sender that can't be replied to: a short code or a name instead of a number. */
    fun shouldShowInfoBar(): Boolean {
        val address = messages.lastOrNull()?.senderPhoneNumber ?: return false
        // Any letter, or 1 to 6 digits in all: "BANK" and "12345" count, "0123456789" doesn't, and
        // an address with neither gives false.
        return address.any { it.isLetter() } || address.filter { it.isDigit() }.length in 1..6
    }

    /** The attachment picker takes the keyboard's place: the keyboard coming up hides it, and while up lends it its height. */
    fun updateInsets() {
        val insets = ViewCompat.getRootWindowInsets(window.decorView) ?: return
        val keyboard = insets.isVisible(WindowInsetsCompat.Type.ime())
        // Only the moment the keyboard comes up closes the picker; a picker toggled while it is
        // already up isn't undone here.
        if (keyboard && !keyboardVisible) showPicker = false
        keyboardVisible = keyboard
        // The IME inset includes the navigation bar, so that is taken off: 900 px IME − 130 px bar
        // = 770 px for the picker.
        val height = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom - insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        // The height is only learned while the keyboard is up; otherwise the last one stays.
        if (keyboard && height > 0) binding.messageHolder.attachmentPickerHolder.layoutParams.height = height
        binding.messageHolder.attachmentPickerHolder.setVisible(showPicker && !keyboard)
    }

    /** A file handed to the screen (an exported vCard) is attached to the message being written. */
    fun handleSharedUri(uri: Uri) {
        attachmentUris.add(uri)
        binding.messageHolder.threadAttachmentsRecyclerview.adapter?.notifyDataSetChanged()
        ChatLoadCallable(this, 1).invoke()
        updateSendButton()
    }

    /** Sends the typed text to the thread's recipients, or to those picked for a new thread. */
    fun sendMessage() {
        val text = binding.messageHolder.messageInput.text.toString()
        // Nothing to send means blank text with no attachment.
        if (text.isBlank() && attachmentUris.isEmpty()) return
        // A scheduled message goes to ChatActivityTask instead of being sent now.
        if (isScheduledMessage) return BackgroundExecutor.execute(ChatActivityTask(this, -1, 0, text))
        // With no recipients picked, the reply goes to the last message's sender.
        val numbers = participants.addresses.ifEmpty { listOfNotNull(messages.lastOrNull()?.senderPhoneNumber) }
        if (numbers.isEmpty()) return
        // For this set of numbers, the provider gives back the existing thread if there is one, so
        // the later reads find the sent message.
        if (threadId == 0L) threadId = Telephony.Threads.getOrCreateThreadId(this, numbers.toSet())
        // With attachments, one MMS goes to all numbers together; plain text goes as a separate
        // SMS per number.
        if (attachmentUris.isNotEmpty()) sendMms(numbers, text) else numbers.forEach { sendMessage(it, text) }
        clearInput()
        binding.root.findViewById<View>(R.id.thread_add_contacts).setVisible(false)
        // Reads the thread back from the provider, so the sent message shows up.
        refreshMessages()
    }

    /** Sends one SMS with SmsManager (as the default SMS app) and stores it in the thread's sent box. */
    fun sendMessage(number: String, text: String) {
        ActivityUtils.sendSms(this, threadId, number, text, BackgroundExecutor.isDefaultSmsApp(this))
        BackgroundExecutor.dispatch()
    }

    /** A contact picked in add_contact_or_number becomes a recipient. */
    fun addSelectedContact(contact: SimpleContact) {
        // A contact whose addresses match a participant's is not added twice.
        if (participants.none { it.addresses() == contact.addresses() }) participants.add(contact)
        binding.addContactOrNumber.setText("")
        updateToolbar()
    }

    /**
     * Contacts are compared by the address list the shared extension builds.
     */
    private fun SimpleContact.addresses() = arrayListOf(this).addresses

    /** Scheduled messages: editing one brings its text and time back into the composer. */
    fun prepareEdit() {
        // While this is set, sendMessage hands the text to ChatActivityTask instead of sending it.
        isScheduledMessage = true
        scheduledMessage = editedMessage
    }

    fun restoreMessage(message: Message) {
        // Every entry with this id is dropped before the list is shown again.
        messages.removeAll { it.id == message.id }
        setupMessages()
    }

    fun showScheduledTime() {
        binding.messageHolder.scheduledMessageHolder.setVisible(true)
        binding.messageHolder.scheduledMessageButton.text = ActivityUtils.formatDateTime(this, scheduledDateTime.millis)
    }

    private fun onThreadMenu(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.archive -> BackgroundExecutor.execute(ChatLoadCallable(this, 5))
            R.id.unarchive -> BackgroundExecutor.execute(ChatLoadCallable(this, 6))
            R.id.mark_as_unread -> BackgroundExecutor.execute(ChatLoadCallable(this, 7))
            // The delete runs only through the dialog's confirm action.
            R.id.delete -> ConfirmationDialog(this, "", R.string.delete_whole_conversation_confirmation, R.string.yes, R.string.no, ChatLoadCallable(this, 3), 96)
            R.id.conversation_details -> startActivity(Intent(this, ChatDetailsActivity::class.java).putExtra("thread_id", threadId))
            R.id.exact_alarm -> ChatLoadCallable(this, 10).invoke()
            else -> return false
        }
        return true
    }

    /** Long-press selection of messages: details of one, delete after asking (ChatDetailsAction 2). */
    val selectionCallback = object : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            mode.menuInflater.inflate(R.menu.cab_thread, menu)
            return true
        }

        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            // Details only apply to a single selected message.
            menu.findItem(R.id.message_details).isVisible = threadAdapter.selected.size == 1
            return true
        }

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            when (item.itemId) {
                // Index 0 exists, because this item is visible only with exactly one selected.
                R.id.message_details -> MessageDetailsDialog(this@ChatActivity, threadAdapter.getSelectedItems()[0] as Message)
                R.id.delete -> ConfirmationDialog(this@ChatActivity, "", R.string.delete_selected_messages_confirmation, R.string.yes, R.string.no,
                        ChatDetailsAction(threadAdapter, 2), 96)
            }
            return true
        }

        override fun onDestroyActionMode(mode: ActionMode) {
            // Runs however the mode ends (Back, finish(), the last deselect) and clears the
            // selection.
            threadAdapter.finishSelection()
        }
    }

    /** Deletes the selected messages from the provider (or Room for scheduled ones) and shows the thread again. */
    fun deleteMessages(selected: List<Message>) {
        // Selection mode ends before the delete, and onDestroyActionMode empties selected.
        threadAdapter.actionMode?.finish()
        BackgroundExecutor.execute {
            selected.forEach {
                // MMS and SMS ids come from separate tables, so the uri picks the table.
                if (it.isScheduled) ActivityUtils.deleteScheduledMessage(this, it.id)
                else contentResolver.delete(Uri.parse((if (it.isMms) "content://mms/" else "content://sms/") + it.id), null, null)
            }
            // refreshMessages starts its own background read, which posts its result to the main
            // thread.
            BackgroundExecutor.dispatch()
            refreshMessages()
        }
    }

    /** ChatActivityTask 0 schedules the composer's text: the thread's messages so far, its recipients. */
    val existingMessages get() = messages
    val contacts get() = participants
    /**
     * showPicker is only the request; updateInsets shows the picker only while the keyboard is
     * down.
     */
    @JvmField var showPicker = false
    private var keyboardVisible = false

    /** The add button swaps the keyboard for the picker and back; its rows attach files, schedule the message and share the location. */
    fun setupAttachmentPicker() {
        val holder = binding.messageHolder
        holder.threadAddAttachment.setOnClickListener {
            showPicker = !showPicker
            // The keyboard is hidden first, so the picker takes its place.
            if (showPicker) ActivityUtils.hideKeyboard(this)
            updateInsets()
        }
        holder.attachmentPicker.scheduleMessage.setOnClickListener { pickScheduleTime() }
        holder.threadAttachmentsRecyclerview.adapter = AttachmentsAdapter(attachmentUris)
        holder.attachmentPicker.pickContact.setOnClickListener {
            startActivityForResult(Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), PICK_CONTACT)
        }
        holder.attachmentPicker.chooseLocation.setOnClickListener { requestPermission(22, ChatCallback(this, holder.attachmentPicker, 0)) }
        holder.attachmentPicker.choosePhoto.setOnClickListener { startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_PHOTO) }
        holder.attachmentPicker.pickFile.setOnClickListener { startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("*/*"), PICK_FILE) }
        holder.attachmentPicker.takePhoto.setOnClickListener { capture(MediaStore.ACTION_IMAGE_CAPTURE, "jpg", TAKE_PHOTO) }
        holder.attachmentPicker.recordVideo.setOnClickListener { capture(MediaStore.ACTION_VIDEO_CAPTURE, "mp4", RECORD_VIDEO) }
        holder.attachmentPicker.recordAudio.setOnClickListener { startActivityForResult(Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION), RECORD_AUDIO) }
        // The scheduled bar: its time opens the dialog at that time, Discard goes back to sending now (the typed text stays).
        holder.scheduledMessageButton.setOnClickListener { pickScheduleTime() }
        holder.discardScheduledMessage.setOnClickListener {
            isScheduledMessage = false
            scheduledMessage = null
            holder.scheduledMessageHolder.setVisible(false)
        }
    }

    /** The schedule dialog, at the time already set while there is one. */
    private fun pickScheduleTime() = ScheduleDateTimeDialog(this, if (isScheduledMessage) scheduledDateTime else null) {
        scheduledDateTime = it as DateTime
        isScheduledMessage = true
        showScheduledTime()
    }

    /** The file the camera writes into, in the cache, handed over through the app's FileProvider. */
    private var captureUri: Uri? = null

    private fun capture(action: String, extension: String, requestCode: Int) {
        // The name is stamped with the current time; the FileProvider uri is what the camera app
        // gets.
        captureUri = ActivityUtils.getUriFromFile(this, File(cacheDir, "${System.currentTimeMillis()}.$extension"))
        // The write grant lets the camera app write into the app's file through that uri.
        startActivityForResult(Intent(action).putExtra(MediaStore.EXTRA_OUTPUT, captureUri).addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION), requestCode)
    }

    /** A scheduled message's options; ChatActionHandler 1 reads the picked id. */
    fun showScheduledOptions(message: Message) {
        val options = arrayListOf(ListOption(getString(R.string.edit), editOptionId, editOptionId), ListOption(getString(R.string.send_now),
                sendNowOptionId, sendNowOptionId), ListOption(getString(R.string.delete), deleteOptionId, deleteOptionId))
        OptionPickerDialog(this, options, -1, 0, ChatActionHandler(this, 1, message), 56)
    }

    /** An MMS is needed for attachments; ChatActivityTask stores them with the scheduled message. */
    fun isMmsMessage(text: String) = attachmentUris.isNotEmpty()

    /**
     * Attachments get id 0 before they are stored; a type the resolver doesn't know becomes an
     * empty string.
     */
    fun buildAttachments(messageId: Long) = ArrayList(attachmentUris.map { Attachment(0L, messageId, it.toString(), contentResolver.getType(it) ?: "", it.lastPathSegment) })

    /** A picked contact is exported as a .vcf and handed back through ChatActionHandler 0, which attaches it; a photo, recording or file is attached as it is. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Photo and video results land in captureUri (EXTRA_OUTPUT), not in data.
        val uri = if (requestCode == TAKE_PHOTO || requestCode == RECORD_VIDEO) captureUri else data?.data
        // Cancelled or empty results are ignored.
        if (resultCode != RESULT_OK || uri == null) return
        // Exporting reads the provider and writes a file, so it runs off the main thread.
        if (requestCode == PICK_CONTACT) BackgroundExecutor.execute { exportContact(uri) } else if (requestCode in PICK_PHOTO..PICK_FILE) handleSharedUri(uri)
    }

    fun exportContact(contact: Uri) {
        val vCard = VCard()
        contentResolver.query(contact, arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME), null, null, null)?.use {
            // An unknown contact leaves the card with no name, which makes the export fail below.
            if (!it.moveToFirst()) return@use
            vCard.setFormattedName(it.getString(1))
            contentResolver.query(Phone.CONTENT_URI, arrayOf(Phone.NUMBER), "${Phone.CONTACT_ID} = ?", arrayOf(it.getString(0)), null)?.use { phones ->
                while (phones.moveToNext()) vCard.addTelephoneNumber(phones.getString(0))
            }
        }
        // "/" becomes "_", so a name can't point into a subfolder: "A/B" gives "A_B.vcf".
        val file = File(cacheDir, "${vCard.formattedName?.value ?: "contact"}.vcf".replace('/', '_'))
        val result = try {
            // With no name, nothing is written and the result is EXPORT_FAIL.
            if (vCard.formattedName == null) ExportResult.EXPORT_FAIL else ExportResult.EXPORT_OK.also { Ezvcard.write(vCard).go(file) }
        } catch (e: java.io.IOException) {
            ExportResult.EXPORT_FAIL
        }
        // Back on the main thread for ChatActionHandler to attach the file.
        runOnUiThread { ChatActionHandler(this, 0, file).invoke(result) }
    }

    /** An MMS of the text and the attached files, stored part by part in the thread's sent box; images over the settings' size limit shrink to fit. */
    fun sendMms(numbers: List<String>, typed: String) {
        val text = ActivityUtils.getOutgoingText(this, typed)
        // -1, the default, means no limit.
        val limit = ActivityUtils.getConfig(this).prefs.getLong("mms_file_size_limit", -1L)
        val values = ContentValues()
        values.put(Telephony.Mms.THREAD_ID, threadId)
        values.put(Telephony.Mms.MESSAGE_BOX, Telephony.Mms.MESSAGE_BOX_SENT)
        // MMS dates are stored in seconds, not milliseconds.
        values.put(Telephony.Mms.DATE, System.currentTimeMillis() / 1000)
        val id = contentResolver.insert(Telephony.Mms.CONTENT_URI, values)!!.lastPathSegment
        // Type 151 marks each address as a To recipient.
        numbers.forEach { contentResolver.insert(Uri.parse("content://mms/$id/addr"), ContentValues().apply { put("address", it); put("type", 151) }) }
        if (text.isNotBlank()) contentResolver.insert(Uri.parse("content://mms/$id/part"), ContentValues().apply { put("ct", "text/plain"); put("text", text) })
        // The nanoTime prefix keeps two files with the same name from overwriting each other. Only
        // images over the limit are shrunk; bytes that don't decode keep their original type.
        attachmentUris.forEach { uri ->
            val data = File(File(filesDir, "parts").apply { mkdirs() }, "${System.nanoTime()}_${uri.lastPathSegment}")
            var type = contentResolver.getType(uri)
            var bytes = contentResolver.openInputStream(uri)!!.use { it.readBytes() }
            if (limit >= 0 && bytes.size > limit && type?.startsWith("image/") == true) shrinkImage(bytes, limit)?.let { bytes = it; type = "image/jpeg" }
            data.writeBytes(bytes)
            contentResolver.insert(Uri.parse("content://mms/$id/part"), ContentValues().apply {
                put("ct", type)
                put("name", uri.lastPathSegment)
                put("_data", data.path)
            })
        }
        BackgroundExecutor.dispatch()
    }

    /** The image scaled down and re-encoded as JPEG until it takes at most limit bytes; null when it can't be read as an image. */
    private fun shrinkImage(bytes: ByteArray, limit: Long): ByteArray? {
        var bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: return null
        while (true) {
            val out = ByteArrayOutputStream()
            // Quality stays at 80 on every pass; only the pixel size drops.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out)
            // Stops at the limit, or at 1×1 px so the loop always ends; in that case the result
            // can still be over the limit.
            if (out.size() <= limit || bitmap.width <= 1 && bitmap.height <= 1) return out.toByteArray()
            // Each pass keeps 3/4 of each side (about 56% of the pixels): 4000×3000 → 3000×2250 →
            // 2250×1687. maxOf keeps a side from reaching 0 (1 * 3 / 4 = 0).
            bitmap = Bitmap.createScaledBitmap(bitmap, maxOf(1, bitmap.width * 3 / 4), maxOf(1, bitmap.height * 3 / 4), true)
        }
    }

    /** Kept in the app's database until its alarm sends it; the thread shows it at once. */
    fun addScheduledMessage(message: Message) {
        ActivityUtils.getMessageDao(this).insert(message)
        refreshMessages()
    }
}

/** The thread list: received and sent message rows, their MMS parts, a tap toggles a selected row while selecting. */
class ThreadAdapter(private val activity: ChatActivity) : SelectionAdapter(object : DiffUtil.ItemCallback<ThreadItem>() {
    /**
     * The kind is compared too, since SMS and MMS ids come from different tables and can match.
     */
    override fun areItemsTheSame(old: ThreadItem, new: ThreadItem) = (old as Message).id == (new as Message).id && old.isMms == new.isMms
    override fun areContentsTheSame(old: ThreadItem, new: ThreadItem) = old == new
}) {
    val selected = LinkedHashSet<Message>()
    var actionMode: ActionMode? = null

    init {
        // Anything in the list that isn't a Message is dropped before the delete.
        onSelected = { list: Any? -> activity.deleteMessages((list as List<*>).filterIsInstance<Message>()); Unit }
    }

    /** Shows these items and scrolls to the one at scrollTo (none when -1). */
    fun updateItems(newItems: ArrayList<ThreadItem>, scrollTo: Int) {
        // A copy is submitted, so later changes to the caller's list don't reach the differ; the
        // scroll waits until the diff is applied.
        submitList(ArrayList(newItems)) {
            if (scrollTo >= 0) activity.binding.messagesList.scrollToPosition(scrollTo)
        }
    }

    /** ChatSetupRunnable's form: shows the list as it is. */
    fun update(newItems: ArrayList<ThreadItem>, ids: Set<Long>) = updateItems(newItems, -1)

    fun updateMessages(newMessages: List<Message>, scrollTo: Int) = updateItems(ArrayList(newMessages), scrollTo)

    override fun getSelectedItems() = ArrayList<Any>(selected)

    fun finishSelection() {
        selected.clear()
        actionMode = null
        notifyDataSetChanged()
    }

    // 0 is received and 1 is sent; onCreateViewHolder picks the layout by it.
    override fun getItemViewType(position: Int) = if ((getItem(position) as Message).isReceivedMessage) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context)
                .inflate(if (viewType == 0) R.layout.item_received_message else R.layout.item_sent_message, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val message = getItem(position) as Message
        val view = holder.itemView
        view.findViewById<TextView>(R.id.thread_message_body).text = message.body
        val parts = message.attachment?.attachments.orEmpty().joinToString("\n") { (it as Attachment).filename ?: it.mimetype }
        view.findViewById<TextView>(R.id.thread_message_attachments).apply { text = parts; setVisible(parts.isNotEmpty()) }
        ViewerActivity.showCards(activity, view as ViewGroup, message.attachment?.attachments.orEmpty().filterIsInstance<Attachment>())
        view.findViewById<TextView>(R.id.thread_message_date).text = if (message.isScheduled)
            activity.getString(R.string.scheduled_for, ActivityUtils.formatDateTime(activity, message.millis())) else ActivityUtils.formatDate(activity, message.millis())
        // selected is a set of Message, so this match rests on Message equality.
        view.isActivated = message in selected
        view.setOnLongClickListener {
            // The first long press opens selection mode; later ones only toggle.
            if (actionMode == null) actionMode = activity.startSupportActionMode(activity.selectionCallback)
            toggle(message, position)
            true
        }
        // While selecting, a tap toggles; otherwise only scheduled messages react to a tap.
        view.setOnClickListener { if (actionMode != null) toggle(message, position) else if (message.isScheduled) activity.showScheduledOptions(message) }
    }

    private fun toggle(message: Message, position: Int) {
        // remove returns false when the message wasn't there, so it is added: one call flips it.
        if (!selected.remove(message)) selected.add(message)
        notifyItemChanged(position)
        // Deselecting the last message ends the mode; otherwise the menu is rebuilt, so Details
        // shows only for a single message.
        if (selected.isEmpty()) actionMode?.finish() else actionMode?.invalidate()
    }
}

/** The attachment strip above the composer: one row per attached file, by its name. */
class AttachmentsAdapter(private val uris: List<Uri>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Reads the list it was given, here attachmentUris itself, so changes show after a notify.
     */
    override fun getItemCount() = uris.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(android.R.id.text1).text = uris[position].lastPathSegment
    }
}
