/*
 * Exposes the order interface by forwarding each call to one injected manager, service or remote
 * client and returning that result unchanged. Most methods first turn the request Context into a
 * BaseParam through fromContext, which carries the device id, account id and device type of the
 * operator; some also pass the context's poi id or device id directly. All but three delegating
 * calls sit in the same try block: an RmsException is rethrown as is, and any other exception is
 * rewrapped as an RmsException with the SYSTEM_ERROR code and the original message, so callers see
 * one exception type. updateCustomerCount, modifyOrderInvoice and calculateAmountWithNoReduce
 * depart from that pattern. The class holds no state of its own beyond the injected collaborators,
 * and as a singleton all calls share that one set.
 */
package com.sankuai.sjst.rms.ls.order.interfaces;

import com.beust.jcommander.internal.Lists;
import com.sankuai.sjst.local.server.annotation.Service;
import com.sankuai.sjst.local.server.utils.CollectionUtils;
import com.sankuai.sjst.ls.log.Log;
import com.sankuai.sjst.rms.kds.facade.order.dto.OrderDTO;
import com.sankuai.sjst.rms.kds.facade.order.notify.PickupOrderNotify;
import com.sankuai.sjst.rms.ls.common.context.RequestContext.Context;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderBase;
import com.sankuai.sjst.rms.ls.order.manager.BaseParam;
import com.sankuai.sjst.rms.ls.order.manager.OrderGoodsManager;
import com.sankuai.sjst.rms.ls.order.manager.OrderInvoiceManager;
import com.sankuai.sjst.rms.ls.order.manager.OrderManager;
import com.sankuai.sjst.rms.ls.order.manager.OrderPrintManager;
import com.sankuai.sjst.rms.ls.order.manager.OrderServiceFeeManager;
import com.sankuai.sjst.rms.ls.order.manager.OrderTableManager;
import com.sankuai.sjst.rms.ls.order.manager.OrderUpdateManager;
import com.sankuai.sjst.rms.ls.order.remote.PushRemote;
import com.sankuai.sjst.rms.ls.order.remote.QrCodeRemote;
import com.sankuai.sjst.rms.ls.order.service.OrderCalculateService;
import com.sankuai.sjst.rms.ls.order.service.OrderKdsAdapterService;
import com.sankuai.sjst.rms.ls.order.service.OrderService;
import com.sankuai.sjst.rms.ls.order.service.OrderTableService;
import com.sankuai.sjst.rms.ls.order.to.CreateQrCodeReq;
import com.sankuai.sjst.rms.ls.order.to.GoodsOperateReq;
import com.sankuai.sjst.rms.ls.order.to.GoodsWeightModifyReq;
import com.sankuai.sjst.rms.ls.order.to.InvoiceModifyReq;
import com.sankuai.sjst.rms.ls.order.to.OpenTableTradeReq;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;
import com.sankuai.sjst.rms.ls.order.to.StopTimeServiceFeeReq;
import com.sankuai.sjst.rms.ls.table.model.MergeTableReq;
import com.sankuai.sjst.rms.ls.table.model.TableComboTO;
import com.sankuai.sjst.rms.ls.table.model.TableComboTOList;
import com.sankuai.sjst.rms.ls.table.model.TransferTableReq;

import java.sql.SQLException;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

import static com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode.SYSTEM_ERROR;

/**
 * 账单接口
 */
@Slf4j
@Singleton
@Service
@Log
public class OrderInterfaceImpl implements OrderInterface {

    @Inject
    OrderManager orderManager;

    @Inject
    OrderService orderService;

    @Inject
    OrderTableService orderTableService;

    @Inject
    OrderTableManager orderTableManager;

    @Inject
    OrderGoodsManager orderGoodsManager;

    @Inject
    QrCodeRemote qrCodeRemote;

    @Inject
    OrderPrintManager orderPrintManager;

