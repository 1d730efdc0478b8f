/*
 * Serializable value object for a union order: its display name, union order id, member tables and
 * several status flags. It only stores what callers set. equals, hashCode and toString all cover
 * the same ten fields, so two instances match only when every field matches, the table list
 * included.
 */
package com.sankuai.ng.tablemodel.bean;

import com.sankuai.ng.business.table.common.bean.TableShowStatus;
import com.sankuai.ng.business.table.common.bean.TableTO;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class UnionTO implements Serializable {

    private String name;

    private String unionOrderId;

    /**
     * Kept by reference: the setter stores the caller's list as is and the getter hands it back,
     * so later changes to that list alter equals and hashCode results.
     */
    private List<TableTO> tableTOList;

    private TableShowStatus showStatus;

    private int virtualNum;

    private int orderVersion;

    private boolean isStrike;

    private int type;

    private boolean isCancelledOrder;

    private boolean isChargeBack;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getOrderVersion() {
        return orderVersion;
    }

    public void setOrderVersion(int orderVersion) {
        this.orderVersion = orderVersion;
    }

    public TableShowStatus getShowStatus() {
        return showStatus;
    }

    public String getName() {
        return name;
    }

    public String getUnionOrderId() {
        return unionOrderId;
    }

    public List<TableTO> getTableTOList() {
        return tableTOList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUnionOrderId(String unionOrderId) {
        this.unionOrderId = unionOrderId;
    }

    public void setTableTOList(List<TableTO> tableTOList) {
        this.tableTOList = tableTOList;
    }

    public void setShowStatus(TableShowStatus showStatus) {
        this.showStatus = showStatus;
    }

    public int getVirtualNum() {
        return virtualNum;
    }

    public void setVirtualNum(int virtualNum) {
        this.virtualNum = virtualNum;
    }

    public boolean isStrike() {
        return isStrike;
    }

    public void setStrike(boolean strike) {
        isStrike = strike;
    }

    public boolean isCancelledOrder() {
        return isCancelledOrder;
    }

    public void setCancelledOrder(boolean cancelledOrder) {
        isCancelledOrder = cancelledOrder;
    }

    public boolean isChargeBack() {
        return isChargeBack;
    }

    public void setChargeBack(boolean chargeBack) {
        isChargeBack = chargeBack;
    }

    /**
     * The getClass comparison means an instance of a subclass never equals a plain UnionTO;
     * showStatus is compared with == rather than equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        UnionTO unionTO = (UnionTO) o;
        // Either side may hold null strings or a null list; Objects.equals treats two nulls as
        // equal.
        return Objects.equals(unionOrderId, unionTO.getUnionOrderId()) &&
                Objects.equals(name, unionTO.name) &&
                Objects.equals(tableTOList, unionTO.tableTOList) &&
                showStatus == unionTO.showStatus &&
                virtualNum == unionTO.virtualNum &&
                orderVersion == unionTO.orderVersion &&
                isStrike == unionTO.isStrike &&
                type == unionTO.type &&
                isCancelledOrder == unionTO.isCancelledOrder &&
                isChargeBack == unionTO.isChargeBack;
    }

    /**
     * Hashes exactly the fields equals compares, so equal objects get equal hashes. Changing any
     * field after using an instance as a map key or set member moves it to a different hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(name, unionOrderId, tableTOList, showStatus, virtualNum, orderVersion, isStrike, isCancelledOrder, type, isChargeBack);
    }

    @Override
    public String toString() {
        // Fields print in declaration order, separated by semicolons, with a trailing ";]"; null
        // values print as the word null.
        StringBuilder sb = new StringBuilder();
        sb.append("UnionTO[");
        sb.append("name:").append(name);
        sb.append(";unionOrderId:").append(unionOrderId);
        sb.append(";tableTOList:").append(tableTOList);
        sb.append(";showStatus:").append(showStatus);
        sb.append(";virtualNum:").append(virtualNum);
        sb.append(";orderVersion:").append(orderVersion);
        sb.append(";isStrike:").append(isStrike);
        sb.append(";type:").append(type);
        sb.append(";isCancelledOrder:").append(isCancelledOrder);
        sb.append(";isChargeBack:").append(isChargeBack);
        sb.append(";]");
        return sb.toString();
    }
}
