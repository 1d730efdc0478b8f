/*
 * Stores and reads resource records in the SQLite table resource through one shared helper. Public
 * query and update methods turn their arguments into a condition map. WhereClause.fromMap converts
 * that map to a parameterized selection and an argument array, which is handed to one of four
 * private executors. Each executor opens a CrossProcessLock and gets the writable database, then
 * runs its statement. In finally it releases the lock and closes the cursor and database, and it
 * prints and swallows any exception, so callers see null, zero or no change instead. saveResource
 * is the only method that chains several executor calls.
 */
package com.meituan.met.mercury.load.core;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.meituan.met.mercury.load.bean.ResourceIdVersion;
import com.meituan.met.mercury.load.repository.db.ResourceDbHelper;
import com.sankuai.common.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 对资源的增删改查及批量操作
 */
@Deprecated
class ResourceDao {

    /**
     * Created once in the constructor from the context returned by
     * GroupCodeInputLongClickListener; every executor gets its database from it and closes that
     * database again afterwards.
     */
    private ResourceDbHelper dbHelper;

    private ResourceDao() {
        dbHelper = new ResourceDbHelper(GroupCodeInputLongClickListener.getContext());
    }

    private volatile static ResourceDao instance;

    /**
     * Double-checked locking: the volatile field makes a fully built instance visible to threads
     * that skip the synchronized block, and the second null check stops two threads that both saw
     * null from each building an instance.
     */
    public static ResourceDao getInstance() {
        if (instance == null) {
            synchronized (ResourceDao.class) {
                if (null == instance) {
                    instance = new ResourceDao();
                }
            }
        }

        return instance;
    }

    /**
     * Returns every matching row as a DDResource. If opening the lock or database, or the query
     * itself, throws, it returns null rather than an empty list, so callers must handle both null
     * and empty.
     */
    private List<DDResource> queryResources(String selection, String[] selectionArgs) {
        List<DDResource> resources = null;
        SQLiteDatabase database = null;
        Cursor cursor = null;

        CrossProcessLock lock = null;
        try {
            lock = CrossProcessLock.open();
            database = dbHelper.getWritableDatabase();
            cursor = database.query("resource", null, selection, selectionArgs, null,
                null, null);
            // The cursor is read completely here, before the finally block closes it.
            resources = readResources(cursor);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            releaseLock(lock);
            closeCursor(cursor);
            closeDatabase(database);
        }

        return resources;
    }

