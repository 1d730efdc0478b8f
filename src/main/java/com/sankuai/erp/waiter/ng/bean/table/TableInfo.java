/*
 * Carries a table's identity, seats, area and order summary between screens as a Parcelable. Two
 * convertBean factories copy what each list model provides and leave every other field at its
 * default. Setters let callers fill the area, order number, status, comments and member data
 * afterwards. The Parcel constructor reads the fields in exactly the order writeToParcel writes
 * them, and the member card travels through Java serialization.
 */
package com.sankuai.erp.waiter.ng.bean.table;

import android.os.Parcel;
import android.os.Parcelable;

import com.sankuai.erp.waiter.ng.member.api.bean.to.SimpleCardDTO;
import com.sankuai.erp.waiter.ng.table.bean.NgTableVO;
import com.sankuai.sjst.rms.ls.table.model.TableComboTO;

/**
 * 桌台信息：桌台列表、开台、转台、下单、结账页之间传递的桌台与订单概要，可放入 Intent。
 */
public class TableInfo implements Parcelable {

    private int activityId;
    private int tableId;
    private String tableName;
    private int tableSeat;
    private int tableType;
    private int areaId;
    private String tableAreaName;
    private int virtualNum;
    private int unionNum;
    private int customersCount;
    private long openTime;
    private String orderId;
    private String orderNo;
    private int orderStatus;
    private int orderVersion;
    /** 订单备注，即桌台当前的备注 */
    private String orderComment;
    /** 修改人数时新填的备注，待保存 */
    private String saveComment;
    private int openWithMemberCount;
    private String openWithMemberComment;
    /**
     * Parcelled with writeSerializable rather than as a Parcelable, so the receiving side gets a
     * separate deserialized copy, and a null card round-trips as null.
     */
    private SimpleCardDTO cardDTO;

    /**
     * Leaves all int fields at 0, openTime at 0, and the strings and the card null.
     */
    public TableInfo() {
    }

    /**
     * 由桌台列表的桌台组合生成桌台信息
     */
    public static TableInfo convertBean(TableComboTO combo) {
        TableInfo info = new TableInfo();
        // A null combo yields an empty info rather than null, so callers can use the result
        // without a null check.
        if (combo == null) {
            return info;
        }
        info.activityId = combo.getActivityId();
        // Cast to int, so only table ids within int range are carried over unchanged.
        info.tableId = (int) combo.getTableId();
        info.tableName = combo.getName();
        info.tableSeat = combo.getSeats();
        info.tableType = combo.getTableType();
        info.virtualNum = combo.getVirtualNum();
        info.customersCount = combo.getCustomerCount();
        // The combo's created time is used as the table's open time.
        info.openTime = combo.getCreatedTime();
        info.orderId = combo.getOrderId();
        // Only this factory copies orderVersion; the NgTableVO factory leaves it at 0.
        info.orderVersion = combo.getOrderVersion();
        // The area, order number, status, comments, member fields, card and unionNum are not
        // copied here and stay 0 or null.
        return info;
    }

    /**
     * 由桌台列表的桌台视图对象生成桌台信息
     */
    public static TableInfo convertBean(NgTableVO table) {
        TableInfo info = new TableInfo();
        if (table == null) {
            return info;
        }
        info.activityId = table.activityId;
        info.tableId = table.tableId;
        info.tableName = table.tableName;
        info.tableSeat = table.seats;
        info.tableType = table.tableType;
        // The view object's unionNum fills virtualNum here, while this object's own unionNum field
        // stays 0.
        info.virtualNum = table.unionNum;
        info.customersCount = table.customerCount;
        info.openTime = table.createdTime;
        info.orderId = table.orderId;
        return info;
    }

    public int getActivityId() {
        return activityId;
    }

