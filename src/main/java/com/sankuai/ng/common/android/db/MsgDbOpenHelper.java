/*
 * OrmLite open helper that runs the same TableUtils call for the MsgDao class when the database is
 * created and when it is upgraded from any version below 2. A SQLException from that call is only
 * logged at verbose level, so neither callback throws it to the caller.
 */
package com.sankuai.ng.common.android.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.sankuai.ng.common.push.PushLog;
import com.sankuai.ng.common.push.db.MsgDao;

import java.sql.SQLException;

/**
 * 初始化并管理数据库，处理数据库的升级。
 */
public class MsgDbOpenHelper extends OrmLiteSqliteOpenHelper {
    private static final String TAG = "xpush::DbOpenHelper";

    public MsgDbOpenHelper(Context context,
                           String databaseName,
                           SQLiteDatabase.CursorFactory factory,
                           int databaseVersion) {
        super(context, databaseName, factory, databaseVersion);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        try {
            TableUtils.b(connectionSource, MsgDao.class);
        } catch (SQLException e) {
            PushLog.verbose(TAG, e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase,
                          ConnectionSource connectionSource,
                          int oldVersion,
                          int newVersion) {
        // Only upgrades that start below version 2 run this step: going from 1 to 2 runs the call,
        // while going from 2 to 3 changes nothing.
        if (oldVersion < 2) {
            try {
                TableUtils.b(connectionSource, MsgDao.class);
            } catch (SQLException e) {
                PushLog.verbose(TAG, e);
            }
        }
    }
}
