/*
 * Defines the charging database and its single table. SQLiteOpenHelper calls onCreate when the
 * file has no schema yet, and onUpgrade when DATABASE_VERSION is higher than the stored version.
 * ChargingDataBase shares the column-name constants and reads columns by position, in the order
 * this CREATE statement declares them.
 */
package pribeno.solution.com.superspeed.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ChargingHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "  ChargingAppDatabase";
    public static final int DATABASE_VERSION = 1;

    public static final String TABLE_CHARGING_APP = "  ChargingTable";
    public static final String KEY_ID = "id";
    public static final String KEY_TITLE = "title";
    public static final String KEY_PERCENTAGE_START = "percentage_start";
    public static final String KEY_PERCENTAGE_END = "percentage_end";
    public static final String KEY_TIME_START = "time_start";
    public static final String KEY_TIME_END = "time_end";
    public static final String KEY_ACTIVE = "active";

    public ChargingHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * id is INTEGER PRIMARY KEY, so SQLite fills it on insert as the row id.
     */
    String CREATE_CHARGING_TABLE = "CREATE TABLE" + TABLE_CHARGING_APP +
            "(" +
            KEY_ID + " INTEGER PRIMARY KEY," +
            KEY_TITLE + " TEXT," +
            KEY_PERCENTAGE_START + " LONG," +
            KEY_PERCENTAGE_END + " LONG," +
            KEY_TIME_START + " LONG," +
            KEY_TIME_END + " LONG," +
            KEY_ACTIVE + " INTEGER" +
            ")";

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(CREATE_CHARGING_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // A version that is equal or lower leaves the table and its rows untouched.
        if (oldVersion >= newVersion) {
            return;
        }
        // Upgrading discards stored rows. For example, raising DATABASE_VERSION to 2 drops the
        // table on a device at version 1 and creates an empty one.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_CHARGING_APP);
        onCreate(sqLiteDatabase);
    }
}
