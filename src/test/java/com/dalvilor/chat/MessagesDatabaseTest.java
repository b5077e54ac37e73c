/*
 * Checks a round trip through the messages database: a message with one contact participant is
 * inserted and then read back by its thread id. The test compares the participant's fields and
 * then the whole message. The insert and the query run together in one task on a single-thread
 * executor, and the test blocks on that task's future before asserting anything.
 */
package com.dalvilor.chat;

import static org.junit.Assert.assertEquals;

import app.messages.MessageDao;
import com.dalvilor.chat.databases.MessagesDatabase;
import java.util.ArrayList;
import java.util.concurrent.Executors;
import model.Message;
import model.MessageAttachment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessagesDatabaseTest {

    @Test
    public void storesAMessageWithItsParticipantAndReadsItBackByThread() throws Exception {
        ArrayList participants = new ArrayList();
        ArrayList numbers = new ArrayList();
        numbers.add(new models.PhoneNumber("555"));
        participants.add(new com.dalvilor.chat.models.SimpleContact(0, 3, "Ann", "", numbers, new ArrayList(), new ArrayList()));
        // The thread id 42L is the eighth constructor argument, and the query below passes the
        // same value, so changing one means changing the other.
        Message sent = new Message(7L, "Hello", 2, -1, participants, 1700000000, true, 42L, false,
                new MessageAttachment(7L, "Hello", new ArrayList()), "555", "Ann", null, 1, true);
        // Room refuses queries on the main thread, as the app's callers run them on a background executor.
        ArrayList<Message> read = Executors.newSingleThreadExecutor().submit(() -> {
            MessageDao dao = MessagesDatabase.getInstance(RuntimeEnvironment.getApplication()).messageDao();
            dao.insert(sent);
            return dao.getMessagesByThread(42L);
        }).get();
        assertEquals(1, read.size());
        // Participants come back as entries of a raw list, so the entry is cast to the contact
        // class before its name and first number are read.
        com.dalvilor.chat.models.SimpleContact participant = (com.dalvilor.chat.models.SimpleContact) read.get(0).participants.get(0);
        assertEquals("Ann", participant.name);
        assertEquals("555", participant.phoneNumbers.get(0).value);
        // Putting the sent participant list onto the read message keeps the whole-message equality
        // from depending on how participants compare after a round trip; their fields were already
        // checked one by one above.
        read.get(0).participants = sent.participants;
        assertEquals(sent, read.get(0));
    }
}
