/*
 * Decides which payment configurations the mobile checkout may offer and filters an order's pays
 * and discounts for display. getAvailablePayMethods runs every enabled config through
 * isPayMethodSupported and its own rules, renumbers scan-type configs, and hands the list to
 * MobilePayTypeHelper for aggregation; getEnabledPayMethods narrows that result further.
 * isPayTypeSupported answers the same question for a single type id, using a different branch
 * order. The order helpers build OrderPayBean lists through OrderPayHelper, then drop or gather
 * entries by pay status and type. Nothing is cached, so every call re-reads the current configs
 * and service state.
 */
package com.sankuai.ng.checkout.mobile.util;

import com.sankuai.ng.consants.enums.PayTypeEnum;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;
import com.sankuai.ng.checkout.mobile.adapter.CouponAdapter;
import com.sankuai.ng.checkout.service.common.bean.OrderPayBean;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.config.sdk.pay.PaymentConfig;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;
import com.sankuai.ng.deal.data.sdk.transfer.PayHelper;
import com.sankuai.sjst.rms.ls.order.common.OrderDiscountStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PayUtils {
    private static final String TAG = PayUtils.class.getSimpleName();

    /**
     * Returns false when no config exists for the id; otherwise the first matching branch decides,
     * so a config that is both a front-desk code and a voucher counts as supported. The last three
     * branches depend on MobilePayTypeHelper service state, so the same id can change result at
     * runtime.
     */
    public static boolean isPayTypeSupported(int payTypeId) {
        PaymentConfig payConfig = MobilePayTypeHelper.findPayConfigByType(payTypeId);

        if (payConfig == null) {
            return false;
        }

        if (PayHelper.isFrontDeskCodeConfig(payConfig)) {
            return true;
        } else if (MobilePayTypeHelper.isSupportedPayConfig(payConfig)) {
            return true;
        } else if (PayHelper.isVoucherConfig(payConfig)) {
            // 代金券支付不支持
            return false;
        } else if (PayHelper.isCustomPayConfig(payConfig)) {
            return true;
        } else if (PayHelper.isCustomOfflineConfig(payConfig)) {
            return true;
        } else if (PayHelper.isCrmPayType(payTypeId)) {
            return true;
        } else if (PayHelper.isChargePayType(payTypeId)) {
            // 赊账
            return true;
        } else if (PayHelper.isCashierPayType(payTypeId)) {
            return true;
        } else if (PayHelper.isMtPayTypeId(payTypeId) && payConfig.isDcHelperDisplay()) {
            return MobilePayTypeHelper.isPayTypesServiceEnabled();
        } else if (PayHelper.isMtWaimaiConfig(payConfig)) {
            return MobilePayTypeHelper.isPayTypesServiceSupported();
        } else if (PayHelper.isSmartPosReceiptConfig(payConfig)) {
            return MobilePayTypeHelper.isPayTypesServiceReady();
        }

        return false;

    }

    /**
     * 获取当前支持服务员支付的支付方式，根据支付配置将会进行聚合
     */
    public static List<PaymentConfig> getAvailablePayMethods() {
        List<PaymentConfig> payConfigs = new ArrayList<>();

        List<PaymentConfig> allPayConfigs = MobilePayTypeHelper.getEnabledPayConfigs(true);
        for (PaymentConfig payConfig : allPayConfigs) {
            if (!PayHelper.isPayConfigActive(payConfig)) {
                Logger2.c(TAG, "支付方式不可用:{}", payConfig);
                continue;
            }
            if (!isPayMethodSupported(payConfig)) {
                Logger2.c(TAG, "不是服务员支持的支付方式:{}", payConfig);
                continue;
            }

            // isPayMethodSupported can still accept a waimai config through an earlier branch, so
            // this check drops it no matter how it passed.
            if (PayHelper.isMtWaimaiConfig(payConfig)) {
                continue;
            }


            if (MobilePayTypeHelper.isSupportedPayConfig(payConfig)) {//需要判断是否开放了扫码支付
                if (!PayHelper.isPayStateEnabled()) {
                    Logger2.c(TAG, "没有开启扫码支付:{}", payConfig);
                    continue;
                }
                // Auto configs keep their own sequence and are not merged with the other scan
                // configs.
                if (PayHelper.isAutoPayConfig(payConfig)) {
                    payConfigs.add(payConfig);
                } else if (PayHelper.isIcbcPayType(payConfig.getSequence())) {
                    //工行特殊处理
                    PaymentConfig.Builder builder = PayHelper.copyPayConfig(payConfig);
                    builder.setSequence(PayTypeEnum.THIRD_PAY_ICBC_PAY.getTypeId());
                    payConfigs.add(builder.build());
                } else if (PayHelper.isSpdbPayType(payConfig.getSequence())) {
                    //浦发特殊处理
                    PaymentConfig.Builder builder = PayHelper.copyPayConfig(payConfig);
                    builder.setSequence(PayTypeEnum.THIRD_PAY_SPDB_PAY.getTypeId());
                    payConfigs.add(builder.build());
                } else {
                    // 其余扫码支付统一为扫码支付
                    PaymentConfig.Builder builder = PayHelper.copyPayConfig(payConfig);
                    builder.setSequence(PayTypeEnum.SCAN.getTypeId());
                    builder.setShortName(com.sankuai.ng.consants.enums.PayTypeEnum.SCAN.getPayName());
                    builder.setName(com.sankuai.ng.consants.enums.PayTypeEnum.SCAN.getFirstLevelCode());
                    payConfigs.add(builder.build());
                }
            } else if (payConfig.getSequence() == PayTypeEnum.CRM_POINT_PAY.getTypeId()) {//会员积分支付也不支持直接使用
                Logger2.c(TAG, "会员积分不支持直接支付:{}", payConfig);
            } else if (PayHelper.isMtPayTypeId(payConfig.getSequence())) {//美团支付不需要加入
                Logger2.c(TAG, "不需要加入美团支付:{}", payConfig);
            } else {
                payConfigs.add(payConfig);
            }
        }
        return MobilePayTypeHelper.aggregatePayConfigs(payConfigs);
    }

    /**
     * Rebuilds the full available list on each call and keeps only non-null configs flagged for
     * display.
     */
    public static List<PaymentConfig> getEnabledPayMethods() {
        return Stream.of(getAvailablePayMethods())
                .filter(new Predicate<PaymentConfig>() {
                    @Override
                    public boolean test(PaymentConfig payConfig) {
                        return payConfig != null && payConfig.isDcHelperDisplay();
                    }
                })
                .toList();
    }


    /**
     * 是否为服务员支持的支付方式
     */
    public static boolean isPayMethodSupported(PaymentConfig payConfig) {
        boolean valid = false;
        if (payConfig != null) {
            if (PayHelper.isCustomPayConfig(payConfig)) {
                return true;
            } else if (PayHelper.isCustomOfflineConfig(payConfig)) {
                return true;
            } else if (PayHelper.isFrontDeskCodeConfig(payConfig)) {
                valid = true;
            } else if (MobilePayTypeHelper.isSupportedPayConfig(payConfig)) {
                // 扫码支付
                valid = true;
            } else if (!OrderPayHelper2.isLoyaltyIntegrateEnabled()
                    && PayHelper.isCrmPayType(payConfig.getSequence())) {
                valid = true;
            } else if (PayHelper.isVoucherConfig(payConfig)) {
                // 代金券支付不支持
            } else if (PayHelper.isChargePayType(payConfig.getSequence())) {
                // 服务员赊账
                valid = true;
            } else if (PayHelper.isCashierPayType(payConfig.getSequence())) {
                valid = true;
            } else if (PayHelper.isVirtualPayType(payConfig.getSequence())) {
                // 虚拟支付不支持
            } else if (PayHelper.isMtPayTypeId(payConfig.getSequence())) {
                valid = true;
            } else if (PayHelper.isMtWaimaiConfig(payConfig)) {
                //美团外卖，直接过滤，不需要在显示
            } else if (PayHelper.isSmartPosReceiptConfig(payConfig)) {
                // The smart POS receipt result follows service availability at call time.
                valid = MobilePayTypeHelper.isPayTypesServiceAvailable();
            } else if (PayHelper.isThirdOtherPayConfig(payConfig)) {
                valid = true;
            }
        }
        return valid;
    }

    /**
     * Member pays are merged first and group purchases second. Each virtual pay is then removed if
     * it is not PAID, or if any of its related refunds is not PAID. Non-virtual pays and beans
     * without an orderPay are always kept.
     */
    public static List<OrderPayBean> filterValidOrderPays(Order order) {
        List<OrderPayBean> result = OrderPayHelper.mergeGroupPurchases(OrderPayHelper.mergeMemberPays(OrderPayHelper.buildPayBeans(order)));
        Iterator<OrderPayBean> iterator = result.iterator();
        while (iterator.hasNext()) {
            OrderPayBean orderPayBean = iterator.next();
            OrderPay pay = orderPayBean.orderPay;
            if (pay != null && PayHelper.isVirtualPayType(pay.getPayType())) {
                // 虚拟支付未支付完成，或关联的退款支付未完成时，过滤掉
                if (pay.getStatus() != OrderPayStatusEnum.PAID) {
                    iterator.remove();
                } else if (!CollectionUtils2.isEmpty(orderPayBean.relatedRefundsPays)) {
                    // The break matters: a second iterator.remove on the same element would throw
                    // IllegalStateException.
                    for (int i = 0; i < orderPayBean.relatedRefundsPays.size(); i++) {
                        if (orderPayBean.relatedRefundsPays.get(i).getStatus() != OrderPayStatusEnum.PAID) {
                            iterator.remove();
                            break;
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Removes, in place, items whose discount is PLACE_PAYING or REFUNDING and returns the same
     * list; null items stay in it.
     */
    public static List<CouponAdapter.CouponItem2> filterValidDiscounts(Order order) {
        List<CouponAdapter.CouponItem2> discounts = OrderPayHelper.getCouponDiscountItems(order);
        Iterator<CouponAdapter.CouponItem2> iterator = discounts.iterator();
        while (iterator.hasNext()) {
            CouponAdapter.CouponItem2 item = iterator.next();
            if (item != null
                    && (item.discount.getStatus() == OrderDiscountStatusEnum.PLACE_PAYING
                    || item.discount.getStatus() == OrderDiscountStatusEnum.REFUNDING)) {
                iterator.remove();
            }
        }
        return discounts;
    }


    /**
     * Returns an empty list for non-refundable pays. Otherwise the add calls are tried in order
     * and the first one returning true stops the chain, so items from at most one source are
     * added.
     */
    public static ArrayList<OrderPayBean> getRelatedPays(OrderPayBean bean) {
        // 获取当前选中支付的关联项（如交易记录，实际支付方式，退款方式）
        ArrayList<OrderPayBean> relatedPays = new ArrayList<>();
        if (isRefundablePay(bean)) {
            // 依次尝试添加，一项添加成功即停止
            if (OrderPayHelper.addTradeRecordItems(bean, relatedPays)) {
            } else if (OrderPayHelper.addRecordSubItems(bean, relatedPays)) {
            } else if (OrderPayHelper.addRefundSubItems(bean, relatedPays)) {
            }
        }
        return relatedPays;
    }

    /**
     * Null-safe. It checks orderPay for null before hasRelatedRefunds reads it.
     */
    public static boolean isRefundablePay(OrderPayBean orderPayBean) {
        return orderPayBean != null
                && orderPayBean.orderPay != null
                && (PayHelper.isCrmStorePayType(orderPayBean.orderPay.getPayType())
                || PayHelper.isGiftCardPayType(orderPayBean.orderPay.getPayType())
                || PayUtils.hasRelatedRefunds(orderPayBean));
    }

    /**
     * Reads orderPay without a null check, so callers must ensure it is set. It needs both refund
     * entries and a restricted pay type.
     */
    public static boolean hasRelatedRefunds(OrderPayBean orderPayBean) {
        return !CollectionUtils2.isEmpty(orderPayBean.relatedRefundsPays)
                && PayHelper.isRestrictedPayType(orderPayBean.orderPay.getPayType());
    }

    /**
     * Returns an empty string when the bean or its pay is missing, so callers can bind the result
     * without a null check.
     */
    public static String getPayDisplayName(OrderPayBean bean) {
        if (bean != null && bean.orderPay != null) {
            return MobilePayTypeHelper.getPayDisplayNameOf(bean.orderPay);
        }
        return "";
    }

    /**
     * 扫码、第三方支付的流水有交易记录（支付及其退款），点开看记录详情
     */
    public static boolean isTradeRecordPay(OrderPayBean bean) {
        return bean != null && bean.orderPay != null && PayHelper.isScanOrThirdPartyPayType(bean.orderPay.getPayType());
    }

    /**
     * 交易记录：支付记录在前，其后是它的各笔退款记录
     */
    public static ArrayList<OrderPayBean> getTradeRecords(OrderPayBean bean) {
        ArrayList<OrderPayBean> records = new ArrayList<>();
        OrderPayHelper.addTradeRecordItems(bean, records);
        return records;
    }

    /**
     * 交易记录弹框的标题：支付方式名称
     */
    public static String getTradeRecordTitle(OrderPayBean bean) {
        return MobilePayTypeHelper.getPayDisplayNameOf(bean.orderPay);
    }
}
