package com.dalvilor.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.provider.BlockedNumberContract;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BlockedNumberProviderTest {

    @Test
    public void aBlockedNumberIsBlockedUntilUnblocked() {
        HostProviders.register();
        Application app = RuntimeEnvironment.getApplication();
        ContentValues values = new ContentValues();
        values.put(BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER, "(212) 555-0199");
        app.getContentResolver().insert(BlockedNumberContract.BlockedNumbers.CONTENT_URI, values);
        assertTrue(BlockedNumberContract.isBlocked(app, "+12125550199"));
        assertEquals(1, BlockedNumberContract.unblock(app, "2125550199"));
        assertFalse(BlockedNumberContract.isBlocked(app, "(212) 555-0199"));
    }
}
