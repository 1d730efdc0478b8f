package com.sankuai.sjst.rms.ls.order.pojo;

import java.util.HashSet;
import java.util.Set;

import lombok.Data;

/**
 * @Description 按菜品提成计算结果
 **/
@Data
public class CommissionItemResult {

    /**
     * 是否有整单提成
     */
    public boolean hasOrderCommission = false;

    /**
     * 员工ID
     */
    public long staffId;

    /**
     * 商品sku
     */
    public Set<Long> goodsSkuIds = new HashSet<Long>();

    /**
     * 商品套餐sku
     */
    public Set<Long> goodsComboSkuIds = new HashSet<Long>();

    /**
     * 菜品类型
     */
    public Set<Long> categoryIds = new HashSet<Long>();

    /**
     * 排除sku
     */
    public Set<Long> excludeGoodsSkuIds = new HashSet<Long>();

    /**
     * 排除套餐sku
     */
    public Set<Long> excludeComboSkuIds = new HashSet<Long>();
}
