/*
 * Runs the pre-order (book order) flow on the local server: accepting a snack order, turning a
 * pending pre-order into a real checkout, cancelling one, and a scheduled sweep of due pre-orders.
 * Each path updates the order through a service or DAO first, then does its side effects: event
 * posts, pushes to devices and removal of the pending message-centre notice. The string "1" under
 * the extra key "bookMakeTimeOutMsg" ties the paths together. The sweep writes it after it sends a
 * timeout notice, and checkout and cancel read it to delete that notice. In auto-send mode the
 * sweep calls the same checkout path as a manual request, using a master-POS parameter built
 * inside the class.
 */
package com.sankuai.sjst.rms.ls.order.manager;

import com.dianping.orderdish.merchant.manage.api.bo.OdMerchantConfigBo;
import com.sankuai.sjst.local.server.utils.CollectionUtils;
import com.sankuai.sjst.local.server.utils.DateUtils;
import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.local.server.utils.NumberUtils;
import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.ls.log.Log;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.DeviceType;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.common.push.MessageEnum;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.common.OrderBookStatusEnum;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderBaseDao;
import com.sankuai.sjst.rms.ls.order.db.dao.OrderDao;
import com.sankuai.sjst.rms.ls.order.domain.OrderBaseDO;
import com.sankuai.sjst.rms.ls.order.domain.OrderDO;
import com.sankuai.sjst.rms.ls.order.event.PreDcMakeEvent;
import com.sankuai.sjst.rms.ls.order.event.service.OrderEventService;
import com.sankuai.sjst.rms.ls.order.helper.OrderBOTransHelper;
import com.sankuai.sjst.rms.ls.order.remote.ConfigServiceRemote;
import com.sankuai.sjst.rms.ls.order.remote.MsgCenterRemote;
import com.sankuai.sjst.rms.ls.order.remote.PushRemote;
import com.sankuai.sjst.rms.ls.order.remote.SellingOffRemote;
import com.sankuai.sjst.rms.ls.order.service.BookOrderService;
import com.sankuai.sjst.rms.ls.order.service.OrderService;
import com.sankuai.sjst.rms.ls.order.service.param.BookOrderQueryParam;
import com.sankuai.sjst.rms.ls.order.service.param.OrderOperateParam;
import com.sankuai.sjst.rms.ls.order.to.BookOrderSnackCheckoutReq;
import com.sankuai.sjst.rms.ls.order.to.BookOrderSnackCheckoutResp;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.ls.order.util.AssertUtil;
import com.sankuai.sjst.rms.ls.order.util.ExtraUtils;

import java.sql.SQLException;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

/**
 * 预点单订单管理类
 *
 */
@Singleton
@Log
@Slf4j
public class BookOrderManager extends OrderManager {

    @Inject
    SellingOffRemote sellingOffRemote;

    @Inject
    PushRemote pushRemote;

    @Inject
    MsgCenterRemote msgCenterRemote;

    @Inject
    OrderService orderService;

    @Inject
    OrderDao orderDao;

    @Inject
    OrderEventService orderEventService;

    @Inject
    ConfigServiceRemote configServiceRemote;

    @Inject
    BookOrderService bookOrderService;

    @Inject
    SnackOrderManager snackOrderManager;

    @Inject
    OrderBaseDao orderBaseDao;

    @Inject
    public BookOrderManager() {
    }

    /**
     * Stock is reduced before the order is saved, and the reduce result is stored on baseParam so
     * the broadcast at the end can carry it. The return value is whatever saveCreatedOrder reports
     * for the insert.
     */
    public Integer snackAccept(Order order, BaseParam baseParam) throws SQLException {
        Boolean reduceRst = sellingOffRemote.reduce(order.getOrderId(), order.getBase().getBookTime(), order.getGoods());
        baseParam.setNotifyReduceMsg(reduceRst);

        OrderDO orderDO = OrderBOTransHelper.bo2Do(order);
        int rst = orderDao.saveCreatedOrder(orderDO);

        orderEventService.post(order.getOrderId());

        //广播商品扣减消息
        pushRemote.broadcastGoodsReduceMessage(baseParam);

        return rst;
    }

