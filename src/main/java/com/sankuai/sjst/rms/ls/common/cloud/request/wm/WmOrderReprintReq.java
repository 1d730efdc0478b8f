/*
 * Kitchen-ticket reprint notice for a takeout order, naming the items to print by number, by
 * refund number, or by per-item reprint counts. Setters exist for every field. Equality covers the
 * inherited fields, but toString lists only this class's fields.
 */
package com.sankuai.sjst.rms.ls.common.cloud.request.wm;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 外卖补打厨打通知
 *
 */
@EqualsAndHashCode(callSuper = true)
@ToString
@Setter
public class WmOrderReprintReq extends WmOrderOperateByIdReq{
    /**
     * 出票机类型预留字段
     */
    @Getter
    private String receiptType;

    /**
     * 需要更新出单的商品列表
     */
    @Getter
    private List<String> itemNoList;

    /**
     * 当itemNoList非必传字段，如传入操作指定的售后单打印
     */
    @Getter
    private String refundNo;

    /**
     * 部分退处理
     * 多件菜补单 只仅限外卖平台商单 且与 refundNo 字段互斥即部分退只能操作四种场景 1、3.1补单 2、售后单补单 3、售后单取消 4、售后单撤销 5、售后单受理打印
     * 特别提醒： 1、饿了么补打厨打小票请用 printTypeList(打印类型列表  1、库存类厨打Kds 2、库存类厨打机 3、整单类厨打机 4、厨打小票)字段
     * 2、饿了么售后如果是取消可以兼容老逻辑，老逻辑itemNoList 字段可以不用传，否则按新逻辑处理
     */
    @Getter
    public List<RefundOrderInfo> refundOrderInfos;

    /**
     * One line to reprint: the item number of the partly refunded goods and how many copies to
     * print.
     */
    @Getter
    @Setter
    public static class RefundOrderInfo{
        /**
         * 部分退goodsId
         */
        private String itemNo;

        /**
         * 补打数量
         */
        private Integer count;
    }

    /**
     * Fills only this class's four fields. The order id and other inherited fields stay unset
     * until their setters are called.
     */
    public WmOrderReprintReq(String receiptType, List<String> itemNoList, String refundNo, List<RefundOrderInfo> refundOrderInfos) {
        this.receiptType = receiptType;
        this.itemNoList = itemNoList;
        this.refundNo = refundNo;
        this.refundOrderInfos = refundOrderInfos;
    }

    /**
     * Lets an instance start empty and be filled through the class-level setters.
     */
    public WmOrderReprintReq() {
    }
}
