// Stands in for Android's blocked numbers provider (android.provider.BlockedNumberContract, authority com.android.blockednumber), which Robolectric lacks.
package com.android.providers.blockednumber;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.Bundle;
import android.provider.BlockedNumberContract.BlockedNumbers;
import android.telephony.PhoneNumberUtils;
import java.util.Locale;

/** The blocked numbers table (_id, original_number, e164_number), plus the is_blocked / unblock calls of BlockedNumberContract. */
public class BlockedNumberProvider extends ContentProvider {
    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), "blockednumbers.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE blocked (_id INTEGER PRIMARY KEY, original_number TEXT NOT NULL, e164_number TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor c = helper.getReadableDatabase().query("blocked", projection, where(uri, selection), args(uri, selectionArgs), null, null, sortOrder);
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues v = new ContentValues(values);
        String number = v.getAsString(BlockedNumbers.COLUMN_ORIGINAL_NUMBER);
        if (number == null) throw new IllegalArgumentException("Missing " + BlockedNumbers.COLUMN_ORIGINAL_NUMBER);
        if (!v.containsKey(BlockedNumbers.COLUMN_E164_NUMBER)) v.put(BlockedNumbers.COLUMN_E164_NUMBER, e164(number));
        long id = helper.getWritableDatabase().insertOrThrow("blocked", null, v);
        getContext().getContentResolver().notifyChange(BlockedNumbers.CONTENT_URI, null);
        return ContentUris.withAppendedId(BlockedNumbers.CONTENT_URI, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Blocked numbers are inserted or deleted, not updated");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int n = helper.getWritableDatabase().delete("blocked", where(uri, selection), args(uri, selectionArgs));
        if (n > 0) getContext().getContentResolver().notifyChange(BlockedNumbers.CONTENT_URI, null);
        return n;
    }

    @Override
    public String getType(Uri uri) {
        // Returns null for every Uri, whereas Android's provider reports MIME types for the
        // blocked-numbers directory and its items.
        return null;
    }

    /**
     * No caller or user checks run here, and can_current_user_block_numbers always answers true.
     * Android's provider restricts these calls to permitted callers such as the default SMS or
     * phone app, and answers false for users who cannot block numbers.
     */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Bundle res = new Bundle();
        String match = "original_number = ? OR (e164_number <> '' AND e164_number = ?)";
        switch (method) {
            case "is_blocked":
                res.putBoolean("blocked", arg != null && DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), "blocked", match,
                        new String[] {arg, e164(arg)}) > 0);
                return res;
            case "unblock":
                res.putInt("num_deleted", delete(BlockedNumbers.CONTENT_URI, match, new String[] {arg, e164(arg)}));
                return res;
            case "can_current_user_block_numbers":
                res.putBoolean("can_block", true);
                return res;
            default:
                return super.call(method, arg, extras);
        }
    }

    /** The number in E.164 for the device's country, or "" when it isn't a valid number there. */
    private static String e164(String number) {
        String formatted = PhoneNumberUtils.formatNumberToE164(number, Locale.getDefault().getCountry());
        return formatted != null ? formatted : "";
    }

    private static String where(Uri uri, String selection) {
        return uri.getPathSegments().size() > 1 ? DatabaseUtils.concatenateWhere(selection, "_id = ?") : selection;
    }

    private static String[] args(Uri uri, String[] selectionArgs) {
        return uri.getPathSegments().size() > 1
                ? DatabaseUtils.appendSelectionArgs(selectionArgs, new String[] {uri.getLastPathSegment()}) : selectionArgs;
    }
}
