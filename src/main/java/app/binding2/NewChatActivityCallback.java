package app.binding2;

import com.dalvilor.chat.activities.NewChatActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The new-chat screen's callbacks: 2 takes the contacts permission's answer (granted: load the contacts), 4 takes the loaded contacts (off the main thread). */
public final class NewChatActivityCallback implements Function1 {
    public final NewChatActivity activity;
    public final int type;

    public NewChatActivityCallback(NewChatActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public Object invoke(Object arg) {
        if (type == 2) {
            if ((Boolean) arg) activity.loadContacts();
        } else {
            activity.setupContacts((ArrayList) arg);
        }
        return Unit.INSTANCE;
    }
}
