/*
 * 桌台 VO：桌台列表里的一张桌（由 TableComboTO 转来）。同一桌台的多条记录合并为拼台，
 * 合并后的记录放在 shared 里。
 */
package com.sankuai.erp.waiter.ng.table.bean;

import android.support.annotation.NonNull;

import com.sankuai.erp.waiter.ng.table.base.ViewModelHolder;
import com.sankuai.sjst.rms.ls.order.common.OrderSourceEnum;
import com.sankuai.sjst.rms.ls.table.common.TableShowStatus;
import com.sankuai.sjst.rms.ls.table.common.TableType;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A mutable record filled field by field. createViewModel wraps it in an NgTableViewModel, and
 * equals and hashCode cover every field, shared included.
 */
public class NgTableVO extends ViewModelHolder<NgTableViewModel> {

    // 联台
    public static final int TABLE_TYPE_UNION = TableType.DINNER_UNION.getType();
    // 扫码点餐的订单
    public static final int ORDER_SOURCE_BARCODE = OrderSourceEnum.DC.getSource();
    // 堂食桌台
    private static final int TABLE_TYPE_DINNER = 1;

    /**
     * 桌台显示状态，编码与本地服务的桌台显示状态一致
     */
    public enum TableStatus {
        /**
         * Each constant takes its code from TableShowStatus, so the numbers follow that enum.
         */
        STATUS_FREE(TableShowStatus.FREE.getStatus()),
        STATUS_TO_BE_ORDER(TableShowStatus.TO_BE_ORDER.getStatus()),
        STATUS_TO_BE_CHECKOUT(TableShowStatus.TO_BE_CHECKOUT.getStatus()),
        STATUS_TO_BE_CLEAR(TableShowStatus.TO_BE_CLEAR.getStatus()),
        STATUS_PRE_CHECKOUT(TableShowStatus.PRE_CHECKOUT.getStatus());

        private final int value;

        TableStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        // 未知的状态按空闲处理
        public static TableStatus findByStatus(int status) {
            // Linear scan over the five constants; a code that matches none returns STATUS_FREE,
            // so the result is never null.
            for (TableStatus s : values()) {
                if (s.value == status) {
                    return s;
                }
            }
            return STATUS_FREE;
        }
    }

    public int activityId;
    public int tableId;
    public String tableName;
    public int seats;
    public int customerCount;
    /**
     * Null until assigned; equals compares it by identity, which is enough for enum constants.
     */
    public TableStatus showStatus;
    public long createdTime;
    public long debt;
    public String orderId;
    public int rank;
    /**
     * isUnion compares this field with TABLE_TYPE_UNION; it is separate from tableType below.
     */
    public int type;
    public int source;
    public boolean member;
    public boolean strike;
    public int unionNum;
    public int tableType;
    // 拼台时同一桌台的各条记录
    public final List<NgTableVO> shared = new ArrayList<>();

    public NgTableVO() {
        super(false);
    }

    @NonNull
    @Override
    public NgTableViewModel createViewModel() {
        return new NgTableViewModel(this);
    }

    public boolean isShared() {
        // True once any record has been added to shared; the list itself is final and never
        // replaced.
        return !shared.isEmpty();
    }

    public boolean isUnion() {
        return type == TABLE_TYPE_UNION;
    }

    public boolean isNonDinner() {
        // 0 is read as dinner: tableType 0 gives false, 1 gives false and 2 gives true.
        return tableType != 0 && tableType != TABLE_TYPE_DINNER;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        NgTableVO that = (NgTableVO) o;
        // Every field takes part; shared is compared with List.equals, which recurses into the
        // nested records' own equals.
        return activityId == that.activityId && tableId == that.tableId && seats == that.seats
                && customerCount == that.customerCount && createdTime == that.createdTime
                && debt == that.debt && rank == that.rank && type == that.type && source == that.source
                && member == that.member && strike == that.strike && unionNum == that.unionNum
                && tableType == that.tableType && showStatus == that.showStatus
                && Objects.equals(tableName, that.tableName) && Objects.equals(orderId, that.orderId)
                && shared.equals(that.shared);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal objects hash alike; changing any field, shared
        // included, changes the hash of an object already placed in a hash set.
        return Objects.hash(activityId, tableId, tableName, seats, customerCount, showStatus, createdTime,
                debt, orderId, rank, type, source, member, strike, unionNum, tableType, shared);
    }
}
