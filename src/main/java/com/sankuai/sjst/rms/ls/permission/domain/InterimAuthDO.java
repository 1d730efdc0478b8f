/*
 * ORMLite entity for table INTERIM_AUTH, one row per approved temporary grant. The string grant id
 * is the business key shared with action rows and with the cloud, while the generated numeric id
 * stays local. Codes holds the permission codes as one comma-joined string made by
 * PermissionHelper. Uploaded marks whether the cloud has accepted the grant together with its
 * current actions.
 */
package com.sankuai.sjst.rms.ls.permission.domain;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.sankuai.sjst.rms.ls.common.db.entity.CommonEntity;

import lombok.Data;

/**
 * 临时授权单：授权单 id、申请人、审批人、申请与审批时间、申请端、授权的权限码（逗号分隔），以及是否已上报云端。
 */
@Data
@DatabaseTable(tableName = "INTERIM_AUTH")
public class InterimAuthDO extends CommonEntity {

    public interface Properties {
        String Id = "_id";
        String InterimAuthId = "INTERIM_AUTH_ID";
        String Proposer = "PROPOSER";
        String Approver = "APPROVER";
        String ProposeTime = "PROPOSE_TIME";
        String ApproveTime = "APPROVE_TIME";
        String AppCode = "APP_CODE";
        String Codes = "CODES";
        String Uploaded = "UPLOADED";
    }

    @DatabaseField(columnName = Properties.Id, generatedId = true)
    private Long id;

    /**
     * Unique, so a client local id reused across two grants cannot produce two rows.
     */
    @DatabaseField(columnName = Properties.InterimAuthId, unique = true)
    private String interimAuthId;

    @DatabaseField(columnName = Properties.Proposer)
    private Integer proposer;

    @DatabaseField(columnName = Properties.Approver)
    private Integer approver;

    /**
     * Comes from the client's request, whereas the approval time is stamped by the server.
     */
    @DatabaseField(columnName = Properties.ProposeTime)
    private Long proposeTime;

    @DatabaseField(columnName = Properties.ApproveTime)
    private Long approveTime;

    @DatabaseField(columnName = Properties.AppCode)
    private Integer appCode;

    @DatabaseField(columnName = Properties.Codes)
    private String codes;

    /**
     * Boxed flag; register writes false, bindInterimAuthAction resets it to false, and
     * markUploaded writes true.
     */
    @DatabaseField(columnName = Properties.Uploaded)
    private Boolean uploaded;
}
