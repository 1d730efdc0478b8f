/*
 * 库存不足提示的回调：提示框交给点菜方的回调类型；现有的提示（StockAlertNotifier）不回调它。
 */
package com.sankuai.ng.business.shoppingcart.sdk.bean.pick;

/**
 * Declares no methods, so implementing it only marks a type and carries no result.
 */
public interface ICheckStockLowerCallBack {
}
