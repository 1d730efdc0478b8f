package com.meituan.crashreporter.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.meituan.crashreporter.CrashConfig2;
import com.meituan.crashreporter.CrashReporter;

/**
 * Process-wide cache over one SQLite file. init must run before query, insert or delete, since
 * dbHelper stays null until then. All database access is serialized on lock.
 */
public class PerformanceCache {
    private final Object lock;
    private SQLiteOpenHelper dbHelper;

    private static volatile PerformanceCache instance;

    public static final String COLUMN_ID = "id";

    public static final String TABLE_CRASH = "tb_crash";

    public static final String COLUMN_GUID = "guid";
    public static final String COLUMN_LOG = "log";
    public static final String COLUMN_VERSION = "version";
    public static final String COLUMN_ACTIVITY = "activity";
    public static final String COLUMN_OPTION = "option";
    public static final String COLUMN_TS = "ts";
    public static final String COLUMN_UUID = "uuid";
    public static final String COLUMN_CITY = "city";
    public static final String COLUMN_OS = "os";
    public static final String COLUMN_CH = "ch";
    public static final String COLUMN_NET = "net";

    public static final String TABLE_STORE_CRASH = "tb_store_crash";

    public static final String TABLE_ANR = "tb_anr";

    public static final String TABLE_FPS_SESSION = "tb_fps_session";

    public static final String TABLE_TRAFFIC_SESSION = "tb_traffic_session";

    public static final String TABLE_PAGE_REPORT_COUNT = "tb_page_report_count";

    private static final int DB_VERSION = 13;
    private static final String DB_NAME = "performance_cache.db";

    private static final String SQL_DROP_TABLE = "DROP TABLE IF EXISTS ";
    /**
     * Removes the N oldest rows by ascending id. The table name fills both %s slots and the row
     * count fills %d.
     */
    private static final String SQL_DELETE_OVERFLOW = "DELETE FROM %s WHERE id IN(SELECT id FROM %s ORDER BY id ASC LIMIT %d)";
    private static final String SQL_CREATE_CRASH_TABLE = "CREATE TABLE IF NOT EXISTS tb_crash (id INTEGER PRIMARY KEY AUTOINCREMENT, log TEXT, guid TEXT, activity TEXT, option TEXT, ts INTEGER, version TEXT)";

    private PerformanceCache() {
        this.lock = new Object();
    }

