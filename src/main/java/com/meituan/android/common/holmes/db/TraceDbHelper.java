/*
 * Defines the SQLite schema for trace logs: a single table whose autoincrement id is the slot that
 * the store's ring-overwrite logic targets, plus columns for sequence, method number, process,
 * thread, version name and time. Any version change, whether an upgrade or a downgrade, drops the
 * table and creates it again empty, so stored logs never survive a schema version change.
 */
package com.meituan.android.common.holmes.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 数据库帮助，记录产生的Log，循环覆盖存储
 */
public class TraceDbHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "holmes.db";
    public static final String TABLE_NAME = "trace_log";
    /**
     * 用于循环覆盖
     */
    public static final String COLUMN_ID = "id";
    /**
     * 序号
     */
    public static final String COLUMN_SEQ = "seq";
    /**
     * 方法编号
     */
    public static final String COLUMN_METHOD_NUMBER = "method_number";
    /**
     * 进程id
     */
    public static final String COLUMN_PROCESS_ID = "process_id";
    /**
     * 线程id
     */
    public static final String COLUMN_THREAD_ID = "thread_id";
    /**
     * 线程名称
     */
    public static final String COLUMN_THREAD_NAME = "thread_name";
    /**
     * 版本名称
     */
    public static final String COLUMN_VERSION_NAME = "version_name";
    /**
     * 时间
     */
    public static final String COLUMN_TIME = "time";
    /**
     * Changing this number empties trace_log the next time the database is opened, through
     * onUpgrade or onDowngrade.
     */
    private static final int DATABASE_VERSION = 3;

    public TraceDbHelper(Context context) {
        // The file is opened through a DatabaseContext built from the given context rather than
        // through the context itself, so that wrapper decides how holmes.db is resolved.
        super(new DatabaseContext(context), DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        dropTable(db);
        createTable(db);
    }

    private void createTable(SQLiteDatabase db) {
        // method_number is stored as TEXT while pid and thread id are INTEGER; time is BIGINT,
        // which SQLite gives integer affinity, so millisecond timestamps fit.
        String createSql = new StringBuilder().append("create table ").append(TABLE_NAME).append(" ( ")
                .append(COLUMN_ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,")
                .append(COLUMN_SEQ).append(" INTEGER,")
                .append(COLUMN_METHOD_NUMBER).append(" TEXT,")
                .append(COLUMN_PROCESS_ID).append(" INTEGER,")
                .append(COLUMN_THREAD_ID).append(" INTEGER,")
                .append(COLUMN_THREAD_NAME).append(" TEXT,")
                .append(COLUMN_VERSION_NAME).append(" TEXT,")
                .append(COLUMN_TIME).append(" BIGINT ) ").toString();
        db.execSQL(createSql);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A downgrade is handled exactly like an upgrade; without this override, opening an older
        // schema version would throw instead of resetting.
        dropTable(db);
        createTable(db);
    }

    private void dropTable(SQLiteDatabase db) {
        // IF EXISTS keeps the reset from failing when the table was never created.
        String dropSql = "DROP TABLE IF EXISTS " + TABLE_NAME;
        db.execSQL(dropSql);
    }
}
