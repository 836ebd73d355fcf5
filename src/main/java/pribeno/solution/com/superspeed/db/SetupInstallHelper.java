/*
 * Opens the install-time database and creates its one table of id, title and time.
 * SetupInstallDatabase shares the column constants and reads columns by position, so the CREATE
 * order below fixes those indexes.
 */
package pribeno.solution.com.superspeed.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SetupInstallHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = " InstallAppDatabase";
    public static final int DATABASE_VERSION = 1;

    public static final String TABLE_INSTALL_APP = " InstallTable";
    public static final String KEY_ID = "id";
    public static final String KEY_TITLE = "title";
    public static final String KEY_TIME = "time";

    public SetupInstallHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * INTEGER PRIMARY KEY lets SQLite assign id as the row id on each insert.
     */
    String CREATE_INSTALL_APP_TABLE = "CREATE TABLE" + TABLE_INSTALL_APP +
            "(" +
            KEY_ID + " INTEGER PRIMARY KEY," +
            KEY_TITLE + " TEXT," +
            KEY_TIME + " LONG" +
            ")";

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(CREATE_INSTALL_APP_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        if (oldVersion >= newVersion) {
            return;
        }
        // Drops and recreates the table, losing every stored row, whenever DATABASE_VERSION rises
        // above the stored version.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_INSTALL_APP);
        onCreate(sqLiteDatabase);
    }
}
