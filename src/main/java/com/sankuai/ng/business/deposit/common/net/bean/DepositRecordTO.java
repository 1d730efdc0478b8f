/*
 * One action on a deposit, with its amount, payment details and creator. Raw action and pay-status
 * codes are mapped to DepositAction and RecordStatus. DepositBaseTO uses isAbnormal, getAction and
 * getStatus on its abnormal record to decide whether re-refund and query are enabled.
 */
package com.sankuai.ng.business.deposit.common.net.bean;

import com.sankuai.ng.business.deposit.common.constants.DepositAction;
import com.sankuai.ng.business.deposit.common.constants.RecordStatus;
import com.sankuai.ng.commonutils.MoneyUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;

public class DepositRecordTO implements Serializable {


    private Long id;

    private Long depositId;

    private String comment;

    /**
     * Raw code; getAction maps it through DepositAction.fromValue, and getActionName turns a null
     * result into an empty name.
     */
    private int action;

    private int source;

    private Integer payType;

    private String capitalType;

    /** 是否异常单据 0 否，1 是 */
    private Integer abnormal;

    private String payTypeName;

    private Long tradeNo;

    private String bizOrderNo;

    private String sourceDesc;

    private long amount;

    private long createdTime;

    private Long creator;

    private String creatorName;

    /**
     * Raw code mapped by getStatus through RecordStatus.fromValue, which DepositBaseTO compares
     * with FAILED and EXECUTING.
     */
    private Integer payStatus;

    public String getCapitalType() {
        return capitalType;
    }

    public Integer getPayType() {
        return payType;
    }

    public String getPayTypeName() {
        return payTypeName;
    }
    public String getCreatorName() {
        return creatorName;
    }

    public DepositAction getAction() {
        return DepositAction.fromValue(action);
    }

    public String getActionName() {
        DepositAction action = getAction();
        return action == null ? "" : action.getName();
    }

    /**
     * A createdTime of 0 yields an empty string. Other values use a new "yyyy/MM/dd HH:mm"
     * formatter on each call, in the default time zone.
     */
    public String getCreateTimeStr() {
        if (createdTime == 0) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        return format.format(createdTime);
    }

    public long getTradeNo() {
        // A missing trade number is returned as 0.
        return tradeNo == null ? 0 : tradeNo;
    }

    public String getAmountStr() {
        return MoneyUtils.formatAmount(this.amount);
    }

    public long getAmount() {
        return amount;
    }

    public String getComment() {
        return comment == null ? "" : comment;
    }

    public String getSourceDesc() {
        return sourceDesc;
    }

    public int getSource() {
        return source;
    }

    public boolean isAbnormal() {
        // A null flag counts as not abnormal; only the value 1 counts as abnormal.
        return abnormal != null ? abnormal == 1 : false;
    }

    public RecordStatus getStatus() {
        return RecordStatus.fromValue(payStatus);
    }
}
