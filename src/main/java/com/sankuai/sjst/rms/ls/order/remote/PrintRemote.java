/*
 * Builds an OrderTemplate receipt model from an Order and its OrderLog entry, then hands it to the
 * print interface; member-card receipts take a separate, simpler path. buildOrderTemplate drives
 * the work: it fills order numbers, operators, table or pickup data, item lines, campaigns,
 * service fees, payments and debtor data, then sums totals from the items it has just built. Item
 * lines come from two passes: buildComboMap first turns combo children into Items keyed by parent
 * goods number, then buildItemListTemplate walks the top-level goods and attaches children,
 * feedings, boxes and free marks to them. Payment rows are filtered, renamed from payment config
 * and merged by assemblePay before being split into pay, change, income and campaign lists. Remote
 * lookups for account names, tables, card info, goods categories, payment config and QR urls are
 * made along the way.
 */
package com.sankuai.sjst.rms.ls.order.remote;

import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Multimap;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.custom.CustomType;
import com.sankuai.rmsconfig.config.thrift.model.payment.HistoryPaymentTO;
import com.sankuai.sjst.local.server.utils.CollectionUtils;
import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.local.server.utils.NumberUtils;
import com.sankuai.sjst.local.server.utils.ObjectsUtil;
import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.ls.log.Log;
import com.sankuai.sjst.rms.ls.common.cloud.response.CrmCompleteCardInfoResp;
import com.sankuai.sjst.rms.ls.common.context.MasterPosContext;
import com.sankuai.sjst.rms.ls.common.msg.constants.DeviceType;
import com.sankuai.sjst.rms.ls.goods.pojo.GoodsCategory;
import com.sankuai.sjst.rms.ls.goods.service.IGoodsService;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderBase;
import com.sankuai.sjst.rms.ls.order.bo.OrderDiscount;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoodsAttr;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoodsAttrValue;
import com.sankuai.sjst.rms.ls.order.bo.OrderLog;
import com.sankuai.sjst.rms.ls.order.bo.OrderPay;
import com.sankuai.sjst.rms.ls.order.bo.SubOrder;
import com.sankuai.sjst.rms.ls.order.common.GoodsAttrTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsPackEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderUnionTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.PayMethodTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.PrintOrderKitchenEnum;
import com.sankuai.sjst.rms.ls.order.common.QrCodeTypeEnum;
import com.sankuai.sjst.rms.ls.order.to.OnaccountPrePayReq;
import com.sankuai.sjst.rms.ls.order.util.FieldSetUtil;
import com.sankuai.sjst.rms.ls.order.util.OrderPayUtils;
import com.sankuai.sjst.rms.ls.print.common.PrintEnum;
import com.sankuai.sjst.rms.ls.print.common.collection.EqualList;
import com.sankuai.sjst.rms.ls.print.interfaced.PrintInterface;
import com.sankuai.sjst.rms.ls.print.interfaced.bo.PrintContext;
import com.sankuai.sjst.rms.ls.print.template.OrderInnerTemplate.AddDish;
import com.sankuai.sjst.rms.ls.print.template.OrderInnerTemplate.AntiCheckout;
import com.sankuai.sjst.rms.ls.print.template.OrderInnerTemplate.DebtorType;
import com.sankuai.sjst.rms.ls.print.template.OrderInnerTemplate.OrderType;
import com.sankuai.sjst.rms.ls.print.template.OrderInnerTemplate.SerialType;
import com.sankuai.sjst.rms.ls.print.template.OrderTemplate;
import com.sankuai.sjst.rms.ls.print.template.OrderTemplate.Debtor;
import com.sankuai.sjst.rms.ls.print.template.OrderTemplate.Pay;
import com.sankuai.sjst.rms.ls.print.template.OrderTemplate.Table;
import com.sankuai.sjst.rms.ls.print.template.VipTemplate;
import com.sankuai.sjst.rms.ls.print.template.bo.Campaign;
import com.sankuai.sjst.rms.ls.print.template.bo.Item;
import com.sankuai.sjst.rms.ls.print.template.bo.ItemInner.Additions;
import com.sankuai.sjst.rms.ls.print.template.bo.ItemInner.Box;
import com.sankuai.sjst.rms.ls.print.template.bo.ItemInner.Category;
import com.sankuai.sjst.rms.ls.print.template.bo.ItemInner.Feeding;
import com.sankuai.sjst.rms.ls.print.template.bo.ItemInner.Serving;
import com.sankuai.sjst.rms.ls.print.template.bo.ItemInner.SignFree;
import com.sankuai.sjst.rms.ls.print.template.bo.ItemInner.Status;
import com.sankuai.sjst.rms.ls.print.template.bo.ItemInner.Wrap;
import com.sankuai.sjst.rms.ls.print.template.bo.Operate;
import com.sankuai.sjst.rms.ls.table.model.SimpleTableTO;
import com.sankuai.sjst.rms.ls.table.model.TableComboTO;
import com.sankuai.sjst.rms.ls.table.model.UnionItem;
import com.sankuai.sjst.rms.order.calculator.campaign.OrderGoodsHelper;
import com.sankuai.sjst.rms.order.calculator.campaign.v2.DiscountTransformUtils;
import com.sankuai.sjst.rms.order.calculator.util.CalculateNumberUtils;
import com.sankuai.sjst.rms.promotioncenter.constant.campaign.CampaignType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.Builder;
import lombok.Data;
import lombok.extern.slf4j.Slf4j;

/**
 * Held as a singleton, and every collaborator is field-injected, so the no-arg constructor leaves
 * the remotes unset until injection has filled them in.
 */
@Singleton
@Log
@Slf4j
public class PrintRemote {

    /**
     * Sentinel -1, the same value getWaiterBindPosId checks for when no waiter-bound device is
     * found.
     */
    public static final int NOT_FOUND = -1;

    /**
     * Sends finished templates to the printers and resolves the device bound to a waiter app or
     * pad.
     */
    @Inject
    PrintInterface printInterface;
    /**
     * Supplies the QR url that printOrder puts on prepay and add-dish receipts.
     */
    @Inject
    QrCodeRemote qrCodeRemote;
    /**
     * Source of the card info used to fill the member block when the order carries a card id.
     */
    @Inject
    VipRemote vipRemote;
    /**
     * Looks up the table bound to an order id and the union item for a parent order of joined
     * tables.
     */
    @Inject
    TableRemote tableRemote;
    /**
     * Resolves operator ids to display names for the order and pay operator lines.
     */
    @Inject
    AccountRemote accountRemote;
    /**
     * Source of goods categories, fetched again on every item-list build.
     */
    @Inject
    IGoodsService goodsService;
    /**
     * Supplies the payment config map used to replace pay type names with their print names.
     */
    @Inject
    ConfigServiceRemote configServiceRemote;

    @Inject
    public PrintRemote() {
    }

    /**
     * Optional per-print settings: each field may be null, and buildOrderTemplate also accepts a
     * null PrintExtra.
     */
    @Builder
    @Data
    public static class PrintExtra {
        /**
         * When non-null, the template gets an AddDish flag with this value; null leaves the flag
         * unset.
         */
        Boolean isAddDish;
        /**
         * Keyed by goods number; a value equal to PrintOrderKitchenEnum.UN_PRINT marks that item
         * as not printed on the kitchen receipt.
         */
        Map<String, Integer> orderPrintKitchenOperateMap;
        /**
         * Copied into the template's qrcode when non-empty, but printOrder overwrites qrcode for
         * the prepay and add-dish print types.
         */
        String invoiceUrl;
    }

    /**
     * Builds with no previous table, prints, and returns the template, including any QR url added
     * during printing, so the caller can reuse it.
     */
    public OrderTemplate printOrder(Order order, PrintEnum printType, OrderLog orderLog, PrintContext context,
            PrintExtra extra) {
        OrderTemplate orderTemplate = buildOrderTemplate(order, orderLog, null, extra);
        printOrder(orderTemplate, order, printType, context);
        return orderTemplate;
    }