    @Inject
    OrderUpdateManager orderUpdateManager;

    @Inject
    OrderCalculateService orderCalculateService;

    @Inject
    OrderInvoiceManager orderInvoiceManager;

    @Inject
    OrderKdsAdapterService orderKdsAdapterService;

    @Inject
    OrderServiceFeeManager orderServiceFeeManager;

    @Inject
    PushRemote pushRemote;

    @Inject
    public OrderInterfaceImpl() {
    }

    @Override
    public TableComboTO openTable(Context context, OpenTableTradeReq openTableTradeReq) {
        TableComboTO tableComboTO;
        try {
            // The operator BaseParam is built inside the try, so a null device or account id in
            // the context reaches the caller as a SYSTEM_ERROR RmsException rather than a raw
            // NullPointerException; unlike transferTable, clearTable and mergeTable, no poi id is
            // passed separately.
            tableComboTO = orderTableManager.openTable(openTableTradeReq, fromContext(context));
        } catch (RmsException e) {
            // Placed before the general Exception clause so an RmsException keeps its own code; if
            // the clauses were reversed or merged, business errors would be rewrapped and reported
            // as SYSTEM_ERROR.
            throw e;
        } catch (Exception e) {
            // Any other failure, checked or unchecked, becomes SYSTEM_ERROR carrying only the
            // original message; the same two clauses repeat in most methods below.
            throw new RmsException(SYSTEM_ERROR.getCode(), e.getMessage());
        }
        return tableComboTO;
    }

    @Override
    public TableComboTO transferTable(Context context, TransferTableReq transferTableReq) {
        TableComboTO tableComboTO;
        try {
            // The store's poi id is read from the context and passed alongside the request and the
            // operator; clearTable and mergeTable follow the same pattern.
            tableComboTO = orderTableManager.transferTable(context.getPoiId(), transferTableReq, fromContext(context));
        } catch (RmsException e) {
            throw e;
        } catch (Exception e) {
            throw new RmsException(SYSTEM_ERROR.getCode(), e.getMessage());
        }
        return tableComboTO;
    }

    @Override
    public Boolean clearTable(Context context, Long tableId) {
        Boolean result;
        try {
            result = orderTableManager.clearTable(context.getPoiId(), tableId, fromContext(context));
        } catch (RmsException e) {
            throw e;
        } catch (Exception e) {
            throw new RmsException(SYSTEM_ERROR.getCode(), e.getMessage());
        }
        return result;
    }

    @Override
    public Boolean cancelTable(Context context, String orderId) {
        Boolean result;
        try {
            // Cancelling works from an order id rather than a table id, and no poi id is passed.
            result = orderTableManager.cancel(orderId, fromContext(context));
        } catch (RmsException e) {
            throw e;
        } catch (Exception e) {
            throw new RmsException(SYSTEM_ERROR.getCode(), e.getMessage());
        }
        return result;
    }

    @Override
    public TableComboTO mergeTable(Context context, MergeTableReq mergeTableReq) {
        TableComboTO tableComboTO;
        try {
            tableComboTO = orderTableManager.mergeTable(context.getPoiId(), mergeTableReq, fromContext(context));
        } catch (RmsException e) {
            throw e;
        } catch (Exception e) {
            throw new RmsException(SYSTEM_ERROR.getCode(), e.getMessage());
        }
        return tableComboTO;
    }

    @Override
    public Boolean updateCustomerCount(Context context, String orderId, Integer customerCount) {
        Boolean result;
        try {
            result = orderTableManager.updateCustomerCount(orderId, customerCount, fromContext(context));
        } catch (SQLException e) {
            // Only SQLException is caught here, logged and converted to SYSTEM_ERROR; an
            // RmsException or any runtime exception, including one raised by fromContext on a null
            // id, propagates unwrapped.
            log.error("更新就餐人数失败", e);
            throw new RmsException(SYSTEM_ERROR.getCode(), e.getMessage());
        }
        return result;
    }

