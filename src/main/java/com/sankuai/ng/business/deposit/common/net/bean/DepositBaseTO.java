/*
 * Serializable deposit record that holds raw codes and amounts and derives display values from
 * them. Integer codes become DepositPurpose and DepositStatus through fromValue, and the mobile
 * and deposit number are masked through DepositUtils. The four corner getters build list-cell
 * text. isReRefundEnable and isQueryEnable combine this record's abnormal flag and status with the
 * attached abnormalRecord to decide which actions are offered.
 */
package com.sankuai.ng.business.deposit.common.net.bean;

import com.sankuai.ng.business.deposit.common.constants.DepositAction;
import com.sankuai.ng.business.deposit.common.constants.DepositPurpose;
import com.sankuai.ng.business.deposit.common.constants.DepositStatus;
import com.sankuai.ng.business.deposit.common.constants.RecordStatus;
import com.sankuai.ng.business.deposit.common.utils.DepositUtils;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.commonutils.MoneyUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;

public class DepositBaseTO implements Serializable {

    private Long id;

    /**
     * Raw purpose code; getPurpose converts it through DepositPurpose.fromValue.
     */
    private Integer type;
    private String depositNo;
    /**
     * Raw status code; getStatus converts it through DepositStatus.fromValue.
     */
    private Integer status;
    private String customerName;
    private String customerMobile;
    private long amount;
    /** 剩余金额 */
    private long restAmount;
    /** 已经退款金额 */
    private long refundAmount;
    /** 结转金额 */
    private long carryoverAmount;
    /** 消费金额 */
    private long useAmount;
    /** 押金付款方式 */
    private Integer payType;
    private String bizOrderNo;
    /** 是否异常单据 0 否，1 是 */
    private Integer abnormal;
    private String payTypeName;
    private long createTime;
    /** 修改时间 */
    private long modifyTime;
    private Long creator;
    private String creatorName;
    private String comment;
    /** 押金单号 */
    private String paperNo;
    /**
     * The record consulted by isReRefundEnable and isQueryEnable; it may be null.
     */
    private DepositRecordTO abnormalRecord;

    private String displayName;

    public void setId(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setDepositNo(String depositNo) {
        this.depositNo = depositNo;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setPayType(Integer payType) {
        this.payType = payType;
    }
    public Integer getPayType() {
        return payType;
    }

    public String getPayTypeName() {
        return payTypeName;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public Long getCreator() {
        return creator;
    }

    public void setCreator(Long creator) {
        this.creator = creator;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public long getRestAmount() {
        return restAmount;
    }

    public void setRestAmount(long restAmount) {
        this.restAmount = restAmount;
    }

    public long getRefundAmount() {
        return refundAmount;
    }

    public long getCarryoverAmount() {
        return carryoverAmount;
    }

    public String getPaperNo() {
        return paperNo;
    }

    public void setPaperNo(String paperNo) {
        this.paperNo = paperNo;
    }

    public String getBizOrderNo() {
        return bizOrderNo;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    /**
     * The raw mobile stays available through getCustomerMobile. Display code uses this masked
     * form.
     */
    public String getEncodeCustomerMobile() {
        return DepositUtils.maskPhone(customerMobile);
    }

    public String getEncodeDepositNo() {
        return DepositUtils.maskIdCard(depositNo);
    }

    public String getDepositNo() {
        return depositNo;
    }

    public long getAmount() {
        return amount;
    }

    public String getAmountStr() {
        // The amount is formatted by MoneyUtils.formatAmount from the stored long value.
        return MoneyUtils.formatAmount(this.amount);
    }

    public String getRestAmountStr() {
        return MoneyUtils.formatAmount(this.restAmount);
    }

    /**
     * A createTime of 0 means unset and yields an empty string rather than a formatted time.
     */
    public String getCreateTimeStr() {
        if (createTime == 0) {
            return "";
        }

        SimpleDateFormat format = new SimpleDateFormat("");
        return format.format(createTime);
    }

    public long getCreateTime() {
        return createTime;
    }

    public DepositPurpose getPurpose() {
        return DepositPurpose.fromValue(type);
    }

    public String getPurposeName() {
        DepositPurpose purpose = getPurpose();
        // A null purpose becomes an empty name, so callers get a string.
        return purpose == null ? "" : purpose.getName();
    }

    public DepositStatus getStatus() {
        return DepositStatus.fromValue(status);
    }

    public String getStatusName() {
        DepositStatus status = getStatus();
        return status == null ? "" : status.getName();
    }

    public String getComment() {
        return StringUtils2.isEmpty(comment) ? "" : comment;
    }

    /**
     * Joins the raw mobile and the name with a space. String concatenation turns a null field into
     * the text "null".
     */
    public String getLeftTop() {
        String leftTop = "";
        String mobile = getCustomerMobile();
        leftTop += mobile;
        String customerName = getCustomerName();
        leftTop += " " + customerName;
        return leftTop;
    }

    public String getRightTop() {
        DepositStatus status = getStatus();
        return status == null ? "" : status.getName();
    }

    /**
     * Starts from an empty string, lets replaceDepositName add the purpose-specific label using
     * the display name, and then appends the masked deposit number.
     */
    public String getLeftBottom() {
        String leftTop = "";
        leftTop = DepositUtils.replaceDepositName(getPurpose(), leftTop, getDisplayName());
        String no = getEncodeDepositNo();
        leftTop += no;
        return leftTop;
    }

    /**
     * Built the same way as getLeftBottom, but appends the formatted remaining amount instead of
     * the deposit number.
     */
    public String getRightBottom() {
        String leftBottom = "";
        leftBottom = DepositUtils.replaceDepositName(getPurpose(), leftBottom, getDisplayName());
        String restAmount = getRestAmountStr();
        leftBottom += restAmount;
        return leftBottom;
    }

    /**
     * A null flag counts as not abnormal; only the value 1 counts as abnormal.
     */
    public boolean isAbnormal() {
        return abnormal != null ? abnormal == 1 : false;
    }

    public DepositRecordTO getAbnormalRecord() {
        return abnormalRecord;
    }

    /**
     * True only when this deposit and its abnormalRecord are both flagged abnormal, the record's
     * action is REFUND, and its status is FAILED. A missing record gives false.
     */
    public boolean isReRefundEnable() {
        if (!isAbnormal() || abnormalRecord == null || !abnormalRecord.isAbnormal()
                || !DepositAction.REFUND.equals(abnormalRecord.getAction())) {
            return false;
        }
        return RecordStatus.FAILED.equals(abnormalRecord.getStatus());
    }

    /**
     * A REFUNDING status enables the query without looking at the record. Otherwise an abnormal
     * deposit enables it only when its abnormalRecord has status EXECUTING, and a missing record
     * leaves it false.
     */
    public boolean isQueryEnable() {
        boolean queryEnable = false;

        if (DepositStatus.REFUNDING.equals(getStatus())) {
            queryEnable = true;
        } else if (isAbnormal()) {
            DepositRecordTO record = getAbnormalRecord();
            if (record != null) {
                queryEnable = RecordStatus.EXECUTING.equals(record.getStatus());
            }
        }

        return queryEnable;
    }

    public String getDisplayName() {
        return displayName;
    }
}