    /**
     * Passes a null PrintExtra, so the receipt gets no add-dish flag, no invoice QR and no
     * kitchen-skip marks.
     */
    public OrderTemplate printOrder(Order order, PrintEnum printType, OrderLog orderLog, PrintContext context) {
        return printOrder(order, printType, orderLog, context, null);
    }

    /**
     * Prints an already-built template, fetching a QR url first for the print types that carry
     * one.
     */
    public void printOrder(OrderTemplate orderTemplate, Order order, PrintEnum printType, PrintContext context) {
        log.info("发送打印消息：{}, {}", orderTemplate.getOrderNo(), printType.getName());
        // Only prepay, add and add-without-kitchen prints get a QR: prepay asks for the pre-pay
        // code type and both add types for the order-tag code type.
        if (PrintEnum.ORDER_PREPAY.equals(printType) || PrintEnum.ORDER_ADD.equals(printType)
            || PrintEnum.ORDER_ADD_NO_KITCHEN.equals(printType)) {
            int codeType = PrintEnum.ORDER_PREPAY.equals(printType) ? QrCodeTypeEnum.PRE_PAY.getType()
                : QrCodeTypeEnum.ORDER_TAG.getType();
            // The device argument goes through getWaiterBindPosId, so waiter app and pad requests
            // use their bound device; any invoice url set while building is replaced here.
            orderTemplate.setQrcode(
                    qrCodeRemote.getDcQrUrl(order.getOrderId(), codeType, getWaiterBindPosId(context.getDeviceId(), context.getDeviceType(), printType)));
        }
        printInterface.print(context, printType, orderTemplate);
    }

    /**
     * Used when the order has moved tables: with a non-null tableOld the template prints the old
     * table as table and the current one as tableNew.
     */
    public OrderTemplate printOrder(Order order, PrintEnum printType, OrderLog orderLog, SimpleTableTO tableOld,
            PrintContext context, PrintExtra extra) {
        OrderTemplate orderTemplate = buildOrderTemplate(order, orderLog, tableOld, extra);
        printOrder(orderTemplate, order, printType, context);
        return orderTemplate;
    }

    /**
     * Does nothing for a null template; otherwise prints the member receipt under ORDER_PAY_VIP
     * without building an order template.
     */
    public void printOrderVip(Order order, VipTemplate template, PrintContext context) {
        if (template != null) {
            log.info("发送会员打印消息：{}, {}", order.getBase().getOrderId(), PrintEnum.ORDER_PAY_VIP.getName());
            printInterface.print(context, PrintEnum.ORDER_PAY_VIP, template);
        }
    }

    /**
     * All steps share one try block, so an exception is logged and the partly filled template is
     * still returned and printed. For example, a null orderLog stops the build right after the
     * order and pay operators are set, leaving items, totals and pays empty.
     */
    private OrderTemplate buildOrderTemplate(Order order, OrderLog orderLog, SimpleTableTO tableOld,
            PrintExtra extra) {

        OrderTemplate orderTemplate = new OrderTemplate();
        try {

            OrderBase orderBase = order.getBase();

            // Fills order numbers before anything else, so even a failed build prints which order
            // it belongs to.
            fillOrderNo(orderTemplate, order);
            orderTemplate.setOperateOrder(buildOrderOperator(orderBase));
            orderTemplate.setOperatePay(buildOperatorPay(orderBase));
            // Print operator and time come from the log entry, not from the order itself.
            orderTemplate.setOperatePrint(new Operate(orderLog.getCreatorName(), orderLog.getCreatedTime()));

            orderTemplate.setComments(emptyTransToNull(orderBase.getComment()));
            // Marked as anti-checkout when the strike count is above zero; a null strike count
            // counts as 0.
            orderTemplate.setAntiCheckout(new AntiCheckout(
                    NumberUtils.getIntegerValue(orderBase.getStrikeCount(), 0) > 0));
            orderTemplate.setPoiName(MasterPosContext.getPoiName());

            orderTemplate.setType(new OrderType(orderBase.getType()));
            // Fast-food orders print pickup type and number and are flagged as snack with no
            // table; other orders get table info and a customer count, the count only when there
            // are no sub-orders.
            if (order.getBase().getBusinessType() == OrderBusinessTypeEnum.FAST_FOOD.getType()) {
                orderTemplate.setSerialType(new SerialType(orderBase.getPickupType()));
                orderTemplate.setSerialNo(orderBase.getPickupNo());
                orderTemplate.setSnack(true);
            } else {
                fillInTableInfo(order, tableOld, orderTemplate);
                fillInCustomerCount(orderTemplate, order);
            }

            // Built before the items because setFeedingAndSign reads it to mark free goods by
            // goods number.
            Map<String, AbstractDiscountDetail> goodsSignMap = this.buildGoodsSign(order);
            // A null extra means no kitchen-skip marks on any item.
            Map<String, Integer> orderPrintKitchenOperateMap = Objects.nonNull(extra) ? extra.getOrderPrintKitchenOperateMap() : null;
            orderTemplate.setItems(buildItemListTemplate(order, order.getGoods(), goodsSignMap, orderPrintKitchenOperateMap));
            orderTemplate.setCampaigns(buildCampaignTemplate(order.getDiscounts(), order.getGoods()));
            // Oddment amounts print as negatives, e.g. an auto oddment of 30 prints as -30; zero
            // prints nothing because it is set to null.
            orderTemplate.setOddmentAuto(
                    orderBase.getAutoOddment() == 0L ? null : -1L * orderBase.getAutoOddment());
            orderTemplate.setOddmentReduce(
                    orderBase.getOddment() == 0L ? null : -1L * orderBase.getOddment());
            // Sets pays, changes and the income and campaign lists, and always sets
            // campaignPayAmount.
            setPaysAndChanges(orderTemplate, order.getPays());
            orderTemplate.setOrderIncomePayAmount(order.getBase().getIncome());
            //把所有服务费放到一个集合里面
            setServiceFee(orderTemplate, order);

            // Goods original amount sums, over items that are not cancelled, priceTotal plus
            // feeding, practice and box totals. buildItemTemplate subtracts the practice price
            // from priceTotal, so adding it back here restores the full line, e.g. 1000 + practice
            // 200 + box 100 = 1300.
            long goodsOriginalAmount = 0L;
            if (orderTemplate.getItems() != null) {
                for (Item item : orderTemplate.getItems()) {
                    // Both cancel states are skipped; the status is never null because
                    // buildItemTemplate always sets it.
                    if (item.getStatus().getValue() == GoodsStatusEnum.CANCEL.getType() || item.getStatus().getValue()
                            == GoodsStatusEnum.ORDERCANCEL.getType()) {
                        continue;
                    }
                    goodsOriginalAmount = accumulateAmount(goodsOriginalAmount, item);
                }
            }

            orderTemplate.setGoodsOriginalAmount(goodsOriginalAmount);
            // Null when setServiceFee found no valid fee, because it only sets a non-empty list.
            Long totalServiceFee = orderTemplate.getFees() == null ? null : accumulateServiceFee(orderTemplate.getFees());
            orderTemplate.setTotalServiceFee(totalServiceFee);

            // Price amount is goods plus fees, e.g. 1300 + 150 = 1450, or just the goods amount
            // when there are no fees.
            orderTemplate.setPriceAmount(totalServiceFee == null ? goodsOriginalAmount : goodsOriginalAmount + totalServiceFee);
            // Receivable and paid amounts are copied from the order base as they are; they are not
            // recomputed from items.
            orderTemplate.setPriceReceive(orderBase.getReceivable());
            orderTemplate.setPricePay(orderBase.getPayed());

            // Sets noCharge from keepAmount, or from any overpayment, only after the paid and
            // receivable amounts are known.
            setKeepAmount(orderTemplate, orderBase);

            orderTemplate.setDebtor(getDebtor(order.getPays()));

            // The remote card lookup runs only for a positive card id.
            if (order.getBase().getVipCardId() > 0) {
                orderTemplate.setVip(getVipTemplate(order));
            }
            if (CollectionUtils.isNotEmpty(order.getSubs())) {
                orderTemplate.setSubOrders(buildSubOrderTempList(order));
            }
            // The refund reason comes from the log entry, and an empty reason prints nothing.
            orderTemplate.setRefundReason(emptyStringToNull(orderLog.getReason()));

            if (Objects.nonNull(extra)) {
                if (Objects.nonNull(extra.getIsAddDish())) {
                    orderTemplate.setAddDish(new AddDish(extra.getIsAddDish()));
                }
                // An empty or null invoice url leaves qrcode null.
                orderTemplate.setQrcode(emptyStringToNull(extra.getInvoiceUrl()));
            }

        } catch (Exception e) {
            log.error("printRemote build template error", e);
        }
        return orderTemplate;
    }

