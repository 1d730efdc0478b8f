/*
 * Singleton created on first use that opens the push-message mirror database through
 * MsgDbOpenHelper and wraps an OrmLite Dao for MsgDao rows keyed by a String id. Queries and
 * updates address rows through the UNIQUE_ID, STATUS and TIMESTAMP columns. Each data method
 * catches SQLException, logs it and falls back to false, an empty list, -1 or no effect, so these
 * errors never reach callers. Only a failure in the constructor surfaces, as a RuntimeException
 * from getInstance.
 */
package com.sankuai.ng.common.android.db;

import android.text.TextUtils;

import com.j256.ormlite.android.AndroidConnectionSource;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.sankuai.ng.common.push.PushLog;
import com.sankuai.ng.common.push.db.MsgDao;
import com.sankuai.ng.common.push.PushManager;
import com.sankuai.ng.common.utils.ContextHolder;

import java.io.File;
import java.sql.SQLException;
import java.util.Collections;
import java.util.List;

/**
 * 推送消息在本地数据库中的镜像表访问。
 */
public final class MsgMirrorDao {
    public static final String DATABASE_NAME = "erpBizPlat.db";
    /**
     * Passed to MsgDbOpenHelper, whose onUpgrade acts only when the old version is below 2.
     */
    private static final int VERSION = 2;
    private static final String TAG = "xpush::ActionMsgMirrorDao";

    /**
     * Declared volatile so the unlocked first check in getInstance sees a fully constructed
     * instance.
     */
    private static volatile MsgMirrorDao instance;

    private final Dao<MsgDao, String> dao;

    /**
     * Runs on the first getInstance call and needs both ContextHolder's context and PushManager's
     * push config to be available, because getDatabaseFile reads them.
     */
    private MsgMirrorDao() {
        try {
            AndroidConnectionSource connectionSource =
                    new AndroidConnectionSource(new MsgDbOpenHelper(
                            ContextHolder.getContext(),
                            getDatabaseFile().getAbsolutePath(),
                            null,
                            VERSION));
            //noinspection unchecked
            this.dao = DaoManager.createDao(connectionSource, MsgDao.class);
            PushLog.wtf(TAG, "ActionMsgMirrorDao init success");
        } catch (SQLException e) {
            PushLog.verbose(TAG, e);
            // The assignment to instance never happens on this path, so instance stays null and
            // the next getInstance call tries to build the DAO again.
            throw new RuntimeException("ActionMsgMirrorDao-@constructor", e);
        }
    }

    public static MsgMirrorDao getInstance() {
        if (instance == null) {
            synchronized (MsgMirrorDao.class) {
                if (instance == null) {
                    instance = new MsgMirrorDao();
                }
            }
        }
        return instance;
    }

    /**
     * A non-empty configured dbPath is used exactly as given; otherwise the file is DATABASE_NAME
     * in the app's standard database directory.
     */
    private File getDatabaseFile() {
        String path = PushManager.getInstance().getPushConfig().getDbPath();
        File file;
        if (TextUtils.isEmpty(path)) {
            file = ContextHolder.getContext().getDatabasePath(DATABASE_NAME);
        } else {
            file = new File(path);
        }
        // The parent directories are created so the database file can be opened at that path; the
        // result of mkdirs is not checked.
        file.getParentFile().mkdirs();
        return file;
    }

    public boolean exists(String uniqueId) {
        try {
            // The id is checked against the Dao's id field; false means the row is absent or the
            // query failed, and callers cannot tell these apart.
            return dao.idExists(uniqueId);
        } catch (SQLException e) {
            PushLog.verbose(TAG, e);
        }
        return false;
    }

    public void insert(MsgDao msgDao) {
        try {
            dao.create(msgDao);
        } catch (SQLException e) {
            PushLog.verbose(TAG, e);
        }
    }

    /**
     * The condition on UNIQUE_ID takes the whole id list, so one statement covers the batch.
     */
    public void deleteByIds(List<String> uniqueIds) {
        try {
            DeleteBuilder<MsgDao, String> builder = dao.deleteBuilder();
            builder.p().a("UNIQUE_ID", uniqueIds);
            builder.b();
        } catch (SQLException e) {
            PushLog.error(TAG, "delete", e);
        }
    }

    /**
     * Sets STATUS for every row whose UNIQUE_ID is in the list; OrmMsgStore calls this with status
     * 2 for a single id and with status 3 for a batch.
     */
    public void updateStatus(List<String> uniqueIds, int status) {
        try {
            UpdateBuilder<MsgDao, String> builder = dao.updateBuilder();
            builder.a("STATUS", status).p().a("UNIQUE_ID", uniqueIds);
            builder.b();
        } catch (SQLException e) {
            PushLog.error(TAG, "updateStatus", e);
        }
    }

    /**
     * No ordering is requested, so rows come back in whatever order the query yields; on failure
     * the result is an immutable empty list.
     */
    public List<MsgDao> queryByStatus(int status) {
        try {
            return dao.queryForEq("STATUS", status);
        } catch (SQLException e) {
            PushLog.error(TAG, "listWithStatus", e);
        }
        return Collections.emptyList();
    }

    /**
     * Returns -1 both when no row has this id and when the query fails; otherwise it returns the
     * status of the first matching row.
     */
    public int getStatus(String uniqueId) {
        try {
            List<MsgDao> daos = dao.queryForEq("UNIQUE_ID", uniqueId);
            if (daos != null && !daos.isEmpty()) {
                return daos.get(0).getStatus();
            }
        } catch (SQLException e) {
            PushLog.error(TAG, "getStatus", e);
        }
        return -1;
    }

    /**
     * The condition is placed on TIMESTAMP only, with nothing on STATUS, so rows are chosen by
     * their timestamp alone.
     */
    public void deleteAckedBefore(long timestamp) {
        try {
            DeleteBuilder<MsgDao, String> builder = dao.deleteBuilder();
            builder.p().d("TIMESTAMP", timestamp);
            builder.b();
        } catch (SQLException e) {
            PushLog.error(TAG, "deleteHasAckBeforeTime", e);
        }
    }
}
