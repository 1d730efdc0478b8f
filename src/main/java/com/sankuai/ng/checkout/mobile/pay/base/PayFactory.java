/*
 * Builds a payment presenter and its view by reflection from a list of PayTypeEntry records, each
 * pairing a matcher with a view class and a presenter class. createPayHandler takes the first
 * entry whose matcher accepts the payment config, builds the view, builds the presenter around it
 * and links the two. getDefaultPayTypes supplies the built-in list. PayTypeMatcherImpl matches
 * through needsMemberCheck.
 */
package com.sankuai.ng.checkout.mobile.pay.base;

import android.support.v4.app.FragmentActivity;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.checkout.mobile.pay.scan.OnlineScanPayPresenter;
import com.sankuai.ng.checkout.mobile.pay.scan.OnlineScanPayView;
import com.sankuai.ng.checkout.mobile.util.MobilePayTypeHelper;
import com.sankuai.ng.checkout.service.common.exception.PayCodeException;
import com.sankuai.ng.checkout.service.common.exception.PayUnSupportPayTypeException;
import com.sankuai.ng.checkout.service.common.interfaces.PayContract;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.config.sdk.pay.PaymentConfig;
import com.sankuai.ng.deal.data.sdk.transfer.PayHelper;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

public final class PayFactory {
    private static final String TAG = "PayFactory";

    /**
     * @param supportPayTypeList 支持的支付方式列表
     * @return 支付句柄
     * @throws PayUnSupportPayTypeException 不支持的支付方式
     */
    public static PayContract.PayPresenter createPayHandler(FragmentActivity activity, PaymentConfig payConfig, List<PayTypeEntry> supportPayTypeList) throws PayUnSupportPayTypeException {
        Class<? extends BasePayPresenter> presenterClazz;
        // Entries are tried in list order and the first match wins, so the order of the list sets
        // priority; an empty list goes straight to the unsupported-type exception.
        for (int i = 0; i < supportPayTypeList.size(); i++) {
            PayTypeEntry payTypeEntry = supportPayTypeList.get(i);
            if (payTypeEntry.matcher.matches(payConfig)) {
                BasePayView instance; // viewClass的实例
                BasePayPresenter presenterFlowPayHandler;
                try {
                    // Every view class must have a public (FragmentActivity, PaymentConfig)
                    // constructor, and its instance must be a BasePayView, or the cast fails.
                    Constructor<? extends PayContract.PayView> viewConstructor =
                            payTypeEntry.viewClass.getConstructor(FragmentActivity.class, PaymentConfig.class);
                    instance = (BasePayView) viewConstructor.newInstance(activity, payConfig);
                    presenterClazz = payTypeEntry.handlerClass;
                    Constructor<?>[] constructors = presenterClazz.getConstructors();
                    // Only the first public constructor reported by reflection is used, so a
                    // presenter class with more than one public constructor may pick the wrong
                    // one.
                    Constructor constructor = constructors[0]; //暂时仅考虑只有一种构造函数
                    try {
                        // Both argument orders are accepted: (view, config) is tried first, and
                        // an argument mismatch from it leads to (config, view).
                        presenterFlowPayHandler = (BasePayPresenter) constructor.newInstance(instance, payConfig);
                    } catch (IllegalArgumentException e) {
                        presenterFlowPayHandler = (BasePayPresenter) constructor.newInstance(payConfig, instance);
                    }
                    // The view keeps a reference to the presenter built around it, so view and
                    // presenter can reach each other.
                    instance.setPresenter(presenterFlowPayHandler);
                } catch (Exception e) {
                    Logger2.error(TAG, "构造支付方式出现错误", e);
                    throw new PayCodeException("构造支付方式出现错误");
                }
                return presenterFlowPayHandler;
            }
        }
        throw new PayUnSupportPayTypeException(ResourceUtils.getString(R.string.nw_checkout_unsupport_pay_type));
    }

    /**
     * 当前版本内置的支付方式，只有线上扫码一种
     */
    public static List<PayTypeEntry> getDefaultPayTypes() {
        // A new list is built on every call, so callers may add entries without affecting others.
        List<PayTypeEntry> supportPayTypeList = new ArrayList<>();
        supportPayTypeList.add(new PayTypeEntry(PayTypeMatcherImpl.INSTANCE, OnlineScanPayView.class, OnlineScanPayPresenter.class));
        return supportPayTypeList;
    }

    static boolean needsMemberCheck(PaymentConfig payMethodConfig) {
        // True when either helper accepts the config; a config passing only
        // PayHelper.isMtPayConfig still matches.
        return MobilePayTypeHelper.isSupportedPayConfig(payMethodConfig) || PayHelper.isMtPayConfig(payMethodConfig);
    }

    public static class PayTypeEntry {
        private PayTypeMatcher matcher;
        private Class<? extends PayContract.PayView> viewClass;
        private Class<? extends BasePayPresenter> handlerClass;

        public PayTypeEntry(PayTypeMatcher matcher, Class<? extends PayContract.PayView> viewClass, Class<? extends BasePayPresenter> handlerClass) {
            this.matcher = matcher;
            this.viewClass = viewClass;
            this.handlerClass = handlerClass;
        }

    }

    public interface PayTypeMatcher {
        boolean matches(PaymentConfig payConfig);
    }
}
