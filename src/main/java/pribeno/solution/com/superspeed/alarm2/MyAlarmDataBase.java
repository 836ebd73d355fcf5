/*
 * Keeps reminder alarms in a SQLite table through a SQLiteOpenHelper subclass. The constructor
 * opens the writable database once. addAlarm and updateAlarm turn a model into column values with
 * toValues. getAlarm and getAllAlarms build models back from rows in query. AlarmHelper creates
 * the table and rebuilds it on a version increase.
 */
package pribeno.solution.com.superspeed.alarm2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import pribeno.solution.com.superspeed.alarm2.Model.AlarmModel;

/**
 * Stores the reminder alarms, one AlarmModel per row keyed by id. All instances share one helper
 * and one open connection, which SQLite serializes, so it can be used from any thread; the
 * connection is never closed.
 */
public class MyAlarmDataBase {
    /**
     * toValues and query must list the same columns; KEY_ID is only read, never written, since
     * SQLite assigns it.
     */
    private static final String DATABASE_NAME = "AlarmDatabase";
    /**
     * Raising this runs onUpgrade, which drops every stored alarm.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_ALARM = "AlarmTable";
    private static final String KEY_ID = "id";
    private static final String KEY_TITLE = "title";
    private static final String KEY_TIME = "time";
    private static final String KEY_WAKE_TYPE = "wake_type";
    private static final String KEY_REPEAT_TYPE = "repeat_type";
    private static final String KEY_REPEAT_CODE = "repeat_code";
    private static final String KEY_RING = "ring";
    private static final String KEY_ACTIVE = "active";
    private static final String KEY_TITLE_CONTENT = "title_content";
    private static final String KEY_STR_BUTTON = "str_button";
    private static final String KEY_MESSAGE = "message";
    private static final String KEY_TIME_OFFSET = "time_offset";

    /**
     * The shared helper and the application context it was made for; both are read and written
     * only inside the synchronized getHelper.
     */
    private static AlarmHelper sHelper;
    private static Context sContext;

    private final SQLiteDatabase db;

    public MyAlarmDataBase(Context context) {
        // The application context keeps the static helper from holding an activity. The first
        // getWritableDatabase call creates or upgrades the file on the calling thread and throws
        // SQLiteException if it cannot open.
        db = getHelper(context.getApplicationContext()).getWritableDatabase();
    }

    private static synchronized AlarmHelper getHelper(Context appContext) {
        // A new application context (a new process or test run) gets a helper of its own.
        if (sHelper == null || sContext != appContext) {
            sHelper = new AlarmHelper(appContext);
            sContext = appContext;
        }
        return sHelper;
    }

    /**
     * Returns the new row id, or -1 when the insert fails; the model takes the id.
     */
    public long addAlarm(AlarmModel alarmModel) {
        // No id is put in the values, so AUTOINCREMENT assigns the next one.
        long rowId = db.insert(TABLE_ALARM, null, toValues(alarmModel));
        if (rowId != -1) {
            alarmModel.setID((int) rowId);
        }
        return rowId;
    }

    /**
     * Rewrites every field of the row with the model's id; returns the count changed (0 or 1).
     */
    public int updateAlarm(AlarmModel alarmModel) {
        // Every column is rewritten, so a field left null on the model becomes NULL in the row.
        return db.update(TABLE_ALARM, toValues(alarmModel), KEY_ID + "=?",
                new String[]{String.valueOf(alarmModel.getID())});
    }

    /**
     * The row with this id, or null when there is none.
     */
    public AlarmModel getAlarm(long id) {
        // id is the primary key, so at most one row matches.
        List<AlarmModel> list = query(KEY_ID + "=?", new String[]{String.valueOf(id)});
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * All rows in id order; empty, never null, when there are none.
     */
    public List<AlarmModel> getAllAlarms() {
        return query(null, null);
    }

    private List<AlarmModel> query(String selection, String[] args) {
        List<AlarmModel> list = new ArrayList<>();
        // null columns select all columns; rows come back sorted by id ascending.
        Cursor c = db.query(TABLE_ALARM, null, selection, args, null, null, KEY_ID + " ASC");
        try {
            while (c.moveToNext()) {
                // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing
                // from the table.
                AlarmModel m = new AlarmModel(
                        c.getString(c.getColumnIndexOrThrow(KEY_TITLE)),
                        c.getString(c.getColumnIndexOrThrow(KEY_TIME)),
                        c.getString(c.getColumnIndexOrThrow(KEY_WAKE_TYPE)),
                        c.getString(c.getColumnIndexOrThrow(KEY_REPEAT_TYPE)),
                        c.getString(c.getColumnIndexOrThrow(KEY_REPEAT_CODE)),
                        c.getString(c.getColumnIndexOrThrow(KEY_RING)),
                        c.getString(c.getColumnIndexOrThrow(KEY_ACTIVE)),
                        c.getString(c.getColumnIndexOrThrow(KEY_TITLE_CONTENT)),
                        c.getString(c.getColumnIndexOrThrow(KEY_STR_BUTTON)),
                        c.getString(c.getColumnIndexOrThrow(KEY_MESSAGE)),
                        c.getLong(c.getColumnIndexOrThrow(KEY_TIME_OFFSET)));
                // The id is set after construction because the constructor has no id parameter.
                m.setID(c.getInt(c.getColumnIndexOrThrow(KEY_ID)));
                list.add(m);
            }
        } finally {
            // The cursor is closed in finally, even when a read throws.
            c.close();
        }
        return list;
    }

    private static ContentValues toValues(AlarmModel m) {
        ContentValues values = new ContentValues();
        values.put(KEY_TITLE, m.getTitle());
        values.put(KEY_TIME, m.getTime());
        values.put(KEY_WAKE_TYPE, m.getWakeType());
        values.put(KEY_REPEAT_TYPE, m.getRepeatType());
        values.put(KEY_REPEAT_CODE, m.getRepeatCode());
        values.put(KEY_RING, m.getRing());
        values.put(KEY_ACTIVE, m.getActive());
        values.put(KEY_TITLE_CONTENT, m.getTitleContent());
        values.put(KEY_STR_BUTTON, m.getStrButton());
        values.put(KEY_MESSAGE, m.getMessage());
        values.put(KEY_TIME_OFFSET, m.getTimeOffset());
        return values;
    }

    private static class AlarmHelper extends SQLiteOpenHelper {

        AlarmHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase sqLiteDatabase) {
            // AUTOINCREMENT means the ids of deleted rows are not reused.
            sqLiteDatabase.execSQL("CREATE TABLE " + TABLE_ALARM + "(" +
                    KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                    KEY_TITLE + " TEXT," +
                    KEY_TIME + " TEXT," +
                    KEY_WAKE_TYPE + " TEXT," +
                    KEY_REPEAT_TYPE + " TEXT," +
                    KEY_REPEAT_CODE + " TEXT," +
                    KEY_RING + " TEXT," +
                    KEY_ACTIVE + " TEXT," +
                    KEY_TITLE_CONTENT + " TEXT," +
                    KEY_STR_BUTTON + " TEXT," +
                    KEY_MESSAGE + " TEXT," +
                    KEY_TIME_OFFSET + " INTEGER" +
                    ")");
        }

        @Override
        public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
            // Only a version increase rebuilds the table, dropping its rows.
            if (oldVersion >= newVersion) {
                return;
            }
            // The drop comes before onCreate, so the new table starts empty.
            sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_ALARM);
            onCreate(sqLiteDatabase);
        }
    }
}
