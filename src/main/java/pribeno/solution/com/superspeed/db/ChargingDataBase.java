/*
 * Stores and looks up ChargingModel rows in a SQLite table through ChargingHelper, matching rows
 * by their title column. The constructor opens a writable connection. Every method first reopens
 * the connection if it is closed, which matters because addChargingModel closes it after each
 * insert. The insert does not check whether a row with the same title exists; findItemWithTitle
 * answers that separately.
 */
package pribeno.solution.com.superspeed.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import pribeno.solution.com.superspeed.bean.ChargingModel;

public class ChargingDataBase {
    private ChargingHelper chargingHelper;
    private SQLiteDatabase db;

    public ChargingDataBase(Context context) {
        chargingHelper = new ChargingHelper(context, ChargingHelper.DATABASE_NAME, null, ChargingHelper.DATABASE_VERSION);
        db = chargingHelper.getWritableDatabase();
    }

    /**
     * Returns the new row id, or -1 when SQLite reports an insert failure; the long row id is
     * narrowed to int.
     */
    public int addChargingModel(ChargingModel chargingModel) {
        ContentValues values = new ContentValues();
        values.put(ChargingHelper.KEY_TITLE, chargingModel.title);
        values.put(ChargingHelper.KEY_PERCENTAGE_START, chargingModel.percentage_start);
        values.put(ChargingHelper.KEY_PERCENTAGE_END, chargingModel.percentage_end);
        values.put(ChargingHelper.KEY_TIME_START, chargingModel.time_start);
        values.put(ChargingHelper.KEY_TIME_END, chargingModel.time_end);
        values.put(ChargingHelper.KEY_ACTIVE,chargingModel.active);

        if (!db.isOpen()) {
            db = chargingHelper.getWritableDatabase();
        }
        long rowId = db.insert(ChargingHelper.TABLE_CHARGING_APP, null, values);
        // Closes the connection; the next call on this object reopens it through its isOpen check.
        db.close();
        return (int) rowId;
    }

    public int updateChargingModel(ChargingModel chargingModel) {
        ContentValues values = new ContentValues();
        values.put(ChargingHelper.KEY_TITLE, chargingModel.title);
        values.put(ChargingHelper.KEY_PERCENTAGE_START, chargingModel.percentage_start);
        values.put(ChargingHelper.KEY_PERCENTAGE_END, chargingModel.percentage_end);
        values.put(ChargingHelper.KEY_TIME_START, chargingModel.time_start);
        values.put(ChargingHelper.KEY_TIME_END, chargingModel.time_end);
        values.put(ChargingHelper.KEY_ACTIVE,chargingModel.active);
        if (!db.isOpen()) {
            db = chargingHelper.getWritableDatabase();
        }
        // Matches rows by title and rewrites every column of each matching row, writing the title
        // back with its own value. It returns how many rows changed, or 0 when no row has the
        // title.
        return db.update(ChargingHelper.TABLE_CHARGING_APP, values, ChargingHelper.KEY_TITLE + "=?",
                new String[]{chargingModel.title});
    }
    public boolean findItemWithTitle(String title) {
        if (!db.isOpen()) {
            db = chargingHelper.getWritableDatabase();
        }

        Cursor cursor = db.query(ChargingHelper.TABLE_CHARGING_APP, null, ChargingHelper.KEY_TITLE + "=?",
                new String[]{title}, null, null, null, null);
        ChargingModel chargingModel = null;
        // Only whether a first row exists matters here; the empty model serves just as a found
        // marker.
        if (cursor != null && cursor.moveToFirst()) {
            chargingModel = new ChargingModel();
        }
        if (cursor != null) {
            cursor.close();
        }
        return chargingModel != null;
    }

    public ChargingModel getChargingModel(String title) {
        if (!db.isOpen()) {
            db = chargingHelper.getWritableDatabase();
        }

        Cursor cursor = db.query(ChargingHelper.TABLE_CHARGING_APP, null, ChargingHelper.KEY_TITLE + "=?",
                new String[]{title}, null, null, null, null);
        ChargingModel chargingModel = null;
        // With a null projection, columns come back in table order: id, title, percentage_start,
        // percentage_end, time_start, time_end, active. So index 1 is title and index 6 is active,
        // and reordering the CREATE statement would break these reads. When several rows share the
        // title, only the first one is read.
        if (cursor != null && cursor.moveToFirst()) {
            chargingModel = new ChargingModel();
            chargingModel.title = cursor.getString(1);
            chargingModel.percentage_start = cursor.getLong(2);
            chargingModel.percentage_end = cursor.getLong(3);
            chargingModel.time_start = cursor.getLong(4);
            chargingModel.time_end = cursor.getLong(5);
            chargingModel.active = cursor.getInt(6);
        }
        if (cursor != null) {
            cursor.close();
        }
        // Returns null when no row has this title.
        return chargingModel;
    }
}
