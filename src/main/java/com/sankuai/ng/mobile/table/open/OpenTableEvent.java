/*
 * 开台弹窗去会员登录前发出的事件：已输入的就餐人数与备注
 */
package com.sankuai.ng.mobile.table.open;

public class OpenTableEvent {

    /**
     * Only the nested Builder assigns these private fields, so unset ones stay 0 and null.
     */
    private int customerNum;

    private String remark;

    public static class Builder {

        /**
         * build returns this same instance, so setting a value after build, or building twice,
         * changes an event that was already returned.
         */
        private final OpenTableEvent event = new OpenTableEvent();

        public static Builder create() {
            return new Builder();
        }

        public Builder customerNum(int customerNum) {
            event.customerNum = customerNum;
            return this;
        }

        public Builder remark(String remark) {
            event.remark = remark;
            return this;
        }

        public OpenTableEvent build() {
            return event;
        }
    }
}
