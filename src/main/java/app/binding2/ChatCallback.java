/*
 * Chains the location-sharing steps of the chat attachment picker, with each step being a
 * ChatCallback of another type. Type 0 receives a permission result and, if it was granted, asks
 * for permission 21 with a type-1 callback. Type 1 shows the location item and fetches the last
 * known location. The default type turns that location into a maps link in the message input. A
 * denied permission or a missing location hides the location item.
 */
package app.binding2;

import android.view.View;
import android.location.Location;
import android.util.Log;
import android.widget.Toast;

import app.binding.AttachmentPickerBinding;
import com.dalvilor.chat.activities.ChatActivity;
import com.google.android.gms.location.LocationServices;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import com.google.android.gms.tasks.Task;

public final class ChatCallback implements Function1 {
    public final int type;
    public final AttachmentPickerBinding binding;
    public final ChatActivity activity;

    /**
     * The two-argument form always builds the type-1 step, the one that receives the second
     * permission result.
     */
    public ChatCallback(AttachmentPickerBinding binding, ChatActivity activity) {
        this.type = 1;
        this.binding = binding;
        this.activity = activity;
    }

    public ChatCallback(ChatActivity activity, AttachmentPickerBinding binding, int type) {
        this.type = type;
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final Object invoke(Object obj) {
        ChatActivity activity = this.activity;
        AttachmentPickerBinding binding = this.binding;
        switch (this.type) {
            case 0: {
                boolean granted = (Boolean) obj;
                if (granted) {
                    activity.requestPermission(21, new ChatCallback(binding, activity));
                } else {
                    binding.locationItem.setVisibility(View.GONE);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                boolean granted = (Boolean) obj;
                if (granted) {
                    binding.locationItem.setVisibility(View.VISIBLE);
                    // Ask the location client for the last known location
                    Task locationTask = LocationServices.getFusedLocationProviderClient(activity).getLastLocation();
                    // Type 2 gets the task result through the default branch.
                    locationTask.addOnSuccessListener(new ChatCallback(activity, binding, 2)::invoke);
                } else {
                    binding.locationItem.setVisibility(View.GONE);
                }
                return Unit.INSTANCE;
            }
            default: {
                // getLastLocation can complete with a null Location, for example when none has
                // been recorded yet, so null takes the toast branch.
                Location lastLocation = (Location) obj;
                if (lastLocation != null) {
                    double latitude = lastLocation.getLatitude();
                    double longitude = lastLocation.getLongitude();
                    // The double values are appended with Java's toString, so latitude 12.5 and
                    // longitude -3.25 end the query as q=12.5,-3.25.
                    String location = "https://www.google.com/maps?q=" + latitude + "," + longitude;
                    Log.d("TAG", "shareLocation: " + location);
                    // This hides the item through the activity's current binding rather than
                    // through the stored binding field.
                    activity.getBinding().messageHolder.attachmentPicker.locationItem.setVisibility(View.GONE);
                    activity.getBinding().messageHolder.messageInput.setText(location);
                } else {
                    Toast.makeText(activity, "Location not available", Toast.LENGTH_SHORT).show();
                    binding.locationItem.setVisibility(View.GONE);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
