package com.sankuai.sjst.rms.ls.order.interfaces;

import com.sankuai.sjst.rms.kds.facade.order.dto.OrderDTO;
import com.sankuai.sjst.rms.kds.facade.order.notify.PickupOrderNotify;
import com.sankuai.sjst.rms.ls.common.context.RequestContext.Context;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderBase;
import com.sankuai.sjst.rms.ls.order.to.CreateQrCodeReq;
import com.sankuai.sjst.rms.ls.order.to.GoodsOperateReq;
import com.sankuai.sjst.rms.ls.order.to.GoodsWeightModifyReq;
import com.sankuai.sjst.rms.ls.order.to.InvoiceModifyReq;
import com.sankuai.sjst.rms.ls.order.to.OpenTableTradeReq;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.ls.order.to.StopTimeServiceFeeReq;
import com.sankuai.sjst.rms.ls.table.model.MergeTableReq;
import com.sankuai.sjst.rms.ls.table.model.TableComboTO;
import com.sankuai.sjst.rms.ls.table.model.TransferTableReq;

import java.util.List;

/**
 * 订单接口
 *
 */
public interface OrderInterface {



    /**
     * 开台
     *
     * @param context
     * @param openTable
     * @return
     */
    TableComboTO openTable(Context context, OpenTableTradeReq openTable);




    /**
     * 换台
     *
     * @param tableId
     * @return
     */
    TableComboTO transferTable(Context context, TransferTableReq tableId);

    /**
     * 查单
     *
     * @param context
     * @param orderId
     * @return
     */
    Order queryOrderById(Context context, String orderId);

    /**
     * 查单（订单基础表信息）
     *
     * @param context
     * @param orderId
     * @return
     */
    OrderBase queryOrderBaseById(Context context, String orderId);

    /**
     * 获取并台台位信息
     *
     * @param context
     * @param tableId
     * @return
     */
    TableComboTO getTableComboTO(Context context, Long tableId);







    /**
     * 开台点餐
     *
     * @param context
     * @param orderTO
     * @return
     */
    OrderTO ordering(Context context, OrderTO orderTO);




    /**
     * 取消订单
     *
     * @param orderId
     * @return
     */
    Boolean cancelTable(Context context, String orderId);

    /**
     * 修改订单基本人数
     *
     * @param context
     * @param orderId
     * @param customCount
     * @return
     */
    Boolean updateCustomerCount(Context context, String orderId, Integer customCount);

    /**
     * 结账
     *
     * @param context
     * @param orderTO
     * @return
     */
    Integer dinnerCheckout(Context context, OrderTO orderTO);

    /**
     * 生成二维码
     *
     * @param context
     * @param req
     * @return
     */
    String getQrCode(Context context, CreateQrCodeReq req);

    /**
     * @param context
     * @param orderId
     * @param printType
     * @return
     */
    Boolean printBill(Context context, int printType, String orderId, String secretKey);

    /**
     * 打印预结单
     *
     * @param context 上下文信息
     * @param orderId 订单ID
     * @return
     */
    Integer printPreBill(Context context, String orderId);

    /**
     * @param context    上下文信息
     * @param shopId     商家ID
     * @return
     */
    List<OrderDTO> queryKdsPeriodOrders(Context context, Long shopId);

    /**
     * 修改订单发票信息
     *
     * @param context
     * @param invoiceModifyReq
     * @return
     */
    Integer modifyOrderInvoice(Context context, InvoiceModifyReq invoiceModifyReq);

    /**
     * 批量修改订单发票状态为未开票
     *
     * @param orderIds
     * @return
     */
    Boolean modifyToUnInvoiceBatch(List<String> orderIds);

    /**
     * 接受Kds堂食取餐消息
     * @param context 上下文参数
     * @param notify 通知信息
     * @return 执行结果
     */
    Boolean receiveKdsPickupMsg(Context context, PickupOrderNotify notify);

    /**
     * 获取点餐二维码
     * @param context
     * @param orderId
     * @param shopId
     * @return
     */
    String getDianCanQrCode(Context context, int orderId, String shopId);

    /**
     * 减免
     * @param context
     * @param order
     * @return
     */
    Integer reduceAmount(Context context, Order order);

    /**
     * 不减免计算
     * @param context
     * @param orderDb
     */
    void calculateAmountWithNoReduce(Context context, Order orderDb);

    /**
     * 计时费
     * @param context
     * @param req
     * @return
     */
    Integer stopTimeService(Context context, StopTimeServiceFeeReq req);

    /**
     * 发餐
     * @param context
     * @param req 操作菜品信息
     * @return 真则更新成功，假则更新失败
     */
    Integer serveGoods(Context context, GoodsOperateReq req);

    /**
     * 打折
     *
     * @param context 上下文信息
     * @param orderId 订单ID
     * @param discount 打折信息
     * @return 真则更新成功，假则更新失败
     */
    Integer updateDiscountSimple(Context context, String orderId, int discount);

    /**
     * 出餐
     *
     * @param context 上下文信息
     * @param req
     * @return 真则更新成功，假则更新失败
     */
    Integer giveGoods(Context context, GoodsOperateReq req);

    /**
     * 退餐
     *
     * @param context 上下文信息
     * @param req 操作菜品信息
     * @return 真则更新成功，假则更新失败
     */
    Integer retreatGoods(Context context, GoodsOperateReq req);

    /**
     * 催菜
     *
     * @param context 上下文信息
     * @param req 操作菜品信息
     * @return 真则更新成功，假则更新失败
     */
    Integer urgeGoods(Context context, GoodsOperateReq req);

    /**
     * 称重修改
     *
     * @param context 上下文信息
     * @param req 称重信息
     * @return 真则更新成功，假则更新失败
     */
    Integer updateGoodsWeight(Context context, GoodsWeightModifyReq req);

    /**
     * 清台
     *
     * @param context context
     * @param orderId orderId
     * @return 真则更新成功，假则更新失败
     */
    Boolean clearTable(Context context, Long orderId);

    /**
     * 排队
     *
     * @param context 上下文信息
     * @param req 操作菜品信息
     * @return 真则更新成功，假则更新失败
     */
    Integer linedGoods(Context context, GoodsOperateReq req);

    /**
     * 并台
     *
     * @param context 上下文信息
     * @param req 前端入参
     * @return 并台后的台位信息
     */
    TableComboTO mergeTable(Context context, MergeTableReq req);
}
