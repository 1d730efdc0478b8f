/*
 * Settles orders held in DealDataContext by converting them to OrderTO and submitting them to the
 * checkout data service, returning an RxJava z stream of CheckoutResult. Each entry point looks up
 * the order by id, fails fast on a missing order (and, on the quick paths, a missing base or
 * positive changeOddment), marks printing, prepares the base, converts, validates, sets the force,
 * oversold and VIP flags on the transfer object and submits. quickCheckout first records payments
 * on the shared PayManager, while onlineQuickCheckout only checks that a payment of the given type
 * already exists. The integer code from the service is turned into a result or an error by
 * toCheckoutResult.
 */
package com.sankuai.ng.deal.checkout.sdk.cases;

import com.sankuai.ng.common.log.LogHelper;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.config.sdk.business.BusinessConfig;
import com.sankuai.ng.config.sdk.business.OddmentConfig;
import com.sankuai.ng.consants.enums.AdjustTypeEnum;
import com.sankuai.ng.consants.enums.PayTypeEnum;
import com.sankuai.ng.deal.checkout.sdk.bean.CheckoutParams;
import com.sankuai.ng.deal.checkout.sdk.bean.CheckoutResult;
import com.sankuai.ng.deal.checkout.sdk.bean.QuickCheckoutParams;
import com.sankuai.ng.deal.checkout.sdk.exception.CheckoutErrorType;
import com.sankuai.ng.deal.common.sdk.pay.PayManager;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderBase;
import com.sankuai.ng.deal.data.sdk.converter.OrderConverter;
import com.sankuai.ng.deal.data.sdk.service.CheckoutDataService;
import com.sankuai.ng.deal.data.sdk.service.DataServiceFacade;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;

import io.reactivex.functions.Function;
import io.reactivex.Observable;

/**
 * 结账业务类
 */
public class CheckoutCase extends GoodsStockSynchronizer {

    /**
     * Regular checkout: a missing order yields an error stream instead of a thrown exception, so
     * callers always get their failure through onError.
     */
    @Override
    public Observable<CheckoutResult> checkout(CheckoutParams checkoutParams) {
        LogHelper.info("CheckoutCase", "[method = checkout]");
        Order order = DealDataContext.getInstance().getOrder(checkoutParams.getOrderId());
        if (order == null) {
            return z.error(createApiException(CheckoutErrorType.EXCEPTION_CHECKOUT_PARAM_INVALID.code, CheckoutErrorType.EXCEPTION_CHECKOUT_PARAM_INVALID.message));
        }
        return checkoutOrder(order, checkoutParams);
    }

    private Observable<CheckoutResult> checkoutOrder(Order order, CheckoutParams checkoutParams) {
        // Print flag and base preparation are applied to the Order before conversion so the
        // converted OrderTO carries them; setting them afterwards would not reach the submitted
        // object.
        order.setPrintCheckout(checkoutParams.isPrintCheckout());
        prepareOrderBase(order.getBase());
        OrderTO orderTO = OrderConverter.getInstance().to(order);
        if (isInvalidOrderTO(orderTO)) {
            LogHelper.error("CheckoutCase", "[method = checkoutSnack] orderTO is invalid!");
            return z.error(createApiException(CheckoutErrorType.EXCEPTION_CHECKOUT_PARAM_INVALID.code, CheckoutErrorType.EXCEPTION_CHECKOUT_PARAM_INVALID.message));
        }
        // These flags are set on the OrderTO after conversion, so they are taken from the params
        // on every call rather than from the Order.
        orderTO.setForceExecute(checkoutParams.getForceOperate());
        orderTO.setOrderVip(checkoutParams.getOrderVip());
        orderTO.setAllowOversold(checkoutParams.getAllowOversold());
        // Unlike the quick paths, this always calls plain checkout even for adjusted orders, and
        // the second argument comes from isNeedJump.
        return DataServiceFacade.getCheckoutDataService().checkout(orderTO, checkoutParams.isNeedJump()).map(new Function<Integer, CheckoutResult>() {
            @Override
            public CheckoutResult apply(Integer errCode) throws ApiException {
                return toCheckoutResult(errCode);
            }
        });
    }

