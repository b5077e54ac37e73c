/*
 * Builds and shows a read-only details dialog for one message, listing labelled rows for the
 * sender or receivers, the SIM used and the send or receive time. The constructor inflates the
 * properties layout, adds each row through addProperty and then hands the scroll view to
 * DialogHelper to display. Every row copies its value on a long press, and the row labelled with
 * the GPS coordinates string also responds to a plain click.
 */
package app.dialogs;

import android.app.Activity;
import android.content.res.Resources;
import android.telephony.SubscriptionInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AlertDialog;

import app.binding.ReplyDisabledBinding;
import app.binding.SuggestedContactBinding;
import app.binding2.BaseActivity;
import kotlin.collections.CollectionsKt;
import app.listeners.ContactClickListener;
import model.Message;
import org.joda.time.DateTime;
import org.joda.time.base.AbstractDateTime;
import utils.ActivityUtils;
import app.util.FormatFunction;
import androidx.viewbinding.ViewBindings;

import com.dalvilor.chat.R;
import com.dalvilor.chat.views.text.MyTextViewMedium;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class MessageDetailsDialog {
    public final Activity activity;
    public final ReplyDisabledBinding binding;
    public final LayoutInflater layoutInflater;
    public final Message message;
    public final BaseActivity host;
    /**
     * Container that every property row is appended to; findViewById on a view also checks the
     * view itself, so the lookup in addProperty returns this container.
     */
    public final LinearLayout propertiesHolder;
    public final Resources resources;

    public MessageDetailsDialog(BaseActivity activity, Message message) {
        this.activity = activity;
        this.layoutInflater = LayoutInflater.from(activity);
        this.resources = activity.getResources();
        View dialogView = this.layoutInflater.inflate(R.layout.dialog_properties, null, false);
        // If the inflated layout lacks properties_holder, construction fails at once with the
        // resource name in the message.
        LinearLayout propertiesHolder = (LinearLayout) ViewBindings.findChildViewById(dialogView, R.id.properties_holder);
        if (propertiesHolder == null) {
            String resourceName = dialogView.getResources().getResourceName(R.id.properties_holder);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ScrollView root = (ScrollView) dialogView;
        this.binding = new ReplyDisabledBinding(root, propertiesHolder, root, 1);
        this.propertiesHolder = propertiesHolder;
        this.host = activity;
        this.message = message;
        // Fetched first because the SIM row is only added when more than one subscription is
        // active.
        List<SubscriptionInfo> subscriptionList = ActivityUtils.getSubscriptionManager(activity).getActiveSubscriptionInfoList();
        // Received messages show the sender via formatNameAndNumber; sent ones list every
        // participant joined with commas, each formatted by FormatFunction, with a limit of -1
        // meaning none are cut off.
        addProperty(this, message.isReceivedMessage() ? R.string.message_details_sender : R.string.message_details_receiver, message.isReceivedMessage() ? formatNameAndNumber(message.senderName, message.senderPhoneNumber) : CollectionsKt.joinToString(message.participants, ", ", "", "", -1, "...", new FormatFunction(this, 10)));
        // A missing list means there are no active SIMs to tell apart
        if (subscriptionList != null && subscriptionList.size() > 1) {
            Object matchingInfo = null;
            Iterator<SubscriptionInfo> iterator = subscriptionList.iterator();
            while (iterator.hasNext()) {
                SubscriptionInfo next = iterator.next();
                // The first subscription whose id matches the message's wins; with no match, or a
                // null display name, the row shows the unknown string.
                if (next.getSubscriptionId() == message.subscriptionId) {
                    matchingInfo = next;
                    break;
                }
            }
            SubscriptionInfo subscriptionInfo = (SubscriptionInfo) matchingInfo;
            CharSequence displayName = subscriptionInfo != null ? subscriptionInfo.getDisplayName() : null;
            String simName = displayName != null ? displayName.toString() : null;
            if (simName == null) {
                simName = this.host.getString(R.string.unknown);
            }
            addProperty(this, R.string.message_details_sim, simName);
        }
        int timeLabel = message.isReceivedMessage() ? R.string.message_details_received_at : R.string.message_details_sent_at;
        // message.date is taken as seconds; multiplying by 1000L does the conversion to
        // milliseconds in long arithmetic, so 1,700,000,000 s becomes 1,700,000,000,000 ms without
        // overflowing.
        AbstractDateTime timestamp = new DateTime(message.date * 1000L);
        BaseActivity context = this.host;
        // The pattern joins the configured date format and time format with a single space, so
        // both appear in one string.
        String formattedDate = timestamp.toString(ActivityUtils.getConfig(context).getDateFormat() + " " + ActivityUtils.getTimeFormat(context));
        addProperty(this, timeLabel, formattedDate);
        // The OK button only closes the dialog, as its listener does nothing.
        AlertDialog.Builder builder = DialogHelper.getAlertDialogBuilder(this.host).setPositiveButton(R.string.ok, new NoOpDialogClickListener());
        ScrollView scrollRoot = this.binding.getScrollRoot();
        DialogHelper.setupDialogStuff(this.host, scrollRoot, builder, R.string.message_details, "", true, null);
    }

    /**
     * A null text adds no row. Otherwise inflates an item_property row, requires both its label
     * and value views, fills them, appends the row to the holder and attaches the long-press copy
     * handler.
     */
    public static void addProperty(final MessageDetailsDialog dialog, final int labelRes, final String text) {
        if (text != null) {
            View view = dialog.layoutInflater.inflate(R.layout.item_property, null, false);
            LinearLayout root = (LinearLayout) view;
            // missingId tracks which lookup failed, so the exception names property_label or
            // property_value as appropriate.
            int missingId = R.id.property_label;
            MyTextViewMedium label = (MyTextViewMedium) ViewBindings.findChildViewById(view, R.id.property_label);
            if (label != null) {
                missingId = R.id.property_value;
                MyTextViewMedium value = (MyTextViewMedium) ViewBindings.findChildViewById(view, R.id.property_value);
                if (value != null) {
                    SuggestedContactBinding binding = new SuggestedContactBinding(root, root, label, value, 1);
                    label.setText(dialog.resources.getString(labelRes));
                    value.setText(text);
                    LinearLayout propertiesHolder = (LinearLayout) dialog.propertiesHolder.findViewById(R.id.properties_holder);
                    propertiesHolder.addView(root);
                    root.setOnLongClickListener(new PropertyLongClickListener(dialog, binding));
                    // Only the row labelled with the GPS coordinates string gets a click handler,
                    // which receives the raw text.
                    if (labelRes == R.string.gps_coordinates) {
                        root.setOnClickListener(new ContactClickListener(dialog, 14, text));
                        return;
                    }
                    return;
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }

    /**
     * Returns the number alone when name and number are equal (null-safe), otherwise "name
     * (number)"; for example "Home" and "555" give "Home (555)".
     */
    public static String formatNameAndNumber(String name, String number) {
        return !Intrinsics.areEqual(name, number) ? name + " (" + number + ")" : number;
    }
}
