/*
 * Content provider for the reminder table in a local SQLite database. A URI matcher sorts each
 * request into the whole table or one row picked by a trailing numeric id, and query, insert,
 * update and delete run against the helper's database. Insert, and delete or update when rows
 * change, call notifyChange so observers of the URI can reload. Insert checks title, color,
 * date_time and reminder_done only when they are present. onCreate creates the helper, so it must
 * run before any other method.
 */
package com.dalvilor.chat.main.CallFunction.Other;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import app.generated.misc.PreferenceUtils;

import app.reminder.ReminderDatabaseHelper;

public class RemindProviderMain extends ContentProvider {

	public ReminderDatabaseHelper dbHelper;
	/**
	 * Static and built once in the static block, so every provider instance shares one matcher.
	 */
	public static final UriMatcher uriMatcher;

	// 1001: the whole reminder table, 1002: a single reminder by id
	static {

		uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
		String authority = "com.filerecovery.deletedphotos.recoverdata.provider";
		uriMatcher.addURI(authority, "reminder", 1001);
		// "#" matches only a numeric segment, so reminder/abc gets NO_MATCH and every method
		// rejects it.
		uriMatcher.addURI(authority, "reminder/#", 1002);

	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
		int match = uriMatcher.match(uri);
		int deleted;
		// For a single-row URI the caller's selection and arguments are ignored and only the row
		// id from the path is used.
		if (match != 1001) {
			if (match != 1002) {
				throw new IllegalArgumentException(PreferenceUtils.messageWithUri("Delete not supported for URI: ", uri));
			}
			// For reminder/42, parseId reads 42 from the last segment and binds it as a parameter,
			// so only row 42 is deleted.
			deleted = writableDatabase.delete("reminderTable", "_id=?", new String[]{String.valueOf(ContentUris.parseId(uri))});
		} else {
			deleted = writableDatabase.delete("reminderTable", selection, selectionArgs);
		}
		// Observers are notified only when something was removed; a delete that matches no rows
		// notifies no one.
		if (deleted > 0) {
			getContext().getContentResolver().notifyChange(uri, null);
		}
		return deleted;
	}

	@Override
	public String getType(Uri uri) {
		int match = uriMatcher.match(uri);
		if (match != 1001) {
			if (match != 1002) {
				// getType throws IllegalStateException for unknown URIs, while the other methods
				// throw IllegalArgumentException.
				throw new IllegalStateException(PreferenceUtils.messageWithUri("Unknown URI: ", uri));
			}
			// A single row gets the cursor.item MIME type; the whole table gets cursor.dir.
			return "vnd.android.cursor.item/com.filerecovery.deletedphotos.recoverdata.provider/reminder";
		}
		return "vnd.android.cursor.dir/com.filerecovery.deletedphotos.recoverdata.provider/reminder";
	}

	@Override
	public Uri insert(Uri uri, ContentValues contentValues) {
		// Inserts are allowed only on the table URI, so reminder/5 is rejected; the new row's id
		// comes from the database.
		if (uriMatcher.match(uri) != 1001) {
			throw new IllegalArgumentException(PreferenceUtils.messageWithUri("Insertion not supported for URI: ", uri));
		}

		// Each check runs only when its key is present, so leaving a key out skips its check.
		if (contentValues.containsKey("title")) {
			String title = contentValues.getAsString("title");
			if (title == null || title.trim().isEmpty()) {
				throw new IllegalArgumentException("Reminder requires a valid title");
			}
		}


		if (contentValues.containsKey("color")) {
			String color = contentValues.getAsString("color");
			if (color == null || color.trim().isEmpty()) {
				throw new IllegalArgumentException("Reminder requires a valid color");
			}
		}

		if (contentValues.containsKey("date_time")) {
			Long dateTime = contentValues.getAsLong("date_time");
			// Zero and negative timestamps are rejected, and so is a value getAsLong cannot
			// convert, which comes back as null.
			if (dateTime == null || dateTime <= 0) {
				throw new IllegalArgumentException("Reminder requires a valid date and time");
			}
		}

		if (contentValues.containsKey("reminder_done")) {
			Integer reminderDone = contentValues.getAsInteger("reminder_done");
			// Only 0 and 1 pass; 2, for example, throws.
			if (reminderDone == null || (reminderDone != 0 && reminderDone != 1)) {
				throw new IllegalArgumentException("Reminder requires a valid completion status");
			}
		}

		long rowId = dbHelper.getWritableDatabase().insert("reminderTable", null, contentValues);
		// SQLite's insert returns -1 on failure; the provider then returns null and notifies no
		// one.
		if (rowId == -1) {
			return null;
		}
		getContext().getContentResolver().notifyChange(uri, null);
		// The returned URI is the request URI with the row id appended, so a new row 7 inserted
		// through the reminder URI yields reminder/7.
		return ContentUris.withAppendedId(uri, rowId);
	}

	@Override
	public boolean onCreate() {
		dbHelper = new ReminderDatabaseHelper(getContext(), "reminder_list_database.db", null, 1);
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		SQLiteDatabase readableDatabase = dbHelper.getReadableDatabase();
		int match = uriMatcher.match(uri);
		Cursor cursor;
		if (match != 1001) {
			if (match != 1002) {
				throw new IllegalArgumentException(PreferenceUtils.messageWithUri("Unknown URI: ", uri));
			}
			cursor = readableDatabase.query("reminderTable", projection, "_id=?", new String[]{String.valueOf(ContentUris.parseId(uri))}, null, null, sortOrder);
		} else {
			cursor = readableDatabase.query("reminderTable", projection, selection, selectionArgs, null, null, sortOrder);
		}
		// Registering the request URI lets the cursor be told when notifyChange reports changes to
		// that URI.
		cursor.setNotificationUri(getContext().getContentResolver(), uri);
		return cursor;
	}

	@Override
	public int update(Uri uri, ContentValues contentValues, String selection, String[] selectionArgs) {
		SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
		int match = uriMatcher.match(uri);
		int updated;
		if (match != 1001) {
			if (match != 1002) {
				throw new IllegalArgumentException(PreferenceUtils.messageWithUri("Update not supported for URI: ", uri));
			}
			updated = writableDatabase.update("reminderTable", contentValues, "_id=?", new String[]{String.valueOf(ContentUris.parseId(uri))});
		} else {
			updated = writableDatabase.update("reminderTable", contentValues, selection, selectionArgs);
		}
		// Same rule as delete: observers are notified only when at least one row changed.
		if (updated > 0) {
			getContext().getContentResolver()
					.notifyChange(uri, null);
		}
		return updated;
	}

}
