/*
 * Plain holder that pairs one goods item with its operate items and its original and final prices.
 * It has no logic; the list and goods start null and the prices start at 0, so callers fill every
 * field through the setters.
 */
package com.sankuai.ng.business.shoppingcart.vo;

import com.sankuai.ng.business.shoppingcart.sdk.bean.OperateItemVO;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

import java.util.List;

public class GoodsOperateInfo {

    List<OperateItemVO> operateItems;
    IGoods goods;
    double originalPrice;
    double finalPrice;

    public List<OperateItemVO> getOperateItems() {
        return operateItems;
    }

    public void setOperateItems(List<OperateItemVO> operateItems) {
        this.operateItems = operateItems;
    }

    public IGoods getGoods() {
        return goods;
    }

    public void setGoods(IGoods goods) {
        this.goods = goods;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public double getFinalPrice() {
        return finalPrice;
    }

    public void setFinalPrice(double finalPrice) {
        this.finalPrice = finalPrice;
    }
}