    /**
     * keepAmount wins when positive; otherwise an overpayment is used, e.g. paid 10000 against
     * receivable 9800 gives 200. When neither is positive, noCharge stays unset.
     */
    private void setKeepAmount(OrderTemplate orderTemplate, OrderBase orderBase) {
        if (orderBase.getKeepAmount() > 0L) {
            orderTemplate.setNoCharge(orderBase.getKeepAmount());
        } else if (orderBase.getPayed() - orderBase.getReceivable() > 0L){
            orderTemplate.setNoCharge(orderBase.getPayed() - orderBase.getReceivable());
        }
    }

    /**
     * Sums the fee amounts, giving 0 for an empty list; the caller passes only a non-null list.
     */
    private long accumulateServiceFee(List<Pay> fees) {
        long totalServiceFee = 0L;
        if (CollectionUtils.isNotEmpty(fees)) {
            for (Pay fee : fees) {
                totalServiceFee += fee.getPay();
            }
        }
        return totalServiceFee;
    }

    /**
     * The order's own fee comes first, then each sub-order's fee in sub-order order, and only
     * those whose isValid is true; the template field stays unset when none qualify.
     */
    private void setServiceFee(OrderTemplate orderTemplate, Order order) {
        List<Pay> fees = Lists.newArrayList();
        if (order.getServiceFee() != null && order.getServiceFee().isValid()) {
            fees.add(new Pay(order.getServiceFee().getName(), order.getServiceFee().getTotalPrice()));
        }

        if (CollectionUtils.isNotEmpty(order.getSubs())) {
            for (SubOrder subOrder : order.getSubs()) {
                if (subOrder.getServiceFee() != null && subOrder.getServiceFee().isValid()) {
                    fees.add(new Pay(subOrder.getServiceFee().getName(), subOrder.getServiceFee().getTotalPrice()));
                }
            }
        }
        if (CollectionUtils.isNotEmpty(fees)) {
            orderTemplate.setFees(fees);
        }
    }

    /**
     * With sub-orders the top-level count is omitted, and each sub-order template from
     * buildSubOrderTempList carries its own count.
     */
    private void fillInCustomerCount(OrderTemplate orderTemplate, Order order) {
        if (CollectionUtils.isEmpty(order.getSubs())) {
            orderTemplate.setCustomers(
                    NumberUtils.getIntegerValue(order.getBase().getCustomerCount(), 0));
        }
    }

    /**
     * Each sub-order becomes a minimal template with only its customer count (null as 0) and its
     * single order number; the caller calls this only when sub-orders exist.
     */
    private List<OrderTemplate> buildSubOrderTempList(Order order) {
        List<OrderTemplate> orderTemplateList = new ArrayList<>();
        List<SubOrder> subOrderList = order.getSubs();
        for (SubOrder subOrder : subOrderList) {
            OrderTemplate orderTemplate = new OrderTemplate();
            int customerCount = NumberUtils.getIntegerValue(subOrder.getBase().getCustomerCount(), 0);
            orderTemplate.setCustomers(customerCount);
            orderTemplate.setOrderNo(Lists.newArrayList(subOrder.getBase().getOrderNo()));
            orderTemplateList.add(orderTemplate);
        }

        return orderTemplateList;
    }

    /**
     * A merged order prints its sub-orders' numbers in sub-order order instead of the parent's
     * number.
     */
    private void fillOrderNo(OrderTemplate orderTemplate, Order order) {
        List<SubOrder> subOrders = order.getSubs();
        List<String> orderNoList = Lists.newArrayList();
        if (CollectionUtils.isEmpty(subOrders)) {
            orderNoList.add(order.getBase().getOrderNo());
        } else {
            for (SubOrder subOrder : subOrders) {
                orderNoList.add(subOrder.getBase().getOrderNo());
            }
        }
        orderTemplate.setOrderNo(orderNoList);
    }

    /**
     * Returns null when the response, card or card info is missing, leaving vip unset. The card
     * number is left out when the state equals 2 and kept when the state is null; name and phone
     * are always copied.
     */
    private VipTemplate getVipTemplate(Order order) {
        VipTemplate vipInfo = null;
        CrmCompleteCardInfoResp response = vipRemote.getCompleteCardInfo(
                order.getBase().getVipCardId());
        if (response != null && response.getCard() != null && response.getCard().getCardInfo() != null) {
            vipInfo = new VipTemplate();
            Byte cardInfoState = response.getCard().getCardInfo().getState();
            if (cardInfoState == null || cardInfoState != 2) {
                vipInfo.setCardNo(response.getCard().getCardInfo().getCardNo());
            }
            vipInfo.setUserName(
                    response.getCard().getCardInfo().getMemberName());
            vipInfo.setUserPhone(
                    response.getCard().getCardInfo().getMobile());
        }
        return vipInfo;
    }

    /**
     * Net on-account amount is the paid debtor pays minus the cancelled ones; when it is zero or
     * less there is no debtor. Otherwise the details come from the paid debtor pay with the latest
     * modify time. For example, paid 5000 at t1, paid 3000 at t2 and a cancelled 3000 give net
     * 5000, while the printed amount is 3000 from the t2 pay.
     */
    private Debtor getDebtor(List<OrderPay> pays) {
        if (CollectionUtils.isEmpty(pays)) {
            return null;
        }

        // A blank placeholder: a paid pay replaces it only with a strictly later modify time, so
        // on a tie the earlier pay in the list is kept.
        OrderPay lastPay = new OrderPay();
        long debtorAmount = 0;

        for (OrderPay pay : pays) {
            if (ObjectsUtil.safeEquals(PayMethodTypeEnum.DEBTOR_PAY.getCode(), pay.getPayType())) {

                if (ObjectsUtil.safeEquals(OrderPayStatusEnum.PAID.getStatus(), pay.getStatus())) {
                    debtorAmount += pay.getPayed();

                    if (lastPay.getModifyTime() < pay.getModifyTime()) {
                        lastPay = pay;
                    }
                }

                if (ObjectsUtil.safeEquals(OrderPayStatusEnum.CANCEL.getStatus(), pay.getStatus())) {
                    debtorAmount -= pay.getPayed();
                }
            }
        }

        if (debtorAmount <= 0) {
            return null;
        }

        Debtor debtor = new Debtor();
        debtor.setAmount(lastPay.getPayed());
        // Company, name, phone and type are parsed from the chosen pay's JSON extra.
        OnaccountPrePayReq onaccountPrePayReq = GsonUtil
                .json2T(lastPay.getExtra(), OnaccountPrePayReq.class);
        debtor.setCompany(onaccountPrePayReq.getEnterpriseName());
        debtor.setName(onaccountPrePayReq.getName());
        debtor.setPhone(onaccountPrePayReq.getMobile());
        debtor.setType(new DebtorType(onaccountPrePayReq.getType()));
        return debtor;
    }

    /**
     * An item with a null priceTotal adds nothing, not even its feedings, practices or boxes.
     */
    private long accumulateAmount(long goodsOriginalAmount, Item item) {
        if (item.getPriceTotal() != null) {
            goodsOriginalAmount = goodsOriginalAmount + item.getPriceTotal()
                    + accumulateFeedingsAndPracticeAndBoxesPrice(item);
        }
        return goodsOriginalAmount;
    }

