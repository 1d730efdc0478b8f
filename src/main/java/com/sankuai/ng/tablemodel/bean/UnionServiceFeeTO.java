/*
 * 联台时所选桌台命中的服务费：是否命中、命中的服务费类型（消费补齐优先于订单优惠后金额）、
 * 提示里列出的桌台名，以及是否为编辑联台。
 */
package com.sankuai.ng.tablemodel.bean;

import com.sankuai.ng.business.table.common.bean.UnionShowServiceType;

public class UnionServiceFeeTO {

    /**
     * This is false by default, and nothing here ties it to serviceFeeType, which may still be
     * null while this flag is true.
     */
    private boolean hasMatchedServiceFee;

    private UnionShowServiceType serviceFeeType;

    /**
     * This holds one already-joined String rather than a list, so the separator is whatever the
     * caller used.
     */
    private String tableNames;

    /**
     * This is false unless set.
     */
    private boolean editUnion;

    public boolean isHasMatchedServiceFee() {
        return hasMatchedServiceFee;
    }

    public void setHasMatchedServiceFee(boolean hasMatchedServiceFee) {
        this.hasMatchedServiceFee = hasMatchedServiceFee;
    }

    public UnionShowServiceType getServiceFeeType() {
        return serviceFeeType;
    }

    public void setServiceFeeType(UnionShowServiceType serviceFeeType) {
        this.serviceFeeType = serviceFeeType;
    }

    public String getTableNames() {
        return tableNames;
    }

    public void setTableNames(String tableNames) {
        this.tableNames = tableNames;
    }

    public boolean isEditUnion() {
        return editUnion;
    }

    public void setEditUnion(boolean editUnion) {
        this.editUnion = editUnion;
    }
}
