/*
 * Stores crash records in the tb_crash SQLite table through the shared PerformanceCache singleton
 * and reads them back. saveCrash maps each CrashInfo field to its column and inserts the row, and
 * the insert first trims the oldest rows so the table stays within the configured cache limit.
 * getRecentCrashes rebuilds CrashInfo objects newest first, and deleteByGuid removes rows whose
 * guid matches. No row is stored or read until PerformanceCache.init has created its database
 * helper.
 */
package com.meituan.crashreporter.cache;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.meituan.crashreporter.crash.CrashInfo;

import java.util.ArrayList;
import java.util.List;

public class CrashRecordCache {

    /**
     * Shared singleton whose internal lock serialises all database access made by these static
     * methods.
     */
    private static PerformanceCache cache = PerformanceCache.getInstance();

    /**
     * save new CrashInfo to local cache
     *
     * @param item CrashInfo to be saved
     * @return false if item is null, otherwise true
     */
    public static boolean saveCrash(CrashInfo item) {
        // Null gives false; otherwise true is returned even when the insert fails, because the row
        // ID from insert is ignored.
        if (item == null) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put(PerformanceCache.COLUMN_LOG, item.getLog());
        values.put(PerformanceCache.COLUMN_GUID, item.getGuid());
        values.put(PerformanceCache.COLUMN_ACTIVITY, item.getActivity());
        values.put(PerformanceCache.COLUMN_VERSION, item.getVersion());
        values.put(PerformanceCache.COLUMN_OPTION, item.getOption());
        values.put(PerformanceCache.COLUMN_TS, item.getTs());
        values.put(PerformanceCache.COLUMN_CH, item.getCh());
        values.put(PerformanceCache.COLUMN_CITY, item.getCity());
        values.put(PerformanceCache.COLUMN_OS, item.getOs());
        values.put(PerformanceCache.COLUMN_NET, item.getNet());
        values.put(PerformanceCache.COLUMN_UUID, item.getUuid());
        // insert first deletes the oldest rows: with a cache limit of 50 and 50 stored rows, 50 -
        // 50 + 1 = 1 row is removed, so the table holds 50 again after this insert.
        cache.insert(PerformanceCache.TABLE_CRASH, values);
        return true;
    }

    public static boolean deleteByGuid(String[] guids) {
        // Returns true whatever number of rows matched; delete errors are reported inside
        // PerformanceCache and not passed back here.
        cache.delete(PerformanceCache.TABLE_CRASH, PerformanceCache.COLUMN_GUID + "=?", guids);
        return true;
    }

    /**
     * get recent Crash Cache
     *
     * @param limit the number of record
     * @return the array list of CrashCache
     */
    public static List<CrashInfo> getRecentCrashes(int limit) {
        List<CrashInfo> result = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Ordering by id descending with the limit yields the newest rows first, so a limit of
            // 5 returns the five highest ids. The projection order fixes the cursor indices read
            // below.
            cursor = cache.query(
                    PerformanceCache.TABLE_CRASH,
                    new String[]{
                            PerformanceCache.COLUMN_LOG,
                            PerformanceCache.COLUMN_GUID,
                            PerformanceCache.COLUMN_ACTIVITY,
                            PerformanceCache.COLUMN_VERSION,
                            PerformanceCache.COLUMN_OPTION,
                            PerformanceCache.COLUMN_TS,
                            PerformanceCache.COLUMN_CH,
                            PerformanceCache.COLUMN_CITY,
                            PerformanceCache.COLUMN_OS,
                            PerformanceCache.COLUMN_NET,
                            PerformanceCache.COLUMN_UUID
                    },
                    null,
                    null,
                    null,
                    null,
                    PerformanceCache.COLUMN_ID + " DESC",
                    String.valueOf(limit)
            );
            // query returns null when no database is open, which leaves the list empty.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    CrashInfo crashInfo = new CrashInfo();
                    crashInfo.setLog(cursor.getString(0));
                    crashInfo.setGuid(cursor.getString(1));
                    crashInfo.setActivity(cursor.getString(2));
                    crashInfo.setVersion(cursor.getString(3));
                    // Option keeps CrashInfo's default when the stored value is null or empty.
                    if (!TextUtils.isEmpty(cursor.getString(4))) {
                        crashInfo.setOption(cursor.getString(4));

                    }
                    crashInfo.setTs(cursor.getLong(5));
                    crashInfo.setCh(cursor.getString(6));
                    // city is stored in an INTEGER column, so it is read as a long.
                    crashInfo.setCity(cursor.getLong(7));
                    crashInfo.setOs(cursor.getString(8));
                    crashInfo.setNet(cursor.getString(9));
                    crashInfo.setUuid(cursor.getString(10));
                    result.add(crashInfo);
                } while (cursor.moveToNext());
            }
        } catch (Throwable e) {

        }
        // Any failure while reading is swallowed, so callers get the rows built so far. The cursor
        // is closed here whether or not reading failed.
        if (cursor != null) {
            cursor.close();
        }
        return result;
    }
}
