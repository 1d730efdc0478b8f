/*
 * ORMLite entity for table ActionMsgMirror that stores a timestamp and a status for each unique
 * message id. The unique id is the primary key, so each message id has at most one row. The status
 * holds one of the MsgStatus constants, which MsgDispatcher compares against the store's reported
 * status.
 */
package com.sankuai.ng.common.push.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "ActionMsgMirror")
public class MsgDao {

    @DatabaseField(columnName = Properties.UNIQUE_ID, id = true)
    private String uniqueId;

    @DatabaseField(columnName = Properties.TIMESTAMP)
    private Long timestamp;

    @DatabaseField(columnName = Properties.STATUS)
    private Integer status;

    /**
     * ORMLite needs this no-argument constructor to build instances when it reads rows.
     */
    public MsgDao() {

    }

    public MsgDao(String uniqueId, Long timestamp, Integer status) {
        this.uniqueId = uniqueId;
        this.timestamp = timestamp;
        this.status = status;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * 消息的处理状态
     */
    public static class MsgStatus {
        /**
         * In MsgDispatcher.handleMessage these values decide what happens. PENDING means dispatch,
         * mark and ack. SENT means ack only. PROCESSING means neither dispatch nor ack.
         */
        public static final int PENDING = 1;

        public static final int SENT = 2;

        public static final int PROCESSING = 3;
    }

    public static class Properties {
        public static final String UNIQUE_ID = "UNIQUE_ID";

        public static final String TIMESTAMP = "TIMESTAMP";

        public static final String STATUS = "STATUS";
    }
}
