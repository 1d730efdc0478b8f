/*
 * Stores trace logs in SQLite as a bounded ring: while the row count is below a cap (taken from
 * TraceDBManager, default 300000), logs are inserted; once the cap is reached, new logs overwrite
 * rows by id, advancing a cursor saved in SharedPreferences so the overwrite position survives
 * restarts. Writes and most queries serialize on one lock, and the cached row count is loaded
 * lazily on the first write. Logs that are written or attempted are handed back to TraceLogPool,
 * so callers must not touch them afterwards. A failed batch write sets paused, which makes later
 * batch writes skip their work until setPaused(false), and errors are reported to TraceDBManager
 * rather than thrown.
 */
package com.meituan.android.common.holmes.db;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import com.meituan.android.common.holmes.bean.TraceLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * 日志存取
 */
public class TraceLogStore {
    /**
     * 单次查询最大条数
     */
    private static final int MAX_LIMIT = 2000;

    /**
     * Guards recordCount, updateCursor and the insert-or-overwrite decision; countRecords and
     * queryRecentByProcess run without it.
     */
    private final Object lock = new Object();
    /**
     * Cached row count, -1 until initRecordCount loads it; it grows by one on each successful
     * insert and is also the wrap-around bound for updateCursor.
     */
    private int recordCount = -1;
    /**
     * Id of the row most recently overwritten in ring mode; any value of 0 or less counts as not
     * loaded and makes loadUpdateCursor read dbUpdateCursor from prefs.
     */
    private int updateCursor = -1;

    /**
     * 写入出错后标记为暂停，停止后续的批量写入
     */
    private volatile boolean paused = false;
    /**
     * Pid of the process that built this store; only queryByTime filters by it, the other queries
     * take the pid from their arguments or from pivot rows.
     */
    private int processId = android.os.Process.myPid();
    private TraceDbHelper dbHelper;
    private SharedPreferences prefs;

    public TraceLogStore(Context context) {
        dbHelper = new TraceDbHelper(context);
        // Private preferences file; in this class it holds only the dbUpdateCursor position.
        prefs = context.getSharedPreferences("holmes_sp", Context.MODE_PRIVATE);
    }

    /**
     * 存储一条日志
     */
    public void insert(TraceLog traceLog) {
        synchronized (lock) {
            // recordCount starts at -1, so it has to be loaded before it is compared with the cap.
            initRecordCount();
            // 数据库记录数达到最大容量，进入循环覆盖逻辑
            if (recordCount >= getMaxRecords()) {
                // update recycles the log itself on every path, so this branch needs no finally of
                // its own.
                update(traceLog);
            } else {
                try {
                    SQLiteDatabase db = dbHelper.getWritableDatabase();
                    if (db == null) {
                        // This return sits inside the try, so the finally below still recycles the
                        // log even though nothing was written.
                        return;
                    }
                    ContentValues contentValues = new ContentValues();
                    contentValues.put(TraceDbHelper.COLUMN_SEQ, traceLog.seq);
                    contentValues.put(TraceDbHelper.COLUMN_METHOD_NUMBER, traceLog.methodNumber);
                    contentValues.put(TraceDbHelper.COLUMN_PROCESS_ID, traceLog.processId);
                    contentValues.put(TraceDbHelper.COLUMN_THREAD_ID, traceLog.threadId);
                    contentValues.put(TraceDbHelper.COLUMN_THREAD_NAME, traceLog.threadName);
                    contentValues.put(TraceDbHelper.COLUMN_VERSION_NAME, traceLog.versionName);
                    contentValues.put(TraceDbHelper.COLUMN_TIME, traceLog.time);
                    // SQLiteDatabase.insert returns the new row id, or -1 on failure, so only rows
                    // that were really added raise the count.
                    if (db.insert(TraceDbHelper.TABLE_NAME, null, contentValues) > 0) {
                        recordCount++;
                    }
                } catch (Throwable e) {
                    handleError(e, false);
                } finally {
                    // Log插入完成，放回缓存池
                    TraceLogPool.getInstance().recycle(traceLog);
                }
            }
        }
    }

