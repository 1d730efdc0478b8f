/*
 * Runs a caller-supplied SQL statement on a read-only database and returns up to 4000 rows as
 * column-name-to-string maps in column order. querySql checks its inputs and then finds the file:
 * the app database directory when databaseType is "0", otherwise a path under external storage
 * that must stay inside it. It opens the database in up to three attempts, walks the cursor, and
 * closes both cursor and database. Every failure surfaces as a RuntimeException with a message,
 * and the method is synchronized on the class, so only one query runs through it at a time.
 */
package com.meituan.android.common.holmes.scanner;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.meituan.android.common.holmes.HolmesContext;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SqlScanner {
    /**
     * Caps the number of rows copied into the result list.
     */
    private static final int MAX_ROWS = 4000;

    public synchronized static List<Map<String, String>> querySql(String dbName, String sql, String databaseType) {
        if (TextUtils.isEmpty(dbName)) {
            throw new RuntimeException("db name is null");
        }
        if (TextUtils.isEmpty(sql)) {
            throw new RuntimeException("db sql command is null");
        }
        if (HolmesContext.getContext() == null) {
            throw new RuntimeException("the context is null in SqlScanner");
        }
        File dbFile = null;
        List<Map<String, String>> results = new ArrayList<>();
        // Any databaseType other than "0", null included, selects external storage.
        if (!TextUtils.equals("0", databaseType)) {
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                throw new RuntimeException("the sd card is not mounted");
            } else if (!dbName.startsWith("Android/data/" + HolmesContext.getContext().getPackageName()) && ContextCompat.checkSelfPermission(HolmesContext.getContext(), "android.permission.READ_EXTERNAL_STORAGE") != 0) {
                throw new RuntimeException("the sd card permission is not granted");
            }
            File externalDir = Environment.getExternalStorageDirectory();
            dbFile = new File(externalDir.getAbsolutePath(), dbName);
            // Canonical paths are compared, so a name such as "../x" that resolves outside
            // external storage gets the same not-exists error.
            if (!isInsideDirectory(externalDir, dbFile)) {
                throw new RuntimeException(dbName + " is not exists.");
            }
        } else {
            dbFile = HolmesContext.getContext().getDatabasePath(dbName);
        }
        if (dbFile == null || !dbFile.exists()) {
            throw new RuntimeException(dbName + " is not exists.");
        }
        String path = dbFile.getPath();
        SQLiteDatabase db = null;
        try {
            // One attempt plus two retries makes three; exceptions from the retries are swallowed
            // and a null database is handled below.
            db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);

        } catch (Exception e) {
            // Retry opening a couple more times before giving up.
            for (int i = 0; i < 2; i++) {
                try {
                    db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
                } catch (Exception exception) {
                }
                if (null != db) {
                    break;
                }
            }
        }
        if (db == null) {
            throw new RuntimeException("the SQLiteDatabase is null");
        }
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, null);
            if (cursor != null) {
                // An empty result gives an empty list, not null.
                if (cursor.getCount() > 0) {
                    int columnCount = cursor.getColumnCount();
                    int count = 0;
                    // moveToNext runs before the count check, so once 4000 rows are stored the
                    // cursor moves once more and the loop stops there.
                    while (cursor.moveToNext() && count < MAX_ROWS) {
                        count++;
                        Map<String, String> map = new LinkedHashMap<>();
                        for (int i = 0; i < columnCount; i++) {
                            String columnName = cursor.getColumnName(i);
                            // Values come back as strings; a repeated column name overwrites the
                            // earlier entry, so a map can hold fewer entries than columnCount.
                            String columnValue = cursor.getString(i);
                            map.put(columnName, columnValue);
                        }
                        if (map.size() > 0) {
                            results.add(map);
                        }
                    }
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            // The database is closed even when rawQuery throws, and that exception still reaches
            // the caller.
            db.close();
        }
        return results;
    }

    private static boolean isInsideDirectory(File dir, File file) {
        try {
            String dirPath = dir.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            // A separator is appended so that "/sdcard2/x" does not pass as inside "/sdcard".
            String prefix = dirPath.endsWith(File.separator) ? dirPath : dirPath + File.separator;
            return filePath.startsWith(prefix);
        } catch (IOException e) {
            // If a canonical path cannot be resolved, the file counts as outside, which querySql
            // reports as not existing.
            return false;
        }
    }
}