    @Override
    public Order queryOrderById(Context context, String localId) {
        Order order;
        try {
            // The second argument is true here and false in queryOrderBaseById; the returned Order
            // is handed back with no null check, unlike that method.
            order = orderService.queryOrderById(localId, true);
        } catch (RmsException e) {
            throw e;
        } catch (Exception e) {
            throw new RmsException(SYSTEM_ERROR.getCode(), e.getMessage());
        }
        return order;
    }

    @Override
    public TableComboTO getTableComboTO(Context context, Long tableId) {
        TableComboTO tableComboTO = null;
        try {
            // A one-element list lets the batch lookup serve a single table: tableId 12 becomes
            // [12], and only the first TableComboTO of the result is kept.
            TableComboTOList tableComboTOList = orderTableService.getTableComboTOList(context.getPoiId(), Lists.newArrayList(tableId));
            // A null list object or an empty combo list leaves tableComboTO null, so the caller
            // receives null rather than an exception when nothing comes back.
            if (tableComboTOList != null && !CollectionUtils.isEmpty(tableComboTOList.getTableComboTOs())) {
                tableComboTO = tableComboTOList.getTableComboTOs().get(0);
            }
        } catch (RmsException e) {
            throw e;
        } catch (Exception e) {
            throw new RmsException(SYSTEM_ERROR.getCode(), e.getMessage());
        }
        return tableComboTO;
    }

    @Override
    public Integer printPreBill(Context context, String orderId) {
        Integer result;
        try {
            // This pre-bill print goes through printPreBillV2 with only the order id, while
            // printBill further down calls printPreBill with a print type and an invoice URL.
            result = orderPrintManager.printPreBillV2(orderId, fromContext(context));
        } catch (RmsException e) {
            throw e;
        } catch (Exception e) {
            throw new RmsException(SYSTEM_ERROR.getCode(), e.getMessage());
        }
        return result;
    }

    @Override
    public Integer urgeGoods(Context context, GoodsOperateReq operateReq) {
        Integer result;
        try {
            // urgeGoods, serveGoods, linedGoods, retreatGoods and giveGoods share one shape: the
            // GoodsOperateReq and the operator go to the matching OrderGoodsManager method and its
            // Integer result is returned.
            result = orderGoodsManager.urge(operateReq, fromContext(context));
        } catch (RmsException e) {
            throw e;
        } catch (Exception e) {
            throw new RmsException(SYSTEM_ERROR.getCode(), e.getMessage());
        }
        return result;
    }

    @Override
    public Integer serveGoods(Context context, GoodsOperateReq operateReq) {
        Integer result;
        try {
            result = orderGoodsManager.serve(operateReq, fromContext(context));
        } catch (RmsException e) {
            throw e;
        } catch (Exception e) {
            throw new RmsException(SYSTEM_ERROR.getCode(), e.getMessage());
        }
        return result;
    }

    @Override
    public Integer linedGoods(Context context, GoodsOperateReq operateReq) {
        Integer result;
        try {
            // linedGoods is the only goods operation with an extra flag, fixed to false here.
            result = orderGoodsManager.lined(operateReq, false, fromContext(context));
        } catch (RmsException e) {
            throw e;
        } catch (Exception e) {
            throw new RmsException(SYSTEM_ERROR.getCode(), e.getMessage());
        }
        return result;
    }


    @Override
    public Integer retreatGoods(Context context, GoodsOperateReq operateReq) {
        Integer result;
        try {
            result = orderGoodsManager.retreat(operateReq, fromContext(context));
        } catch (RmsException e) {
            throw e;
        } catch (Exception e) {
            throw new RmsException(SYSTEM_ERROR.getCode(), e.getMessage());
        }
        return result;
    }

