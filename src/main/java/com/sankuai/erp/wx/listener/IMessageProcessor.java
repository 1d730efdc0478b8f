package com.sankuai.erp.wx.listener;

import com.sankuai.erp.wx.annotation.KeepThis;
import com.sankuai.erp.wx.bean.BaseTeResponse;
import com.sankuai.erp.wx.bean.DishesOperationBean;
import com.sankuai.erp.wx.bean.OrderBean;
import com.sankuai.erp.wx.bean.OrderDiscountBean;
import com.sankuai.erp.wx.bean.OrderPayResponse;
import com.sankuai.erp.wx.bean.QueryOrderResponse;
import com.sankuai.erp.wx.bean.QueryTableResponse;
import com.sankuai.erp.wx.bean.SingleDishes;
import com.sankuai.erp.wx.bean.SoldOutResponse;
import com.sankuai.erp.wx.bean.TeUserBean;
import com.sankuai.erp.wx.bean.WeightModifyBean;
import com.sankuai.erp.wx.bean.WholeOrderRemarksBean;

/**
 * 消息处理器
 *
 */
@KeepThis
public interface IMessageProcessor {
    /**
     * 1.登录
     *
     * @param user 用户
     * @return BaseTeResponse 响应结果
     */
    BaseTeResponse login(TeUserBean user);

    /**
     * 2.密码修改
     *
     * @param user 新旧密码
     */
    BaseTeResponse modifyPassword(TeUserBean user);

    /**
     * 3.开台
     *
     * @param tableId     桌台号
     * @param numberOfPax 就餐人数
     */
    BaseTeResponse openTable(String tableId, int numberOfPax);

    /**
     * 4.预开台
     *
     * @param tableId     桌台号
     * @param numberOfPax 就餐人数
     */
    BaseTeResponse openPreTable(String tableId, int numberOfPax);

    /**
     * 5.查桌
     *
     * @param tableId 桌号
     */
    BaseTeResponse queryTableByTable(String tableId);

    /**
     * 6.换台
     *
     * @param originalTable  被换原桌号
     * @param destinationTable 需要换的桌号
     */
    BaseTeResponse switchTable(String originalTable, String destinationTable);

    /**
     * 7.并台
     *
     * @param originalTable  原桌号
     * @param destinationTable 并到桌号
     */
    BaseTeResponse mergeTable(String originalTable, String destinationTable);

    /**
     * 8.退菜
     *
     * @param cancel 消息体
     */
    BaseTeResponse cancelDishes(DishesOperationBean cancel);

    /**
     * 9.赠菜
     *
     * @param gift 消息体
     */
    BaseTeResponse giftDishes(DishesOperationBean gift);

    /**
     * 10.预打印
     *
     * @param orderId 订单号
     */
    BaseTeResponse prePrint(String orderId);

    /**
     * 11.订单支付
     *
     * @param orderId    订单号
     * @param needPrice 是否需要价格
     */
    OrderPayResponse requestPayOrder(String orderId, boolean needPrice);

    /**
     * 12.查询支付结果
     *
     * @param queryBillRecord 查询参数
     */
    BaseTeResponse requestPayResult(String queryBillRecord);

    /**
     * 13.改台信息
     *
     * @param tableId     桌台号
     * @param numberOfPax 就餐人数
     */
    BaseTeResponse modifyTableInfo(String tableId, int numberOfPax);

    /**
     * 14.催菜
     *
     * @param tableId 桌号
     * @param orderId    订单号
     */
    BaseTeResponse hastenDishes(String tableId, String orderId);

    /**
     * 15.催台
     *
     * @param tableId 桌号
     */
    BaseTeResponse hastenTable(String tableId);

    /**
     * 16.临时加菜
     *
     * @param dishDTO 消息体
     */
    BaseTeResponse tempFood(SingleDishes dishDTO);

    /**
     * 17.整单备注
     *
     * @param remark 消息体
     */
    BaseTeResponse wholeOrderRemarks(WholeOrderRemarksBean remark);

    /**
     * 18.点菜
     *
     * @param req 消息体
     */
    BaseTeResponse orderDishes(OrderBean req);

    /**
     * 19.订单详情
     *
     * @param tableId 桌号
     */
    QueryOrderResponse queryOrder(String tableId);

    /**
     * 20.称重改价
     *
     * @param weightChangeReq 消息体
     */
    BaseTeResponse confirmWeight(WeightModifyBean weightChangeReq);

    /**
     * 21.全部起菜
     *
     * @param tableId 桌台号码
     */
    BaseTeResponse finishDishes(int tableId);

    /**
     * 22.起菜
     *
     * @param orderId 订单号
     * @param menuId   菜品id
     */
    BaseTeResponse finishSingleDishes(String orderId, String menuId);

    /**
     * 23.查询所有桌台信息
     */
    QueryTableResponse queryAllTable();

    /**
     * 24.刷新桌台
     *
     * @param key push key
     */
    BaseTeResponse freshTables(String key);

    /**
     * 25.取消开台
     *
     * @param cancelSingleDishes 消息体
     */
    BaseTeResponse cancelTable(String cancelSingleDishes);

    /**
     * 26.Pos折扣
     *
     * @param orderDiscountReq 消息体
     */
    BaseTeResponse orderDiscount(OrderDiscountBean orderDiscountReq);

    /**
     * 27.获得估清列表
     */
    SoldOutResponse listSoldOut();

}
