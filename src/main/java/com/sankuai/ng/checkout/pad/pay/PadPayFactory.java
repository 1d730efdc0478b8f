/*
 * Builds the pad's table of pay types and holds the classification predicates that some matchers
 * delegate to. Each entry pairs a matcher singleton with a flow class and a presenter class.
 * getPayTypes builds a new list on each call, always in the same order: cash, scan, front-desk
 * code, smart POS, union or custom, then CRM.
 */
package com.sankuai.ng.checkout.pad.pay;

import com.sankuai.ng.checkout.mobile.pay.base.PayFactory;
import com.sankuai.ng.checkout.mobile.pay.mark.OfflinePayPresenter;
import com.sankuai.ng.checkout.mobile.pay.member.MemberPayPresenter;
import com.sankuai.ng.checkout.mobile.pay.scan.OnlineScanPayPresenter;
import com.sankuai.ng.checkout.mobile.util.MobilePayTypeHelper;
import com.sankuai.ng.checkout.pad.pay.mark.CashPayMarkFlow;
import com.sankuai.ng.checkout.pad.pay.mark.CommonMarkPayFlow;
import com.sankuai.ng.checkout.pad.pay.mark.FrontDeskCodeMarkFlow;
import com.sankuai.ng.checkout.pad.pay.mark.SmartPosMarkFlow;
import com.sankuai.ng.checkout.pad.pay.member.PadMemberBenefitPay;
import com.sankuai.ng.checkout.pad.pay.scan.PadScanPresenter;
import com.sankuai.ng.config.sdk.pay.PaymentConfig;
import com.sankuai.ng.deal.data.sdk.transfer.PayHelper;

import java.util.ArrayList;
import java.util.List;

public final class PadPayFactory {

    private static final String TAG = "PadPayFactory";

    public static List<PayFactory.PayTypeEntry> getPayTypes() {
        List<PayFactory.PayTypeEntry> payTypeEntries = new ArrayList<>();
        // Cash, front-desk code, smart POS and union/custom all share OfflinePayPresenter and
        // differ only in their mark flow; scan and CRM each use their own presenter.
        payTypeEntries.add(new PayFactory.PayTypeEntry(CashPayMatcher.INSTANCE, CashPayMarkFlow.class, OfflinePayPresenter.class));
        payTypeEntries.add(new PayFactory.PayTypeEntry(ScanPayMatcher.INSTANCE, PadScanPresenter.class, OnlineScanPayPresenter.class));
        payTypeEntries.add(new PayFactory.PayTypeEntry(FrontDeskCodeMatcher.INSTANCE, FrontDeskCodeMarkFlow.class, OfflinePayPresenter.class));
        payTypeEntries.add(new PayFactory.PayTypeEntry(SmartPosMatcher.INSTANCE, SmartPosMarkFlow.class, OfflinePayPresenter.class));
        payTypeEntries.add(new PayFactory.PayTypeEntry(UnionOrCustomPayMatcher.INSTANCE, CommonMarkPayFlow.class, OfflinePayPresenter.class));
        payTypeEntries.add(new PayFactory.PayTypeEntry(CrmPayMatcher.INSTANCE, PadMemberBenefitPay.class, MemberPayPresenter.class));
        return payTypeEntries;
    }

    /**
     * Predicate for the scan matcher: true for configs MobilePayTypeHelper lists as supported, or
     * for configs PayHelper identifies as Mt pay.
     */
    static boolean isSupportedOrMt(PaymentConfig config) {
        return MobilePayTypeHelper.isSupportedPayConfig(config) || PayHelper.isMtPayConfig(config);
    }

    /**
     * Predicate for the union/custom matcher: true for union, custom, or custom offline configs.
     */
    static boolean isUnionOrCustom(PaymentConfig config) {
        return PayHelper.isUnionPayConfig(config) || PayHelper.isCustomPayConfig(config) ||  PayHelper.isCustomOfflineConfig(config);
    }

    /**
     * Decides from the config's sequence alone; config must be non-null because getSequence is
     * called on it directly.
     */
    static boolean isCrm(PaymentConfig config) {
        return PayHelper.isCrmPayType(config.getSequence());
    }
}
