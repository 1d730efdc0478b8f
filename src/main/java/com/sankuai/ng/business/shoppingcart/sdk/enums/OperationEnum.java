/*
 * Defines the fixed set of shopping-cart operations, each pairing a string key with a Chinese
 * display label, and resolves a key back to its constant. Lookup is a linear scan over all
 * constants, and any key that matches nothing falls back to OP_UNKNOWN.
 */
package com.sankuai.ng.business.shoppingcart.sdk.enums;

/**
 * 购物车操作
 */
public enum OperationEnum {
    OP_UNKNOWN("unkown", "unkown"),//未知
    OP_AMOUNT("key_amount_view", "加减份数"),//加减份数
    OP_WEIGHT("key_weight_view", "修改重量"),//重量
    OP_MODIFY_WEIGHT("weight", "下单后修改重量"),//修改重量
    OP_SKU_ATTR("skuAttr", "规格/做法"),//规格做法
    OP_SIDE_DISH("sideDish", "加料"),//加料
    OP_COMMENT("comment", "单品备注"),//单品备注
    OP_ORDER_COMMENT("orderComment", "整单备注"),//整单备注
    OP_DISCOUNT("reduce", "打折"),//打折
    OP_REDUCE("key_reduce", "减免"),//减免
    OP_PRESENT("present", "赠菜"),//赠菜
    OP_CANCEL_DISCOUNT("key_cancel_discount", "取消打折"),//取消打折
    OP_CANCEL_REDUCE("key_cancel_reduce", "取消减免"),//取消减免
    OP_CANCEL_PRESNT("key_cancel_present", "取消赠菜"),//取消赠菜
    OP_LATER("callWaiting", "稍后上菜"),//稍后上菜
    OP_CANCEL_LATER("key_cancel_serving", "立即上菜"),//取消稍后上菜，立即上菜
    OP_GROW("grow", "起菜"),//起菜
    OP_URGE("urge", "催菜"),//催菜
    OP_CHANGE_GOODS("changeGoods", "换优惠菜"),//换优惠菜
    OP_MODIFY_PRICE("modifyPrice", "修改价格"),//修改价格
    OP_TRANFER("tranfer", "转菜"),//转菜
    OP_RETREAT("retreat", "退菜"),//退菜
    OP_CANCEL_RETREAT("key_cancel_retreat", "取消退菜"),//取消退菜
    OP_DELETE("delete", "删除"),//删除
    OP_STRUCK("struck", "划菜"),//划菜
    OP_CANCEL_STRUCK("key_stuck_cancel", "取消划菜"),//取消划菜
    OP_BATCH("batch", "批量操作"),//批量操作
    OP_CANCEL_BATCH("key_cancel_batch", "取消批量"),//取消批量
    OP_UNION_DISTRIBUTE("unionDistribute", "菜品分配"),//菜品分配
    OP_CANCEL_ORDER("cancelOrder", "撤单"),//撤单
    OP_CANCEL_TABLE("cancelTable", "撤台"),//撤台
    OP_SHARE_TABLE("shareTable", "拼桌"),//拼桌
    OP_TABLE_TRANSFER("transferTable", "转桌"),//转桌
    OP_TABLE_MERGE("mergeTable", "并台"),//并台
    OP_SAVE_ORDER("saveOrder", "存单"),//存单
    OP_FETCH_ORDER("fetchOrder", "取单"),//取单
    OP_SERVICE_FEE("serviceFee", "服务费"),//服务费
    OP_PACK("pack", "打包"),//打包
    OP_UNPACK("key_unpack", "取消打包"),//取消打包
    OP_CANCEL_PACK("cancel_pack", "取消打包"),//取消打包
    OP_DEDUCTION_STAFF("deductionStaff", "提成人"),//提成人
    OP_SORTING("sorting", "调整顺序"),//调整顺序
    OP_PRINT_GOODS("printGoods", "补打制作单"),//补打制作单
    OP_PRINT_CONSUME("printConsume", "打印消费单"),//打印消费单
    OP_SPLIT_GOODS("splitGoods", "拆菜"),//拆菜
    OP_LOCK_TABLE("lockTable", "解锁"),//解锁
    OP_UNLOCK_TABLE("key_unlock_table", "解锁桌台"),//解锁桌台
    OP_SUPPLY_PRINT_ORDER_OF_CLERK("supplyPrintOrder", "补打客单"), // 补打客单
    OP_COUPON_VERIFICATION("couponCheck", "团购先核销"), //团购先核销
    OP_MORE("more", "更多操作"),
    OP_SETTING("setting", "按钮排序设置"),
    OP_ADJUST("modifyOrder", "录入调整单");

    /**
     * Lookup key matched by getOprateByKey. The keys shown are all distinct, so at most one
     * constant can match a given key.
     */
    private String key;
    /**
     * Display label. Unlike keys, labels can repeat: OP_UNPACK and OP_CANCEL_PACK share "取消打包" but
     * have different keys.
     */
    private String name;

    OperationEnum(String key, String name) {
        this.key = key;
        this.name = name;
    }

    /**
     * Scans values() in declaration order and returns the first constant whose key equals the
     * argument. A null or unmatched key gives OP_UNKNOWN, because getKey() is the receiver of
     * equals and is never null here. For example, "pack" gives OP_PACK, and "cancel_pack" gives
     * OP_CANCEL_PACK.
     */
    public static OperationEnum getOprateByKey(String key) {
        for (OperationEnum operate : OperationEnum.values()) {
            if (operate.getKey().equals(key)) {
                return operate;
            }
        }
        return OP_UNKNOWN;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }
}
