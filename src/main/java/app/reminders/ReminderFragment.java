/*
 * Inflates the reminder form and list, and registers every swatch, the add button, cancel and save
 * with a ReminderClickListener that carries an action code. Tapping the date text opens a time
 * picker. ReminderDispatcher feeds the list. It reloads on each change to the reminder content
 * URI, through an observer registered in onCreateView and unregistered in onDestroyView. The
 * chosen colour shows as the swatch at full alpha, with the rest dimmed.
 */
package app.reminders;

import android.app.TimePickerDialog;
import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvilor.chat.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import adapters.ReminderDispatcher;
import app.reminder.ReminderContract;

/**
 * The after-call screen's reminder tab: the add form (title, one of 7 colours, time then date) and
 * the reminders list, which the form hides while it is open.
 */
public class ReminderFragment extends Fragment {
    public View inputLayout, addButton, cancelButton;
    public View colorOption1, colorOption2, colorOption3, colorOption4, colorOption5, colorOption6, colorOption7;
    public EditText titleInput;
    public TextView dateView;
    public String title;
    /**
     * Starts at "1", which matches colorOption1, the swatch onCreateView highlights first.
     */
    public String selectedColor = "1";
    /**
     * Only its hour and minute are read, as the starting values of the time picker.
     */
    public Calendar calendar = Calendar.getInstance();
    public int reminderId;
    public ReminderDispatcher dispatcher;
    public ContentObserver observer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reminder, container, false);
        inputLayout = view.findViewById(R.id.inputLayout);
        addButton = view.findViewById(R.id.addButton);
        titleInput = view.findViewById(R.id.titleInput);
        dateView = view.findViewById(R.id.dateView);
        View[] colors = {colorOption1 = view.findViewById(R.id.colorOption1), colorOption2 = view.findViewById(R.id.colorOption2),
                colorOption3 = view.findViewById(R.id.colorOption3), colorOption4 = view.findViewById(R.id.colorOption4),
                colorOption5 = view.findViewById(R.id.colorOption5), colorOption6 = view.findViewById(R.id.colorOption6),
                colorOption7 = view.findViewById(R.id.colorOption7)};
        // ReminderClickListener's codes: 4..8 colours 1..5, 9 colour 6, 1 colour 7
        int[] codes = {4, 5, 6, 7, 8, 9, 1};
        // Each swatch gets the code at its own index in codes, so the two arrays must keep the
        // same length and order. For example, the first swatch gets 4 and the seventh gets 1.
        for (int i = 0; i < colors.length; i++) {
            colors[i].setOnClickListener(new ReminderClickListener(this, codes[i]));
        }
        // Dims all seven swatches and then brightens the first, so the shown choice agrees with
        // the starting selectedColor.
        clearColorSelection();
        selectColor(colorOption1);
        // Codes 2, 0 and 3 go to add, cancel and save. They share ReminderClickListener with the
        // swatch codes, so a new code must not reuse 1 or 4 to 9.
        addButton.setOnClickListener(new ReminderClickListener(this, 2));
        view.findViewById(R.id.reminderCancel).setOnClickListener(new ReminderClickListener(this, 0));
        view.findViewById(R.id.reminderSave).setOnClickListener(new ReminderClickListener(this, 3));
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault());
        // The picker opens in 12-hour mode at the calendar field's hour and minute. The listener
        // gets the date format above and a new Calendar.
        dateView.setOnClickListener(v -> new TimePickerDialog(requireActivity(), new ReminderTimeSetListener(this, dateFormat, Calendar.getInstance()),
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false).show());
        RecyclerView list = view.findViewById(R.id.reminderList);
        cancelButton = list;
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(dispatcher = new ReminderDispatcher(requireContext()));
        // The handler on the main looper makes onChange, and so reload, run on the UI thread.
        observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange) {
                dispatcher.reload();
            }
        };
        // notifyForDescendants is false, so only changes reported for reminderUri itself trigger a
        // reload.
        requireContext().getContentResolver().registerContentObserver(ReminderContract.reminderUri, false, observer);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView. Without it, the resolver would keep calling
        // an observer that holds this fragment's dispatcher after the view is gone.
        requireContext().getContentResolver().unregisterContentObserver(observer);
    }

    /**
     * Sets every swatch to 0.3 alpha. Callers then pass the chosen one to selectColor.
     */
    public void clearColorSelection() {
        for (View option : new View[]{colorOption1, colorOption2, colorOption3, colorOption4, colorOption5, colorOption6, colorOption7}) {
            option.setAlpha(0.3f);
        }
    }

    public void selectColor(View option) {
        option.setAlpha(1f);
    }
}