    /**
     * Quick checkout that adds a payment for the order before submitting it, so the payment exists
     * when the order is converted and sent.
     */
    public Observable<CheckoutResult> quickCheckout(QuickCheckoutParams params) {
        Order order = DealDataContext.getInstance().getOrder(params.getOrderId());
        if (order == null) {
            return z.error(createApiException(CheckoutErrorType.EXCEPTION_CHECKOUT_PARAM_INVALID.code, CheckoutErrorType.EXCEPTION_CHECKOUT_PARAM_INVALID.message));
        }
        // With oddment requested the caller supplies both amounts: getPayed is recorded as the
        // payment and getOddmentPay as the rounding, both under the same pay type; otherwise
        // addPayment computes the amount itself.
        if (params.isNeedOddment()) {
            // 传入抹零后实收
            getPayManager().addPay(params.getPayTypeId(), params.getPayed(), null);
            // 传入抹零
            getPayManager().addOddment(params.getPayTypeId(), params.getOddmentPay());
        } else if (order.getBase() != null) {
            addPayment(order, params.getPayTypeId());
        }
        return quickCheckoutOrder(order, params);
    }

    /**
     * Shared tail of quickCheckout; a null base is reported as a failed checkout instead of a null
     * dereference further down.
     */
    private Observable<CheckoutResult> quickCheckoutOrder(Order order, QuickCheckoutParams checkoutParams) {
        OrderBase orderBase = order.getBase();
        if (orderBase == null) {
            return z.error(ApiException.builder().errorCode(CheckoutErrorType.EXCEPTION_SNACK_CHECKOUT_FAILED.code).errorMsg(CheckoutErrorType.EXCEPTION_SNACK_CHECKOUT_FAILED.message));
        }

        long changeOddment = orderBase.getChangeOddment();
        // A positive changeOddment makes the checkout fail with pay-not-enough; for example 100 is
        // rejected while 0 lets the flow continue.
        if (changeOddment > 0) {
            LogHelper.error("CheckoutCase", "快餐离线快捷结账失败，changeOddment: " + changeOddment);
            return z.error(ApiException.builder().errorCode(CheckoutErrorType.EXCEPTION_CHECKOUT_PAY_NOT_ENOUGH.code).errorMsg(CheckoutErrorType.EXCEPTION_CHECKOUT_PAY_NOT_ENOUGH.message));
        }

        order.setPrintCheckout(checkoutParams.isPrintCheckout());
        prepareOrderBase(order.getBase());
        OrderTO orderTO = OrderConverter.getInstance().to(order);
        if (isInvalidOrderTO(orderTO)) {
            LogHelper.error("CheckoutCase", "[method = tfCheckoutSnack] params: orderTO is invalid!");
            return z.error(createApiException(CheckoutErrorType.EXCEPTION_CHECKOUT_PARAM_INVALID.code, CheckoutErrorType.EXCEPTION_CHECKOUT_PARAM_INVALID.message));
        }
        orderTO.setForceExecute(checkoutParams.getForceOperate());
        orderTO.setAllowOversold(checkoutParams.getAllowOversold());
        orderTO.setOrderVip(checkoutParams.getOrderVip());
        return submitOrderTo(orderTO, order).map(new Function<Integer, CheckoutResult>() {
            @Override
            public CheckoutResult apply(Integer errCode) throws ApiException {
                return toCheckoutResult(errCode);
            }
        });
    }

    /**
     * Adjusted orders go through adjustCheckout and all others through checkout; the quick paths
     * always pass true as the second argument, the same slot that checkout fills from isNeedJump.
     */
    private Observable<Integer> submitOrderTo(OrderTO orderTO, Order order) {
        CheckoutDataService dataService = DataServiceFacade.getCheckoutDataService();
        if (order.isAdjust()) {
            return dataService.adjustCheckout(orderTO, true);
        }
        return dataService.checkout(orderTO, true);
    }

    /**
     * Adds one payment covering the order: the amount starts as the base receivable and is
     * replaced by getAudoOddmentAmount only under all of these conditions at once.
     */
    private void addPayment(Order order, int payTypeId) {
        long receivable = order.getBase().getReceivable();
        // Requires the cashier pay type and an adjust type that is null or NORMAL; any other pay
        // type or adjust type keeps the plain receivable.
        if (payTypeId == PayTypeEnum.CASHIER.getTypeId() && (order.getBase().getAdjustType() == null || order.getBase().getAdjustType() == AdjustTypeEnum.NORMAL)) {
            BusinessConfig config = DataServiceFacade.getConfigService().getBusinessConfig();
            if (config != null) {
                OddmentConfig oddmentConfig = config.getOddmentConfig();
                // The config must exist, getEnableStatus must equal 1 and getOddmentMode must not
                // equal 1; for example, with receivable 1050, cashier pay and enable status 1 with
                // mode 2, the amount added is whatever getAudoOddmentAmount returns instead of
                // 1050.
                if (oddmentConfig != null && oddmentConfig.getEnableStatus() == 1 && oddmentConfig.getOddmentMode() != 1) {
                    receivable = order.getBase().getAudoOddmentAmount();
                }
            }
        }
        // The payment goes to the PayManager bound to the current order id, not to the id in the
        // params.
        getPayManager().addPay(payTypeId, receivable, null);
    }