    /**
     * 存储多条日志
     */
    public void insertAll(Collection<TraceLog> traceLogs) {
        synchronized (lock) {
            // Same lazy load as in insert; the cap check below depends on it.
            initRecordCount();
            // 记录数如果达到最大容量，进入循环覆盖逻辑
            if (recordCount >= getMaxRecords()) {
                // If the table is already full before the batch starts, every log in it goes
                // straight to overwrite mode.
                updateAll(traceLogs);
            } else {
                // Snapshot of the count so it can be restored if the transaction fails and its
                // inserts are rolled back.
                int tempRecordCount = recordCount;
                List<TraceLog> needUpdateLogs = null;
                // A previous batch failure blocks further batch inserts here until
                // setPaused(false) is called.
                if (paused) {
                    return;
                }
                try {
                    SQLiteDatabase db = dbHelper.getWritableDatabase();
                    if (db == null) {
                        return;
                    }
                    // One transaction for the whole batch, so many rows commit as a single write
                    // instead of one journal commit per row.
                    db.beginTransaction();
                    try {
                        // Compiled once and rebound for each row; the seven placeholders match the
                        // bind indexes 1 to 7 below.
                        SQLiteStatement insertStatement = db.compileStatement("insert into "
                                + TraceDbHelper.TABLE_NAME + " ("
                                + TraceDbHelper.COLUMN_SEQ + ","
                                + TraceDbHelper.COLUMN_METHOD_NUMBER + ","
                                + TraceDbHelper.COLUMN_PROCESS_ID + ","
                                + TraceDbHelper.COLUMN_THREAD_ID + ","
                                + TraceDbHelper.COLUMN_THREAD_NAME + ","
                                + TraceDbHelper.COLUMN_VERSION_NAME + ","
                                + TraceDbHelper.COLUMN_TIME
                                + ") values (?,?,?,?,?,?,?)");
                        for (TraceLog log : traceLogs) {
                            // Set when a row in this loop fails, which stops the remaining logs
                            // while keeping the rows already inserted.
                            if (paused) {
                                break;
                            }
                            // Null logs and logs without a method number are skipped here and are
                            // not recycled.
                            if (null == log || TextUtils.isEmpty(log.methodNumber)) {
                                continue;
                            }
                            // Cap reached in the middle of a batch: the rest are collected and
                            // overwritten after this transaction ends; e.g. cap 300000, count
                            // 299998 and a batch of 5 valid logs gives 2 inserts and 3 overwrites.
                            if (recordCount >= getMaxRecords()) {
                                if (null == needUpdateLogs) {
                                    needUpdateLogs = new ArrayList<TraceLog>();
                                }
                                needUpdateLogs.add(log);
                                continue;
                            }
                            insertStatement.clearBindings();
                            insertStatement.bindLong(1, log.seq);
                            insertStatement.bindString(2, log.methodNumber);
                            insertStatement.bindLong(3, log.processId);
                            insertStatement.bindLong(4, log.threadId);
                            insertStatement.bindString(5, log.threadName);
                            insertStatement.bindString(6, log.versionName);
                            insertStatement.bindLong(7, log.time);
                            try {
                                // executeInsert returns the new row id, or -1 when no row was
                                // added, so only real inserts raise the count.
                                if (insertStatement.executeInsert() > 0) {
                                    recordCount++;
                                }
                            } catch (Exception e) {
                                // Pausing here ends the loop on the next iteration and also blocks
                                // later batch writes.
                                setPaused(true);
                                handleError(e, false);
                            } finally {
                                // Recycled whether or not its insert worked; a failed log is not
                                // retried.
                                TraceLogPool.getInstance().recycle(log);
                            }
                        }
                        insertStatement.close();
                        // Reached even after a single row failed inside the loop, so rows inserted
                        // before that failure are committed.
                        db.setTransactionSuccessful();
                    } finally {
                        // If setTransactionSuccessful was not reached, endTransaction rolls back
                        // every insert of this batch.
                        db.endTransaction();
                    }
                } catch (Throwable e) {
                    setPaused(true);
                    handleError(e, false);
                    // An exception escaping the transaction means its inserts were rolled back, so
                    // the count goes back to the snapshot taken before the batch.
                    recordCount = tempRecordCount;
                }
                // Overflow logs are overwritten outside the insert transaction; updateAll opens
                // its own transaction and skips them all if a failure above set paused.
                if (null != needUpdateLogs) {
                    updateAll(needUpdateLogs);
                }
            }
        }
    }

    /**
     * Loads the row count only while it is negative; after that, inserts keep the cached value
     * current without querying again.
     */
    private void initRecordCount() {
        if (recordCount < 0) {
            recordCount = countRecords();
        }
    }