    /**
     * Each part counts only when present with a non-null total; setBox nulls non-positive box
     * totals and buildItemPractices nulls zero practice totals, so those add 0.
     */
    private long accumulateFeedingsAndPracticeAndBoxesPrice(Item item) {
        long price = 0L;
        if (item.getFeedings() != null && item.getFeedings().getPriceTotal() != null) {
            price = price + item.getFeedings().getPriceTotal();
        }

        if (item.getPractices() != null && item.getPractices().getPriceTotal() != null) {
            price = price + item.getPractices().getPriceTotal();
        }

        if (item.getBoxes() != null && item.getBoxes().getPriceTotal() != null) {
            price = price + item.getBoxes().getPriceTotal();
        }
        return price;
    }

    /**
     * Uses the order operator id when positive and falls back to the creator; the time is always
     * the order time.
     */
    private Operate buildOrderOperator(OrderBase orderBase) {
        int operatorId = orderBase.getOrderOperatorId() <= 0 ? orderBase.getCreator()
                : orderBase.getOrderOperatorId();
        String name = accountRemote.queryAccountName(operatorId);
        return new Operate(name, orderBase.getOrderTime());
    }

    /**
     * Returns null when the cashier has no resolvable name, so the pay operator line is omitted.
     */
    private Operate buildOperatorPay(OrderBase orderBase) {
        int operatorId = orderBase.getCashier();
        String name = accountRemote.queryAccountName(operatorId);
        return name == null ? null : new Operate(name, orderBase.getCheckoutTime());
    }

    /**
     * Failures are logged and turned into an empty list, so items then print without a category
     * instead of failing the build.
     */
    private List<GoodsCategory> getGoodsCategory() {
        try {
            List<GoodsCategory> goodsCategories = goodsService.getGoodsCategories();
            log.info("菜品分类查询，result:{}", goodsCategories);
            return goodsCategories;
        } catch (Exception e) {
            log.error("查询菜品分类异常：error:{}", e.getMessage(), e);
            return Collections.emptyList();
        }
    }

    /**
     * Id-keyed lookup for getItemCategory; for duplicate ids the later category wins.
     */
    private Map<Long, GoodsCategory> goodsCateListToMap() {
        List<GoodsCategory> categories = getGoodsCategory();
        Map<Long, GoodsCategory> map = Maps.newHashMap();
        if (CollectionUtils.isEmpty(categories)) {
            return map;
        }
        for (GoodsCategory category : categories) {
            map.put(category.getId(), category);
        }
        return map;
    }

    /**
     * Without an old table only the current table prints; with one, table carries the old table's
     * fields with the current order number and tableNew the current lookup.
     */
    private void fillInTableInfo(Order order, SimpleTableTO tableOld, OrderTemplate orderTemplate) {
        if (tableOld == null) {
            orderTemplate.setTable(buildTableTemplate(order));
        } else {
            orderTemplate.setTable(new Table(tableOld.getTableId(), tableOld.getName(),
                    tableOld.getAreaId(), tableOld.getAreaName(),
                    getVirtualId(tableOld.getVirtualNum()),
                    order.getBase().getOrderNo()));
            orderTemplate.setTableNew(buildTableTemplate(order));
        }
    }

    /**
     * Per-goods discount lists come from the calculator utilities. A goods number is marked when
     * any of its discounts is a custom order-free or goods-present discount, or an order-full-free
     * or buy-free campaign. Only the presence of a key is used later, so which matching discount
     * is stored does not matter.
     */
    private Map<String, AbstractDiscountDetail> buildGoodsSign(Order order) {

        final List<OrderDiscount> discounts = order.getDiscounts();
        List<String> allGoodNos = Lists.newArrayList(OrderGoodsHelper.buildOrderGoodsMap(order.getGoods()).keySet());
        final Map<String, List<AbstractDiscountDetail>> groupDiscount =
                DiscountTransformUtils.getGoodsDiscountList(allGoodNos, discounts);

        Map<String, AbstractDiscountDetail> goodsSignMap = Maps.newHashMap();
        for (Map.Entry<String, List<AbstractDiscountDetail>> entry : groupDiscount.entrySet()) {
            for (AbstractDiscountDetail discountDetail : entry.getValue()) {
                if (com.sankuai.sjst.rms.ls.order.helper.OrderGoodsHelper.checkDiscount(discountDetail,
                        DiscountMode.CUSTOM.getValue(), CustomType.ORDER_FREE.getValue(),
                                CustomType.GOODS_PRESENT.getValue()) || com.sankuai.sjst.rms.ls.order.helper.OrderGoodsHelper
                        .checkDiscount(discountDetail, DiscountMode.CAMPAIGN.getValue(),
                                CampaignType.ORDER_FULL_FREE.getValue(), CampaignType.GOODS_BUY_FREE.getValue())) {
                    goodsSignMap.put(entry.getKey(), discountDetail);
                }
            }
        }
        return goodsSignMap;
    }

    /**
     * 判断是否是优惠券支付
     */
    private boolean isCouponPay(OrderPay pay) {
        // Group-deal pays and voucher pays both count; for those pays assemblePay increments a
        // coupon count on merge.
        return PayMethodTypeEnum.MTDP_GROUP.getCode() == pay.getPayType() || OrderPayUtils.isVoucherPay(pay);
    }

    /**
     * 判断是否是CRM储值卡支付
     */
    private boolean isCrmStorePay(OrderPay pay) {
        return PayMethodTypeEnum.CRM_STORE_PAY.getCode() == pay.getPayType();
    }

    /**
     * Extra key that holds how many coupons a merged pay row covers; readers use 1 when it is
     * absent.
     */
    String COUPON_COUNT = "_count";

    /**
     * Each merged PAY row yields a pay entry, an income entry when income is non-zero and a
     * negated campaign entry when expense is non-zero; CHANGE rows do the same with a negated
     * amount. campaignPayAmount subtracts every expense, e.g. expenses of 500 and 200 give -700.
     * Lists are set only when non-empty, while campaignPayAmount is always set and is 0 when there
     * are no valid pays.
     */
    private void setPaysAndChanges(OrderTemplate orderTemplate, List<OrderPay> orderPays) {
        Long campaignPayAmount = 0L;
        orderPays = OrderPayUtils.filterInvalidOrderPay(orderPays);
        if (CollectionUtils.isEmpty(orderPays)) {
            orderTemplate.setCampaignPayAmount(campaignPayAmount);
            return;
        }
        // Renames in place before merging, because assemblePay keys group-deal pays on the pay
        // type name.
        transPayTypeName(orderPays);
        List<OrderPay> filterPays = assemblePay(orderPays);
        List<Pay> pays = Lists.newArrayList();
        List<Pay> campaignPays = Lists.newArrayList();
        List<Pay> orderIncomePays = Lists.newArrayList();
        List<Pay> changes = Lists.newArrayList();
        List<Pay> orderIncomeChanges = Lists.newArrayList();
        List<Pay> campaignChanges = Lists.newArrayList();

        // A row whose type is neither PAY nor CHANGE, such as a REFUND with no earlier row for its
        // key, produces no printed line.
        for (OrderPay pay : filterPays) {
            if (OrderPayTypeEnum.PAY.getCode() == (pay.getType())) {
                String payName = pay.getPayTypeName();
                // A group-deal name becomes the deal title when present, then gets the coupon
                // count, e.g. two merged coupons of one deal print as title plus "(2张)"; a voucher
                // keeps its type name plus the count.
                if (PayMethodTypeEnum.MTDP_GROUP.getCode() == pay.getPayType()) {
                    payName = ObjectsUtil.toString(FieldSetUtil.getExtra(pay.getExtra(), "dealTitle"), payName);
                    payName += "(" + ObjectsUtil.toString(FieldSetUtil.getExtra(pay.getExtra(), COUPON_COUNT), "1") + "张)";
                } else if (OrderPayUtils.isVoucherPay(pay)) {
                    payName += "(" + ObjectsUtil.toString(FieldSetUtil.getExtra(pay.getExtra(), COUPON_COUNT), "1") + "张)";
                }
                pays.add(new Pay(payName, pay.getPayed()));
                if (pay.getIncome() != 0) {
                    orderIncomePays.add(new Pay(payName, pay.getIncome()));
                }
                if (pay.getExpense() != 0) {
                    campaignPays.add(new Pay(payName, 0 - pay.getExpense()));
                    campaignPayAmount -= pay.getExpense();
                }
            }
            if (OrderPayTypeEnum.CHANGE.getCode() == pay.getType()) {
                // Change amounts print as negatives, like discounts.
                changes.add(new Pay(pay.getPayTypeName(), 0 - pay.getPayed()));
                if (pay.getIncome() != 0) {
                    orderIncomeChanges.add(new Pay(pay.getPayTypeName(), pay.getIncome()));
                }
                if (pay.getExpense() != 0) {
                    campaignChanges.add(new Pay(pay.getPayTypeName(), 0 - pay.getExpense()));
                    campaignPayAmount -= pay.getExpense();
                }
            }
        }

        if (CollectionUtils.isNotEmpty(pays)) {
            orderTemplate.setPays(pays);
        }

        if (CollectionUtils.isNotEmpty(changes)) {
            orderTemplate.setChanges(changes);
        }
        if (CollectionUtils.isNotEmpty(orderIncomeChanges)) {
            orderTemplate.setOrderIncomeChanges(orderIncomeChanges);
        }
        if (CollectionUtils.isNotEmpty(campaignChanges)) {
            orderTemplate.setCampaignChanges(campaignChanges);
        }
        if (CollectionUtils.isNotEmpty(orderIncomePays)) {
            orderTemplate.setOrderIncomePays(orderIncomePays);
        }
        if (CollectionUtils.isNotEmpty(campaignPays)) {
            orderTemplate.setCampaignPays(campaignPays);
        }
        orderTemplate.setCampaignPayAmount(campaignPayAmount);

    }