    /**
     * Applies every entry as update-then-insert inside one transaction; if any entry throws,
     * setTransactionSuccessful is never reached and endTransaction rolls back all of them. A null
     * or empty map returns before any lock is taken.
     */
    private void batchUpdateOrInsert(Map<ContentValues, WhereClause> condition) {
        if (condition == null || condition.size() < 1) {
            return;
        }

        SQLiteDatabase database = null;

        CrossProcessLock lock = null;
        try {
            lock = CrossProcessLock.open();
            database = dbHelper.getWritableDatabase();
            database.beginTransaction();
            try {
                for (Map.Entry<ContentValues, WhereClause> entry : condition.entrySet()) {
                    ContentValues values = entry.getKey();
                    WhereClause clause = entry.getValue();
                    // CONFLICT_REPLACE lets a write that would break a uniqueness constraint
                    // replace the conflicting row instead of failing. When no row matches the
                    // clause, the same values are inserted as a new row.
                    int rowsAffected = database.updateWithOnConflict("resource", values, clause.selection, clause.selectionArgs, SQLiteDatabase.CONFLICT_REPLACE);
                    if (rowsAffected <= 0) {
                        database.insertWithOnConflict("resource", null, values, SQLiteDatabase.CONFLICT_REPLACE);
                    }
                }
                database.setTransactionSuccessful();
            } finally {
                // Runs whether or not the loop threw, so the transaction is always closed before
                // the database is.
                if (null != database && database.inTransaction()) {
                    database.endTransaction();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            releaseLock(lock);
            closeDatabase(database);
        }
    }

    /**
     * The same update-else-insert step as the batch version, for one set of values and without a
     * transaction.
     */
    private void updateOrInsert(ContentValues values, String selection, String[] selectionArgs) {
        SQLiteDatabase database = null;
        CrossProcessLock lock = null;
        try {
            lock = CrossProcessLock.open();
            database = dbHelper.getWritableDatabase();
            int rowsAffected = database.updateWithOnConflict("resource", values, selection, selectionArgs, SQLiteDatabase.CONFLICT_REPLACE);
            if (rowsAffected <= 0) {
                database.insertWithOnConflict("resource", null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            releaseLock(lock);
            closeDatabase(database);
        }
    }

    /**
     * Returns the number of rows deleted, or 0 when anything throws.
     */
    private int deleteResources(String selection, String[] selectionArgs) {
        SQLiteDatabase database = null;
        int numRows = 0;

        CrossProcessLock lock = null;
        try {
            lock = CrossProcessLock.open();
            database = dbHelper.getWritableDatabase();
            numRows = database.delete("resource", selection, selectionArgs);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            releaseLock(lock);
            closeDatabase(database);
        }

        return numRows;
    }

    public List<DDResource> queryByBusiness(String business) {
        // Null name and version drop out in fromMap, so this matches on business alone: business
        // "a" gives the selection "business = ?" with args ["a"].
        return queryByBusinessAndName(business, null);
    }

    public List<DDResource> queryByBusinessAndName(String business, String name) {
        return queryByNameAndVersion(business, name, null);
    }

    public DDResource findResource(String business, String name, String version) {
        List<DDResource> resources = queryByNameAndVersion(business, name, version);
        // Returns the first row of the list, or null when the query returned null or nothing.
        return CollectionUtils.isEmpty(resources) ? null : resources.get(0);
    }

    public DDResource findByBusinessAndMd5(String business, String md5) {
        Map<String, Object> condition = new HashMap<>();
        condition.put("business", business);
        condition.put("md5", md5);
        WhereClause clause = WhereClause.fromMap(condition);
        List<DDResource> resources = queryResources(clause.selection, clause.selectionArgs);
        return CollectionUtils.isEmpty(resources) ? null : resources.get(0);
    }

    public List<DDResource> queryByNameAndVersion(String business, String name, String version) {
        // A null name or version widens the match, because fromMap skips null values.
        WhereClause clause = WhereClause.ofBusinessNameVersion(business, name, version);
        return queryResources(clause.selection, clause.selectionArgs);
    }

    public List<DDResource> queryByNameFlags(String business, String name, Integer isNewest, Integer deleteState) {
        Set<String> names = new HashSet<>();
        // The single name is wrapped in a set so it becomes "name IN (?)"; null flags are left out
        // of the selection.
        names.add(name);
        return queryByFlagsAndNames(business, isNewest, deleteState, names);
    }

    public List<DDResource> queryByModeAndName(String business, Set<Integer> modes,
                                               Set<String> names) {
        // A null or empty set of modes or names is skipped by fromMap and so does not restrict the
        // match.
        Map<String, Object> condition = new HashMap<>();
        condition.put("business", business);
        condition.put("mode", modes);
        condition.put("name", names);
        WhereClause clause = WhereClause.fromMap(condition);
        return queryResources(clause.selection, clause.selectionArgs);
    }

    public List<DDResource> queryByFlagsAndNames(String business, Integer isNewest,
                                                 Integer deleteState, Set<String> names) {
        Map<String, Object> condition = new HashMap<>();
        condition.put("business", business);
        condition.put("isNewest", isNewest);
        condition.put("deleteState", deleteState);
        condition.put("name", names);
        WhereClause clause = WhereClause.fromMap(condition);
        return queryResources(clause.selection, clause.selectionArgs);
    }

    public List<DDResource> queryByDeleteState(Integer deleteState) {
        Map<String, Object> condition = new HashMap<>();
        // With a null deleteState the map holds only a null value, so fromMap yields an empty
        // selection; SQLiteDatabase.query then adds no WHERE clause and every row is returned.
        condition.put("deleteState", deleteState);
        WhereClause clause = WhereClause.fromMap(condition);
        return queryResources(clause.selection, clause.selectionArgs);
    }

    public void saveResource(DDResource resource) {
        // Resources missing business, name or version are dropped without any database access.
        if (!isValidResource(resource)) {
            return;
        }

        ContentValues values = toContentValues(resource);
        // Before a resource flagged newest is saved, every row of the same business and name with
        // isNewest 1 is reset to 0. The query runs first because, with no matching rows,
        // updateOrInsert would insert a row holding only isNewest 0.
        if (resource.getIsNewest() == 1) {
            List<DDResource> sameBName = queryByNameFlags(resource.getBusiness(), resource.getName(), 1, null);
            if (sameBName != null && sameBName.size() > 0) {
                WhereClause clause = WhereClause.ofBusinessNameFlag(resource.getBusiness(), resource.getName(), 1);
                ContentValues cvs = new ContentValues();
                cvs.put("isNewest", 0);
                updateOrInsert(cvs, clause.selection, clause.selectionArgs);
            }
        }

        // Matches on business, name and version, so saving the same version again overwrites that
        // row and a new version is inserted. Each step of this method takes and releases its own
        // lock.
        WhereClause clause = WhereClause.ofBusinessNameVersion(resource.getBusiness(), resource.getName(), resource.getVersion());
        updateOrInsert(values, clause.selection, clause.selectionArgs);
    }

    /**
     * @param names 如果为空，则更新该BU下所有字段为field，值为oldValue的记录
     */
    public void updateFieldForNames(String business, Set<String> names, String field,
                                    Integer oldValue, Integer newValue) {
        // With no names, a single statement covers every row of the business whose field equals
        // oldValue. The field string is used directly as the column name in both the selection and
        // the values.
        if (names == null || names.isEmpty()) {
            Map<String, Object> condition = new HashMap<>();
            condition.put("business", business);
            condition.put(field, oldValue);
            WhereClause clause = WhereClause.fromMap(condition);
            ContentValues cvs = new ContentValues();
            cvs.put(field, newValue);
            if (!CollectionUtils.isEmpty(queryResources(clause.selection, clause.selectionArgs))) {
                updateOrInsert(cvs, clause.selection, clause.selectionArgs);
            }
        } else {
            // Otherwise each name adds a "name = ?" test to the same business and field test, and
            // all of them are applied by batchUpdateOrInsert in one transaction.
            Map<ContentValues, WhereClause> batchUpdate = new IdentityHashMap<>();
            for (String name : names) {
                Map<String, Object> condition = new HashMap<>();
                condition.put("business", business);
                condition.put("name", name);
                condition.put(field, oldValue);
                WhereClause clause = WhereClause.fromMap(condition);

                ContentValues cvs = new ContentValues();
                cvs.put(field, newValue);
                if (!CollectionUtils.isEmpty(queryResources(clause.selection, clause.selectionArgs))) {
                    batchUpdate.put(cvs, clause);
                }
            }
            batchUpdateOrInsert(batchUpdate);
        }
    }

    public void updateFieldForResources(String business, List<ResourceIdVersion> resources,
                                        String field, Integer oldValue, Integer newValue) {
        // A null or empty list does nothing; each entry narrows the match to its id as name and
        // its version, plus the oldValue test on field.
        if (CollectionUtils.isEmpty(resources)) {
            return;
        }

        Map<ContentValues, WhereClause> batchUpdate = new IdentityHashMap<>();
        for (ResourceIdVersion version : resources) {
            Map<String, Object> condition = new HashMap<>();
            condition.put("business", business);
            condition.put("name", version.id);
            condition.put("version", version.version);
            condition.put(field, oldValue);
            WhereClause clause = WhereClause.fromMap(condition);
            ContentValues cvs = new ContentValues();
            cvs.put(field, newValue);
            if (!CollectionUtils.isEmpty(queryResources(clause.selection, clause.selectionArgs))) {
                batchUpdate.put(cvs, clause);
            }
        }
        batchUpdateOrInsert(batchUpdate);
    }

    /**
     * 通过主键ID删除数据
     *
     * @param id 主键ID
     * @return The number of rows deleted
     */
    public int deleteById(int id) {
        // Non-positive ids return 0 without opening the lock or the database.
        if (id <= 0) {
            return 0;
        }

        Map<String, Object> condition = new HashMap<>();
        condition.put("_id", id);
        WhereClause clause = WhereClause.fromMap(condition);
        return deleteResources(clause.selection, clause.selectionArgs);
    }

    /**
     * Pairs a selection string made of ? placeholders with the arguments that fill them, in the
     * same order.
     */
    static class WhereClause {
        String selection;
        String[] selectionArgs;

        WhereClause(String sql, String[] args) {
            this.selection = sql;
            this.selectionArgs = args;
        }

        static WhereClause ofBusinessFlag(String business, Integer isNewest) {
            return ofResource(business, null, null, isNewest);
        }

        static WhereClause ofBusinessNameFlag(String business, String name, Integer isNewest) {
            return ofResource(business, name, null, isNewest);
        }

        static WhereClause ofBusinessNameVersion(String business, String name, String version) {
            return ofResource(business, name, version, null);
        }

        /**
         * Null arguments drop out in fromMap, so each of the helpers above tests only the values
         * it passes.
         */
        static WhereClause ofResource(String business, String name, String version,
                                      Integer isNewest) {
            Map<String, Object> condition = new HashMap<>();
            condition.put("business", business);
            condition.put("name", name);
            condition.put("version", version);
            condition.put("isNewest", isNewest);
            return fromMap(condition);
        }

        /**
         * 从Map到where语句的转换
         *
         * @param condition Map条件
         * @return WhereClause实例
         */
        static WhereClause fromMap(Map<String, Object> condition) {
            // Callers in this class always pass a non-empty map, so the null result is not reached
            // from them.
            if (condition == null || condition.isEmpty()) {
                return null;
            }
            StringBuilder where = new StringBuilder();
            List<String> argList = new ArrayList<>();
            // Placeholders and arguments are appended in the same pass, so they stay aligned
            // whatever order the HashMap yields. For example {business: "a", name: ["x","y"]}
            // gives "business = ? AND name IN (?,?)" with args a, x, y, or the name test first
            // with args x, y, a.
            for (Map.Entry<String, Object> entry : condition.entrySet()) {
                Object argObj = entry.getValue();
                // Null values, and empty collections below, add nothing; a map holding only such
                // values gives an empty selection with no args.
                if (argObj == null) {
                    continue;
                }
                if (!(argObj instanceof Collection<?>)) {
                    appendCondition(where, entry.getKey(), " = ?");
                    // Non-string values such as Integer flags are bound as their toString text.
                    argList.add(argObj.toString());
                } else {
                    Collection<?> collection = (Collection<?>) argObj;
                    if (collection.size() > 0) {
                        Iterator<?> iterator = collection.iterator();
                        StringBuilder builder = new StringBuilder();
                        builder.append(" IN (");
                        // The first element is taken outside the loop so commas fall only between
                        // placeholders; the size check above guarantees that next() succeeds.
                        builder.append("?");//first
                        argList.add(iterator.next().toString());
                        while (iterator.hasNext()) {
                            builder.append(",?");//other
                            argList.add(iterator.next().toString());
                        }
                        builder.append(")");
                        appendCondition(where, entry.getKey(), builder.toString());
                    }
                }
            }

            return new WhereClause(where.toString(), argList.toArray(new String[argList.size()]));
        }

        /**
         * Adds " AND " only when a condition is already present, so the first condition has no
         * leading connector.
         */
        private static void appendCondition(StringBuilder where, String key, String expression) {
            if (where.length() > 0) {
                where.append(" AND ");
            }

            where.append(key).append(expression);
        }
    }

    /**
     * Returns null only for a null cursor, and an empty list when no rows match. The stored
     * updateTime is not read back, and isFromNet is always false for rows loaded here.
     */
    private static List<DDResource> readResources(final Cursor cursor) {
        if (cursor == null) {
            return null;
        }
        List<DDResource> resources = new ArrayList<>();
        DDResource resource;
        while (cursor.moveToNext()) {
            resource = new DDResource.Builder()
                .business(cursor.getString(
                    cursor.getColumnIndex("business")))
                .name(cursor.getString(
                    cursor.getColumnIndex("name")))
                .version(cursor.getString(
                    cursor.getColumnIndex("version")))
                .md5(cursor.getString(
                    cursor.getColumnIndex("md5")))
                .tags(cursor.getString(
                    cursor.getColumnIndex("tags")))
                .url(cursor.getString(
                    cursor.getColumnIndex("url")))
                .localPath(cursor.getString(
                    cursor.getColumnIndex("localPath")))
                .mode(cursor.getInt(
                    cursor.getColumnIndex("mode")))
                .isNewest(cursor.getInt(
                    cursor.getColumnIndex("isNewest")))
                .deleteState(cursor.getInt(
                    cursor.getColumnIndex("deleteState")))
                .isFromNet(false).build();
            resources.add(resource);
        }
        return resources;
    }

    private static void closeDatabase(SQLiteDatabase database) {
        // The database is closed after every operation, so the next call reopens it through the
        // helper.
        if (null != database && database.isOpen()) {
            try {
                database.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static void closeCursor(Cursor cursor) {
        if (null != cursor && !cursor.isClosed()) {
            try {
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static void releaseLock(CrossProcessLock lock) {
        // Release failures are printed and swallowed, so that closing the cursor and the database
        // still runs.
        if (lock != null)
            try {
                lock.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    private static String buildPlaceholders(String... conditions) {
        StringBuilder placeholders = new StringBuilder();
        for (String condition : conditions) {
            if (placeholders.length() > 0) {
                placeholders.append(" AND ");
            }

            placeholders.append(condition).append(" = ?");
        }

        return placeholders.toString();
    }

    /**
     * These three fields form the lookup key that saveResource matches on.
     */
    private static boolean isValidResource(DDResource resource) {
        return resource != null
            && !TextUtils.isEmpty(resource.getBusiness())
            && !TextUtils.isEmpty(resource.getName())
            && !TextUtils.isEmpty(resource.getVersion());
    }

    private static ContentValues toContentValues(DDResource resource) {
        if (resource == null) {
            return null;
        }

        ContentValues values = new ContentValues();
        values.put("name", resource.getName());
        values.put("business", resource.getBusiness());
        values.put("version", resource.getVersion());
        values.put("md5", resource.getMd5());
        values.put("tags", resource.getTags());
        values.put("url", resource.getUrl());
        values.put("localPath", resource.getLocalPath());
        // Set to the current time in milliseconds on every save, overwriting any earlier value.
        values.put("updateTime", System.currentTimeMillis());
        values.put("mode", resource.getMode());
        values.put("isNewest", resource.getIsNewest());
        values.put("deleteState", resource.getDeleteState());

        return values;
    }
}