    /**
     * 获取当前存储的记录数
     */
    public int countRecords() {
        // -1 tells callers the count could not be read, for example when no database could be
        // opened.
        int count = -1;
        Cursor cursor = null;
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            if (db == null) {
                return count;
            }
            String sql = new StringBuilder().append("select count(*) as realCount from ").append(TraceDbHelper.TABLE_NAME).toString();
            cursor = db.rawQuery(sql, null);
            if (cursor != null && cursor.getCount() > 0) {
                // count(*) yields exactly one row, so this loop reads a single value.
                while (cursor.moveToNext()) {
                    count = cursor.getInt(cursor.getColumnIndex("realCount"));
                }
            }
        } catch (Throwable e) {
            // Reported with fromQuery false even though this is a read, since its main caller is
            // the write path.
            handleError(e, false);
        } finally {
            if (null != cursor && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return count;
    }

    private void update(TraceLog traceLog) {
        // Makes sure updateCursor is loaded from prefs and keeps its value so a failed overwrite
        // can restore it.
        int oldUpdateCursor = loadUpdateCursor();
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            if (db == null) {
                return;
            }
            // Advance, then wrap: with recordCount 300000 and cursor 300000, the next overwrite
            // targets id 1.
            ++updateCursor;
            if (updateCursor > recordCount) {
                updateCursor = 1;
            }
            ContentValues contentValues = new ContentValues();
            contentValues.put(TraceDbHelper.COLUMN_SEQ, traceLog.seq);
            contentValues.put(TraceDbHelper.COLUMN_METHOD_NUMBER, traceLog.methodNumber);
            contentValues.put(TraceDbHelper.COLUMN_PROCESS_ID, traceLog.processId);
            contentValues.put(TraceDbHelper.COLUMN_THREAD_ID, traceLog.threadId);
            contentValues.put(TraceDbHelper.COLUMN_THREAD_NAME, traceLog.threadName);
            contentValues.put(TraceDbHelper.COLUMN_VERSION_NAME, traceLog.versionName);
            contentValues.put(TraceDbHelper.COLUMN_TIME, traceLog.time);
            // Rewrites every column except id, so the slot keeps its id and its place in the ring.
            if (db.update(TraceDbHelper.TABLE_NAME, contentValues,
                    new StringBuilder().append(TraceDbHelper.COLUMN_ID).append("=?").toString(),
                    new String[]{
                            String.valueOf(updateCursor)
                    }) < 0) {
                // A negative result puts the cursor back, so the same slot is targeted on the next
                // call.
                updateCursor = oldUpdateCursor;
            }
            // apply() saves the position asynchronously, which lets the overwrite position survive
            // a process restart.
            prefs.edit().putInt("dbUpdateCursor", updateCursor).apply();
        } catch (Throwable e) {
            handleError(e, false);
            // On an exception the cursor is restored, so the skipped slot is used by the next
            // overwrite.
            updateCursor = oldUpdateCursor;
        } finally {
            // The log is recycled on every path, including failure and no database.
            TraceLogPool.getInstance().recycle(traceLog);
        }
    }