    public static PerformanceCache getInstance() {
        if (instance == null) {
            synchronized (PerformanceCache.class) {
                if (instance == null) {
                    instance = new PerformanceCache();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        dbHelper = new SQLiteOpenHelper(context, DB_NAME, null, DB_VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL(SQL_CREATE_CRASH_TABLE);
                // A fresh database gets the same columns that onUpgrade adds for versions 7 and 8,
                // so new and upgraded installs end with the same tb_crash schema.
                db.execSQL("ALTER TABLE tb_crash ADD uuid TEXT");
                db.execSQL("ALTER TABLE tb_crash ADD city INTEGER");
                db.execSQL("ALTER TABLE tb_crash ADD os TEXT");
                db.execSQL("ALTER TABLE tb_crash ADD ch TEXT");
                db.execSQL("ALTER TABLE tb_crash ADD net TEXT");
            }


            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // The steps are cumulative and run in order. A version 5 database is dropped,
                // recreated, then gets every later column. Dropping discards any cached crashes.
                // The table must be recreated before the ALTERs run.
                if (oldVersion < 6) {
                    db.execSQL(SQL_DROP_TABLE + TABLE_CRASH);
                    db.execSQL(SQL_CREATE_CRASH_TABLE);
                }
                if (oldVersion < 7) {
                    db.execSQL("ALTER TABLE tb_crash ADD uuid TEXT");
                }
                if (oldVersion < 8) {
                    db.execSQL("ALTER TABLE tb_crash ADD city INTEGER");
                    db.execSQL("ALTER TABLE tb_crash ADD os TEXT");
                    db.execSQL("ALTER TABLE tb_crash ADD ch TEXT");
                    db.execSQL("ALTER TABLE tb_crash ADD net TEXT");
                }

                // onCreate never creates these tables. The upgrade path only removes them from
                // older files.
                if (oldVersion < 11) {
                    db.execSQL(SQL_DROP_TABLE + TABLE_FPS_SESSION);
                    db.execSQL(SQL_DROP_TABLE + TABLE_ANR);
                    db.execSQL(SQL_DROP_TABLE + TABLE_TRAFFIC_SESSION);
                    db.execSQL(SQL_DROP_TABLE + TABLE_STORE_CRASH);
                }
                if (oldVersion < 13) {
                    db.execSQL(SQL_DROP_TABLE + TABLE_PAGE_REPORT_COUNT);
                }
            }
        };
    }

    /**
     * query records
     *
     * @param table         table to query
     * @param columns       column to query
     * @param selection     where clause
     * @param selectionArgs where clause args
     * @param groupBy       group by column
     * @param having        having
     * @param orderBy       order by column
     * @param limit         limit clause
     * @return Cursor to inspect the result of the query, null if no database is available
     */
    public Cursor query(
            String table,
            String columns[],
            String selection,
            String[] selectionArgs,
            String groupBy,
            String having,
            String orderBy,
            String limit
    ) {
        synchronized (lock) {
            // Reads also open the writable database. The cursor is used after the lock is
            // released, and the caller must close it.
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            if (db == null) {
                return null;
            }
            return db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
        }
    }


    /**
     * insert record
     *
     * @param table  the table to insert the row into
     * @param values this map contains the initial column values for the row
     * @return the row ID of the newly inserted row, or -1 if an error occurred
     */
    public long insert(String table, ContentValues values) {
        synchronized (lock) {
            try {
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                // Trimming before the insert keeps the table at the limit after the new row. With
                // a limit of 100 and 100 rows, one is deleted and then one is added.
                trimTable(db, table);
                return db == null ? -1 : db.insert(table, null, values);
            } catch (Throwable e) {

            }
            // Any failure, including init not having run, is swallowed and yields -1.
            return -1;
        }
    }

    /**
     * delete records
     *
     * @param table       the table to delete from
     * @param whereClause the optional WHERE clause to apply when deleting. Passing null will delete all rows
     * @param whereArgs   You may include ?s in whereClause which will be replaced by the values from whereArgs
     * @return the number of rows affected, or -1 if an error occurred
     */
    public int delete(String table, String whereClause, String[] whereArgs) {
        synchronized (lock) {
            try {
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                return db == null ? -1 : db.delete(table, whereClause, whereArgs);
            } catch (Throwable e) {
                // Unlike insert, a failed delete is reported through the crash reporter before
                // returning -1.
                CrashReporter.reportException(e, 0x01, "CrashDeleteError", false);
            }
        }
        return -1;
    }

    private void trimTable(SQLiteDatabase db, String table) {
        if (db == null || table == null) {
            return;
        }
        try {
            long rowsToDelete = this.getRowsToDelete(db, table);
            if (rowsToDelete > 0) {
                db.execSQL(String.format(SQL_DELETE_OVERFLOW, table, table, rowsToDelete));
            }
        } catch (Throwable e) {
            // A trim failure is ignored and the insert still goes ahead.
            e.printStackTrace();
        }
    }

    private long getRowsToDelete(SQLiteDatabase db, String table) {
        CrashConfig2 config = CrashReporter.getInstance().getConfig();

        // Without a config nothing is trimmed.
        if (config == null) {
            return 0;
        }

        // Only tb_crash is capped. Every other table grows without limit.
        if (TABLE_CRASH.equals(table)) {
            // The +1 leaves room for the row about to be inserted. 120 rows with a limit of 100
            // gives 21, so 99 remain before the insert. 50 rows gives -49, so nothing is deleted.
            return countRows(db, table) - config.getCacheLimit() + 1;
        }
        return 0;
    }

    private long countRows(SQLiteDatabase db, String table) {
        try {
            // Any failure counts as 0 rows, which skips trimming.
            Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM " + table, null);
            cursor.moveToFirst();
            long cnt = cursor.getLong(0);
            cursor.close();
            return cnt;
        } catch (Throwable e) {

        }
        return 0;
    }
}