    /**
     * Pays whose type id is missing from the payment config map keep their current name.
     */
    private void transPayTypeName(List<OrderPay> orderPays) {
        if (CollectionUtils.isEmpty(orderPays)) {
            return;
        }
        Map<Integer, HistoryPaymentTO> historyPaymentTOMap = configServiceRemote.getPaymentMap();

        for (OrderPay pay : orderPays) {
            HistoryPaymentTO historyPaymentTO = historyPaymentTOMap.get(pay.getPayType());
            if (historyPaymentTO != null) {
                pay.setPayTypeName(ConfigServiceRemote.getPayTypeNameForPrint(historyPaymentTO, true));
            }
        }
    }

    /**
     * 聚合支付信息
     */
    private List<OrderPay> assemblePay(List<OrderPay> orderPays) {
        // Merge keys: the pay type id for ordinary pays, "-" plus trade number for changes, name
        // plus couponDealId for group deals, and the trade number for vouchers. Two cash pays of
        // 3000 and 2000 merge into 5000, and a later refund of 1000 lowers it to 4000. The result
        // follows HashMap order, not input order.
        Map<String, OrderPay> filterMap = Maps.newHashMapWithExpectedSize(orderPays.size());

        for (OrderPay orderPay : orderPays) {
            String key = String.valueOf(orderPay.getPayType());
            if (OrderPayTypeEnum.CHANGE.getCode() == (orderPay.getType())) {
                key = "-" + orderPay.getTradeNo();
            } else if (PayMethodTypeEnum.MTDP_GROUP.getCode() == orderPay.getPayType()) {
                key = orderPay.getPayTypeName() + FieldSetUtil.getExtra(orderPay.getExtra(), "couponDealId");
            } else if (OrderPayUtils.isVoucherPay(orderPay)) {
                key = orderPay.getTradeNo();
            }

            // Rows that match an existing key but are neither PAY nor REFUND are dropped without a
            // change.
            OrderPay existPay = filterMap.get(key);
            //已存在
            if (existPay != null) {
                if (OrderPayTypeEnum.PAY.getCode() == (orderPay.getType())) {
                    // Paid, income and expense are added; for a REFUND below, paid is subtracted
                    // while income and expense are still added.
                    existPay.setPayed(existPay.getPayed() + orderPay.getPayed());
                    existPay.setIncome(existPay.getIncome() + orderPay.getIncome());
                    existPay.setExpense(existPay.getExpense() + orderPay.getExpense());
                    if (isCouponPay(orderPay)) {
                        // The stored count, read with 1 as the fallback, plus one, e.g. a third
                        // coupon of the same deal turns 2 into 3.
                        int couponCount = ObjectsUtil.getIntValueFromString(String.valueOf(FieldSetUtil.getExtra(existPay.getExtra
                            (), COUPON_COUNT)), 1) + 1;
                        existPay.setExtra(FieldSetUtil.setExtra(existPay.getExtra(), COUPON_COUNT, couponCount));
                    }
                } else if (OrderPayTypeEnum.REFUND.getCode() == (orderPay.getType())) {
                    existPay.setPayed(existPay.getPayed() - orderPay.getPayed());
                    existPay.setIncome(existPay.getIncome() + orderPay.getIncome());
                    existPay.setExpense(existPay.getExpense() + orderPay.getExpense());
                }
            //不存在
            } else {
                // The first pay for a key is copied into a new OrderPay, so later sums go into the
                // copy and not into the caller's pay objects.
                existPay = new OrderPay();
                existPay.setPayType(orderPay.getPayType());
                existPay.setPayTypeName(orderPay.getPayTypeName());
                existPay.setPayed(orderPay.getPayed());
                existPay.setType(orderPay.getType());
                existPay.setExtra(orderPay.getExtra());
                existPay.setExpense(orderPay.getExpense());
                existPay.setIncome(orderPay.getIncome());
                existPay.setPayDetailType(orderPay.getPayDetailType());
                filterMap.put(key, existPay);
            }
        }
        return Lists.newArrayList(filterMap.values());
    }

    private void assembleCrmStorePay(OrderPay existPay, OrderPay orderPay) {
        long existGiftMoney = ObjectsUtil.getLongValueFromString((String) FieldSetUtil.getExtra(existPay.getExtra(), "giftMoney"), 0L);
        long newGiftMoney = ObjectsUtil.getLongValueFromString((String) FieldSetUtil.getExtra(orderPay.getExtra(), "giftMoney"), 0L);
        FieldSetUtil.setExtra(existPay.getExtra(), "giftMoney", existGiftMoney + newGiftMoney);

        long existGiftIncome = ObjectsUtil.getLongValueFromString((String) FieldSetUtil.getExtra(existPay.getExtra(), "giftIncome"), 0L);
        long newGiftIncome = ObjectsUtil.getLongValueFromString((String) FieldSetUtil.getExtra(orderPay.getExtra(), "giftIncome"), 0L);
        FieldSetUtil.setExtra(existPay.getExtra(), "giftIncome", existGiftIncome + newGiftIncome);

        long existGiftExpense = ObjectsUtil.getLongValueFromString((String) FieldSetUtil.getExtra(existPay.getExtra(), "giftExpense"), 0L);
        long newGiftExpense = ObjectsUtil.getLongValueFromString((String) FieldSetUtil.getExtra(orderPay.getExtra(), "giftExpense"), 0L);
        FieldSetUtil.setExtra(existPay.getExtra(), "giftExpense", existGiftExpense + newGiftExpense);

        long existDepositMoney = ObjectsUtil.getLongValueFromString((String) FieldSetUtil.getExtra(existPay.getExtra(), "depositMoney"), 0L);
        long newDepositMoney = ObjectsUtil.getLongValueFromString((String) FieldSetUtil.getExtra(orderPay.getExtra(), "depositMoney"), 0L);
        long existDepositIncome = ObjectsUtil.getLongValueFromString((String) FieldSetUtil.getExtra(existPay.getExtra(), "depositIncome"), 0L);
        long newDepositIncome = ObjectsUtil.getLongValueFromString((String) FieldSetUtil.getExtra(orderPay.getExtra(), "depositIncome"), 0L);
        long existDepositExpense = ObjectsUtil.getLongValueFromString((String) FieldSetUtil.getExtra(existPay.getExtra(), "depositExpense"), 0L);
        long newDepositExpense = ObjectsUtil.getLongValueFromString((String) FieldSetUtil.getExtra(orderPay.getExtra(), "depositExpense"), 0L);
        FieldSetUtil.setExtra(existPay.getExtra(), "depositMoney", existDepositMoney + newDepositMoney);
        FieldSetUtil.setExtra(existPay.getExtra(), "depositIncome", existDepositIncome + newDepositIncome);
        FieldSetUtil.setExtra(existPay.getExtra(), "depositExpense", newDepositExpense + existDepositExpense);
    }