    private void updateAll(Collection<TraceLog> traceLogs) {
        // A paused store drops the whole batch without recycling its logs.
        if (paused) {
            return;
        }
        // Loads the cursor if needed and keeps its value for rollback if the batch fails.
        int tempUpdateCursor = loadUpdateCursor();
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            if (db == null) {
                return;
            }
            // All overwrites of the batch share one transaction, as in insertAll.
            db.beginTransaction();
            try {
                StringBuilder sql = new StringBuilder().append("update ").append(TraceDbHelper.TABLE_NAME)
                        .append(" set ").append(TraceDbHelper.COLUMN_SEQ).append(" = ?, ")
                        .append(TraceDbHelper.COLUMN_METHOD_NUMBER).append(" = ?, ")
                        .append(TraceDbHelper.COLUMN_PROCESS_ID).append(" = ?, ")
                        .append(TraceDbHelper.COLUMN_THREAD_ID).append(" = ?, ")
                        .append(TraceDbHelper.COLUMN_THREAD_NAME).append(" = ?, ")
                        .append(TraceDbHelper.COLUMN_VERSION_NAME).append(" = ?, ")
                        .append(TraceDbHelper.COLUMN_TIME).append(" = ?")
                        .append(" where ")
                        .append(TraceDbHelper.COLUMN_ID).append(" = ?");
                SQLiteStatement updateStatement = db.compileStatement(sql.toString());
                for (TraceLog log : traceLogs) {
                    if (paused) {
                        break;
                    }
                    if (null == log || TextUtils.isEmpty(log.methodNumber)) {
                        continue;
                    }
                    // Same advance-and-wrap as update; e.g. cursor 299999, recordCount 300000 and
                    // three logs rewrite ids 300000, 1 and 2.
                    ++updateCursor;
                    if (updateCursor > recordCount) {
                        updateCursor = 1;
                    }
                    updateStatement.clearBindings();
                    updateStatement.bindLong(1, log.seq);
                    updateStatement.bindString(2, log.methodNumber);
                    updateStatement.bindLong(3, log.processId);
                    updateStatement.bindLong(4, log.threadId);
                    updateStatement.bindString(5, log.threadName);
                    updateStatement.bindString(6, log.versionName);
                    updateStatement.bindLong(7, log.time);
                    // Placeholder 8 is the id in the where clause, i.e. the ring slot being
                    // rewritten.
                    updateStatement.bindLong(8, updateCursor);
                    try {
                        // The affected-row count is not checked, so the cursor advances whether or
                        // not a row with that id exists.
                        updateStatement.executeUpdateDelete();
                    } catch (Exception e) {
                        setPaused(true);
                        handleError(e, false);
                    } finally {
                        TraceLogPool.getInstance().recycle(log);
                    }
                }
                updateStatement.close();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
            // Saved only after the transaction ends; a row that failed inside the loop still
            // reaches here, so the advanced cursor is stored.
            prefs.edit().putInt("dbUpdateCursor", updateCursor).apply();
        } catch (Throwable e) {
            setPaused(true);
            handleError(e, false);
            // An exception escaping the transaction restores the cursor to where the batch began,
            // since its overwrites were rolled back.
            updateCursor = tempUpdateCursor;
        }
    }

    /**
     * Reads the saved cursor only when none is cached; a missing key yields 0, so the first
     * overwrite targets id 1.
     */
    private int loadUpdateCursor() {
        if (updateCursor <= 0) {
            updateCursor = prefs.getInt("dbUpdateCursor", 0);
        }
        return updateCursor;
    }

    /**
     * Opening the database may create it; any failure gives null and, unlike other methods, is not
     * reported.
     */
    public String getDbPath() {
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            return db.getPath();
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * The only way to resume batch writes once a failure has paused them.
     */
    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    /**
     * 从本地查询该进程最近的日志
     */
    public List<TraceLog> queryRecentByProcess(int processId, int limit) {
        // Runs without the lock, so it can interleave with writes.
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            if (db == null) {
                return null;
            }
            // The clamped limit is written into the SQL text instead of being bound; e.g. 5000
            // becomes 2000.
            String sql = new StringBuilder().append("select * from ").append(TraceDbHelper.TABLE_NAME)
                    .append(" where ").append(TraceDbHelper.COLUMN_PROCESS_ID).append(" = ? ")
                    .append(" order by ").append(TraceDbHelper.COLUMN_SEQ).append(" desc ")
                    .append("limit ").append(limit >= MAX_LIMIT ? MAX_LIMIT : limit)
                    .toString();
            Cursor cursor = db.rawQuery(sql, new String[]{
                    String.valueOf(processId)
            });
            // cursorToLogs closes the cursor and returns null when there are no rows.
            List<TraceLog> traceLogs = cursorToLogs(cursor);
            if (traceLogs != null) {
                // The query takes the newest rows by seq descending; reversing returns them oldest
                // first.
                Collections.reverse(traceLogs);
            }
            return traceLogs;
        } catch (Throwable e) {
            handleError(e, true);
        }
        return null;
    }

    /**
     * 查询创建LaunchChain的chain
     *
     * @param methodNumber method uid
     * @param offset       after的偏移
     * @param type         0 (默认使用method) 1(使用main线程) 2(使用method所在线程)
     */
    public List<List<TraceLog>> queryChains(String methodNumber, int offset, int type) {
        // Passes 0 rows before, so each chain starts at a pivot occurrence and holds at most
        // offset+1 rows.
        return queryChains(methodNumber, 0, offset, type);
    }

