/*
 * Builds the chargeback screen model for an in-store order from its pays, discounts, goods and the
 * store configuration. convert runs a fixed sequence of fill steps on one OrderChargeBackVO: valid
 * pays are grouped by trade number, and each group becomes one refund row through a builder chosen
 * by the first pay's type. Coupon discounts are then appended as extra rows, dishes are mapped
 * recursively for combos, and page-level tips and flags are added. Several steps overwrite what an
 * earlier one set, so the call order in convert matters. Configuration is read through
 * ServiceLocator and PayHelper at conversion time, not cached.
 */
package com.sankuai.ng.business.order.common.data.vo.provider.instore;

import com.sankuai.ng.business.order.common.data.to.instore.OrderInStoreDetail;
import com.sankuai.ng.business.order.common.data.vo.instore.KoubeiCardPayDetailVO;
import com.sankuai.ng.business.order.common.data.vo.instore.OrderChargeBackVO;
import com.sankuai.ng.business.order.common.data.vo.provider.VOProvider;
import com.sankuai.ng.business.order.storage.OrderStorageHelper;
import com.sankuai.ng.business.order.utils.AdjustOrderUtils;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.commonutils.CollectionUtils;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.commonutils.ListUtils;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.commonutils.StringUtils;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.business.BusinessConfig;
import com.sankuai.ng.config.sdk.business.BusinessSettings;
import com.sankuai.ng.config.sdk.business.OperationCommentsType;
import com.sankuai.ng.config.sdk.business.PaymentItemConfig;
import com.sankuai.ng.config.sdk.business.ReturnDishContinueSellCanSaleType;
import com.sankuai.ng.config.sdk.goods.GoodsConfig;
import com.sankuai.ng.config.sdk.pay.PaymentConfig;
import com.sankuai.ng.config.sdk.pay.PaymentFormType;
import com.sankuai.ng.consants.enums.PayTypeEnum;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderDiscount;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;
import com.sankuai.ng.deal.data.sdk.converter.OrderConverter;
import com.sankuai.ng.deal.data.sdk.service.DataServiceFacade;
import com.sankuai.ng.deal.data.sdk.transfer.OrderPayExtraHelper;
import com.sankuai.ng.deal.data.sdk.transfer.PayHelper;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.detail.CouponDetail;
import com.sankuai.sjst.rms.ls.order.bo.KuaiShouCashPayDetail;
import com.sankuai.sjst.rms.ls.order.bo.KuaiShouDishPayDetail;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.PayDetailTypeEnum;
import com.sankuai.sjst.rms.ls.order.util.OrderPayUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ChargeBackVOProvider implements VOProvider<OrderInStoreDetail, OrderChargeBackVO> {
    private static final String TAG = "ChargeBackVOProvider";
    /**
     * ARGB colour set as tipsColor on every highlighted row tip: deposit, front desk code and
     * koubei rows from setTipsForPay, plus the change-deducted warning in buildAmountBackItem.
     */
    private static final int TIP_COLOR = 0xFFC62D2D;
    private static final int ALT_TIP_COLOR = 0xFF8D8D98;
    /**
     * Row-level tip set by setTipsForPay on deposit rows; DEPOSIT_TIP carries the same text for
     * the page-level importTips list.
     */
    private static final String DEPOSIT_CHARGEBACK_TIP = "订金会退回到订金单中，如需给顾客退款，请前往【订金】页操作";
    private static final String FRONT_DESK_CODE_TIP = "前台码仅在订单中记录为已撤销，如需给顾客退款，请在【报表-支付明细】中操作";
    private static final String KOUBEI_CANCEL_TIP = "仅在订单中记录为已撤销，如需将券退还给顾客，请在【口碑掌柜App】中操作退款 ";
    private static final String ORIGINAL_ROUTE_REFUND = "原路退回";
    private static final String KOUBEI_GROUP_COUPON_TIP = "口碑团购券仅在订单中记录为已撤销，如需将券退还给顾客，请在【口碑掌柜App】中操作退款";
    private static final String FRONT_DESK_CODE_REFUND_TIP = "前台码仅在订单中记录为已撤销，如需给顾客退款，请在【报表-支付明细】中操作";
    private static final String DEPOSIT_TIP = "订金会退回到订金单中，如需给顾客退款，请前往【订金】页操作";

    /**
     * The %s receives MoneyUtils.formatMoney of the net change amount deducted from a cash-like
     * row.
     */
    private static final String CHANGE_DEDUCTED_TIP_FORMAT = "找零金额%s 已从现金金额中扣除，请根据实际情况为顾客进行退款";

    @Override
    public OrderChargeBackVO convert(OrderInStoreDetail order) {
        List<OrderPay> pays = order.getPays();
        OrderChargeBackVO orderChargeBackVO = new OrderChargeBackVO();
        orderChargeBackVO.setTotalMoney(order.getBase().getPayed());
        orderChargeBackVO.setFreeCharge(order.getBase().getKeepAmount());
        // OrderPayUtils works on the ls order BO type, so the pays are converted to it, filtered
        // for invalid entries, and converted back before any step reads them.
        List<com.sankuai.sjst.rms.ls.order.bo.OrderPay> list = OrderPayUtils.filterInvalidOrderPay(OrderConverter.payConverter().toList(pays));
        List<OrderPay> orderPays = OrderConverter.payConverter().fromList(list);
        fillBackItems(orderPays, orderChargeBackVO);
        fillCouponBackItems(order, orderChargeBackVO);
        fillDishes(order, orderChargeBackVO);
        fillLossReportFlag(orderChargeBackVO);
        addImportTips(orderChargeBackVO, orderPays, order);
        fillAdjustInfo(order, orderChargeBackVO);
        orderChargeBackVO.setOrderId(order.getOrderId());
        return orderChargeBackVO;
    }

    /**
     * The adjust type is read twice from getOrderBaseShowInBaseInfo, which must be non-null here
     * because it is dereferenced without a check.
     */
    private void fillAdjustInfo(OrderInStoreDetail order, OrderChargeBackVO orderChargeBackVO) {
        boolean isAdjustOrder = AdjustOrderUtils.isAdjustType(order.getOrderBaseShowInBaseInfo().getAdjustType());
        Logger2.info(TAG, "isAdjustOrder = " + isAdjustOrder);
        orderChargeBackVO.setAdjustType(order.getOrderBaseShowInBaseInfo().getAdjustType());
        orderChargeBackVO.setShowPrintBillBtn(!isAdjustOrder);
        orderChargeBackVO.setShowPrintKitchenBtn(!isAdjustOrder);
        // Only hides the loss report; for other orders the value chosen by fillLossReportFlag
        // stays in place.
        if (isAdjustOrder) {
            orderChargeBackVO.setShowLossReport(false);
        }
    }

    /**
     * Replaces importTips with a fresh list on every call, then adds at most one tip per type
     * among KOUBEI, FRONT_DESK_CODE and DEPOSIT_PAY, deduplicated with contains. The matching type
     * id is recorded in importTipsPayTypeIds. For example, two deposit pays yield one DEPOSIT_TIP
     * and one deposit id. A pay whose type code PayTypeEnum cannot map returns null and is
     * skipped.
     */
    private void addImportTips(OrderChargeBackVO orderChargeBackVO, List<OrderPay> pays, OrderInStoreDetail order) {

        orderChargeBackVO.setImportTips(new ArrayList<>());
        if (!CollectionUtils.isEmpty(pays)) {
            for (OrderPay orderPay : pays) {
                PayTypeEnum payType = PayTypeEnum.getPayType(orderPay.getPayType());
                if (payType == null) {
                    continue;
                }

                switch (payType) {
                    case KOUBEI:
                        if (isPayTypeAvailable(payType)) {
                            if (!orderChargeBackVO.getImportTips().contains(KOUBEI_GROUP_COUPON_TIP)) {
                                orderChargeBackVO.getImportTips().add(KOUBEI_GROUP_COUPON_TIP);
                            }
                            addImportTipPayTypeId(orderChargeBackVO, payType);
                        }
                        break;
                    case FRONT_DESK_CODE:
                        if (isPayTypeAvailable(payType)) {
                            if (!orderChargeBackVO.getImportTips().contains(FRONT_DESK_CODE_REFUND_TIP)) {
                                orderChargeBackVO.getImportTips().add(FRONT_DESK_CODE_REFUND_TIP);
                            }
                            addImportTipPayTypeId(orderChargeBackVO, payType);
                        }
                        break;
                    case DEPOSIT_PAY:
                        if (isPayTypeAvailable(payType)) {
                            if (!orderChargeBackVO.getImportTips().contains(DEPOSIT_TIP)) {
                                orderChargeBackVO.getImportTips().add(DEPOSIT_TIP);
                            }
                            addImportTipPayTypeId(orderChargeBackVO, payType);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Returns true only when OrderStorageHelper does not contain the type id, so a tip is added
     * just for types absent from that store.
     */
    private boolean isPayTypeAvailable(PayTypeEnum pte) {
        return !OrderStorageHelper.getInstance().contains(pte.getTypeId());
    }

    /**
     * Creates the id list on first use. ListUtils.isEmpty also matches an existing empty list,
     * which is then replaced by a new one set on the VO. Ids already present are not added twice.
     */
    private void addImportTipPayTypeId(OrderChargeBackVO orderChargeBackVO, PayTypeEnum pte) {
        if (pte == null || orderChargeBackVO == null) {
            return;
        }

        Integer payType = pte.getTypeId();
        List<Integer> importTipsPayTypeIds = orderChargeBackVO.getImportTipsPayTypeIds();
        if (ListUtils.isEmpty(importTipsPayTypeIds)) {
            importTipsPayTypeIds = new ArrayList<>();
            orderChargeBackVO.setImportTipsPayTypeIds(importTipsPayTypeIds);
        }

        if (!importTipsPayTypeIds.contains(payType)) {
            importTipsPayTypeIds.add(payType);
        }
    }

    /**
     * showLossReport becomes true only when the continue-sell canSaleType is MANUAL_SELECTION. If
     * the service, config, settings, sub-config or type is missing, the flag is left as it was.
     */
    private void fillLossReportFlag(OrderChargeBackVO orderChargeBackVO) {
        IConfigService iConfigService = ServiceLocator.getService(IConfigService.class);
        if (iConfigService != null) {
            BusinessConfig businessConfig = iConfigService.getBusinessConfig();
            if (businessConfig != null) {
                BusinessSettings businessSettings = businessConfig.getBusinessSettings();
                if (businessSettings != null && businessSettings.getReturnDishContinueSellConfig() != null
                        && businessSettings.getReturnDishContinueSellConfig().getCanSaleType() != null) {
                    ReturnDishContinueSellCanSaleType lossType = businessSettings.getReturnDishContinueSellConfig().getCanSaleType();
                    orderChargeBackVO.setShowLossReport(ReturnDishContinueSellCanSaleType.MANUAL_SELECTION.equals(lossType));
                }
            }
        }
    }

    /**
     * Each goods line becomes one Dish, in order; with no goods the dishes field is never set.
     */
    private void fillDishes(OrderInStoreDetail order, OrderChargeBackVO orderChargeBackVO) {
        List<IGoods> goodsList = order.getGoods();
        if (!CollectionUtils.isEmpty(goodsList)) {
            List<OrderChargeBackVO.Dish> dishes = new ArrayList<>();
            for (IGoods orderGoods : goodsList) {
                dishes.add(toDish(orderGoods));
            }
            orderChargeBackVO.setDishes(dishes);
        }
    }

    /**
     * Only COUPON-mode discounts produce rows, merged by coupon template id through idMap. The
     * first discount of a template sets the count to its discount count, and each later one adds
     * its discount count. For example, with template 7 seen with counts 2 then 3, the count goes 2
     * then 5.
     */
    private void fillCouponBackItems(OrderInStoreDetail order, OrderChargeBackVO orderChargeBackVO) {
        List<OrderDiscount> discounts = order.getDiscounts();
        if (!CollectionUtils.isEmpty(discounts)) {
            List<OrderChargeBackVO.PayBackItem> backItems = new ArrayList<>();
            Map<Long, OrderChargeBackVO.PayBackItem> idMap = new HashMap<>();
            for (OrderDiscount discount : discounts) {
                if (DiscountMode.COUPON.equals(discount.getDiscountMode())) {
                    // The cast assumes every COUPON-mode discount carries a CouponDetail; any
                    // other detail type throws ClassCastException.
                    CouponDetail couponDetail = (CouponDetail) discount.getDetail();
                    OrderChargeBackVO.PayBackItem fastCouponItem = idMap.get(couponDetail.getCouponInfo().getTemplateId());
                    if (fastCouponItem != null) {
                        fastCouponItem.setCount(fastCouponItem.getCount() + discount.getDiscountCount());
                        // Re-sets the row name to this discount's title, so the last merged
                        // discount of a template decides the shown name.
                        fastCouponItem.setName(couponDetail.getCouponInfo().getTitle());
                        continue;
                    }

                    OrderChargeBackVO.PayBackItem payBackItem = createCouponBackItem(discount);
                    if (payBackItem != null) {
                        payBackItem.setCount(discount.getDiscountCount());
                        // Replaces the "title(N张)" name that createCouponBackItem built, so the
                        // row shows the bare coupon title.
                        payBackItem.setName(couponDetail.getCouponInfo().getTitle());
                        backItems.add(payBackItem);
                        idMap.put(couponDetail.getCouponInfo().getTemplateId(), payBackItem);
                    }
                }
            }
            // Appends after the pay rows fillBackItems stored; if that step returned early without
            // pays, a new list is created here.
            List<OrderChargeBackVO.PayBackItem> items = orderChargeBackVO.getBackItems();

            if (items == null) {
                items = new ArrayList<>();
                orderChargeBackVO.setBackItems(items);
            }

            if (!CollectionUtils.isEmpty(backItems)) {
                items.addAll(backItems);
            }
        }
    }

    /**
     * Chargeback reasons are set before the empty check, so they are present even for an order
     * without pays. Rows with negative money are inserted at index 0 and so appear first, in
     * reverse order of their groups; for example, groups worth 500, -100 and -30 give [-30, -100,
     * 500].
     */
    private void fillBackItems(List<OrderPay> pays, OrderChargeBackVO vo) {
        LinkedHashMap<String, List<OrderPay>> paysGroupedByTradeNo = groupPaysByTradeNo(pays);
        vo.setChargebackReason(getChargebackReasons());
        if (CollectionUtils.isEmpty(paysGroupedByTradeNo)) {
            return;
        }

        List<OrderChargeBackVO.PayBackItem> backItems = new ArrayList<>();

        for (List<OrderPay> orderPays : paysGroupedByTradeNo.values()) {
            if (CollectionUtils.isEmpty(orderPays)) {
                continue;
            }
            OrderChargeBackVO.PayBackItem payBackItem = buildPayBackItem(orderPays);
            if (payBackItem != null) {
                if (payBackItem.getMoney() < 0) {
                    backItems.add(0, payBackItem);
                } else {
                    backItems.add(payBackItem);
                }
            }
        }

        vo.setBackItems(backItems);
    }

    /**
     * The LinkedHashMap keeps trade numbers in first-seen order, which fixes the row order built
     * from it. Pays of the other types with the same trade number go into the same list, and null
     * trade numbers also share a single key.
     */
    private LinkedHashMap<String, List<OrderPay>> groupPaysByTradeNo(List<OrderPay> pays) {
        LinkedHashMap<String, List<OrderPay>> result = new LinkedHashMap<>();

        if (CollectionUtils.isEmpty(pays)) {
            return result;
        }

        String cashierTradeNo = null;
        for (OrderPay payInfo : pays) {
            // 收银、微信充值、支付宝充值都归入第一笔此类支付的流水号下
            if (PayTypeEnum.getPayType(payInfo.getPayType()) == PayTypeEnum.CASHIER ||
                    PayTypeEnum.getPayType(payInfo.getPayType()) == PayTypeEnum.CHARGE_WECHAT ||
                    PayTypeEnum.getPayType(payInfo.getPayType()) == PayTypeEnum.CHARGE_ALI_PAY) {
                // If the first such pay has an empty trade number, it is stored under that empty
                // key. The next such pay with a non-empty trade number then becomes the shared key
                // for the rest.
                if (StringUtils.isEmpty(cashierTradeNo)) {
                    cashierTradeNo = payInfo.getTradeNo();
                }

                if (!result.keySet().contains(cashierTradeNo)) {
                    List<OrderPay> tmp = new ArrayList<>();
                    tmp.add(payInfo);
                    result.put(cashierTradeNo, tmp);
                } else {
                    result.get(cashierTradeNo).add(payInfo);
                }
                continue;
            }

            if (!result.keySet().contains(payInfo.getTradeNo())) {
                List<OrderPay> tmp = new ArrayList<>();
                tmp.add(payInfo);
                result.put(payInfo.getTradeNo(), tmp);
            } else {
                result.get(payInfo.getTradeNo()).add(payInfo);
            }
        }

        return result;
    }

    /**
     * The first setWeight call passes the boolean weighed flag. For weighed goods a second
     * setWeight passes the amount together with the unit; only non-weighed goods get a count.
     */
    private OrderChargeBackVO.Dish toDish(IGoods orderGoods) {
        OrderChargeBackVO.Dish dish = new OrderChargeBackVO.Dish();
        dish.setWeight(orderGoods.isWeight());

        if (orderGoods.isWeight()) {
            dish.setWeight(orderGoods.getWeight());
            dish.setWeightUnit(orderGoods.getUnit());
        } else {
            dish.setCount(orderGoods.getCount());
        }

        dish.setName(getGoodsDisplayName(orderGoods));
        dish.setReturn(GoodsStatusEnum.CANCEL.equals(orderGoods.getStatus()));
        // Sub-dishes are expanded only for a top-level combo, meaning its UUID equals its
        // parentUUID or the parentUUID is empty. Each child is mapped by a recursive toDish call.
        if (orderGoods.isCombo() && (StringUtils.equals(orderGoods.getUUID(), orderGoods.getParentUUID()) || StringUtils.isEmpty(orderGoods.getParentUUID()))) {
            List<IGoods> subOrderGoods = orderGoods.getComboGoodsList();
            if (!CollectionUtils.isEmpty(subOrderGoods)) {
                List<OrderChargeBackVO.Dish> subs = new ArrayList<>();
                for (IGoods subOrderGood : subOrderGoods) {
                    OrderChargeBackVO.Dish subDish = toDish(subOrderGood);
                    // Checks the parent's status: when the whole combo is cancelled, only the
                    // parent row is marked returned and every child is cleared.
                    if (GoodsStatusEnum.CANCEL.equals(orderGoods.getStatus())) {
                        subDish.setReturn(false);
                    }
                    subDish.setSubDish(true);
                    subs.add(subDish);
                }
                dish.setSubDishes(subs);
            }
        }
        return dish;
    }

    /**
     * A name gets "(specs)" appended only when specs are non-empty and the SPU has more than one
     * spec; for example, "Tea" with specs "Large" and three configured specs gives "Tea(Large)". A
     * null goods gives an empty string.
     */
    public static String getGoodsDisplayName(IGoods goods) {
        if (goods == null) {
            return "";
        }

        String result = goods.getName();
        if (!StringUtils.isEmpty(goods.getSpecs()) && !isSingleSpec(goods)) {
            result = String.format("%s(%s)", goods.getName(), goods.getSpecs());
        }

        return result;
    }

    /**
     * Counts as single-spec when the SPU config is missing or its spec list is empty or has
     * exactly one entry. goods must be non-null, because its SPU id is read directly.
     */
    public static boolean isSingleSpec(IGoods goods) {
        GoodsConfig goodsConfig = DataServiceFacade.getGoodsDataService().getSpuConfig(goods.getSpuId());
        if (goodsConfig == null) {
            return true;
        }

        if (CollectionUtils.isEmpty(goodsConfig.getSpecList())
                || goodsConfig.getSpecList().size() == 1) {
            return true;
        }

        return false;
    }

    /**
     * Returns null for non-COUPON discounts. Coupon rows borrow the payment config of the
     * CRM_STORE_PAY type and are marked to hide their money.
     */
    private OrderChargeBackVO.PayBackItem createCouponBackItem(OrderDiscount fastCoupon) {
        OrderChargeBackVO.PayBackItem payBackItem = new OrderChargeBackVO.PayBackItem();
        if (DiscountMode.COUPON.equals(fastCoupon.getDiscountMode())) {
            CouponDetail couponDetail = (CouponDetail) fastCoupon.getDetail();

            payBackItem.setName(String.format(Locale.CHINESE, "%s(%d张)",
                    couponDetail.getCouponInfo().getTitle(),
                    fastCoupon.getDiscountCount()))
                    .setConfig(PayHelper.getPaymentConfig(PayTypeEnum.CRM_STORE_PAY.getTypeId()));
            payBackItem.setShowMoney(false);
        } else {
            payBackItem = null;
        }

        return payBackItem;
    }

    /**
     * The builder is chosen from the first pay of the group only, and the checks run top to
     * bottom, so a type matching several predicates takes the earliest branch. Only the cash
     * branch can return null and drop the row; the other builders fill the item in place and it is
     * always returned. The list must be non-empty, and fillBackItems skips empty groups.
     */
    private OrderChargeBackVO.PayBackItem buildPayBackItem(List<OrderPay> orderPays) {
        OrderChargeBackVO.PayBackItem payBackItem = new OrderChargeBackVO.PayBackItem();
        if (PayHelper.isGroupCouponPay(orderPays.get(0).getPayType())) {
            buildCouponItem(orderPays, payBackItem);
        } else if (PayHelper.isThirdPartyCouponPay(orderPays.get(0).getPayType())) {
            buildCouponItem(orderPays, payBackItem);
        } else if (PayHelper.isThirdPartyCardPay(orderPays.get(0).getPayType())) {
            buildCouponItem(orderPays, payBackItem);
        } else if (PayHelper.isThirdPartyVoucherPay(orderPays.get(0).getPayType())) {
            buildCouponItem(orderPays, payBackItem);
        } else if (PayHelper.isCountedVoucher(PayDetailTypeEnum.getByType(orderPays.get(0).getPayDetailType()))) {
            buildCountItem(orderPays, payBackItem);
        } else if (PayHelper.isSummedPay(orderPays.get(0).getPayType())) {
            buildSimpleItem(orderPays, payBackItem);
        } else if (PayHelper.isMemberPointPay(orderPays.get(0).getPayType())) {
            buildMemberPointItem(orderPays, payBackItem);
        } else if (PayHelper.isCashPay(orderPays.get(0).getPayType()) || PayHelper.isCashLikePay(orderPays.get(0).getPayType())) {
            payBackItem = buildAmountBackItem(orderPays, payBackItem);
        } else {
            buildForeignCurrencyItem(orderPays, payBackItem);
        }

        return payBackItem;
    }

    /**
     * Nets PAY minus REFUND, and separately CHANGE minus CHANGE_CANCEL. A positive net change is
     * deducted from the amount and explained in a tip. For example, a pay of 10000 with change of
     * 2000 gives money 8000 and a tip showing the formatted 2000. A net of zero, or an empty list,
     * returns null so no row is shown.
     */
    private OrderChargeBackVO.PayBackItem buildAmountBackItem(List<OrderPay> orderPays, OrderChargeBackVO.PayBackItem payBackItem) {
        if (!CollectionUtils.isEmpty(orderPays)) {
            long backAmount = 0;
            long changeAmount = 0;
            for (OrderPay orderPay : orderPays) {
                if (null == orderPay) {
                    continue;
                }
                if (OrderPayTypeEnum.PAY.equals(orderPay.getType())) {
                    backAmount = backAmount + orderPay.getPayed();
                } else if (OrderPayTypeEnum.REFUND.equals(orderPay.getType())) {
                    backAmount = backAmount - orderPay.getPayed();
                } else if (OrderPayTypeEnum.CHANGE.equals(orderPay.getType())) {
                    changeAmount += orderPay.getPayed();
                } else if (OrderPayTypeEnum.CHANGE_CANCEL.equals(orderPay.getType())) {
                    changeAmount -= orderPay.getPayed();
                }
            }

            if (changeAmount > 0) {
                backAmount -= changeAmount;
                payBackItem.setTips(String.format(CHANGE_DEDUCTED_TIP_FORMAT, MoneyUtils.formatMoney(changeAmount)));
                payBackItem.setTipsColor(TIP_COLOR);
            }

            if (backAmount == 0) {
                payBackItem = null;
            } else {
                OrderPay orderPay = com.annimon.stream.p.a(orderPays)
                        .a((OrderPay pay) -> OrderPayTypeEnum.PAY.equals(pay.getType())).k().c(null);

                payBackItem.setMoney(backAmount);
                // The name comes from the PAY-type pay picked just above when one exists,
                // otherwise from the first pay in the group.
                payBackItem.setName(null == orderPay ? PayHelper.getPayTypeName(orderPays.get(0).getPayType()) : PayHelper.getPayTypeName(orderPay.getPayType()));
                setConfigForPay(payBackItem, orderPays.get(0));
            }
        } else {
            payBackItem = null;
        }
        return payBackItem;
    }

    /**
     * Money is the plain sum of payed over all pays, with no PAY/REFUND distinction. The name
     * carries the summed point count, adding only positive pointNum values from each pay's extra.
     * For example, pays of 300 and 200 carrying 30 and 20 points give money 500 and "name(50)".
     */
    private void buildMemberPointItem(List<OrderPay> orderPays, OrderChargeBackVO.PayBackItem payBackItem) {
        if (!CollectionUtils.isEmpty(orderPays)) {
            payBackItem.setMoney(0);
            setTipsForPay(payBackItem, orderPays.get(0));
            long count = 0;
            long amount = 0;
            for (OrderPay orderPay : orderPays) {
                if (null == orderPay) {
                    continue;
                }

                amount = amount + orderPay.getPayed();
                OrderPayExtraHelper.MemberPointExtra memberPointExtra = OrderPayExtraHelper.getMemberPointExtra(orderPay.getExtra());

                if (memberPointExtra != null && memberPointExtra.getPointNum() > 0) {
                    count = count + memberPointExtra.getPointNum();
                }
            }

            payBackItem.setMoney(amount);
            String payName = PayHelper.getPayTypeName(orderPays.get(0).getPayType());
            payBackItem.setName(String.format(Locale.CHINESE, "%s(%d)", payName, count));
            setConfigForPay(payBackItem, orderPays.get(0));
            // This direct setConfig replaces whatever setConfigForPay stored just before,
            // including its built fallback when the lookup gave null.
            payBackItem.setConfig(PayHelper.getPaymentConfig(orderPays.get(0).getPayType()));
        }
    }

    /**
     * Handles every pay type that no earlier branch in buildPayBackItem matched. PAY and CHANGE
     * add, and REFUND and CHANGE_CANCEL subtract, for both payed and the foreign-currency amount.
     */
    private void buildForeignCurrencyItem(List<OrderPay> orderPays, OrderChargeBackVO.PayBackItem payBackItem) {
        if (!CollectionUtils.isEmpty(orderPays)) {
            long backAmount = 0;
            long foreignCurrencyPayed = 0;
            for (OrderPay orderPay : orderPays) {
                if (null == orderPay) {
                    continue;
                }
                if (OrderPayTypeEnum.PAY.equals(orderPay.getType())
                        || OrderPayTypeEnum.CHANGE.equals(orderPay.getType())) {
                    backAmount += orderPay.getPayed();
                    foreignCurrencyPayed += orderPay.getForeignCurrencyPayed();
                } else if (OrderPayTypeEnum.REFUND.equals(orderPay.getType())
                        || OrderPayTypeEnum.CHANGE_CANCEL.equals(orderPay.getType())) {
                    backAmount -= orderPay.getPayed();
                    foreignCurrencyPayed -= orderPay.getForeignCurrencyPayed();
                }
            }

            payBackItem.setMoney(backAmount);
            payBackItem.setForeignCurrencyPayed(foreignCurrencyPayed);
            setTipsForPay(payBackItem, orderPays.get(0));
            String payName = PayHelper.getPayTypeName(orderPays.get(0).getPayType());
            // When the group's first pay is CHANGE, the name is prefixed and the money negated, so
            // fillBackItems moves the row to the front. For example, a single change of 500
            // becomes -500. The foreign-currency amount keeps its sign.
            if (OrderPayTypeEnum.CHANGE.equals(orderPays.get(0).getType())) {
                payName = "找零-" + payName;
                payBackItem.setMoney(-backAmount);
            }
            payBackItem.setName(payName);

            if (PayHelper.isForeignCurrencyPay(orderPays.get(0).getPayType())) {
                payBackItem.setForeignCurrency(true);
                payBackItem.setMonetaryCode(orderPays.get(0).getMonetaryCode());
            }

            setConfigForPay(payBackItem, orderPays.get(0));
        }
    }

    /**
     * A null pay leaves the item untouched. If PayHelper has no config for the pay type, a minimal
     * config holding only the type is built instead. Offline voucher cash and dish detail types
     * also get the VOUCHER or GOODS_COUPON form type; any other detail type gets no form type.
     */
    private void setConfigForPay(OrderChargeBackVO.PayBackItem payBackItem, OrderPay orderPay) {
        if (orderPay != null) {
            PaymentConfig paymentConfig = PayHelper.getPaymentConfig(orderPay.getPayType());
            payBackItem.setConfig(paymentConfig);

            if (paymentConfig == null) {
                PaymentConfig.Builder builder = new PaymentConfig.Builder().setPayType(orderPay.getPayType());
                if (PayHelper.isOfflineVoucher(orderPay.getPayDetailType())) {
                    if (orderPay.getPayDetailType() ==
                            PayDetailTypeEnum.OFFLINE_VOUCHER_CASH.getType()) {
                        builder.setPaymentFormType(PaymentFormType.VOUCHER);
                    }
                    if (orderPay.getPayDetailType() ==
                            PayDetailTypeEnum.OFFLINE_VOUCHER_DISH.getType()) {
                        builder.setPaymentFormType(PaymentFormType.GOODS_COUPON);
                    }
                }
                payBackItem.setConfig(builder.build());
            }
        }
    }

    /**
     * Sums payed across every pay in the group, whatever its PAY/REFUND type, and names the row
     * after the first pay's type.
     */
    private void buildSimpleItem(List<OrderPay> orderPays, OrderChargeBackVO.PayBackItem payBackItem) {
        if (!CollectionUtils.isEmpty(orderPays)) {
            long amount = 0;
            for (OrderPay orderPay : orderPays) {
                amount = amount + orderPay.getPayed();
            }

            payBackItem.setMoney(amount);
            setTipsForPay(payBackItem, orderPays.get(0));
            String payName = PayHelper.getPayTypeName(orderPays.get(0).getPayType());
            payBackItem.setName(payName);
            setConfigForPay(payBackItem, orderPays.get(0));
        }
    }

    /**
     * Counts non-null pays and sums their payed. For example, three pays of 1000 give money 3000
     * and "name（3张）". When PayHelper has no type name, the pay's own show name is used instead.
     */
    private void buildCountItem(List<OrderPay> orderPays, OrderChargeBackVO.PayBackItem payBackItem) {
        if (!CollectionUtils.isEmpty(orderPays)) {
            int count = 0;
            long amount = 0;
            for (OrderPay orderPay : orderPays) {
                if (null == orderPay) {
                    continue;
                }

                amount += orderPay.getPayed();
                count++;
            }
            payBackItem.setMoney(amount);
            String payName = PayHelper.getPayTypeName(orderPays.get(0).getPayType());
            payName = (StringUtils.isEmpty(payName)) ? orderPays.get(0).getPayTypeShowName() : payName;
            payBackItem.setName(payName + "（" + count + "张）");
            setTipsForPay(payBackItem, orderPays.get(0));
            setConfigForPay(payBackItem, orderPays.get(0));
        }
    }

    /**
     * Money and the coupon list include only pays whose extra holds coupon data, and the title is
     * taken from the last such pay. Counts come from parsed pay details: koubei and douyin cards
     * share one counter, and kuaishou dish and cash share another. If no pay carries coupon data,
     * the item is left unfilled but still returned.
     */
    private void buildCouponItem(List<OrderPay> orderPays, OrderChargeBackVO.PayBackItem payBackItem) {

        List<CouponPayInfo> couponPayInfos = new ArrayList<>();
        long amount = 0;
        String couponTitle = "";
        int koubeiCount = 0;
        int kuaishouCount = 0;
        boolean needShowKouBeiCount = false;
        boolean needShowKuaishouCount = false;
        boolean needShowDouYinCount = false;
        for (OrderPay orderPay : orderPays) {
            CouponPayInfo couponPayInfo = extractCouponInfo(orderPay);
            if (couponPayInfo != null) {
                couponPayInfos.add(couponPayInfo);
                amount += couponPayInfo.getPayed();
                couponTitle = couponPayInfo.getDealTitle();
            }
            if (orderPay.getPayDetailType() == PayDetailTypeEnum.KOUBEI_CARD.getType()
                    || orderPay.getPayDetailType() == PayDetailTypeEnum.DOUYIN_CARD.getType()) {
                KoubeiCardPayDetailVO koubeiCardPayDetailVO = JsonUtils.fromJson(orderPay.getPayDetail(),
                        KoubeiCardPayDetailVO.class);
                if (koubeiCardPayDetailVO != null) {
                    koubeiCount += koubeiCardPayDetailVO.getCount();
                }
                if (orderPay.getPayDetailType() == PayDetailTypeEnum.KOUBEI_CARD.getType()) {
                    needShowKouBeiCount = true;
                } else {
                    needShowDouYinCount = true;
                }
            }

            if (orderPay.getPayDetailType() == PayDetailTypeEnum.KUAISHOU_DISH.getType()) {
                KuaiShouDishPayDetail kuaiShouDishPayDetail = JsonUtils.fromJson(orderPay.getPayDetail(), KuaiShouDishPayDetail.class);
                if (kuaiShouDishPayDetail != null && kuaiShouDishPayDetail.getCount() != null) {
                    kuaishouCount += kuaiShouDishPayDetail.getCount();
                    // The kuaishou flag is set even when the detail is missing or has no count, so
                    // the row can show a count of 0 with the 张 unit.
                    needShowKuaishouCount = true;
                } else {
                    needShowKuaishouCount = true;
                }
            }

            if (orderPay.getPayDetailType() == PayDetailTypeEnum.KUAISHOU_CASH.getType()) {
                KuaiShouCashPayDetail kuaiShouCashPayDetail = JsonUtils.fromJson(orderPay.getPayDetail(), KuaiShouCashPayDetail.class);
                if (kuaiShouCashPayDetail != null && kuaiShouCashPayDetail.getCount() != null) {
                    kuaishouCount += kuaiShouCashPayDetail.getCount();
                    needShowKuaishouCount = true;
                } else {
                    needShowKuaishouCount = true;
                }
            }
        }

        if (!CollectionUtils.isEmpty(couponPayInfos)) {
            int payType = PayTypeEnum.MT_GROUP.getTypeId();
            payType = CollectionUtils.isEmpty(orderPays) ? payType : orderPays.get(0).getPayType();

            payBackItem.setName(StringUtils.isEmpty(couponTitle) ? PayHelper.getPayTypeName(payType) : couponTitle);
            // Count priority is koubei, then douyin, then kuaishou, then the number of coupon
            // pays. For example, three group-coupon pays of 3000 with no card details give count 3
            // and money 9000.
            if (needShowKouBeiCount) {
                payBackItem.setCount(koubeiCount);
                payBackItem.setUnit("份");
            } else if (needShowDouYinCount) {
                payBackItem.setCount(koubeiCount);
                payBackItem.setUnit("次");
            } else if (needShowKuaishouCount) {
                payBackItem.setCount(kuaishouCount);
                payBackItem.setUnit("张");
            }else {
                payBackItem.setCount(couponPayInfos.size());
            }

            payBackItem.setMoney(amount);
            setConfigForPay(payBackItem, orderPays.get(0));
            setTipsForPay(payBackItem, orderPays.get(0));
        }
    }

    /**
     * Returns null for a null pay or when its extra yields no coupon data; buildCouponItem treats
     * that pay as a non-coupon pay.
     */
    private static CouponPayInfo extractCouponInfo(OrderPay orderPay) {
        if (orderPay != null) {

            OrderPayExtraHelper.CouponExtra couponExtra = OrderPayExtraHelper.getCouponExtra(orderPay.getExtra());

            if (couponExtra != null) {
                return new CouponPayInfo()
                        .setPayed(orderPay.getPayed())
                        .setStatus(orderPay.getStatus())
                        .setCouponCode(couponExtra.getCouponCode())
                        .setDealTitle(couponExtra.getDealTitle());
            }
        }

        return null;
    }

    /**
     * Per-pay coupon snapshot built by extractCouponInfo, with setters that return this so the
     * values can be chained.
     */
    private static final class CouponPayInfo {
        private OrderPayStatusEnum status;
        private String couponCode;
        private String dealTitle;
        private long payed;

        public OrderPayStatusEnum getStatus() {
            return status;
        }

        public CouponPayInfo setStatus(OrderPayStatusEnum status) {
            this.status = status;
            return this;
        }

        public String getCouponCode() {
            return couponCode;
        }

        public CouponPayInfo setCouponCode(String couponCode) {
            this.couponCode = couponCode;
            return this;
        }

        public long getPayed() {
            return payed;
        }

        public CouponPayInfo setPayed(long payed) {
            this.payed = payed;
            return this;
        }

        public String getDealTitle() {
            return dealTitle;
        }

        public CouponPayInfo setDealTitle(String dealTitle) {
            this.dealTitle = dealTitle;
            return this;
        }
    }

    /**
     * Deposit, front desk code and koubei rows get a fixed tip in TIP_COLOR. The types listed in
     * isSpecialPayType get no tip at all. Every other type gets the original-route refund text
     * only when PayHelper reports it as an original-route refund. A null item or pay does nothing.
     */
    public void setTipsForPay(OrderChargeBackVO.PayBackItem payBackItem, OrderPay orderPay) {
        if (payBackItem == null || orderPay == null) {
            return;
        }

        if (PayTypeEnum.DEPOSIT_PAY.getTypeId() == orderPay.getPayType()) {
            payBackItem.setTips(DEPOSIT_CHARGEBACK_TIP);
            payBackItem.setTipsColor(TIP_COLOR);
        } else if (PayTypeEnum.FRONT_DESK_CODE.getTypeId() == orderPay.getPayType()) {
            payBackItem.setTips(FRONT_DESK_CODE_TIP);
            payBackItem.setTipsColor(TIP_COLOR);
        } else if (PayTypeEnum.KOUBEI.getTypeId() == orderPay.getPayType()) {
            payBackItem.setTips(KOUBEI_CANCEL_TIP);
            payBackItem.setTipsColor(TIP_COLOR);
        } else if (!isSpecialPayType(payBackItem, orderPay.getPayType())) {
            if (PayHelper.isOriginalRouteRefundPay(orderPay.getPayType())) {
                payBackItem.setRefundTips(ORIGINAL_ROUTE_REFUND);
            }
        }
    }

    private boolean isSpecialPayType(OrderChargeBackVO.PayBackItem payBackItem, int payType) {
        return (payType == PayTypeEnum.GIFT_CARD.getTypeId() ||
                payType == PayTypeEnum.CRM_POINT_PAY.getTypeId() ||
                payType == PayTypeEnum.CRM_STORE_PAY.getTypeId() ||
                payType == PayTypeEnum.UNION_PAY_VOUCHER.getTypeId() ||
                payType == PayTypeEnum.DEBTOR_PAY.getTypeId());
    }

    /**
     * Configured reasons are inserted at index 0 ahead of the seeded empty entry, so comments [A,
     * B] give [A, B, ""]. Without a config the list holds only the empty entry.
     * getBusinessSettings and getOperationComments are dereferenced without null checks, and the
     * comment entry must be a PaymentItemConfig for the cast to succeed.
     */
    public List<String> getChargebackReasons() {
        List<String> chargebackReasons = new ArrayList<>();
        chargebackReasons.add("");
        IConfigService iConfigService = ServiceLocator.getService(IConfigService.class);
        if (iConfigService != null) {
            BusinessConfig businessConfig = iConfigService.getBusinessConfig();
            if (businessConfig != null) {
                PaymentItemConfig paymentItemConfig = (PaymentItemConfig) businessConfig.getBusinessSettings().getOperationComments()
                        .get(OperationCommentsType.OPERATION_CHARGEBACK_REASON.getType());
                if (paymentItemConfig != null && !CollectionUtils.isEmpty(paymentItemConfig.getComments())) {
                    chargebackReasons.addAll(0, paymentItemConfig.getComments());
                }
            }
        }
        return chargebackReasons;
    }
}
