/*
 * Mutable per-SKU record of the stock a cart change reduces (reduce) and the amount it intends to
 * reduce (wills). The stock calculators create, scale, merge and subtract these records, doing all
 * arithmetic through BigDecimal so that a sum like 0.1 plus 0.2 stays 0.3.
 */
package com.sankuai.ng.business.shoppingcart.sdk.stock;

import com.sankuai.ng.business.shoppingcart.sdk.operate.GoodsHelper;
import com.sankuai.ng.common.info.AppInfo;

import java.math.BigDecimal;

/**
 * sku减少的数量记录
 */
public final class SkuReduceRecord {

    /**
     * 商品 SKUID
     */
    private final long skuId;

    /**
     * 减少的数量
     */
    private double reduce;

    /**
     * 意愿减少的量
     */
    private double wills;

    /**
     * @param skuId skuId
     */
    SkuReduceRecord(long skuId) {
        this.skuId = skuId;
    }

    /**
     * 获取SkuId
     *
     * @return SkuId
     */
    public long getSkuId() {
        return skuId;
    }

    /**
     * 获取 [库存占用量或回收量]
     *
     * @return 库存占用量或回收量
     */
    public double getReduce() {
        return reduce;
    }

    /**
     * 设置 [库存占用量或回收量]
     *
     * @param reduce 设置的值
     */
    public void setReduce(double reduce) {
        this.reduce = reduce;
    }

    /**
     * 获取 [库存占用/回收 意愿量]
     *
     * @return 库存占用/回收 意愿量
     */
    public double getWills() {
        return wills;
    }

    /**
     * 设置 [库存占用/回收 意愿量]
     *
     * @param wills 设置的值
     */
    public void setWills(double wills) {
        this.wills = wills;
    }

    /**
     * 意愿量是否为0
     *
     * @return true/false
     */
    public boolean isWillsEmpty() {
        // The comparison is exact, so a leftover like 0.0000001 counts as not empty.
        return Double.compare(wills, 0) == 0;
    }

    /**
     * 扩大或者缩小库存
     *
     * @param ratio 比例，不大于0时清零
     */
    public void scale(double ratio) {
        // A zero or negative ratio clears both values instead of flipping their sign.
        if (ratio <= 0) {
            reduce = 0;
            wills = 0;
        } else if (BigDecimal.valueOf(ratio).compareTo(BigDecimal.ONE) != 0) {
            this.reduce = BigDecimal.valueOf(reduce).multiply(BigDecimal.valueOf(ratio)).doubleValue();
            this.wills = BigDecimal.valueOf(wills).multiply(BigDecimal.valueOf(ratio)).doubleValue();
        }
    }

    /**
     * @param reduce 减少的SKU数量
     */
    void subtractReduce(double reduce) {
        this.reduce = BigDecimal.valueOf(this.reduce).subtract(BigDecimal.valueOf(reduce)).doubleValue();
    }

    /**
     * @param record 减少的库存记录
     */
    void subtractRecord(SkuReduceRecord record) {
        // Only reduce is subtracted and wills keeps its value, as in subtractReduce; addRecord, by
        // contrast, sums both.
        this.reduce = BigDecimal.valueOf(this.reduce).subtract(BigDecimal.valueOf(record.getReduce())).doubleValue();
    }

    /**
     * @param record 添加的库存记录
     */
    void addRecord(SkuReduceRecord record) {
        this.reduce = BigDecimal.valueOf(record.getReduce()).add(BigDecimal.valueOf(this.reduce)).doubleValue();
        this.wills = BigDecimal.valueOf(record.getWills()).add(BigDecimal.valueOf(this.wills)).doubleValue();
    }

    /**
     * 拷贝记录
     *
     * @return sku拷贝记录
     */
    SkuReduceRecord copy() {
        // Keeps the same skuId and copies both values, so scaling the copy leaves this record
        // unchanged.
        SkuReduceRecord copy = new SkuReduceRecord(skuId);
        copy.reduce = this.reduce;
        copy.wills = this.wills;
        return copy;
    }

    /**
     * @return 字符串
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("{");
        // Debug builds show the goods name looked up by skuId instead of the raw id.
        sb.append(AppInfo.debug ? "sku=" + GoodsHelper.getGoodsNameBySkuId(skuId) : "skuId=" + skuId);
        sb.append(", reduce=").append(reduce);
        sb.append(", wills=").append(wills);
        sb.append('}');
        return sb.toString();
    }
}
