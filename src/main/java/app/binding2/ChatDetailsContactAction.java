/*
 * Performs a two-stage contact lookup for the chat details screen, as a Function1 chosen by
 * caseIndex. Index 0 takes a SimpleContact and looks up a contact for its first phone number,
 * passing a new index-1 action as the callback. Index 1, or any other non-zero index, receives
 * that result. When the result is not null, it queues a ContactTask on the BackgroundExecutor.
 */
package app.binding2;

import com.dalvilor.chat.activities.ChatDetailsActivity;
import com.dalvilor.chat.models.SimpleContact;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import models.PhoneNumber;

import kotlin.collections.CollectionsKt;

import utils.ActivityUtils;
import extensions.ContactTask;

import helpers.BackgroundExecutor;
import kotlin.jvm.internal.Intrinsics;

public final class ChatDetailsContactAction implements Function1 {
    public final int caseIndex;
    public final ChatDetailsActivity activity;

    public ChatDetailsContactAction(ChatDetailsActivity chatDetailsActivity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = chatDetailsActivity;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        final ChatDetailsActivity chatDetailsActivity = this.activity;
        switch (this.caseIndex) {
            case 0: {
                SimpleContact contact = (SimpleContact) obj;
                Intrinsics.checkNotNullParameter(contact, "it");
                // Uses the contact's first phone number; a member with no number has no contact to open.
                PhoneNumber number = (PhoneNumber) CollectionsKt.firstOrNull(contact.getPhoneNumbers());
                // The callback is a fresh instance with index 1, so the found contact comes back
                // into the default branch below.
                if (number != null) ActivityUtils.findContact(chatDetailsActivity, number.value, new ChatDetailsContactAction(chatDetailsActivity, 1));
                return unit;
            }
            default: {
                SimpleContact simpleContact = (SimpleContact) obj;
                // A null result ends here without queuing any work.
                if (simpleContact != null) {
                    Intrinsics.checkNotNullParameter(chatDetailsActivity, "<this>");
                    // The work runs off the calling thread; ContactTask gets index 12 and the
                    // contact as given.
                    BackgroundExecutor.execute(new ContactTask(chatDetailsActivity, 12, simpleContact));
                    return unit;
                }
                return unit;
            }
        }
    }
}
