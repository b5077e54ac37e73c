package app.binding2;

import kotlin.collections.CollectionsKt;
import com.dalvilor.chat.activities.ChatActivity;

import com.dalvilor.chat.models.SimpleContact;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import models.PhoneNumber;
import ui.ViewVisibility;

/** Type 7: text typed into add_contact_or_number shows confirm_inserted_number, which adds the typed number as a recipient. */
public final class ChatTextCallback implements Function1 {
    public final ChatActivity activity;
    public final int type;

    public ChatTextCallback(ChatActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public Object invoke(Object text) {
        String number = String.valueOf(text).trim();
        ViewVisibility.setVisible(activity.getBinding().backIcon, !number.isEmpty());
        activity.getBinding().backIcon.setOnClickListener(v -> activity.addSelectedContact(new SimpleContact(0, 0, number, "",
                CollectionsKt.arrayListOf(new PhoneNumber[] {new PhoneNumber(number)}), new ArrayList(), new ArrayList())));
        return Unit.INSTANCE;
    }
}