    public int getTableId() {
        return tableId;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public int getTableSeat() {
        return tableSeat;
    }

    public void setTableSeat(int tableSeat) {
        this.tableSeat = tableSeat;
    }

    public int getTableType() {
        return tableType;
    }

    public void setTableType(int tableType) {
        this.tableType = tableType;
    }

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public void setTableAreaName(String tableAreaName) {
        this.tableAreaName = tableAreaName;
    }

    public void setVirtualNum(int virtualNum) {
        this.virtualNum = virtualNum;
    }

    public int getUnionNum() {
        return unionNum;
    }

    public int getCustomersCount() {
        return customersCount;
    }

    public void setCustomersCount(int customersCount) {
        this.customersCount = customersCount;
    }

    public long getOpenTime() {
        return openTime;
    }

    public void setOpenTime(long openTime) {
        this.openTime = openTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderVersion(int orderVersion) {
        this.orderVersion = orderVersion;
    }

    /**
     * Returns orderComment; saveComment is set separately and is not returned here.
     */
    public String getComment() {
        return orderComment;
    }

    public void setOrderComment(String orderComment) {
        this.orderComment = orderComment;
    }

    public void setSaveComment(String saveComment) {
        this.saveComment = saveComment;
    }

    public int getOpenWithMemberCount() {
        return openWithMemberCount;
    }

    public void setOpenWithMemberCount(int openWithMemberCount) {
        this.openWithMemberCount = openWithMemberCount;
    }

    public String getOpenWithMemberComment() {
        return openWithMemberComment;
    }

    public void setOpenWithMemberComment(String openWithMemberComment) {
        this.openWithMemberComment = openWithMemberComment;
    }

    public SimpleCardDTO getCardDTO() {
        return cardDTO;
    }

    public void setCardDTO(SimpleCardDTO cardDTO) {
        this.cardDTO = cardDTO;
    }

    /**
     * A parcel is read by position, so a swapped or missing read shifts every value after it; this
     * order must match writeToParcel exactly.
     */
    protected TableInfo(Parcel in) {
        activityId = in.readInt();
        tableId = in.readInt();
        tableName = in.readString();
        tableSeat = in.readInt();
        tableType = in.readInt();
        areaId = in.readInt();
        tableAreaName = in.readString();
        virtualNum = in.readInt();
        unionNum = in.readInt();
        customersCount = in.readInt();
        openTime = in.readLong();
        orderId = in.readString();
        orderNo = in.readString();
        orderStatus = in.readInt();
        orderVersion = in.readInt();
        orderComment = in.readString();
        saveComment = in.readString();
        openWithMemberCount = in.readInt();
        openWithMemberComment = in.readString();
        // The cast restores the card type; a null written by writeToParcel reads back as null.
        cardDTO = (SimpleCardDTO) in.readSerializable();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(activityId);
        dest.writeInt(tableId);
        dest.writeString(tableName);
        dest.writeInt(tableSeat);
        dest.writeInt(tableType);
        dest.writeInt(areaId);
        dest.writeString(tableAreaName);
        dest.writeInt(virtualNum);
        dest.writeInt(unionNum);
        dest.writeInt(customersCount);
        dest.writeLong(openTime);
        dest.writeString(orderId);
        dest.writeString(orderNo);
        dest.writeInt(orderStatus);
        dest.writeInt(orderVersion);
        dest.writeString(orderComment);
        dest.writeString(saveComment);
        dest.writeInt(openWithMemberCount);
        dest.writeString(openWithMemberComment);
        dest.writeSerializable(cardDTO);
    }

    @Override
    public int describeContents() {
        // 0 because the contents hold no file descriptors.
        return 0;
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild a TableInfo from an
     * Intent extra.
     */
    public static final Creator<TableInfo> CREATOR = new Creator<TableInfo>() {
        @Override
        public TableInfo createFromParcel(Parcel in) {
            return new TableInfo(in);
        }

        @Override
        public TableInfo[] newArray(int size) {
            // Used by the framework when unparcelling arrays; the entries start as null.
            return new TableInfo[size];
        }
    };
}
