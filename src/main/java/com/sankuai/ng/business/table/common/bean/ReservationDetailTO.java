/*
 * Holds one reservation's details as a mutable bean: the guest's name and phone, state, banquet
 * name, amount and order id, conflict type, party size, time, code, a waiter conflict description
 * and meal segment. Callers fill it through the setters and read it back through the getters.
 * Nothing validates or converts the values, so counts, times and money stay exactly the strings
 * passed in. Equality, hashing and the string form all cover every field, so two details built
 * from the same data match in sets and maps.
 */
package com.sankuai.ng.business.table.common.bean;

import java.util.Objects;

/**
 * 预订详情
 *
 */
public class ReservationDetailTO {

    //客人姓名和手机号
    private String nameAndPhone;

    //团单状态
    private String state;

    //筵席名称
    private String banquetName;

    //筵席套餐金额
    private String banquetMoney;

    //筵席单据ID
    private String banquetOrderId;

    //冲突类型
    private int conflictType;

    //人数
    private String reserveCount;

    //预定时间
    private String reserveTime;

    //预定编码
    private String reserveID;

    /**
     * 预定点餐时，员工自己有冲突的信息，这里是冲突的描述
     */
    private String waiterConflictDescription;

      /**
       * Null until set, and included in equals, hashCode and toString like every other field.
       */
      private String mealSegment; // 订餐时段

    public String getNameAndPhone() {
        return nameAndPhone;
    }

    public void setNameAndPhone(String nameAndPhone) {
        this.nameAndPhone = nameAndPhone;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getBanquetName() {
        return banquetName;
    }

    public void setBanquetName(String banquetName) {
        this.banquetName = banquetName;
    }

    public String getBanquetMoney() {
        return banquetMoney;
    }

    public void setBanquetMoney(String banquetMoney) {
        this.banquetMoney = banquetMoney;
    }

    public String getBanquetOrderId() {
        return banquetOrderId;
    }

    public void setBanquetOrderId(String banquetOrderId) {
        this.banquetOrderId = banquetOrderId;
    }

    /**
     * Returns 0 when never set, because this is a primitive int, unlike the nullable string
     * fields.
     */
    public int getConflictType() {
        return conflictType;
    }

    public void setConflictType(int conflictType) {
        this.conflictType = conflictType;
    }

    public String getReserveCount() {
        return reserveCount;
    }

    /**
     * The party size is kept as a string, so no numeric range or format is enforced here.
     */
    public void setReserveCount(String reserveCount) {
        this.reserveCount = reserveCount;
    }

    public String getReserveTime() {
        return reserveTime;
    }

    public void setReserveTime(String reserveTime) {
        this.reserveTime = reserveTime;
    }

    public String getReserveID() {
        return reserveID;
    }

    public void setReserveID(String reserveID) {
        this.reserveID = reserveID;
    }

    public String getWaiterConflictDescription() {
        return waiterConflictDescription;
    }

    public void setWaiterConflictDescription(String waiterConflictDescription) {
        this.waiterConflictDescription = waiterConflictDescription;
    }

public String getMealSegment() {
        return mealSegment;
    }

    public void setMealSegment(String mealSegment) {
        this.mealSegment = mealSegment;
    }

    /**
     * Uses instanceof, so a subclass instance can equal a plain ReservationDetailTO. conflictType
     * is compared by value and each string through Objects.equals, which treats two nulls as
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ReservationDetailTO)) return false;
        ReservationDetailTO detail = (ReservationDetailTO) o;
        return conflictType == detail.conflictType
                && Objects.equals(nameAndPhone, detail.nameAndPhone)
                && Objects.equals(state, detail.state)
                && Objects.equals(banquetName, detail.banquetName)
                && Objects.equals(banquetMoney, detail.banquetMoney)
                && Objects.equals(banquetOrderId, detail.banquetOrderId)
                && Objects.equals(reserveCount, detail.reserveCount)
                && Objects.equals(reserveTime, detail.reserveTime)
                && Objects.equals(reserveID, detail.reserveID)
                && Objects.equals(waiterConflictDescription, detail.waiterConflictDescription)
                && Objects.equals(mealSegment, detail.mealSegment);
    }

    /**
     * Hashes the same eleven fields that equals compares, so equal objects get equal hash codes.
     * Changing any field after the object is used as a HashSet element or HashMap key changes its
     * hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(nameAndPhone, state, banquetName, banquetMoney, banquetOrderId, conflictType, reserveCount, reserveTime, reserveID, waiterConflictDescription, mealSegment);
    }

    @Override
    public String toString() {
        // Wraps each string field in single quotes, so a null prints as 'null'; conflictType
        // prints unquoted.
        return "ReservationDetailTO{" +
                "nameAndPhone='" + nameAndPhone + '\'' +
                ", state='" + state + '\'' +
                ", banquetName='" + banquetName + '\'' +
                ", banquetMoney='" + banquetMoney + '\'' +
                ", banquetOrderId='" + banquetOrderId + '\'' +
                ", conflictType=" + conflictType +
                ", reserveCount='" + reserveCount + '\'' +
                ", reserveTime='" + reserveTime + '\'' +
                ", reserveID='" + reserveID + '\'' +
                ", waiterConflictDescription='" + waiterConflictDescription + '\'' +
                ", mealSegment='" + mealSegment + '\'' +
                '}';
    }
}
