/*
 * Reads and writes XmUser rows through the inherited commonDao, where each row is a client or
 * server entry (DEVICE_TYPE) bound to a numeric CHANNEL. Queries look up a user's channel, count
 * clients per channel, list server channels and find the highest channel, while deletes clear the
 * table, one channel or all client rows. Every method catches SQLException, logs it and returns a
 * fallback instead of throwing. Callers can only spot a failure by that fallback: null for the
 * Integer getters, 0 for delete counts, an empty list, or Integer.MAX_VALUE.
 */
package com.sankuai.sjst.local.server.xm.db;

import com.j256.ormlite.dao.GenericRawResults;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.sankuai.sjst.local.server.db.dao.impl.GenericDao;
import com.sankuai.sjst.local.server.utils.CollectionUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class XmUserDao extends GenericDao<XmUser, String> {

    private static final Logger log = LoggerFactory.getLogger(XmUserDao.class);

    public XmUserDao() {
    }

    /**
     * Takes the first row whose M_UID matches, and gives null both when none matches and when the
     * query fails.
     */
    public Integer getChannelByUid(long uid) {
        Integer channel = null;
        try {
            XmUser user = commonDao.queryBuilder().where().eq("M_UID", uid).queryForFirst();
            if (user != null) {
                channel = user.getChannel();
            }
        } catch (SQLException e) {
            log.warn("getChannelByUid error, uid={}", uid, e);
        }
        return channel;
    }

    /**
     * Counts only client rows on the channel, so server rows sharing it are left out; null on
     * failure.
     */
    public Integer getChannelUsedCount(int channel) {
        Integer channelUsed = null;
        try {
            channelUsed = (int) commonDao.queryBuilder().where().eq("CHANNEL", channel)
                    .and().eq("DEVICE_TYPE", DeviceType.CLIENT.getType()).countOf();
        } catch (SQLException e) {
            log.warn("getChannelUsedCount error, channel={}", channel, e);
        }
        return channelUsed;
    }

    /**
     * Delegates to the parent and reports 0 in every case, so the result does not tell an insert
     * from an update or a failure.
     */
    @Override
    public int saveOrUpdate(XmUser xmUser) {
        try {
            super.saveOrUpdate(xmUser);
        } catch (SQLException e) {
            log.warn("saveOrUpdate error, xmUser={}", xmUser, e);
        }
        return 0;
    }

    @Override
    public int deleteById(String id) {
        int deleted = 0;
        try {
            deleted = super.deleteById(id);
        } catch (SQLException e) {
            log.warn("delete error, id={}", id, e);
        }
        return deleted;
    }

    /**
     * Sorts CHANNEL descending and keeps one row, so channels 1, 3 and 2 give 3. An empty table
     * gives 0, but a failed query gives null.
     */
    public Integer getMaxChannel() {
        Integer channel = null;
        try {
            XmUser user = commonDao.queryBuilder().orderBy("CHANNEL", false).limit(1L).queryForFirst();
            if (user != null) {
                channel = user.getChannel();
            } else {
                channel = 0;
            }
        } catch (SQLException e) {
            log.warn("getMaxChannel error", e);
        }
        return channel;
    }

    /**
     * A delete builder with no where clause removes every row, client and server alike.
     */
    public void clear() {
        try {
            DeleteBuilder<XmUser, String> deleteBuilder = commonDao.deleteBuilder();
            deleteBuilder.delete();
        } catch (SQLException e) {
            log.warn("clear error", e);
        }
    }

    /**
     * Groups client rows by CHANNEL and reads each raw row as strings, so the row {"2", "5"}
     * becomes the entry 2 → 5. Channels with no client rows get no entry rather than 0.
     */
    public Map<Integer, Integer> getChannelUsed() {
        Map<Integer, Integer> map = new HashMap<>();
        try {
            QueryBuilder<XmUser, String> builder = commonDao.queryBuilder()
                    .selectRaw("CHANNEL, count(*)").groupBy("CHANNEL");
            builder.where().eq("DEVICE_TYPE", DeviceType.CLIENT.getType());
            GenericRawResults<String[]> results = builder.queryRaw();
            for (String[] res : results) {
                map.put(Integer.parseInt(res[0]), Integer.parseInt(res[1]));
            }
        } catch (SQLException e) {
            log.warn("getChannelUsed error", e);
        }
        return map;
    }

    /**
     * On failure the shared CollectionUtils.EMPTY_LIST is returned, not a fresh list.
     */
    public List<XmUser> getServerUsers() {
        List<XmUser> xmUsers = CollectionUtils.EMPTY_LIST;
        try {
            xmUsers = commonDao.queryBuilder().where().eq("DEVICE_TYPE", DeviceType.SERVER.getType()).query();
        } catch (SQLException e) {
            log.warn("getServerUsers error", e);
        }
        return xmUsers;
    }

    public List<XmUser> getClientUsers(int channel) {
        List<XmUser> xmUsers = CollectionUtils.EMPTY_LIST;
        try {
            xmUsers = commonDao.queryBuilder().where()
                    .eq("DEVICE_TYPE", DeviceType.CLIENT.getType()).and().eq("CHANNEL", channel).query();
        } catch (SQLException e) {
            log.warn("getServerUsers error", e);
        }
        return xmUsers;
    }

    /**
     * Counts server rows, and a failed count yields Integer.MAX_VALUE rather than 0.
     */
    public int getChannelCount() {
        int channels = Integer.MAX_VALUE;
        try {
            channels = (int) commonDao.queryBuilder().where().eq("DEVICE_TYPE", DeviceType.SERVER.getType()).countOf();
        } catch (SQLException e) {
            log.warn("getChannelCount error", e);
        }
        return channels;
    }

    /**
     * Lists each server row's CHANNEL in ascending order. The ArrayList is created only after the
     * query runs, so a failure returns CollectionUtils.EMPTY_LIST.
     */
    public List<Integer> getUsedChannels() {
        List<Integer> usedChannels = CollectionUtils.EMPTY_LIST;
        try {
            GenericRawResults<String[]> results = commonDao.queryBuilder().selectRaw("CHANNEL")
                    .orderBy("CHANNEL", true).where().eq("DEVICE_TYPE", DeviceType.SERVER.getType()).queryRaw();
            usedChannels = new ArrayList<>();
            if (results != null) {
                for (String[] res : results) {
                    usedChannels.add(Integer.parseInt(res[0]));
                }
            }
        } catch (SQLException e) {
            log.warn("getUsedChannels error", e);
        }
        return usedChannels;
    }

    /**
     * Removes every row on the channel whatever its device type and returns how many went, or 0 on
     * failure.
     */
    public int deleteByChannelId(int channelId) {
        int deleted = 0;
        try {
            DeleteBuilder<XmUser, String> deleteBuilder = commonDao.deleteBuilder();
            deleteBuilder.where().eq("CHANNEL", channelId);
            deleted = deleteBuilder.delete();
        } catch (SQLException e) {
            log.warn("deleteByChannelId error, channel={}", channelId, e);
        }
        return deleted;
    }

    /**
     * Server rows stay, so their channels stay in use.
     */
    public void clearAllClient() {
        try {
            DeleteBuilder<XmUser, String> deleteBuilder = commonDao.deleteBuilder();
            deleteBuilder.where().eq("DEVICE_TYPE", DeviceType.CLIENT.getType());
            deleteBuilder.delete();
        } catch (SQLException e) {
            log.warn("clearAllClient error", e);
        }
    }

    @Override
    public int delete(XmUser xmUser) {
        int deleted = 0;
        try {
            deleted = super.delete(xmUser);
        } catch (SQLException e) {
            log.warn("delete error, user={}", xmUser, e);
        }
        return deleted;
    }

}