    @Override
    public Integer giveGoods(Context context, GoodsOperateReq operateReq) {
        Integer result;
        try {
            result = orderGoodsManager.give(operateReq, fromContext(context));
        } catch (RmsException e) {
            throw e;
        } catch (Exception e) {
            throw new RmsException(SYSTEM_ERROR.getCode(), e.getMessage());
        }
        return result;
    }

    @Override
    public Integer dinnerCheckout(Context context, OrderTO orderTO) {
        Integer result;
        try {
            // Checkout and ordering both hand the whole OrderTO to OrderManager; checkout returns
            // an Integer while ordering returns an OrderTO.
            result = orderManager.dinnerCheckout(orderTO, fromContext(context));
        } catch (RmsException e) {
            throw e;
        } catch (Exception e) {
            throw new RmsException(SYSTEM_ERROR.getCode(), e.getMessage());
        }
        return result;
    }

    @Override
    public String getQrCode(Context context, CreateQrCodeReq createQrCodeReq) {
        String result;
        try {
            // QR code calls use only the context's device id and build no BaseParam, so an absent
            // account id does not affect them.
            result = qrCodeRemote.getQrCode(createQrCodeReq, context.getDeviceId());
        } catch (RmsException e) {
            throw e;
        } catch (Exception e) {
            throw new RmsException(SYSTEM_ERROR.getCode(), e.getMessage());
        }
        return result;
    }

    @Override
    public Integer updateGoodsWeight(Context context, GoodsWeightModifyReq goodsWeightModifyReq) {
        Integer result;
        try {
            // Weight changes go to the same goods manager as the goods operations above, with
            // their own request type.
            result = orderGoodsManager.updateGoodsWeight(goodsWeightModifyReq, fromContext(context));
        } catch (RmsException e) {
            throw e;
        } catch (Exception e) {
            throw new RmsException(SYSTEM_ERROR.getCode(), e.getMessage());
        }
        return result;
    }

    @Override
    public OrderTO ordering(Context context, OrderTO orderTO) {
        OrderTO result;
        try {
            result = orderManager.ordering(orderTO, fromContext(context));
        } catch (RmsException e) {
            throw e;
        } catch (Exception e) {
            throw new RmsException(SYSTEM_ERROR.getCode(), e.getMessage());
        }
        return result;
    }

    @Override
    public Integer reduceAmount(Context context, Order order) {
        Integer result;
        try {
            // The whole Order is passed to the reduction step, not just an id.
            result = orderUpdateManager.doReduce(order, fromContext(context));
        } catch (RmsException e) {
            throw e;
        } catch (Exception e) {
            throw new RmsException(SYSTEM_ERROR.getCode(), e.getMessage());
        }
        return result;
    }

    @Override
    public Integer updateDiscountSimple(Context context, String orderId, int discountRate) {
        Integer result;
        try {
            // discountRate is a primitive int, so it always holds a number when it reaches the
            // manager; a caller cannot pass null.
            result = orderUpdateManager.updateDiscountSimple(orderId, discountRate, fromContext(context));
        } catch (RmsException e) {
            throw e;
        } catch (Exception e) {
            throw new RmsException(SYSTEM_ERROR.getCode(), e.getMessage());
        }
        return result;
    }

    @Override
    public OrderBase queryOrderBaseById(Context context, String orderId) {
        OrderBase orderBase = null;
        try {
            // Loaded with the flag false, and only its base part is returned; a null order yields
            // null instead of an exception.
            Order order = orderService.queryOrderById(orderId, false);
            if (order != null) {
                orderBase = order.getBase();
            }
        } catch (RmsException e) {
            throw e;
        } catch (Exception e) {
            throw new RmsException(SYSTEM_ERROR.getCode(), e.getMessage());
        }
        return orderBase;
    }