    /**
     * 查询创建LaunchChain的chain
     *
     * @param methodNumber method uid
     * @param before       seq before
     * @param after        seq after
     */
    public List<List<TraceLog>> queryChains(String methodNumber, int before, int after, int type) {
        synchronized (lock) {
            // Chain length is the pivot plus before and after rows; e.g. before 10 and after 20
            // asks for 31 rows. Both 0 gives 1, which returns null.
            int limit = before + after + 1;
            if (TextUtils.isEmpty(methodNumber) || limit <= 1) {
                return null;
            }
            try {
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                if (db == null) {
                    return null;
                }
                StringBuilder sql = new StringBuilder().append("select * from ").append(TraceDbHelper.TABLE_NAME);
                // Type 1 takes pivots only from main-thread occurrences; every other type takes
                // pivots from any thread.
                if (1 == type) {
                    sql.append(" where ").append(TraceDbHelper.COLUMN_METHOD_NUMBER).append(" = ? ")
                            .append(" and ").append(TraceDbHelper.COLUMN_THREAD_NAME)
                            .append(" = 'main'").append(" order by ")
                            .append(TraceDbHelper.COLUMN_TIME).append(" desc limit 5");
                } else {
                    // At most five pivots, the newest by time, so at most five chains come back.
                    sql.append(" where ").append(TraceDbHelper.COLUMN_METHOD_NUMBER)
                            .append(" = ?").append(" order by ")
                            .append(TraceDbHelper.COLUMN_TIME).append(" desc limit 5");
                }
                // methodNumber was checked non-empty above, so the argument array is always passed
                // here.
                Cursor cursor = db.rawQuery(sql.toString(),
                        !TextUtils.isEmpty(methodNumber) ? new String[]{methodNumber} : null);
                List<TraceLog> pivotLogs = cursorToLogs(cursor);
                if (pivotLogs == null || pivotLogs.isEmpty()) {
                    return null;
                }
                List<List<TraceLog>> chains = new ArrayList<List<TraceLog>>();
                List<TraceLog> chain = null;
                Cursor beforeCursor = null;
                StringBuilder selectChain = null;
                StringBuilder selectBeforeChain = null;
                switch (type) {
                    case 1:
                    case 2:
                        for (TraceLog log : pivotLogs) {
                            if (log == null) {
                                continue;
                            }
                            String threadName = log.threadName;
                            // Type 2 follows the pivot's own thread; type 1 always follows the
                            // main thread.
                            if (type == 1) {
                                threadName = "main";
                            }
                            // With before > 0 the start is found by fetching up to before earlier
                            // rows of the same thread, version and process in descending seq; the
                            // last of them is the earliest, so the chain starts there.
                            if (before > 0) {
                                selectBeforeChain = new StringBuilder().append("select * from ")
                                        .append(TraceDbHelper.TABLE_NAME)
                                        .append(" where ").append(TraceDbHelper.COLUMN_SEQ).append(" < ? ")
                                        .append(" and ").append(TraceDbHelper.COLUMN_THREAD_NAME).append(" = ? ")
                                        .append(" and ").append(TraceDbHelper.COLUMN_VERSION_NAME).append(" = ? ")
                                        .append(" and ").append(TraceDbHelper.COLUMN_PROCESS_ID).append(" = ? ")
                                        .append(" order by ").append(TraceDbHelper.COLUMN_SEQ).append(" desc ")
                                        .append("limit ? ");
                                beforeCursor = db.rawQuery(selectBeforeChain.toString(),
                                        new String[]{
                                                String.valueOf(log.seq),
                                                threadName,
                                                log.versionName,
                                                String.valueOf(log.processId),
                                                String.valueOf(before)
                                        });
                                int seq = -1;
                                if (beforeCursor != null) {
                                    if (beforeCursor.moveToLast()) {
                                        seq = beforeCursor.getInt(cursor.getColumnIndex(TraceDbHelper.COLUMN_SEQ));
                                    }
                                    beforeCursor.close();
                                }

                                // No earlier row found, or a non-positive seq, makes the chain
                                // start at the pivot itself.
                                if (seq <= 0) {
                                    seq = (int) log.seq;
                                }
                                selectChain = new StringBuilder().append("select * from ")
                                        .append(TraceDbHelper.TABLE_NAME)
                                        .append(" where ").append(TraceDbHelper.COLUMN_SEQ).append(" >= ? ")
                                        .append(" and ").append(TraceDbHelper.COLUMN_THREAD_NAME).append(" = ? ")
                                        .append(" and ").append(TraceDbHelper.COLUMN_VERSION_NAME).append(" = ? ")
                                        .append(" and ").append(TraceDbHelper.COLUMN_PROCESS_ID).append(" = ? ")
                                        .append(" order by ").append(TraceDbHelper.COLUMN_SEQ)
                                        .append(" limit ?").append(" ");
                                // Ascending seq from the start row, so the chain reads in
                                // execution order and holds at most limit rows counted from that
                                // start.
                                chain = cursorToLogs(db.rawQuery(selectChain.toString(),
                                        new String[]{
                                                String.valueOf(seq),
                                                threadName,
                                                log.versionName,
                                                String.valueOf(log.processId),
                                                String.valueOf(limit)
                                        }));
                            } else {
                                // Without before, the chain begins at the pivot and only runs
                                // forward.
                                selectChain = new StringBuilder().append("select * from ")
                                        .append(TraceDbHelper.TABLE_NAME)
                                        .append(" where ").append(TraceDbHelper.COLUMN_SEQ).append(" >= ? ")
                                        .append(" and ").append(TraceDbHelper.COLUMN_THREAD_NAME).append(" = ? ")
                                        .append(" and ").append(TraceDbHelper.COLUMN_VERSION_NAME).append(" = ? ")
                                        .append(" and ").append(TraceDbHelper.COLUMN_PROCESS_ID).append(" = ? ")
                                        .append(" order by ").append(TraceDbHelper.COLUMN_SEQ)
                                        .append(" limit ?").append(" ");
                                chain = cursorToLogs(db.rawQuery(selectChain.toString(),
                                        new String[]{
                                                String.valueOf(log.seq),
                                                threadName,
                                                log.versionName,
                                                String.valueOf(log.processId),
                                                String.valueOf(limit)
                                        }));
                            }
                            // A pivot whose query finds no rows adds no chain rather than an empty
                            // list.
                            if (chain != null) {
                                chains.add(chain);
                            }
                        }
                        break;
                    case 0:
                    default:
                        // Type 0 ignores threads and steps back by seq number instead of locating
                        // actual earlier rows.
                        for (TraceLog log : pivotLogs) {
                            if (log == null) {
                                continue;
                            }
                            if (before > 0) {
                                // Steps back before seq numbers, clamped to 1; e.g. pivot seq 8
                                // with before 10 starts at 1. This changes the pivot object, which
                                // is used only for this query.
                                long seq = log.seq - before;
                                if (seq > 0) {
                                    log.seq = seq;
                                } else {
                                    log.seq = 1;
                                }
                            }
                            StringBuilder selectChainSimple = new StringBuilder().append("select * from ")
                                    .append(TraceDbHelper.TABLE_NAME)
                                    .append(" where ").append(TraceDbHelper.COLUMN_SEQ).append(" >= ? ")
                                    .append(" and ").append(TraceDbHelper.COLUMN_VERSION_NAME).append(" = ? ")
                                    .append(" and ").append(TraceDbHelper.COLUMN_PROCESS_ID).append(" = ? ")
                                    .append(" order by ").append(TraceDbHelper.COLUMN_SEQ)
                                    .append(" limit ?").append(" ");
                            chain = cursorToLogs(db.rawQuery(selectChainSimple.toString(),
                                    new String[]{
                                            String.valueOf(log.seq),
                                            log.versionName,
                                            String.valueOf(log.processId),
                                            String.valueOf(limit)
                                    }));
                            if (chain != null) {
                                chains.add(chain);
                            }
                        }
                        break;
                }
                // Returns an empty list when pivots were found but none of their chain queries
                // returned rows.
                return chains;
            } catch (Throwable e) {
                handleError(e, true);
            }
            return null;
        }
    }