    public BookOrderSnackCheckoutResp bookSnackCheckout(BookOrderSnackCheckoutReq bookOrderSnackCheckoutReq, BaseParam param)
            throws RmsException, SQLException {
        BookOrderSnackCheckoutResp bookOrderSnackCheckoutResp = new BookOrderSnackCheckoutResp();

        // checkParm throws through AssertUtil, so the status check below never sees a null order,
        // id, version or base.
        Order order = orderService.queryOrderByOrderId(bookOrderSnackCheckoutReq.getOrderId(), true);
        checkParm(order);

        //先下单，后发3条消息
        if (order.getBase().getBookStatus() == OrderBookStatusEnum.BOOK_START.getStatus()) {
            //发起闪吃打印
            OrderTO orderTO = new OrderTO();
            orderTO.setOrder(order);
            orderTO.setPrintCheckout(true);
            snackOrderManager.snackCheckoutV2(orderTO, param);
            // snackCheckoutV2 may replace the order held in orderTO, so the reloaded order is read
            // back from it. The response's id and version then come from the order after checkout.
            order = orderTO.getOrder();
            //删除订单待处理消息
            String lastOrderTimeOut = (String) ExtraUtils.getExtra(order.getBase().getExtra(), "bookMakeTimeOutMsg");
            // The flag is "1" only after scheduleBookOrder has sent a timeout notice, so an order
            // that never got one causes no removal call.
            if (StringUtils.equalsIgnoreCase(lastOrderTimeOut, "1")) {
                msgCenterRemote.removeBookOrderMsg(order.getOrderId());
            }
            //通知主POS刷新预点单页面
            pushRemote.broadcastPreDcMessage(MessageEnum.PRE_ODC_REFRESH_PAGE, DeviceType.MASTER_POS.getType());
        }

        //发布预点单制作事件
        tradeEventService.post(PreDcMakeEvent.builder()
                .orderId(order.getOrderId())
                .order(order)
                .baseParam(param)
                .build());

        bookOrderSnackCheckoutResp.setOrderId(order.getOrderId());
        bookOrderSnackCheckoutResp.setOrderVersion(order.getOrderVersion());
        return bookOrderSnackCheckoutResp;
    }

    /**
     * 必要性检查
     */
    private void checkParm(Order order) {
        // The whole order is checked before its fields, and a null base is reported with the same
        // code as a null order.
        AssertUtil.assertNotNull(order, ExceptionCode.ORDER_IS_NULL);
        AssertUtil.assertNotNull(order.getOrderId(), ExceptionCode.ORDER_ID_IS_NULL);
        AssertUtil.assertNotNull(order.getOrderVersion(), ExceptionCode.ORDER_VERSION_IS_NULL);
        AssertUtil.assertNotNull(order.getBase(), ExceptionCode.ORDER_IS_NULL);
    }

    public Order cancelBook(OrderOperateParam orderOperateParam, BaseParam baseParam) throws SQLException {
        // The device id is copied onto the operate param before the service call, so the cancel is
        // recorded against the calling device.
        orderOperateParam.setDeviceId(baseParam.getDeviceId());
        //取消预点单
        Order order = bookOrderService.cancelBook(orderOperateParam, baseParam);

        //删除订单待处理消息
        String lastOrderTimeOut = (String) ExtraUtils.getExtra(order.getBase().getExtra(), "bookMakeTimeOutMsg");
        // Uses the id from the request, not from the returned order, to remove the pending notice
        // set by the scheduled sweep.
        if (StringUtils.equalsIgnoreCase(lastOrderTimeOut, "1")) {
            msgCenterRemote.removeBookOrderMsg(orderOperateParam.getOrderId());
        }

        //广播商品扣减消息
        pushRemote.broadcastGoodsReduceMessage(baseParam);
        return order;
    }

