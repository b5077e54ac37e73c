package app.reminder;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

//Xay dung lop ke thua tu lop SQLiteOpenHelper de ho tro viec CSDL
public final class ReminderDatabaseHelper extends SQLiteOpenHelper {

    /**
     * {@inheritDoc}
     */
    public ReminderDatabaseHelper(Context context, String name,
                                  SQLiteDatabase.CursorFactory factory, int version) {
        // The database file name and schema version are supplied by the caller.
        super(context, name, factory, version);
    }

    /**
     * goi ham onCreate() khi tao moi co so Database
     * */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        //khoi tao bang moi
        String sql = "CREATE TABLE reminderTable (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "title TEXT NOT NULL, " +
                "color TEXT NOT NULL, " +
                "date_time INTEGER, " +
                "reminder_done INTEGER DEFAULT 0)";
        // Runs only when the database file is first created, so later schema changes never reach
        // existing installs through this method.
        sqLiteDatabase.execSQL(sql);
    }

    /**
     * goi ham on Upgrade() neu co co so Database phien ban cu ton tai
     * */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }


}
