package com.sankuai.ng.business.shoppingcart.dialogs.weight;

import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.kmp.business.deal.stock.beans.StockResult;

import java.util.Map;

/**
 * 称重相关方法回调
 */
public interface WeightDialogCallback {
    /**
     * 称重数值输入
     *
     * @param newCount 新数值
     */
    void onWeightInput(double newCount);

    /**
     * 确认称重
     *
     * @param newVal             新数值
     * @param suitChildNewValMap 套餐子项的新数值
     */
    void onWeightConfirm(double newVal, Map<String, Double> suitChildNewValMap);

    /**
     * 确认称重
     *
     * @param newCount           新数值
     * @param preferWeighting    勾选状态
     * @param suitChildNewValMap 套餐子项的新数值
     */
    void onWeightConfirmChecked(double newCount, boolean preferWeighting, Map<String, Double> suitChildNewValMap);

    /**
     * 称重完成回调
     *
     * @param goods          称重的菜品
     * @param addGoodsResult 库存结果
     */
    void onGoodsWeighed(IGoods goods, StockResult addGoodsResult);

    /**
     * 对话框关闭回调
     */
    void onDismiss();
}