    /**
     * Returns null when there are no discounts; otherwise the helper groups the discounts against
     * the goods, and each group prints as a negative amount, e.g. 800 off prints -800.
     */
    private List<Campaign> buildCampaignTemplate(List<OrderDiscount> discounts, List<OrderGoods> orderGoods) {
        List<Campaign> campaigns = null;

        if (CollectionUtils.isEmpty(discounts)) {
            return campaigns;
        }
        campaigns = new ArrayList<>();
        List<OrderDiscount> discountCountList = com.sankuai.sjst.rms.ls.order.helper.OrderGoodsHelper.groupDiscount(discounts, orderGoods);
        for (OrderDiscount discount : discountCountList) {
            campaigns.add(new Campaign(discount.getDiscountInfo(),
                    -1L * discount.getDiscountAmount(), null));
        }
        return campaigns;
    }

    private Table buildTableTemplate(Order order) {
        // Only a union parent prints the joined-table layout; any other union type prints the
        // single table looked up by order id.
        if (OrderUnionTypeEnum.PARENT.getCode() != order.getBase().getUnionType()) {
            return buildSingleTable(order.getPoiId(), order.getOrderId(), order.getBase().getOrderNo());
        }

        return buildUnionTable(order.getOrderId(), order.getSubs());
    }

    /**
     * Returns null without a union item or parent. The parent table prints with area 0, no area
     * name and an empty order number, and holds one sub-table per sub-order whose table lookup
     * succeeds.
     */
    private Table buildUnionTable(String orderId, List<SubOrder> subOrders) {
        UnionItem unionItem = tableRemote.getUnionItemByParentOrderId(orderId);
        if (unionItem == null || unionItem.getParentItem() == null) {
            return null;
        }
        TableComboTO parent = unionItem.getParentItem();
        Table parentTable = new Table(parent.getTableId(), parent.getName(),
                0, null,
                getVirtualId(parent.getVirtualNum()), "");
        List<Table> tables = Lists.newArrayListWithCapacity(subOrders.size());
        for (SubOrder subOrder : subOrders) {
            Table subTable = buildSingleTable(subOrder.getBase().getPoiId(),
                    subOrder.getBase().getOrderId(),
                    subOrder.getBase().getOrderNo());
            if (subTable != null) {
                tables.add(subTable);
            }
        }
        parentTable.setTableUnion(tables);

        return parentTable;
    }

    /**
     * Returns null when no table is bound to the order, which leaves the template's table empty.
     */
    private Table buildSingleTable(int poiId, String orderId, String orderNo) {
        SimpleTableTO tableTO = tableRemote.queryTableByOrderId(poiId, orderId);
        if (tableTO == null) {
            return null;
        }
        return new Table(tableTO.getTableId(), tableTO.getName(),
                tableTO.getAreaId(), tableTO.getAreaName(),
                getVirtualId(tableTO.getVirtualNum()), orderNo);
    }

    /**
     * A virtual number of 0 becomes null, so no virtual id is printed.
     */
    private Integer getVirtualId(Integer virtualNum) {
        return virtualNum == 0 ? null : virtualNum;
    }

    /**
     * Returns null for no goods. Lookup maps are built once, then each goods is handled:
     * TEMP-status goods are skipped, and children are skipped except combo children whose parent
     * is missing, which print on their own. Feeding and box children reach the receipt only
     * through the maps.
     */
    private List<Item> buildItemListTemplate(Order order, List<OrderGoods> goods,
            Map<String, AbstractDiscountDetail> goodsSignMap, Map<String, Integer> orderPrintKitchenOperateMap) {
        if (CollectionUtils.isEmpty(goods)) {
            return null;
        }
        Map<Long, GoodsCategory> goodsCateMap = goodsCateListToMap();
        Multimap<String, OrderGoods> feedingMap = buildFeedingMap(goods);
        Map<String, OrderGoods> boxMap = buildBoxMap(goods);
        // Maps sub-order id to its base, so items of a merged order can print their own order
        // number and table.
        Map<String, OrderBase> orderBaseMap = new HashMap<>();
        if (CollectionUtils.isNotEmpty(order.getSubs())) {
            for (SubOrder subOrder : order.getSubs()) {
                orderBaseMap.put(subOrder.getBase().getOrderId(), subOrder.getBase());
            }
        }
        // Built before the loop so each top-level goods can pick up its combo children by goods
        // number.
        Multimap<String, Item> orderGroupSubFacet = buildComboMap(goods, feedingMap, goodsCateMap, boxMap, orderBaseMap,
                orderPrintKitchenOperateMap);
        List<Item> itemList = Lists.newArrayList();
        for (OrderGoods orderGoods : goods) {
            if (GoodsStatusEnum.TEMP.getType().intValue() == orderGoods.getStatus()) {
                continue;
            }
            if (!orderGoods.getNo().equals(orderGoods.getParentNo())) {
                if (orderGoods.isIsCombo() && !goodsContainsParent(orderGoods.getParentNo(), goods)) {
                    Item item = buildItemTemplate(orderGoods, goodsCateMap, orderBaseMap, boxMap, orderPrintKitchenOperateMap);
                    // An orphan combo child's count is scaled by the combo count, e.g. count 1
                    // with spuCount 3 prints 3.
                    item.setCount(CalculateNumberUtils.multiplyWithBigDecimalResult(item.getCount(), orderGoods.getSpuCount()));
                    setFeedingAndSign(item, orderGoods, feedingMap, goodsSignMap);
                    itemList.add(item);
                }
                continue;
            }

            Item item = buildItemTemplate(orderGoods, goodsCateMap, orderBaseMap, boxMap, orderPrintKitchenOperateMap);
            setFeedingAndSign(item, orderGoods, feedingMap, goodsSignMap);
            // Children keep the order in which buildComboMap met them in the goods list.
            Collection<Item> children = orderGroupSubFacet.get(orderGoods.getNo());

            if (CollectionUtils.isNotEmpty(children)) {
                item.setSubItems(new EqualList<>(children));
                //套餐需要将子菜的加料和餐盒价格累加到主菜上
                addPriceTotalAccordingToSubItemsForCombo(orderGoods, item, children);
            }
            itemList.add(item);
        }
        return itemList;
    }

    /**
     * A box is matched by parent goods number, one per goods. Combo goods scale the box count and
     * prices by the box's spuCount, other goods by 1, e.g. count 1 at 100 with spuCount 2 gives
     * count 2 and 200. A cancelled box is listed at price 0, and non-positive totals are set to
     * null.
     */
    private void setBox(Item item, OrderGoods orderGoods, Map<String, OrderGoods> boxMap) {
        OrderGoods boxGoods = boxMap.get(orderGoods.getNo());
        if (boxGoods != null) {
            int spuCount = orderGoods.isIsCombo() ? boxGoods.getSpuCount() : 1;
            Box box = new Box(boxGoods.getName(), boxGoods.getCount() * spuCount,
                    new Status(boxGoods.getStatus()));
            long originalTotalPrice = 0;
            long totalPrice = 0;
            // 取消状态的餐盒不计价
            if (GoodsStatusEnum.CANCEL.getType().intValue() != boxGoods.getStatus()) {
                originalTotalPrice = boxGoods.getOriginalTotalPrice() * spuCount;
                totalPrice = boxGoods.getTotalPrice() * spuCount;
            }
            item.setBoxes(new Additions<>(new EqualList<>(box),
                    originalTotalPrice, totalPrice));
            if (item.getBoxes().getPriceTotal() <= 0) {
                item.getBoxes().setPriceTotal(null);
            }
            if (item.getBoxes().getPriceRevised() <= 0) {
                item.getBoxes().setPriceRevised(null);
            }
        }
    }

