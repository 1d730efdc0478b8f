/*
 * Lists the operations that can be applied to a goods sale plan, each paired with an integer code
 * from 1 to 6 and a Chinese description.
 */
package com.sankuai.sjst.rms.ls.goods.content;

public enum GoodsSalePlanOperateType {
    SET_GOODS_SALE_PLAN(1,"设置销售计划"),
    CANCEL_GOODS_SALE_PLAN(2,"取消销售计划"),
    CANCEL_ALL_GOODS_SALE_PLAN(3,"取消全部销售计划"),
    CHANGE_SALE_STATUS(4,"变更今日售卖状态"),
    REDUCE_QUANTITY(5,"扣减库存"),
    RETURN_QUANTITY(6,"返还库存"),
    ;

    private int type;
    private String msg;

    GoodsSalePlanOperateType(int type, String msg) {
        this.type = type;
        this.msg = msg;
    }

    public int getType() {
        return type;
    }

    /**
     * Each enum constant is a single shared instance, so setting a code here changes it for every
     * user of that constant.
     */
    public void setType(int type) {
        this.type = type;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
