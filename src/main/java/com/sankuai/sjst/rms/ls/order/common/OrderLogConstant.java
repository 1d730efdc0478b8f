/*
 * Holds the enums that classify order log entries: the kind of operation logged and the kind of
 * object it acts on. Both enums carry only a code and a description, and neither offers a lookup
 * by code.
 */
package com.sankuai.sjst.rms.ls.order.common;

/**
 * 订单日志常量类
 */
public class OrderLogConstant {


    /**
     * 类型
     */
    public enum OrderLogTypeEnum {

        //订单相关
        ORDER_ORDERED(100, "下单"),
        ORDER_SETTLED(101, "结账"),
        ORDER_CANCEL(103, "撤单"),
        ORDER_BACK(104, "退单"),
        ORDER_STRIKE(105, "反结"),
        ORDER_PICKUP(106, "取餐"),

        //桌台相关
        TABLE_TRANSFER(200, "转台"),
        TABLE_SHARE(201, "拼桌"),

        //菜品相关
        GOODS_TRANSFER(300, "转菜"),
        GOODS_BACK(301, "退菜"),
        GOODS_SERVE(302, "起菜"),
        GOODS_LINED(303, "划菜"),
        GOODS_URGE(304, "催菜"),
        GOODS_LINED_CANCEL(305,"取消划菜"),
        GOODS_GIVE(306,"赠菜"),
        GOODS_UNPACK(307,"取消打包"),
        GOODS_BACK_CANCEL(308, "取消退菜"),

        //服务费相关
        CANCEL_FEE(401, "撤销服务费"),
        MANUAL_EDIT_FEE(402, "手动编辑服务费"),
        ;

        /**
         * Codes are grouped by hundreds per subject: 1xx for orders, 2xx for tables, 3xx for
         * dishes and 4xx for service fees. Codes 102 and 400 are not used, so numbering within a
         * group has gaps.
         */
        private Integer code;
        private String desc;

        OrderLogTypeEnum(Integer code, String desc) {
            this.code = code;
            this.desc = desc;
        }

        public Integer getCode() {
            return code;
        }

        public String getDesc() {
            return desc;
        }
    }

    /**
     * 操作对象
     */
    public enum OrderLogTargetEnum {

        /**
         * Codes 1 to 4 line up with the hundreds digit of the type groups above, though no code
         * here converts between the two enums.
         */
        ORDER(1, "订单"),
        TABLE(2, "桌台"),
        GOODS(3, "菜品"),
        SERVICE_FEE(4, "服务费"),

        ;

        private Integer code;
        private String desc;

        OrderLogTargetEnum(Integer code, String desc) {
            this.code = code;
            this.desc = desc;
        }

        public Integer getCode() {
            return code;
        }

        public String getDesc() {
            return desc;
        }
    }
}
