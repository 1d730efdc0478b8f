/*
 * MsgStore backed by MsgMirrorDao that moves each pushed message id through integer statuses.
 * saveIfAbsent inserts a new id with status 1, markSent sets a single id to 2, markProcessed sets
 * a batch to 3, and pollSent collects the ids still at 2. deleteAckedBefore passes its timestamp
 * straight to the DAO. The DAO singleton is fetched on first use rather than at construction.
 */
package com.sankuai.ng.common.android.db;

import com.sankuai.ng.common.push.db.MsgDao;
import com.sankuai.ng.common.push.db.MsgStore;
import com.sankuai.ng.common.push.utils.PendingMessages;
import com.sankuai.ng.commonutils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class OrmMsgStore implements MsgStore {
    private MsgMirrorDao dao;

    @Override
    public boolean saveIfAbsent(String uniqueId) {
        // A return of true means the id was already stored, which lets a caller treat the message
        // as a duplicate; a new row is stamped with the current wall-clock time.
        if (getDao().exists(uniqueId)) {
            return true;
        }
        MsgDao dao = new MsgDao();
        dao.setUniqueId(uniqueId);
        dao.setTimestamp(System.currentTimeMillis());
        dao.setStatus(1);

        getDao().insert(dao);
        return false;
    }

    @Override
    public int getStatus(String uniqueId) {
        if (StringUtils.isEmpty(uniqueId)) {
            return -1;
        }
        return getDao().getStatus(uniqueId);
    }

    @Override
    public void markSent(String uniqueId) {
        getDao().updateStatus(Collections.singletonList(uniqueId), 2);
    }

    @Override
    public void markProcessed(List<String> uniqueIds) {
        // A null or empty list skips the DAO call entirely.
        if (uniqueIds != null && uniqueIds.size() > 0) {
            getDao().updateStatus(uniqueIds, 3);
        }
    }

    @Override
    public PendingMessages<Long, List<String>> pollSent() {
        List<String> uniqueIds = new ArrayList<>();
        List<MsgDao> daos = getDao().queryByStatus(2);

        // When no rows are at status 2, the result is 0L with an empty list.
        if (daos == null || daos.size() == 0) {
            return new PendingMessages<>(0L, uniqueIds);
        }
        for (int i = 0; i < daos.size(); i++) {
            uniqueIds.add(daos.get(i).getUniqueId());
        }
        // nextStartTime comes from the last row in the order queryByStatus returned them; for
        // example, rows stamped 100 and then 250 give 250.
        long nextStartTime = daos.get(daos.size() - 1).getTimestamp();
        return new PendingMessages<>(nextStartTime, uniqueIds);
    }

    @Override
    public void deleteAckedBefore(long timestamp) {
        getDao().deleteAckedBefore(timestamp);
    }

    private MsgMirrorDao getDao() {
        if (dao == null) {
            dao = MsgMirrorDao.getInstance();
        }
        return dao;
    }
}
