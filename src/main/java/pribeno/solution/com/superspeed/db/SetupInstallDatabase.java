/*
 * Keeps TimeConfigActive entries, each a title and a time value, in a SQLite table through
 * SetupInstallHelper. The constructor opens a writable connection. Each method reopens the
 * connection if it is closed, which happens after every addConfigTime because that method closes
 * it once the insert is done. Rows are looked up and updated by title, while SQLite assigns the
 * id.
 */
package pribeno.solution.com.superspeed.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import pribeno.solution.com.superspeed.bean.TimeConfigActive;

public class SetupInstallDatabase {
    private SetupInstallHelper setupInstallHelper;
    private SQLiteDatabase db;

    public SetupInstallDatabase(Context context) {
        setupInstallHelper = new SetupInstallHelper(context, SetupInstallHelper.DATABASE_NAME, null, SetupInstallHelper.DATABASE_VERSION);
        db = setupInstallHelper.getWritableDatabase();
    }

    public int addConfigTime(TimeConfigActive timeConfigActive) {
        ContentValues values = new ContentValues();
        values.put(SetupInstallHelper.KEY_TITLE, timeConfigActive.title);
        values.put(SetupInstallHelper.KEY_TIME, timeConfigActive.time);

        if (!db.isOpen()) {
            db = setupInstallHelper.getWritableDatabase();
        }
        // Returns the new row id, or -1 on failure, narrowed to int.
        long rowId = db.insert(SetupInstallHelper.TABLE_INSTALL_APP, null, values);
        // The connection stays closed until the next method's isOpen check reopens it.
        db.close();
        return (int) rowId;
    }

    public int updateConfigTime(TimeConfigActive timeConfigActive) {
        ContentValues values = new ContentValues();
        values.put(SetupInstallHelper.KEY_TITLE, timeConfigActive.title);
        values.put(SetupInstallHelper.KEY_TIME, timeConfigActive.time);
        if (!db.isOpen()) {
            db = setupInstallHelper.getWritableDatabase();
        }
        // Updates every row with this title and returns how many changed, or 0 when the title is
        // absent.
        return db.update(SetupInstallHelper.TABLE_INSTALL_APP, values, SetupInstallHelper.KEY_TITLE + "=?",
                new String[]{timeConfigActive.title});
    }

    public boolean findItemWithTitle(String title) {
        if (!db.isOpen()) {
            db = setupInstallHelper.getWritableDatabase();
        }

        Cursor cursor = db.query(SetupInstallHelper.TABLE_INSTALL_APP, null, SetupInstallHelper.KEY_TITLE + "=?",
                new String[]{title}, null, null, null, null);
        TimeConfigActive timeConfigActive = null;
        // Column positions follow the CREATE order: 0 is id, 1 is title and 2 is time. The object
        // is filled in full here, but the method only reports whether it is non-null.
        if (cursor != null && cursor.moveToFirst()) {
            timeConfigActive = new TimeConfigActive();
            timeConfigActive.id = cursor.getInt(0);
            timeConfigActive.title = cursor.getString(1);
            timeConfigActive.time = cursor.getLong(2);
        }
        if (cursor != null) {
            cursor.close();
        }
        return timeConfigActive != null;
    }

    public TimeConfigActive getItemTimeConfig(String title) {
        if (!db.isOpen()) {
            db = setupInstallHelper.getWritableDatabase();
        }

        Cursor cursor = db.query(SetupInstallHelper.TABLE_INSTALL_APP, null, SetupInstallHelper.KEY_TITLE + "=?",
                new String[]{title}, null, null, null, null);
        TimeConfigActive timeConfigActive = null;
        if (cursor != null && cursor.moveToFirst()) {
            timeConfigActive = new TimeConfigActive();
            timeConfigActive.id = cursor.getInt(0);
            timeConfigActive.title = cursor.getString(1);
            timeConfigActive.time = cursor.getLong(2);
        }
        if (cursor != null) {
            cursor.close();
        }
        // Returns null when no row matches; when titles repeat, it returns the first row.
        return timeConfigActive;
    }
}