    /**
     * 根据时间戳查询当前进程的日志
     */
    public List<TraceLog> queryByTime(long time, int limit) {
        synchronized (lock) {
            try {
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                if (db == null) {
                    return null;
                }
                StringBuilder selectSql = new StringBuilder().append(" select * from ").append(TraceDbHelper.TABLE_NAME)
                        .append(" where ").append(TraceDbHelper.COLUMN_TIME).append(" <= ? ");
                List<String> selectionArgs = new ArrayList<>();
                selectionArgs.add(String.valueOf(time));
                // A non-positive limit means up to MAX_LIMIT; positive values are bound as given,
                // without clamping.
                int maxCount = limit <= 0 ? MAX_LIMIT : limit;
                // Restricts the result to this process, using the pid captured when the store was
                // built.
                selectSql.append(" and ").append(TraceDbHelper.COLUMN_PROCESS_ID).append(" = ? ");
                selectionArgs.add(String.valueOf(processId));
                // Newest seq first, so the result runs backward from the time bound.
                selectSql.append(" order by ").append(TraceDbHelper.COLUMN_SEQ).append(" desc ");
                selectSql.append(" limit ? ");
                selectionArgs.add(String.valueOf(maxCount));
                String[] params = new String[selectionArgs.size()];
                selectionArgs.toArray(params);
                Cursor cursor = db.rawQuery(selectSql.toString(), params);
                return cursorToLogs(cursor);
            } catch (Throwable e) {
                handleError(e, true);
            }
            return null;
        }
    }

