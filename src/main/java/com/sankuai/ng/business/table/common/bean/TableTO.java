/*
 * 桌台列表里的一张桌（或拼桌时的一份子桌）：桌台信息、当前订单、状态与显示用的文字。
 * 同一桌台有多份拼桌时，父桌台只带 tableBaseId 和排序，各份放在 subTables 里。自然顺序按排序值升序。
 */
package com.sankuai.ng.business.table.common.bean;

import com.sankuai.sjst.rms.ls.table.common.SpecialTypeEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * Mutable table-list entry holding table, order and display fields, each with a plain getter and
 * setter that do no checking; nothing here derives one field from another. It inherits the
 * transient display config from BaseTableObject, nests further TableTO entries in subTables, and
 * its natural order compares rank alone.
 */
public class TableTO extends BaseTableObject implements Comparable<TableTO> {
    /**
     * 活动（开台）id
     */
    private long id;

    /**
     * 桌台 id
     */
    private long tableBaseId;

    /**
     * Only name, not tableName, is printed by toString; the two are stored and set independently.
     */
    private String name;

    private String tableName;

    private int areaId;

    private String areaName;

    private int seats;

    /**
     * 就餐人数
     */
    private int customCount;

    /**
     * Starts as FREE, so a table never given a status shows as free; the setter accepts any value,
     * null included.
     */
    private TableShowStatus status = TableShowStatus.FREE;

    /**
     * 开台时间
     */
    private long createdTime;

    /**
     * 待付金额（分）
     */
    private long debt;

    private String orderId;

    /**
     * Defaults to 0 and is set separately from orderId; nothing in this class ties the two
     * together.
     */
    private int orderVersion;

    /**
     * Sole key of compareTo, so two tables with equal rank compare as equal whatever else differs.
     */
    private int rank;

    /**
     * 桌台类型，见 TableType
     */
    private int type;

    private int goodsPriceCategory;

    /**
     * 订单来源，见 OrderSourceEnum
     */
    private int source;

    private boolean member;

    private boolean thirdMember;

    private boolean strike;

    /**
     * 联台号
     */
    private int virtualNum;

    /**
     * Set independently of virtualNum; nothing in this class keeps the flag and the number in
     * step.
     */
    private boolean virtual;

    private String unionNumber;

    private String unionSeatDes;

    private String banquetName;

    /**
     * 预订单号
     */
    private List<String> bookOrderIds;

    private boolean takenAway;

    /**
     * 锁台人，0 为未锁
     */
    private int lockOperatorId;

    private String lockOperatorName;

    /**
     * 称重待确认标记
     */
    private int weighingDish;

    private boolean cancelledOrder;

    private boolean orderChargeBack;

    /**
     * Starts as NORMAL rather than null; specialType below is a separate int and is not derived
     * from this enum.
     */
    private SpecialTypeEnum manualRecordType = SpecialTypeEnum.NORMAL;

    private int specialType;

    private String numberHelpCode;

    private String pinyinHelpCode;

    /**
     * 搜索匹配度
     */
    private float similarity;

    /**
     * These showing and time strings are ready-made display text supplied by the caller; this
     * class never builds them from seats, customCount or createdTime.
     */
    private String showingSeats;

    private String showingCustomerSeats;

    private String showingOpenTableTime;

    private String timeStr;

    /**
     * Starts as an empty list so getSubTables and toString work on a fresh object; toString calls
     * size() on it, so it must stay non-null.
     */
    private List<TableTO> subTables = new ArrayList<>();

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getTableBaseId() {
        return tableBaseId;
    }

