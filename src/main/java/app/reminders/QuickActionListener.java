/*
 * Handles taps on the quick-action rows. onClick turns the row code given at construction into a
 * branch number, and runQuickAction starts the matching external activity through the owning
 * fragment and then finishes the host activity. The fragment must be attached when a tap arrives,
 * because every branch calls requireActivity.
 */
package app.reminders;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

public final class QuickActionListener implements android.view.View.OnClickListener {

    public final MoreFragment fragment;
    public final int action;

    public QuickActionListener(MoreFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0 to 3 map to branches 1 to 4. Any other code, including 4 from the web row, falls
        // to branch 5.
        if (action == 0) {// contact
            runQuickAction(1);
        } else if (action == 1) {// calendar
            runQuickAction(2);
        } else if (action == 2) {// sms
            runQuickAction(3);
        } else if (action == 3) {
            runQuickAction(4);
        } else {
            runQuickAction(5);
        }

    }

    /**
     * Takes the branch number, not the row code. Its parameter shadows the action field, so the
     * field is not read here.
     */
    public final void runQuickAction(int action) {
        if (action == 1) {
            // The calendar, messaging and mail branches catch launch failures; dial and web throw if
            // no activity handles the intent.
            fragment.startActivity(new Intent(Intent.ACTION_DIAL));
            fragment.requireActivity().finish();
        } else if (action == 2) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("content://com.android.calendar/time"));
                // NEW_TASK starts the calendar in its own task. The host activity is finished
                // afterwards whether the launch succeeded or not.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                fragment.startActivity(intent);
            } catch (android.content.ActivityNotFoundException unused) {
                Toast.makeText(fragment.requireActivity(), "No Calendar app found!", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Toast.makeText(fragment.requireActivity(), "Error opening calendar: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
            fragment.requireActivity().finish();
        } else if (action == 3) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            // Picks the messaging app by this MIME type with ACTION_MAIN rather than by a
            // recipient URI.
            intent.setType("vnd.android-dir/mms-sms");
            try {
                fragment.startActivity(intent);
            } catch (android.content.ActivityNotFoundException unused) {
                Toast.makeText(fragment.requireActivity(), "No Messaging app found!", Toast.LENGTH_SHORT).show();
            }
            fragment.requireActivity().finish();
        } else if (action == 4) {
            try {
                // A bare mailto: URI opens a compose screen with no recipient filled in.
                fragment.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")));
            } catch (android.content.ActivityNotFoundException unused) {
                Toast.makeText(fragment.requireActivity(), "No Email app found!", Toast.LENGTH_SHORT).show();
            }
            fragment.requireActivity().finish();
        } else {
            fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.google.com")));
            fragment.requireActivity().finish();
        }
    }


}