    /**
     * 查询一个方法回溯的历史记录
     *
     * @param methodNumber method uid
     * @param limit        offset
     * @param mode         0 从方法最近一次出现处向后查询. 1 从方法出现前limit偏移处开始查询 2
     *                     查询之前和之后的limit偏移之内
     */
    public List<TraceLog> queryHistoryByMethod(String methodNumber, int limit, int mode) {
        synchronized (lock) {
            try {
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                if (db == null) {
                    return null;
                }
                // The pivot is the single most recent occurrence of the method by time, from any
                // process.
                StringBuilder sql = new StringBuilder().append("select * from ").append(TraceDbHelper.TABLE_NAME)
                        .append(" where ").append(TraceDbHelper.COLUMN_METHOD_NUMBER).append(" = ? ")
                        .append(" order by ").append(TraceDbHelper.COLUMN_TIME).append(" desc ").append("limit 1 ");
                Cursor cursor = db.rawQuery(sql.toString(),
                        !TextUtils.isEmpty(methodNumber) ? new String[]{methodNumber} : null);
                long pivotSeq = -1;
                int pivotProcessId = -1;
                String pivotVersionName = null;
                if (cursor != null && cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        pivotSeq = cursor.getLong(cursor.getColumnIndex(TraceDbHelper.COLUMN_SEQ));
                        pivotVersionName =
                                cursor.getString(cursor.getColumnIndex(TraceDbHelper.COLUMN_VERSION_NAME));
                        pivotProcessId =
                                cursor.getInt(cursor.getColumnIndex(TraceDbHelper.COLUMN_PROCESS_ID));
                    }
                    cursor.close();
                } else if (cursor != null) {
                    cursor.close();
                }
                // No occurrence of the method leaves pivotSeq at -1 and returns null.
                if (pivotSeq < 0) {
                    return null;
                }
                long seq;
                // Any mode other than 1 and 2 starts at the pivot itself; modes 1 and 2 step back
                // limit seq numbers, clamped to 1.
                switch (mode) {
                    case 1:
                        seq = pivotSeq - limit;
                        if (seq > 0) {
                            pivotSeq = seq;
                        } else {
                            pivotSeq = 1;
                        }
                        break;
                    case 2:
                        seq = pivotSeq - limit;
                        if (seq > 0) {
                            pivotSeq = seq;
                        } else {
                            pivotSeq = 1;
                        }
                        // Mode 2 doubles the span to cover limit rows before and after; e.g. pivot
                        // 100 and limit 50 start at seq 50 and ask for 101 rows.
                        limit = limit * 2;
                        break;
                }
                StringBuilder selectSql = new StringBuilder().append(" select * from ").append(TraceDbHelper.TABLE_NAME)
                        .append(" where ").append(TraceDbHelper.COLUMN_SEQ).append(" >= ? ");
                List<String> selectionArgs = new ArrayList<>();
                selectionArgs.add(String.valueOf(pivotSeq));
                // Process and version filters are added only when the pivot row supplied them,
                // which keeps the history inside one run of one app version.
                if (pivotProcessId != -1) {
                    selectSql.append(" and ").append(TraceDbHelper.COLUMN_PROCESS_ID).append(" = ? ");
                    selectionArgs.add(String.valueOf(pivotProcessId));
                }
                if (!TextUtils.isEmpty(pivotVersionName)) {
                    selectSql.append(" and ").append(TraceDbHelper.COLUMN_VERSION_NAME).append(" = ? ");
                    selectionArgs.add(pivotVersionName);
                }
                // A non-positive limit adds neither ordering nor limit, so every matching row
                // comes back in whatever order SQLite yields.
                if (limit > 0) {
                    int maxCount = limit > MAX_LIMIT ? MAX_LIMIT : limit;
                    selectSql.append(" order by ").append(TraceDbHelper.COLUMN_SEQ).append(" ");
                    selectSql.append(" limit ? ");
                    // One more than maxCount so the pivot row is included besides its neighbours;
                    // after clamping, at most 2001 rows.
                    selectionArgs.add(String.valueOf((maxCount + 1)));
                }
                String[] params = new String[selectionArgs.size()];
                selectionArgs.toArray(params);
                cursor = db.rawQuery(selectSql.toString(), params);
                return cursorToLogs(cursor);
            } catch (Throwable e) {
                handleError(e, true);
            }
            return null;
        }
    }

    /**
     * 按时间顺序获取最早的日志
     */
    public List<TraceLog> queryLatest(int limit) {
        synchronized (lock) {
            // A non-positive limit returns null without opening the database.
            if (limit > 0) {
                limit = limit > MAX_LIMIT ? MAX_LIMIT : limit;
                try {
                    SQLiteDatabase db = dbHelper.getWritableDatabase();
                    if (db == null) {
                        return null;
                    }
                    // Ascending time order, so these are the oldest stored rows, at most 2000.
                    String sql = new StringBuilder().append("select * from ").append(TraceDbHelper.TABLE_NAME)
                            .append(" ").append(" order by ").append(TraceDbHelper.COLUMN_TIME)
                            .append(" limit ? ").toString();
                    Cursor cursor = db.rawQuery(sql, new String[]{
                            String.valueOf(limit)
                    });
                    return cursorToLogs(cursor);
                } catch (Throwable e) {
                    handleError(e, true);
                }
            }
        }
        return null;
    }

    /**
     * Shared by every query here: null for a null or empty cursor, otherwise one TraceLog per row
     * in cursor order; any non-null cursor is closed before returning.
     */
    public static List<TraceLog> cursorToLogs(Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        try {
            if (cursor.getCount() <= 0) {
                return null;
            }
            List<TraceLog> traceLog = new ArrayList<>();
            // Indexes are looked up once before the loop; every caller selects all columns, so
            // each one is present.
            int seqIndex = cursor.getColumnIndex(TraceDbHelper.COLUMN_SEQ);
            int methodNumberIndex = cursor.getColumnIndex(TraceDbHelper.COLUMN_METHOD_NUMBER);
            int processIdIndex = cursor.getColumnIndex(TraceDbHelper.COLUMN_PROCESS_ID);
            int threadIdIndex = cursor.getColumnIndex(TraceDbHelper.COLUMN_THREAD_ID);
            int threadNameIndex = cursor.getColumnIndex(TraceDbHelper.COLUMN_THREAD_NAME);
            int versionNameIndex = cursor.getColumnIndex(TraceDbHelper.COLUMN_VERSION_NAME);
            int timeIndex = cursor.getColumnIndex(TraceDbHelper.COLUMN_TIME);
            while (cursor.moveToNext()) {
                long seq = cursor.getLong(seqIndex);
                String methodNumber = cursor.getString(methodNumberIndex);
                int processId = cursor.getInt(processIdIndex);
                long threadId = cursor.getLong(threadIdIndex);
                String threadName = cursor.getString(threadNameIndex);
                String versionName = cursor.getString(versionNameIndex);
                long time = cursor.getLong(timeIndex);
                traceLog.add(
                        new TraceLog(seq, methodNumber, processId, threadId, threadName, versionName,
                                time)
                );
            }
            return traceLog;
        } finally {
            // Closed on every path, including the empty case, so callers must not use the cursor
            // afterwards.
            cursor.close();
        }
    }

    /**
     * Read from TraceDBManager on each call; a non-positive value falls back to the default.
     * Lowering the cap below the current count sends every later write to overwrite mode.
     */
    private int getMaxRecords() {
        if (TraceDBManager.getInstance().getMaxRecordCount() > 0) {
            return TraceDBManager.getInstance().getMaxRecordCount();
        } else {
            // 默认最大记录数
            return 300000;
        }
    }

    /**
     * fromQuery tells TraceDBManager whether the failure came from a read or a write path.
     */
    private void handleError(Throwable e, boolean fromQuery) {
        TraceDBManager.getInstance().reportError(e, fromQuery);
    }
}