    @Override
    public String getDianCanQrCode(Context context, int qrType, String orderId) {
        String result;
        try {
            // The argument order differs from this method's own signature: the remote takes the
            // order id first, then qrType, then the device id, so swapping them here would pass an
            // id as a type.
            result = qrCodeRemote.getDcQrUrl(orderId, qrType, context.getDeviceId());
        } catch (RmsException e) {
            throw e;
        } catch (Exception e) {
            throw new RmsException(SYSTEM_ERROR.getCode(), e.getMessage());
        }
        return result;
    }

    @Override
    public Integer modifyOrderInvoice(Context context, InvoiceModifyReq req) {
        // Has no try block, so whatever the invoice manager or fromContext throws reaches the
        // caller unchanged, without SYSTEM_ERROR wrapping.
        return orderInvoiceManager.modifyOrderInvoice(req, fromContext(context));
    }

    @Override
    public Boolean modifyToUnInvoiceBatch(List<String> orderIds) {
        Boolean result;
        try {
            // Takes no Context, so no operator is built and the id list goes straight to the
            // manager.
            result = orderInvoiceManager.modifyToUnInvoiceBatch(orderIds);
        } catch (RmsException e) {
            throw e;
        } catch (Exception e) {
            throw new RmsException(SYSTEM_ERROR.getCode(), e.getMessage());
        }
        return result;
    }

    @Override
    public List<OrderDTO> queryKdsPeriodOrders(Context context, Long period) {
        List<OrderDTO> orders;
        try {
            // Only the period is passed on; the context is not used for this query.
            orders = orderKdsAdapterService.queryOrders(period);
        } catch (RmsException e) {
            throw e;
        } catch (Exception e) {
            throw new RmsException(SYSTEM_ERROR.getCode(), e.getMessage());
        }
        return orders;
    }

    @Override
    public Boolean receiveKdsPickupMsg(Context context, PickupOrderNotify pickupOrderNotify) {
        Boolean result;
        try {
            // The KDS pickup notification is forwarded together with the operator built from the
            // context.
            result = orderKdsAdapterService.receiveKdsPickupMsg(pickupOrderNotify, fromContext(context));
        } catch (RmsException e) {
            throw e;
        } catch (Exception e) {
            throw new RmsException(SYSTEM_ERROR.getCode(), e.getMessage());
        }
        return result;
    }

    @Override
    public Boolean printBill(Context context, int printType, String orderId, String invoiceUrl) {
        Boolean result;
        try {
            // printType and invoiceUrl are passed through untouched; the result is a Boolean,
            // unlike the Integer from printPreBill.
            result = orderPrintManager.printPreBill(orderId, printType, invoiceUrl, fromContext(context));
        } catch (RmsException e) {
            throw e;
        } catch (Exception e) {
            throw new RmsException(SYSTEM_ERROR.getCode(), e.getMessage());
        }
        return result;
    }

    @Override
    public Integer stopTimeService(Context context, StopTimeServiceFeeReq req) {
        Integer result;
        try {
            // The timed service fee request goes to the service fee manager with the operator from
            // the context.
            result = orderServiceFeeManager.stopTimeServiceFee(req, fromContext(context));
        } catch (RmsException e) {
            throw e;
        } catch (Exception e) {
            throw new RmsException(SYSTEM_ERROR.getCode(), e.getMessage());
        }
        return result;
    }

    @Override
    public void calculateAmountWithNoReduce(Context context, Order order) {
        // No exception wrapping and no operator here: only the Order is passed on, and any
        // exception propagates as is.
        orderCalculateService.calculateAmountWithNoReduce(order);
    }

    /**
     * 构建操作人对象
     *
     * @param context 操作上下文
     * @return 操作人对象
     */
    private BaseParam fromContext(Context context) {
        // A null device or account id throws NullPointerException at the intValue call; when an id
        // is a Long, intValue keeps only its low 32 bits, so 2147483648 would become -2147483648.
        return new BaseParam(context.getDeviceId().intValue(), context.getAccountId().intValue(), context.getDeviceType());
    }
}