    //套餐子菜的做法价格清空，加料和餐盒价格累加到套餐上
    private void addPriceTotalAccordingToSubItemsForCombo(OrderGoods orderGoods, Item item, Collection<Item> children) {
        // Only for combos. Child practice prices are cleared, and child feeding and box totals
        // move into the parent's priceTotal and priceRevised, floored at 0. Each moved total is
        // nulled on the child so it is not counted twice, e.g. parent 2000, child feeding 300 and
        // box 100 give 2400.
        if (orderGoods.isIsCombo()) {
            for (Item subItem : children) {
                //将子菜做法上的原价和折算价设置为null
                if (subItem.getPractices() != null && subItem.getPractices().getPriceTotal() != null) {
                    subItem.getPractices().setPriceTotal(null);
                    subItem.getPractices().setPriceRevised(null);
                }

                //子菜上的加料价格取出来需要和菜的原价和折算价相加
                if (subItem.getFeedings() != null) {
                    if (subItem.getFeedings().getPriceTotal() != null) {
                        item.setPriceTotal(Math.max(0, item.getPriceTotal() + subItem.getFeedings().getPriceTotal()));
                        subItem.getFeedings().setPriceTotal(null);
                    }
                    if (subItem.getFeedings().getPriceRevised() != null) {
                        item.setPriceRevised(Math.max(0, item.getPriceRevised() + subItem.getFeedings().getPriceRevised()));
                        subItem.getFeedings().setPriceRevised(null);
                    }
                }

                //子菜上的餐盒价格取出来需要和菜的原价和折算价相加
                if (subItem.getBoxes() != null) {
                    if (subItem.getBoxes().getPriceTotal() != null) {
                        item.setPriceTotal(Math.max(0, item.getPriceTotal() + subItem.getBoxes().getPriceTotal()));
                        subItem.getBoxes().setPriceTotal(null);
                    }
                    if (subItem.getBoxes().getPriceRevised() != null) {
                        item.setPriceRevised(Math.max(0, item.getPriceRevised() + subItem.getBoxes().getPriceRevised()));
                        subItem.getBoxes().setPriceRevised(null);
                    }
                }
            }
        }
    }