    public void scheduleBookOrder() {
        log.info("scheduleBookOrder start");
        //定时任务必须捕获catch
        try {
            //获取预点单发送时间 (提前N分钟)
            OdMerchantConfigBo odMerchantConfigBo = configServiceRemote.getDiancanConfig();
            // When the config is missing or has no entries, both defaults hold: no auto-send, and
            // a look-ahead of 0 minutes.
            boolean sendMsg = false;
            int preOrder = 0;
            if (odMerchantConfigBo != null && CollectionUtils.isNotEmpty(odMerchantConfigBo.getConfigKV())) {
                Map<String, String> configMap = odMerchantConfigBo.getConfigKV();
                //是否开启到点发送制作中通知
                sendMsg = StringUtils.equalsIgnoreCase(configMap.get("preOdNotifyKitchenMode"), "2");
                //提前多少分钟发送通知
                String preMinutes = configMap.get("preOdNotifyKitchenTime");
                // The minutes count only when auto-send is on. For example, mode "2" with time
                // "15" gives 15, and mode "1" with time "15" gives 0, so in timeout-notice mode
                // the window ends at the current moment.
                preOrder = StringUtils.isNotBlank(preMinutes) && sendMsg ? NumberUtils.getIntValueFromString(preMinutes, 0) : 0;
            }

            BookOrderQueryParam bookOrderQueryParam = new BookOrderQueryParam();
            bookOrderQueryParam.setBookStatus(OrderBookStatusEnum.BOOK_START.getStatus());
            bookOrderQueryParam.setPoiId(MasterPosContext.getPoiId());
            bookOrderQueryParam.setPageNo(1);
            // Each run handles at most the first 100 matching orders from page 1, and later pages
            // are not read in the same run.
            bookOrderQueryParam.setPageSize(100);
            //订单预发起时间范围从0到[nowDate+preMinutes]
            bookOrderQueryParam.setRangTimeField("BOOK_TIME");
            bookOrderQueryParam.setBeginTime(0L);
            // With preOrder 15, any BOOK_START order whose book time is before now plus 15 minutes
            // matches. A begin time of 0 also includes orders whose book time has already passed.
            bookOrderQueryParam.setEndTime(DateUtils.minuteAfterNow(preOrder).getTime());
            //只查24小时内创建的订单，减少数据量处理
            bookOrderQueryParam.setRangTimeField2("CREATED_TIME");
            bookOrderQueryParam.setBeginTime2(DateUtils.hourBeforeNow(24).getTime());
            bookOrderQueryParam.setEndTime2(DateUtils.getTime());

            log.info("scheduleBookOrder bookOrderQueryParam={}", GsonUtil.t2Json(bookOrderQueryParam));
            List<OrderBaseDO> orderBaseDOList = orderBaseDao.queryBookOrderBasePage(bookOrderQueryParam);
            if (CollectionUtils.isEmpty(orderBaseDOList)) {
                log.info("scheduleBookOrder orderBaseDOList isEmpty");
                return;
            }

            for (OrderBaseDO orderBaseDO : orderBaseDOList) {
                log.info("scheduleBookOrder orderId={}", orderBaseDO.getOrderId());
                if (sendMsg) {
                    //到时间后自动发送"点单并提交制作"
                    this.orderPlace(orderBaseDO);
                } else {
                    //发送预点单制作超时提示消息
                    Object bookMakeTimeOutMsg = ExtraUtils.getExtra(orderBaseDO.getExtra(), "bookMakeTimeOutMsg");
                    if (bookMakeTimeOutMsg == null) {
                        msgCenterRemote.sendBookOrderMakeTimeOut(OrderBOTransHelper.baseDo2Bo(orderBaseDO));
                        //设置订单扩展
                        orderBaseDO.setExtra(ExtraUtils.setExtra(orderBaseDO.getExtra(), "bookMakeTimeOutMsg", "1"));
                        // Saving the updated extra is what stops the next run from sending a
                        // duplicate notice.
                        orderBaseDao.update(orderBaseDO);
                    }
                }
            }
            log.info("scheduleBookOrder end");
        } catch (Exception e) {
            log.error("scheduleBookOrder exception", e);
        }
    }

    /**
     * 点单并发起制作
     */
    private void orderPlace(OrderBaseDO orderBaseDO) {
        try {
            BookOrderSnackCheckoutReq bookOrderSnackCheckoutReq = new BookOrderSnackCheckoutReq();
            bookOrderSnackCheckoutReq.setOrderId(orderBaseDO.getOrderId());

            BaseParam param = new BaseParam();
            param.setAccountId(0);
            param.setDeviceId(MasterPosContext.getDeviceId());
            param.setDeviceType(DeviceType.MASTER_POS);
            this.bookSnackCheckout(bookOrderSnackCheckoutReq, param);
        } catch (Exception e) {
            log.error("scheduleBookOrder orderPlace error,orderId=" + orderBaseDO.getOrderId(), e);
        }
    }
}
