/*
 * Holds the views of the date and time format dialog that the code reads back: the scroll root,
 * the 24-hour checkbox and the radio group.
 */
package databinding;

import android.widget.RadioGroup;
import android.widget.ScrollView;

import com.dalvilor.chat.views.MyAppCompatCheckbox;
import com.dalvilor.chat.views.MyCompatRadioButton;

/** Views of dialog_change_date_time_format that the date and time format dialog reads back. */
public final class DialogChangeDateTimeFormatBinding {
    public final ScrollView root;
    public final MyAppCompatCheckbox change24Hour;
    public final RadioGroup radioGroup;

    /**
     * Every radio button is accepted but only the group is stored, so a choice has to be read
     * through radioGroup.
     */
    public DialogChangeDateTimeFormatBinding(ScrollView root, MyAppCompatCheckbox change24Hour, MyCompatRadioButton radioEight, MyCompatRadioButton radioFive, MyCompatRadioButton radioFour, RadioGroup radioGroup, MyCompatRadioButton radioOne, MyCompatRadioButton radioSeven, MyCompatRadioButton radioSix, MyCompatRadioButton radioThree, MyCompatRadioButton radioTwo) {
        this.root = root;
        this.change24Hour = change24Hour;
        this.radioGroup = radioGroup;
    }
}