    /**
     * Online quick checkout adds no payment itself; it requires the given pay type to already be
     * on the bound PayManager and fails with a checkout-failed error otherwise.
     */
    public Observable<CheckoutResult> onlineQuickCheckout(QuickCheckoutParams params) {
        Order order = DealDataContext.getInstance().getOrder(params.getOrderId());
        if (order == null) {
            return z.error(createApiException(CheckoutErrorType.EXCEPTION_CHECKOUT_PARAM_INVALID.code, CheckoutErrorType.EXCEPTION_CHECKOUT_PARAM_INVALID.message));
        }
        // This check runs before the base and changeOddment checks, so a missing payment is
        // reported even when the base is also null.
        if (!getPayManager().hasPay(params.getPayTypeId())) {
            LogHelper.error("CheckoutCase", "快餐在线快捷结账失败，在线支付方式未添加成功，payTypeId： " + params.getPayTypeId());
            return z.error(ApiException.builder().errorCode(CheckoutErrorType.EXCEPTION_SNACK_CHECKOUT_FAILED.code).errorMsg(CheckoutErrorType.EXCEPTION_SNACK_CHECKOUT_FAILED.message));
        }
        OrderBase orderBase = order.getBase();
        if (orderBase == null) {
            return z.error(ApiException.builder().errorCode(CheckoutErrorType.EXCEPTION_SNACK_CHECKOUT_FAILED.code).errorMsg(CheckoutErrorType.EXCEPTION_SNACK_CHECKOUT_FAILED.message));
        }

        long changeOddment = orderBase.getChangeOddment();
        if (changeOddment > 0) {
            LogHelper.error("CheckoutCase", "快餐在线快捷结账失败，changeOddment: " + changeOddment);
            return z.error(ApiException.builder().errorCode(CheckoutErrorType.EXCEPTION_CHECKOUT_PAY_NOT_ENOUGH.code).errorMsg(CheckoutErrorType.EXCEPTION_CHECKOUT_PAY_NOT_ENOUGH.message));
        }

        order.setPrintCheckout(params.isPrintCheckout());
        prepareOrderBase(order.getBase());
        OrderTO orderTO = OrderConverter.getInstance().to(order);
        if (isInvalidOrderTO(orderTO)) {
            LogHelper.error("CheckoutCase", "[method = tfCheckoutSnack] params: orderTO is invalid!");
            return z.error(createApiException(CheckoutErrorType.EXCEPTION_CHECKOUT_PARAM_INVALID.code, CheckoutErrorType.EXCEPTION_CHECKOUT_PARAM_INVALID.message));
        }
        orderTO.setForceExecute(params.getForceOperate());
        orderTO.setAllowOversold(params.getAllowOversold());
        orderTO.setOrderVip(params.getOrderVip());
        return submitOrderTo(orderTO, order).map(new Function<Integer, CheckoutResult>() {
            @Override
            public CheckoutResult apply(Integer errCode) throws ApiException {
                return toCheckoutResult(errCode);
            }
        });
    }

    /**
     * Same flow as onlineQuickCheckout without any payment check or addition, so the order is
     * submitted with whatever payments it already has.
     */
    public Observable<CheckoutResult> quickCheckoutWithoutPay(QuickCheckoutParams params) {
        Order order = DealDataContext.getInstance().getOrder(params.getOrderId());
        if (order == null) {
            return z.error(createApiException(CheckoutErrorType.EXCEPTION_CHECKOUT_PARAM_INVALID.code, CheckoutErrorType.EXCEPTION_CHECKOUT_PARAM_INVALID.message));
        }

        OrderBase orderBase = order.getBase();
        if (orderBase == null) {
            return z.error(ApiException.builder().errorCode(CheckoutErrorType.EXCEPTION_SNACK_CHECKOUT_FAILED.code).errorMsg(CheckoutErrorType.EXCEPTION_SNACK_CHECKOUT_FAILED.message));
        }

        long changeOddment = orderBase.getChangeOddment();
        if (changeOddment > 0) {
            LogHelper.error("CheckoutCase", "快餐在线快捷结账失败，changeOddment: " + changeOddment);
            return z.error(ApiException.builder().errorCode(CheckoutErrorType.EXCEPTION_CHECKOUT_PAY_NOT_ENOUGH.code).errorMsg(CheckoutErrorType.EXCEPTION_CHECKOUT_PAY_NOT_ENOUGH.message));
        }

        order.setPrintCheckout(params.isPrintCheckout());
        prepareOrderBase(order.getBase());
        OrderTO orderTO = OrderConverter.getInstance().to(order);
        if (isInvalidOrderTO(orderTO)) {
            LogHelper.error("CheckoutCase", "[method = tfCheckoutSnack] params: orderTO is invalid!");
            return z.error(createApiException(CheckoutErrorType.EXCEPTION_CHECKOUT_PARAM_INVALID.code, CheckoutErrorType.EXCEPTION_CHECKOUT_PARAM_INVALID.message));
        }
        orderTO.setForceExecute(params.getForceOperate());
        orderTO.setAllowOversold(params.getAllowOversold());
        orderTO.setOrderVip(params.getOrderVip());
        return submitOrderTo(orderTO, order).map(new Function<Integer, CheckoutResult>() {
            @Override
            public CheckoutResult apply(Integer errCode) throws ApiException {
                return toCheckoutResult(errCode);
            }
        });
    }

