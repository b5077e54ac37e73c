/*
 * Stores the attachment picker's views: a ConstraintLayout root, eight LinearLayout options and
 * one ProgressBar. The constructor only assigns them to final fields, and its parameters follow
 * the alphabetical order of the field names.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the attachment picker of the chat screen (attachment_picker in activity_thread); locationItem is the progress shown while a location is fetched.
 */
public final class AttachmentPickerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final LinearLayout chooseLocation;
    public final LinearLayout choosePhoto;
    public final ProgressBar locationItem;
    public final LinearLayout pickContact;
    public final LinearLayout pickFile;
    public final LinearLayout recordAudio;
    public final LinearLayout recordVideo;
    public final LinearLayout scheduleMessage;
    public final LinearLayout takePhoto;

    /**
     * Two LinearLayout parameters come before locationItem and six after it. A swapped pair on
     * either side compiles and leaves a field naming the wrong option; only locationItem's type
     * guards its position.
     */
    public AttachmentPickerBinding(ConstraintLayout root, LinearLayout chooseLocation, LinearLayout choosePhoto,
            ProgressBar locationItem, LinearLayout pickContact, LinearLayout pickFile, LinearLayout recordAudio,
            LinearLayout recordVideo, LinearLayout scheduleMessage, LinearLayout takePhoto) {
        this.root = root;
        this.chooseLocation = chooseLocation;
        this.choosePhoto = choosePhoto;
        this.locationItem = locationItem;
        this.pickContact = pickContact;
        this.pickFile = pickFile;
        this.recordAudio = recordAudio;
        this.recordVideo = recordVideo;
        this.scheduleMessage = scheduleMessage;
        this.takePhoto = takePhoto;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
