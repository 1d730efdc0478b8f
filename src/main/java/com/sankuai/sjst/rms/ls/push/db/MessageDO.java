/*
 * ORMLite entity for one queued push message. PushServer writes it when a device is unreachable,
 * and MessageDao reads rows in CREATE_TIME order and deletes them by EXPIRE_TIME. Both times are
 * milliseconds from System.currentTimeMillis.
 */
package com.sankuai.sjst.rms.ls.push.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.sankuai.sjst.rms.ls.common.db.entity.CommonEntity;

import lombok.Data;

/**
 * 待重发的推送消息：目标设备未连接时存库（RetryType.DATABASE），后台重发直到送达或超时。
 */
@Data
@DatabaseTable(tableName = "MESSAGE")
public class MessageDO extends CommonEntity {

    /**
     * The annotations and the MessageDao queries both use these constants, so renaming a column
     * only needs a change here.
     */
    public interface Properties {
        String Id = "_id";
        String MsgId = "MSG_ID";
        String TargetDeviceId = "TARGET_DEVICE_ID";
        String Content = "CONTENT";
        String CreateTime = "CREATE_TIME";
        String ExpireTime = "EXPIRE_TIME";
    }

    /**
     * Generated on insert. Several rows may share one msgId, one row per unreachable target device
     * of the same message.
     */
    @DatabaseField(columnName = Properties.Id, generatedId = true)
    private Long id;

    @DatabaseField(columnName = Properties.MsgId)
    private String msgId;

    @DatabaseField(columnName = Properties.TargetDeviceId, index = true)
    private Integer targetDeviceId;

    @DatabaseField(columnName = Properties.Content)
    private String content;

    @DatabaseField(columnName = Properties.CreateTime)
    private Long createTime;

    @DatabaseField(columnName = Properties.ExpireTime)
    private Long expireTime;
}