    /**
     * Body matches quickCheckoutWithoutPay; whether the adjusted route is taken still depends only
     * on order.isAdjust inside submitOrderTo, not on this method name.
     */
    public Observable<CheckoutResult> quickCheckoutAdjusted(QuickCheckoutParams params) {
        Order order = DealDataContext.getInstance().getOrder(params.getOrderId());
        if (order == null) {
            return z.error(createApiException(CheckoutErrorType.EXCEPTION_CHECKOUT_PARAM_INVALID.code, CheckoutErrorType.EXCEPTION_CHECKOUT_PARAM_INVALID.message));
        }

        OrderBase orderBase = order.getBase();
        if (orderBase == null) {
            return z.error(ApiException.builder().errorCode(CheckoutErrorType.EXCEPTION_SNACK_CHECKOUT_FAILED.code).errorMsg(CheckoutErrorType.EXCEPTION_SNACK_CHECKOUT_FAILED.message));
        }

        long changeOddment = orderBase.getChangeOddment();
        if (changeOddment > 0) {
            LogHelper.error("CheckoutCase", "快餐在线快捷结账失败，changeOddment: " + changeOddment);
            return z.error(ApiException.builder().errorCode(CheckoutErrorType.EXCEPTION_CHECKOUT_PAY_NOT_ENOUGH.code).errorMsg(CheckoutErrorType.EXCEPTION_CHECKOUT_PAY_NOT_ENOUGH.message));
        }

        order.setPrintCheckout(params.isPrintCheckout());
        prepareOrderBase(order.getBase());
        OrderTO orderTO = OrderConverter.getInstance().to(order);
        if (isInvalidOrderTO(orderTO)) {
            LogHelper.error("CheckoutCase", "[method = tfCheckoutSnack] params: orderTO is invalid!");
            return z.error(createApiException(CheckoutErrorType.EXCEPTION_CHECKOUT_PARAM_INVALID.code, CheckoutErrorType.EXCEPTION_CHECKOUT_PARAM_INVALID.message));
        }
        orderTO.setForceExecute(params.getForceOperate());
        orderTO.setAllowOversold(params.getAllowOversold());
        orderTO.setOrderVip(params.getOrderVip());
        return submitOrderTo(orderTO, order).map(new Function<Integer, CheckoutResult>() {
            @Override
            public CheckoutResult apply(Integer errCode) throws ApiException {
                return toCheckoutResult(errCode);
            }
        });
    }

    /**
     * Maps the service's integer: null or negative means failure and is thrown as an ApiException,
     * which the enclosing map turns into an error on the stream; zero or above builds a success
     * result, e.g. 0 gives a result with code 0 and -1 gives an error.
     */
    private CheckoutResult toCheckoutResult(Integer errCode) throws ApiException {
        if (errCode != null && errCode.intValue() >= 0) {
            LogHelper.trace("CheckoutCase", "[method = getSnackCheckoutResult] snack checkout Success!");
            // The result is tied to the current order id from DealDataContext, not the id the
            // caller passed in.
            return buildCheckoutResult(DealDataContext.getInstance().getCurrentOrderId(), true, errCode.intValue());
        } else {
            LogHelper.trace("CheckoutCase", "[method = getSnackCheckoutResult] snack checkout failed!");
            throw createApiException(CheckoutErrorType.EXCEPTION_SNACK_CHECKOUT_FAILED.code, CheckoutErrorType.EXCEPTION_SNACK_CHECKOUT_FAILED.message);
        }
    }


    /**
     * Each call rebinds the PayManager singleton to the current order id, so every payment
     * operation here acts on whichever order is current at that moment.
     */
    private PayManager getPayManager() {
        //将结账的支付管理置为操作的支付管理
        return PayManager.getInstance().bindOrder(DealDataContext.getInstance().getCurrentOrderId());
    }

}
