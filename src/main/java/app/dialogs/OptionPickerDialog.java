package app.dialogs;

import android.app.Activity;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import models.ListOption;

/** A single-choice list: the row whose id is checkedItemId starts checked; a tap passes its value to the callback and closes. */
public final class OptionPickerDialog {
    public boolean isSelectable;
    public final List itemsState;
    public final Function1 callback;
    public AlertDialog dialog;

    public OptionPickerDialog(Activity activity, ArrayList items, int checkedItemId, int titleId, Function1 callback, int defaults) {
        this.itemsState = items;
        this.callback = callback;
        RadioGroup radioGroup = new RadioGroup(activity);
        for (int i = 0; i < items.size(); i++) {
            ListOption option = (ListOption) items.get(i);
            RadioButton button = new RadioButton(activity);
            button.setId(i);
            button.setText(option.title);
            button.setChecked(option.id == checkedItemId);
            button.setOnClickListener(new ItemClickListener(i, 0, this));
            radioGroup.addView(button);
        }
        ScrollView view = new ScrollView(activity);
        view.addView(radioGroup);
        DialogHelper.setupDialogStuff(activity, view, DialogHelper.getAlertDialogBuilder(activity), titleId, "", true, shown -> {
            dialog = shown;
            return Unit.INSTANCE;
        });
        isSelectable = true;
    }
}
