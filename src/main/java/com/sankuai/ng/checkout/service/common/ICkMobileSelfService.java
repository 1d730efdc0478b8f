/*
 * Adds payment UI operations to the pay icon and cashier interfaces. These cover the icon and text
 * colour for a payType, a discount request answered through an Observable of Boolean, and opening or
 * toggling self service. They also cover showing the self-service dialog and naming and listing
 * pay methods.
 */
package com.sankuai.ng.checkout.service.common;

import android.app.Activity;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.v4.app.FragmentManager;

import com.sankuai.checkout.common.android.interfaces.PayIconProvider;
import com.sankuai.checkout.common.interfaces.CashierSelfService;
import com.sankuai.ng.checkout.service.common.interfaces.ScanResultCallback;
import com.sankuai.ng.config.sdk.pay.PaymentConfig;
import com.sankuai.sjst.rms.ls.order.to.DiscountRecombination;

import io.reactivex.Observable;

import java.util.List;

public interface ICkMobileSelfService extends PayIconProvider, CashierSelfService {
    @DrawableRes
    int getIconRes(int payType);

    @Deprecated
    @ColorInt
    int getTextColor(int payType);

    Observable<Boolean> requestDiscount(Activity activity, DiscountRecombination discountRecombination, String title, String subTitle, String negativeText, String positiveText);

    void openSelfService(Activity activity, int type, boolean enabled);

    void toggleSelfService(Activity activity, boolean enabled);

    void showSelfServiceDialog(FragmentManager fragmentManager, long receivableMoney, int payType, boolean moneyUneditable, boolean showCScanB, boolean needResult, ScanResultCallback callback);

    String getPayMethodName(PaymentConfig config);

    /**
     * ICkCommonMobileService declares the same signature, so one method in a class implementing
     * both interfaces serves both.
     */
    List<PaymentConfig> getPayMethods();
}
