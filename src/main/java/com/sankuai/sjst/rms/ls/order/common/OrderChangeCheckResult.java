package com.sankuai.sjst.rms.ls.order.common;

import java.util.List;

public class OrderChangeCheckResult {

    /**
     * Primitive int, so the Integer getter never returns null. Unset it reads 0.
     */
    private int orderChangeCheckCode;
    /**
     * Stays null until set.
     */
    private List<Integer> blockPayTypeList;

    public Integer getOrderChangeCheckCode() {
        return orderChangeCheckCode;
    }

    public void setOrderChangeCheckCode(int orderChangeCheckCode) {
        this.orderChangeCheckCode = orderChangeCheckCode;
    }

    public List<Integer> getBlockPayTypeList() {
        return blockPayTypeList;
    }

    public void setBlockPayTypeList(List<Integer> blockPayTypeList) {
        this.blockPayTypeList = blockPayTypeList;
    }
}