    public void setTableBaseId(long tableBaseId) {
        this.tableBaseId = tableBaseId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public int getSeats() {
        return seats;
    }

    public void setSeats(int seats) {
        this.seats = seats;
    }

    public int getCustomCount() {
        return customCount;
    }

    public void setCustomCount(int customCount) {
        this.customCount = customCount;
    }

    public TableShowStatus getStatus() {
        return status;
    }

    public void setStatus(TableShowStatus status) {
        this.status = status;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    /**
     * Amount in fen, so a debt of 1250 means 12.50 yuan.
     */
    public long getDebt() {
        return debt;
    }

    public void setDebt(long debt) {
        this.debt = debt;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getOrderVersion() {
        return orderVersion;
    }

    public void setOrderVersion(int orderVersion) {
        this.orderVersion = orderVersion;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getGoodsPriceCategory() {
        return goodsPriceCategory;
    }

    public void setGoodsPriceCategory(int goodsPriceCategory) {
        this.goodsPriceCategory = goodsPriceCategory;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public boolean isMember() {
        return member;
    }

    public void setMember(boolean member) {
        this.member = member;
    }

    public boolean isThirdMember() {
        return thirdMember;
    }

    public void setThirdMember(boolean thirdMember) {
        this.thirdMember = thirdMember;
    }

    public boolean isStrike() {
        return strike;
    }

    public void setStrike(boolean strike) {
        this.strike = strike;
    }

    public int getVirtualNum() {
        return virtualNum;
    }

    public void setVirtualNum(int virtualNum) {
        this.virtualNum = virtualNum;
    }

    public boolean isVirtual() {
        return virtual;
    }

    public void setVirtual(boolean virtual) {
        this.virtual = virtual;
    }

    public String getUnionNumber() {
        return unionNumber;
    }

    public void setUnionNumber(String unionNumber) {
        this.unionNumber = unionNumber;
    }

    public String getUnionSeatDes() {
        return unionSeatDes;
    }

    public void setUnionSeatDes(String unionSeatDes) {
        this.unionSeatDes = unionSeatDes;
    }

    public String getBanquetName() {
        return banquetName;
    }

    public void setBanquetName(String banquetName) {
        this.banquetName = banquetName;
    }

    /**
     * Has no default, so this returns null until a list is set, unlike subTables.
     */
    public List<String> getBookOrderIds() {
        return bookOrderIds;
    }

    public void setBookOrderIds(List<String> bookOrderIds) {
        this.bookOrderIds = bookOrderIds;
    }

    public boolean isTakenAway() {
        return takenAway;
    }

    public void setTakenAway(boolean takenAway) {
        this.takenAway = takenAway;
    }

    public int getLockOperatorId() {
        return lockOperatorId;
    }

    public void setLockOperatorId(int lockOperatorId) {
        this.lockOperatorId = lockOperatorId;
    }

    public String getLockOperatorName() {
        return lockOperatorName;
    }

    public void setLockOperatorName(String lockOperatorName) {
        this.lockOperatorName = lockOperatorName;
    }

    public int getWeighingDish() {
        return weighingDish;
    }

    public void setWeighingDish(int weighingDish) {
        this.weighingDish = weighingDish;
    }

    public boolean isCancelledOrder() {
        return cancelledOrder;
    }

    public void setCancelledOrder(boolean cancelledOrder) {
        this.cancelledOrder = cancelledOrder;
    }

    public boolean isOrderChargeBack() {
        return orderChargeBack;
    }

    public void setOrderChargeBack(boolean orderChargeBack) {
        this.orderChargeBack = orderChargeBack;
    }

    public SpecialTypeEnum getManualRecordType() {
        return manualRecordType;
    }

    public void setManualRecordType(SpecialTypeEnum manualRecordType) {
        this.manualRecordType = manualRecordType;
    }

    public int getSpecialType() {
        return specialType;
    }

    public void setSpecialType(int specialType) {
        this.specialType = specialType;
    }

    public String getNumberHelpCode() {
        return numberHelpCode;
    }

    public void setNumberHelpCode(String numberHelpCode) {
        this.numberHelpCode = numberHelpCode;
    }

    public String getPinyinHelpCode() {
        return pinyinHelpCode;
    }

    public void setPinyinHelpCode(String pinyinHelpCode) {
        this.pinyinHelpCode = pinyinHelpCode;
    }

    /**
     * Stays 0.0f until something sets a match score.
     */
    public float getSimilarity() {
        return similarity;
    }

    public void setSimilarity(float similarity) {
        this.similarity = similarity;
    }

    public String getShowingSeats() {
        return showingSeats;
    }

    public void setShowingSeats(String showingSeats) {
        this.showingSeats = showingSeats;
    }

    public String getShowingCustomerSeats() {
        return showingCustomerSeats;
    }

    public void setShowingCustomerSeats(String showingCustomerSeats) {
        this.showingCustomerSeats = showingCustomerSeats;
    }

    public String getShowingOpenTableTime() {
        return showingOpenTableTime;
    }

    public void setShowingOpenTableTime(String showingOpenTableTime) {
        this.showingOpenTableTime = showingOpenTableTime;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    /**
     * Returns the live list, not a copy, so adding to it changes this table's sub-tables directly.
     */
    public List<TableTO> getSubTables() {
        return subTables;
    }

    /**
     * Stores the given reference as is; passing null makes toString throw when it calls size().
     */
    public void setSubTables(List<TableTO> subTables) {
        this.subTables = subTables;
    }

    @Override
    public String toString() {
        // Prints how many sub-tables there are rather than their contents, for example subTables=2
        // when two entries are nested.
        return "TableTO{tableBaseId=" + tableBaseId + ", name=" + name + ", status=" + status
                + ", orderId=" + orderId + ", subTables=" + subTables.size() + "}";
    }

    @Override
    public int compareTo(TableTO other) {
        // Integer.compare avoids the overflow of subtraction: for rank Integer.MIN_VALUE against
        // 1, rank minus other.rank wraps to a positive number, while compare returns -1. Order is
        // ascending, so rank 3 sorts before rank 7, and a sorted set keeps only one of two tables
        // with the same rank.
        return Integer.compare(rank, other.rank);
    }
}
