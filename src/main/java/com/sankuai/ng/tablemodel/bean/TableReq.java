/*
 * 开台/拼桌请求的入参：桌台、提成员工、就餐人数、会员卡、桌台备注、订金、临时授权（审批人与授权码，-1 表示无授权）、
 * 手工取餐号、是否设默认提成员工、订单会员。设值方法返回自身，便于连写。
 */
package com.sankuai.ng.tablemodel.bean;

import com.sankuai.ng.business.deposit.common.interfaces.DepositInfo;
import com.sankuai.ng.business.table.common.bean.TableTO;
import com.sankuai.sjst.rms.ls.order.bo.OrderVip;

import java.util.List;

/**
 * A request can be built in one expression, for example new
 * TableReq().setTable(t).setCustomCount(4).setStaffs(list); any field that is never set keeps its
 * default.
 */
public class TableReq {

    private TableTO table;

    /**
     * The list is stored by reference, not copied, and is null when never set.
     */
    private List<DeductStaff> staffs;

    /**
     * No range check is made here, so 0 (the default) or a negative count is accepted as given.
     */
    private int customCount;

    /**
     * This stays 0 when no card is set; orderVip below is a separate field, and nothing here
     * reconciles the two.
     */
    private long vipCardId;

    private String tableComment;

    /**
     * Deposit details are reached through the generic accessor names getData and setData.
     */
    private DepositInfo data;

    /**
     * Both authorization fields start at -1 rather than 0, and nothing here checks that they are
     * set as a pair, so setting only one leaves the other at -1.
     */
    private int approverId = -1;

    private int interimAuthCode = -1;

    /**
     * This is null when no pickup number is given.
     */
    private String manualPickupNo;

    /**
     * This is false unless the setter is called.
     */
    private boolean defaultCommission;

    private OrderVip orderVip;

    public TableTO getTable() {
        return table;
    }

    public TableReq setTable(TableTO table) {
        this.table = table;
        return this;
    }

    public List<DeductStaff> getStaffs() {
        return staffs;
    }

    public TableReq setStaffs(List<DeductStaff> staffs) {
        this.staffs = staffs;
        return this;
    }

    public int getCustomCount() {
        return customCount;
    }

    public TableReq setCustomCount(int customCount) {
        this.customCount = customCount;
        return this;
    }

    public long getVipCardId() {
        return vipCardId;
    }

    public TableReq setVipCardId(long vipCardId) {
        this.vipCardId = vipCardId;
        return this;
    }

    public String getTableComment() {
        return tableComment;
    }

    public TableReq setTableComment(String tableComment) {
        this.tableComment = tableComment;
        return this;
    }

    public DepositInfo getData() {
        return data;
    }

    public TableReq setData(DepositInfo data) {
        this.data = data;
        return this;
    }

    public int getApproverId() {
        return approverId;
    }

    public TableReq setApproverId(int approverId) {
        this.approverId = approverId;
        return this;
    }

    public int getInterimAuthCode() {
        return interimAuthCode;
    }

    public TableReq setInterimAuthCode(int interimAuthCode) {
        this.interimAuthCode = interimAuthCode;
        return this;
    }

    public String getManualPickupNo() {
        return manualPickupNo;
    }

    public TableReq setManualPickupNo(String manualPickupNo) {
        this.manualPickupNo = manualPickupNo;
        return this;
    }

    public boolean isDefaultCommission() {
        return defaultCommission;
    }

    public TableReq setDefaultCommission(boolean defaultCommission) {
        this.defaultCommission = defaultCommission;
        return this;
    }

    public OrderVip getOrderVip() {
        return orderVip;
    }

    public TableReq setOrderVip(OrderVip orderVip) {
        this.orderVip = orderVip;
        return this;
    }
}
