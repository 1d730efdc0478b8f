/*
 * 转菜失败：目标桌台的售卖价与原价不同的菜品（菜名、原价、新价），由调用方提示后再确认。
 */
package com.sankuai.ng.deal.shoppingcart.sdk;

import com.sankuai.sjst.rms.ls.table.model.ChangeGoods;

import java.util.List;

/**
 * Unchecked exception that carries a message and a caller-supplied list of ChangeGoods; the
 * constructor stores that list reference and getChangeGoodsList returns it.
 */
public class TransferGoodsException extends RuntimeException {

    private final List<ChangeGoods> changeGoodsList;

    public TransferGoodsException(String message, List<ChangeGoods> changeGoodsList) {
        super(message);
        this.changeGoodsList = changeGoodsList;
    }

    public List<ChangeGoods> getChangeGoodsList() {
        return changeGoodsList;
    }
}