    /**
     * Linear scan used to spot combo children whose parent goods is absent from the list.
     */
    private boolean goodsContainsParent(String parentNo, List<OrderGoods> goods) {
        for (OrderGoods good : goods) {
            if (ObjectsUtil.safeEquals(good.getNo(), parentNo)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Feedings attach by goods number; the free mark is set only when buildGoodsSign stored a
     * discount for this goods number.
     */
    private void setFeedingAndSign(Item item, OrderGoods orderGoods,
            Multimap<String, OrderGoods> feedingMap,
            Map<String, AbstractDiscountDetail> goodsSignMap) {

        Collection<OrderGoods> feedingGoods = feedingMap.get(orderGoods.getNo());
        if (CollectionUtils.isNotEmpty(feedingGoods)) {
            item.setFeedings(getFeedingAdditions(feedingGoods));
        }

        if (CollectionUtils.isNotEmpty(goodsSignMap) && goodsSignMap.get(orderGoods.getNo()) != null) {
            item.setSignFree(new SignFree(true));
        }
    }

    /**
     * Every feeding is listed, cancelled ones included, but cancelled and order-cancelled ones add
     * no price. Combo feedings scale count and price by spuCount, e.g. count 1 at 200 with
     * spuCount 2 gives count 2 and adds 400. Zero totals stay 0 here rather than null.
     */
    private Additions<Feeding> getFeedingAdditions(Collection<OrderGoods> feedingGoods) {
        EqualList<Feeding> feedings = new EqualList<>();
        long orginalPrice = 0;
        long totalPrice = 0;
        for (OrderGoods feeding : feedingGoods) {
            Feeding item = new Feeding(feeding.getName(), feeding.getCount(), new Status(feeding.getStatus()));
            if (feeding.isIsCombo()) {
                item.setCount(item.getCount() * feeding.getSpuCount());
            }
            feedings.add(item);
            if (GoodsStatusEnum.ORDERCANCEL.getType().equals(feeding.getStatus())
                    || GoodsStatusEnum.CANCEL.getType().equals(feeding.getStatus())) {
                continue;
            }
            if (feeding.isIsCombo()) {
                totalPrice += feeding.getTotalPrice() * feeding.getSpuCount();
                orginalPrice += feeding.getOriginalTotalPrice() * feeding.getSpuCount();
            } else {
                totalPrice += feeding.getTotalPrice();
                orginalPrice += feeding.getOriginalTotalPrice();
            }

        }
        return new Additions<>(feedings, orginalPrice, totalPrice);
    }

    /**
     * Groups feedings under their parent goods number, using the helper's rule for a feeding
     * attached as a sub-goods.
     */
    private Multimap<String, OrderGoods> buildFeedingMap(List<OrderGoods> goods) {
        Multimap<String, OrderGoods> feedingMap = ArrayListMultimap.create();
        for (OrderGoods orderGoods : goods) {
            if (com.sankuai.sjst.rms.ls.order.helper.OrderGoodsHelper.isFeedOrBoxAsSub(orderGoods, GoodsTypeEnum.FEEDING)) {
                feedingMap.put(orderGoods.getParentNo(), orderGoods);
            }
        }
        return feedingMap;
    }

    /**
     * One box per parent goods number; when several match, the later one overwrites the earlier.
     */
    private Map<String, OrderGoods> buildBoxMap(List<OrderGoods> goods) {
        Map<String, OrderGoods> boxMap = Maps.newHashMap();
        for (OrderGoods orderGoods : goods) {
            if (com.sankuai.sjst.rms.ls.order.helper.OrderGoodsHelper.isFeedOrBoxAsSub(orderGoods, GoodsTypeEnum.BOX)) {
                boxMap.put(orderGoods.getParentNo(), orderGoods);
            }
        }
        return boxMap;
    }

    /**
     * Covers combo children only, skipping non-combo goods, top-level goods and boxes. Each
     * child's count and prices are scaled by spuCount, e.g. priceTotal 500 with spuCount 2 gives
     * 1000. Practice and feeding prices are cleared when the combo includes them, so they are not
     * charged again; children are grouped under the parent goods number.
     */
    private Multimap<String, Item> buildComboMap(List<OrderGoods> goods,
            Multimap<String, OrderGoods> feedingMap, Map<Long, GoodsCategory> goodsCateMap,
            Map<String, OrderGoods> boxMap, Map<String, OrderBase> orderBaseMap,
            Map<String, Integer> orderPrintKitchenOperateMap) {
        Multimap<String, Item> orderGroupSubFacet = ArrayListMultimap.create();
        for (OrderGoods orderGoods : goods) {
            if (!orderGoods.isCombo || orderGoods.getNo().equals(orderGoods.getParentNo())
                    || orderGoods.getType() == GoodsTypeEnum.BOX.getType()) {
                continue;
            }
            Item item = buildItemTemplate(orderGoods, goodsCateMap, orderBaseMap, boxMap, orderPrintKitchenOperateMap);
            if (orderGoods.isIsComboContainMethodPrice() && item.getPractices() != null) {
                item.getPractices().setPriceRevised(null);
                item.getPractices().setPriceTotal(null);
            }
            item.setCount(CalculateNumberUtils.multiplyWithBigDecimalResult(item.getCount(), orderGoods.getSpuCount()));
            item.setPriceTotal(item.getPriceTotal() * orderGoods.getSpuCount());
            item.setPriceRevised(item.getPriceRevised() * orderGoods.getSpuCount());
            //获取子菜的加料
            if (CollectionUtils.isNotEmpty(feedingMap.get(orderGoods.getNo()))) {
                Additions<Feeding> feedings = getFeedingAdditions(feedingMap.get(orderGoods.getNo()));
                //组合商品包含加料的时候需要将加料的价格设置为null
                if (orderGoods.isIsComboContainSidePrice()) {
                    feedings.setPriceTotal(null);
                    feedings.setPriceRevised(null);
                }
                item.setFeedings(feedings);
            }
            orderGroupSubFacet.put(orderGoods.getParentNo(), item);
        }
        return orderGroupSubFacet;
    }

    /**
     * Weighed goods use the weight as the count. Both prices have the practice part subtracted,
     * e.g. original 1200 with a practice of 200 gives priceTotal 1000;
     * accumulateFeedingsAndPracticeAndBoxesPrice adds it back. Category, sub-order data, pack
     * flag, kitchen-skip flag and box are filled afterwards.
     */
    private Item buildItemTemplate(OrderGoods orderGoods, Map<Long, GoodsCategory> goodsCateMap,
            Map<String, OrderBase> orderBaseMap, Map<String, OrderGoods> boxMap,
            Map<String, Integer> orderPrintKitchenOperateMap) {
        Item item = new Item();

        if (orderGoods.isWeight) {
            item.setWeight(true);
        }

        if (orderGoods.isTemp) {
            item.setTemp(true);
        }

        item.setSpuId(orderGoods.getSpuId());
        item.setSkuId(orderGoods.getSkuId());
        item.setName(orderGoods.getName());
        item.setSpec(emptyStringToNull(orderGoods.getSpecs()));
        item.setUnit(orderGoods.getUnit());
        // The weight goes through its string form into BigDecimal, so the printed count keeps that
        // decimal form.
        item.setCount(orderGoods.isWeight ? new BigDecimal(String.valueOf(orderGoods.getWeight())) : new BigDecimal(orderGoods.getCount()));
        item.setPractices(buildItemPractices(orderGoods));
        item.setPriceUnit(orderGoods.getPrice());
        item.setPriceTotal(orderGoods.getOriginalTotalPrice());
        item.setPriceRevised(orderGoods.getTotalPrice());
        //原价和折算价都扣除做法的价格
        if (item.getPractices() != null) {
            if (item.getPractices().getPriceTotal() != null) {
                item.setPriceTotal(item.getPriceTotal() - item.getPractices().getPriceTotal());
            }
            if (item.getPractices().getPriceRevised() != null) {
                item.setPriceRevised(item.getPriceRevised() - item.getPractices().getPriceRevised());
            }
        }
        item.setComments(emptyTransToNull(orderGoods.getComment()));
        item.setStatus(new Status(orderGoods.getStatus()));
        item.setServing(new Serving(orderGoods.isIsServing()));
        item.setRefundReason(orderGoods.getReason());
        // An unparsable or missing printer id falls back to 0.
        item.setTempPrinterId(ObjectsUtil.getIntValueFromString(orderGoods.getPrinterId(),0));
        String tempPrinterConfigIdsStr = (String) FieldSetUtil.getExtra(orderGoods.getExtra(), "tempPrinterConfigIds");
        if (StringUtils.isNotBlank(tempPrinterConfigIdsStr)) {
            item.setTempPrinterConfigIds(StringUtils.splitStringLongList(tempPrinterConfigIdsStr));
        }
        item.setCreateTime(orderGoods.getCreatedTime());

        item.setCategory(getItemCategory(orderGoods, goodsCateMap));
        // Order number and table come from the sub-order only when the goods has a sub-order id
        // found in the map.
        if (StringUtils.isNotEmpty(orderGoods.getSubOrderId())) {
            OrderBase subOrderBase = orderBaseMap.get(orderGoods.getSubOrderId());
            if (subOrderBase != null) {
                item.setOrderNo(subOrderBase.getOrderNo());
                item.setTableId(subOrderBase.getTableId());
            }
        }
        if (GoodsPackEnum.PACK.getType().intValue() == orderGoods.getPack()) {
            item.setWrap(new Wrap(true));
        }
        // Only an explicit UN_PRINT entry sets the flag; goods missing from the map print as
        // usual.
        if (CollectionUtils.isNotEmpty(orderPrintKitchenOperateMap)) {
            Integer status = orderPrintKitchenOperateMap.get(orderGoods.getNo());
            if (status != null && status == PrintOrderKitchenEnum.UN_PRINT.getType()) {
                item.setNotPrintOrderKitchenReceipt(true);
            }
        }
        setBox(item, orderGoods, boxMap);
        return item;
    }

    /**
     * Returns null when there are no attrs or no COOK-type values. Values are listed and their
     * prices summed, and a zero sum becomes null, e.g. values priced 100 and 0 give 100, while two
     * free values give null.
     */
    private Additions<String> buildItemPractices(OrderGoods orderGoods) {
        if (CollectionUtils.isEmpty(orderGoods.getAttrs())) {
            return null;
        }

        Additions<String> practice = null;
        EqualList<String> values = new EqualList<>();
        long orginalPrice = 0;
        long totalPrice = 0;
        for (OrderGoodsAttr attr : orderGoods.getAttrs()) {
            if (GoodsAttrTypeEnum.COOK.getType().intValue() == attr.getType()) {
                for (OrderGoodsAttrValue attrValue : attr.getValues()) {
                    values.add(attrValue.getValue());
                    orginalPrice += attrValue.getOriginalTotalPrice();
                    totalPrice += attrValue.getTotalPrice();
                }
            }
        }
        if (!CollectionUtils.isEmpty(values)) {
            practice = new Additions<>(values, orginalPrice != 0 ? orginalPrice : null, totalPrice != 0 ? totalPrice : null);
        }
        return practice;
    }

    /**
     * Returns null when the category id is not positive or not in the map. With a known parent,
     * the top level is the parent and the goods' category is nested under it; otherwise the
     * category itself is the top level. Missing ids and ranks default to 0.
     */
    private Category getItemCategory(OrderGoods orderGoods, Map<Long, GoodsCategory> goodsCateMap) {
        if (orderGoods.getCateId() > 0) {
            GoodsCategory goodsCategory = goodsCateMap.get(orderGoods.getCateId());
            if (goodsCategory != null) {
                Category category = new Category();
                if (goodsCategory.getParentId() > 0) {
                    GoodsCategory goodsCategoryParent = goodsCateMap.get(goodsCategory.getParentId());
                    if (goodsCategoryParent != null) {
                        category.setId(NumberUtils.getLongValue(goodsCategoryParent.getId(), 0L));
                        category.setName(goodsCategoryParent.getName());
                        category.setSort(NumberUtils.getIntegerValue(goodsCategoryParent.getRank(), 0));
                        category.setCategory(new Category(NumberUtils.getLongValue(goodsCategory.getId(), 0L),
                                goodsCategory.getName(), NumberUtils.getIntegerValue(goodsCategory.getRank(), 0),
                                null));

                        return category;
                    }
                }
                category.setId(NumberUtils.getLongValue(goodsCategory.getId(), 0L));
                category.setName(goodsCategory.getName());
                category.setSort(NumberUtils.getIntegerValue(goodsCategory.getRank(), 0));

                return category;
            }
        }

        return null;
    }

    /**
     * Waiter app and pad requests use the device bound by the print interface, and a -1 result is
     * logged and still returned. Other devices of the DIAN_CAI_BAO type use the master POS device
     * id, and every other type keeps the requesting device id.
     */
    public int getWaiterBindPosId(int requestDeviceId, DeviceType deviceType, PrintEnum printEnum) {
        int deviceId;
        if (DeviceType.WAITER_APP == deviceType || DeviceType.PAD == deviceType) {
            deviceId = printInterface.queryWaiterBind(new PrintContext(deviceType, requestDeviceId), printEnum);
            if (-1 == deviceId) {
                log.warn("未查询到服务员绑定设备id，{}", requestDeviceId);
            }
        } else if (DeviceType.DIAN_CAI_BAO == deviceType) {
            deviceId = MasterPosContext.getDeviceId();
        } else {
            deviceId = requestDeviceId;
        }
        return deviceId;
    }

    /**
     * Wraps a non-empty string as a one-element EqualList; a null or empty string gives null, so
     * nothing prints.
     */
    private EqualList<String> emptyTransToNull(final String str) {
        return StringUtils.isEmpty(str) ? null : new EqualList<>(str);
    }

    /**
     * A null or empty string becomes null, so the template omits the field.
     */
    private String emptyStringToNull(String str) {
        return StringUtils.isEmpty(str) ? null : str;
    }

}
