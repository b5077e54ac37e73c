package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvilor.chat.views.MyButton;
import com.dalvilor.chat.views.MyEditText;
import com.dalvilor.chat.views.text.MyTextViewMedium;

/**
 * Holds the message composer of the chat screen (message_holder in activity_thread), with its attachment picker.
 */
public final class ThreadMessageBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AttachmentPickerBinding attachmentPicker;
    public final View attachmentPickerDivider;
    public final ScrollView attachmentPickerHolder;
    public final ImageView discardScheduledMessage;
    public final MyTextViewMedium scheduledMessageButton;
    public final RelativeLayout scheduledMessageHolder;
    public final ImageView threadAddAttachment;
    public final RecyclerView threadAttachmentsRecyclerview;
    public final ImageView threadSelectSimIcon;
    public final TextView threadSelectSimNumber;
    public final MyButton threadSendMessage;
    public final MyEditText messageInput;

    public ThreadMessageBinding(ConstraintLayout root, AttachmentPickerBinding attachmentPicker,
            View attachmentPickerDivider, ScrollView attachmentPickerHolder, ImageView discardScheduledMessage,
            MyTextViewMedium scheduledMessageButton, RelativeLayout scheduledMessageHolder,
            ImageView threadAddAttachment, RecyclerView threadAttachmentsRecyclerview, ImageView threadSelectSimIcon,
            TextView threadSelectSimNumber, MyButton threadSendMessage, MyEditText messageInput) {
        this.root = root;
        this.attachmentPicker = attachmentPicker;
        this.attachmentPickerDivider = attachmentPickerDivider;
        this.attachmentPickerHolder = attachmentPickerHolder;
        this.discardScheduledMessage = discardScheduledMessage;
        this.scheduledMessageButton = scheduledMessageButton;
        this.scheduledMessageHolder = scheduledMessageHolder;
        this.threadAddAttachment = threadAddAttachment;
        this.threadAttachmentsRecyclerview = threadAttachmentsRecyclerview;
        this.threadSelectSimIcon = threadSelectSimIcon;
        this.threadSelectSimNumber = threadSelectSimNumber;
        this.threadSendMessage = threadSendMessage;
        this.messageInput = messageInput;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
