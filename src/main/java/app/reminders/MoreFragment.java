/*
 * Shows a menu of five quick-action rows and gives each row a QuickActionListener with a fixed
 * code, so a tap opens a dialer, calendar, messaging, mail or web screen from this fragment.
 */
package app.reminders;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.dalvilor.chat.R;

public class MoreFragment extends Fragment {
    public LinearLayout calendarLayout;
    public LinearLayout contactsLayout;
    public LinearLayout messageLayout;
    public LinearLayout sendMailLayout;
    public LinearLayout webLayout;

    public MoreFragment() {

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager attaches the returned view
        // to the container itself.
        View view = inflater.inflate(R.layout.fragment_more_event, container, false);
        contactsLayout = view.findViewById(R.id.linearContacts);
        messageLayout = view.findViewById(R.id.linearMessage);
        sendMailLayout = view.findViewById(R.id.linearSendMail);
        webLayout = view.findViewById(R.id.linearWeb);
        calendarLayout = view.findViewById(R.id.linearCalender);
        // Codes 0 to 4 are the values QuickActionListener.onClick maps to its launch branches, so
        // changing a number here changes which app a row opens.
        contactsLayout.setOnClickListener(new app.reminders.QuickActionListener(this,0));
        calendarLayout.setOnClickListener(new app.reminders.QuickActionListener(this,1));
        messageLayout.setOnClickListener(new app.reminders.QuickActionListener(this,2));
        sendMailLayout.setOnClickListener(new app.reminders.QuickActionListener(this,3));
        webLayout.setOnClickListener(new app.reminders.QuickActionListener(this,4));
        return view;
    }
}
