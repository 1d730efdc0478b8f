/*
 * Holds one dish line of a voucher event: its sku and spu identity, counts, goods type, the set
 * meal or dish it belongs to, a temporary-dish flag and print configuration ids, with a copy
 * method used when a whole event is copied.
 */
package com.sankuai.sjst.rms.ls.kds.event.voucher;

import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;

import java.util.List;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class VoucherEventItem {

    /**
     * 凭据分组号
     */
    private String batchNo;
    /**
     * 条码编号
     */
    private String skuNo;
    /**
     * 条码ID
     */
    private Long skuId;

    /**
     * 条码名称
     */
    private String skuName;

    /**
     * 所属SPU
     */
    private Long spuId;

    /**
     * 口味份数
     */
    private Integer totalCount;
    /**
     * 份数
     */
    private Integer count;

    /**
     * 商品类型
     */
    private GoodsTypeEnum goodsTypeEnum;

    /**
     * 所属 套餐/商品 Name
     */
    private String parentSkuName;
    /**
     * 所属 套餐/商品 ID
     */
    private Long parentSpuId;
    /**
     * 所属 套餐/商品 No
     */
    private String parentSkuNo;

    /**
     * 是否临时菜品
     */
    private Boolean tempDish;

    /**
     * 打印配置IDs
     */
    private List<Long> printConfigIds;

    /**
     * Builds a new item field by field, passing each value as it is, so the copy and this item
     * share one printConfigIds list and a change to that list shows in both.
     */
    public VoucherEventItem copy() {
        return VoucherEventItem.builder().batchNo(this.batchNo).skuNo(this.skuNo).skuId(this.skuId).skuName(this.skuName).spuId(this.spuId)
                .totalCount(this.totalCount).count(this.count).goodsTypeEnum(this.goodsTypeEnum).parentSkuName(this.parentSkuName)
                .parentSpuId(this.parentSpuId).parentSkuNo(this.parentSkuNo).tempDish(this.tempDish)
                .printConfigIds(this.printConfigIds).build();
    }
}
