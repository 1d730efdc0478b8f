/*
 * Stateless static helpers that build the Chinese text shown during group coupon payment. They
 * produce the verify button label for a pay type, the title and message pair for confirming a
 * cancel, the usage limit line, and a spannable line that describes how many coupons may be used.
 * The spannable builders format a template and then find marker characters in the result to mark
 * the numbers. Every highlight uses a fresh span from createHighlightSpan and the shared flags
 * from getSpanFlags.
 */
package com.sankuai.ng.checkout.mobile.pay.group;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.checkout.helper.PayDetailHelper;
import com.sankuai.ng.checkout.service.common.bean.OrderPayBean;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.commonutils.Pair;
import com.sankuai.ng.consants.enums.PayTypeEnum;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderPay;
import com.sankuai.ng.deal.data.sdk.transfer.PayHelper;
import com.sankuai.ng.sdk.groupcoupon.bean.GroupCouponInfo;
import com.sankuai.sjst.rms.ls.order.bo.KoubeiCardPayDetail;
import com.sankuai.sjst.rms.ls.order.common.CouponPlatformEnum;
import com.sankuai.sjst.rms.ls.order.common.PayDetailTypeEnum;

import java.text.MessageFormat;

public class GroupPayUtils {
    private static final String LOG_TAG = "GroupPayUtils";

    GroupPayUtils() {
    }

    /**
     * Checks the pay type against DY_GROUP, KOUBEI, MT_GROUP and KUAISHOU in that order and
     * returns the matching label. Any other type gets the generic scan label.
     */
    public static String getVerifyLabel(int payType) {
        return PayTypeEnum.DY_GROUP.getTypeId() == payType
                ? "验证抖音券" : (PayTypeEnum.KOUBEI.getTypeId() == payType
                ? "验证口碑券" : (payType == PayTypeEnum.MT_GROUP.getTypeId() ? "验证美团券" : (payType == PayTypeEnum.KUAISHOU.getTypeId() ? "验证快手券" : "扫码验券")));
    }

    /**
     * Returns a (title, message) pair, and pay and pay.orderPay must be non-null. KOUBEI-type pays
     * get a title that depends on the count and a fixed message with its bracketed tail styled.
     * All other pays get an empty title and resource content chosen by the coupon count.
     */
    public static Pair<String, SpannableStringBuilder> buildCancelMessage(OrderPayBean pay) {
        SpannableStringBuilder builder;
        String title;
        int count;
        if (PayHelper.isKoubeiType(pay.orderPay.getPayType())) {
            PayDetailTypeEnum payDetailType = PayDetailTypeEnum.getByType(pay.orderPay.getPayDetailType());
            if (PayHelper.isKoubeiCardDetail(payDetailType)) {
                title = MessageFormat.format("确认撤销团购券({0}份)？", getKoubeiCardCount(pay.orderPay));
            } else if (!CollectionUtils2.isEmpty(pay.groupPurchasePays) && pay.groupPurchasePays.size() != 1) {
                title = MessageFormat.format("确认撤销{0}张团购券？", pay.groupPurchasePays.size());
            } else {
                title = "确认撤销团购券？";
            }

            String message = "撤销后无法自动将券退还给顾客，还需要您去【口碑掌柜 APP】操作退款";
            builder = new SpannableStringBuilder(message);
            // Both spans run from the first "【" to the end of the message, so the bracketed part
            // is both styled and colored.
            builder.setSpan(new StyleSpan(1), message.indexOf("【"), message.length(), getSpanFlags());
            builder.setSpan(createHighlightSpan(), message.indexOf("【"), message.length(), getSpanFlags());
        } else {
            // For KUAISHOU the count comes from the pay detail, and for other types it is the size
            // of groupPurchasePays. A count of 0 or 1 both select the resource without a number.
            count = 0;
            if (PayHelper.isKuaishouType(pay.orderPay.getPayType())) {
                count = PayDetailHelper.getKuaiShouCount(pay.orderPay);
            } else if (!CollectionUtils2.isEmpty(pay.groupPurchasePays)) {
                count = pay.groupPurchasePays.size();
            }

            title = "";
            String content = count <= 1
                    ? ResourceUtils.getString(R.string.ck_mobile_cancel_coupon_content)
                    : ResourceUtils.getString(R.string.ck_mobile_cancel_coupon_count_content, count);
            builder = new SpannableStringBuilder(content);
        }

        return new Pair<>(title, builder);
    }

    /**
     * A null orderPay or a pay detail that does not parse yields 0, and the title then reads
     * "(0份)".
     */
    private static int getKoubeiCardCount(OrderPay orderPay) {
        if (orderPay == null) {
            return 0;
        } else {
            KoubeiCardPayDetail payDetail = JsonUtils.fromJson(orderPay.getPayDetail(), KoubeiCardPayDetail.class);
            return payDetail == null ? 0 : payDetail.getCount();
        }
    }

    public static String getCouponLimitText(GroupCouponInfo couponInfo) {
        // Takes the smaller of the coupons on hand and couponPayNum.maxNum, and a missing
        // couponPayNum makes the limit 0. For example, count 5 and maxNum 3 give 3. dealType 3
        // uses the "份" wording and every other type uses "张".
        int maxNum = Math.min(couponInfo.couponInfo.count, couponInfo.couponPayNum != null ? couponInfo.couponPayNum.maxNum : 0);
        return couponInfo.dealInfo.dealType == 3 ? MessageFormat.format("本订单最大可用{0}份", maxNum) : MessageFormat.format("本单最多使用{0}张", maxNum);
    }

    public static SpannableStringBuilder buildCouponSpannable(boolean forceDefaultStr, GroupCouponInfo info) {
        // Shop version codes at or below this threshold get empty text.
        if (ShopInfoManager.getInstance().getVersionCode() <= 5090000) {
            return new SpannableStringBuilder("");
        } else {
            String str;
            SpannableStringBuilder builder;
            if (!forceDefaultStr && info.dealInfo.dealType != 2) {
                if (info.dealInfo.dealType == 3) {
                    str = buildDishAndCardCouponStr(info);
                    builder = new SpannableStringBuilder(str);
                    // Each span starts one character after its marker and ends at the unit
                    // character. The template spaces are therefore included: in "最大可用 2 份，当前有 5 份"
                    // the spans cover " 2 " and " 5 ". lastIndexOf is needed because the first "份"
                    // comes before "有".
                    builder.setSpan(createHighlightSpan(), str.indexOf("用") + 1, str.indexOf("份"), getSpanFlags());
                    builder.setSpan(createHighlightSpan(), str.indexOf("有") + 1, str.lastIndexOf("份"), getSpanFlags());
                    return builder;
                } else if (info.dealInfo.dealType == 1) {
                    // Platforms that fail all three checks get the string built from effectiveNum.
                    // Platforms that pass isKoubeiCoupon, isDouYinCoupon or isKuaiShouCoupon get
                    // the string built from maxNum.
                    if (!CouponPlatformEnum.isKoubeiCoupon(info.dealInfo.couponPlatform)
                            && !CouponPlatformEnum.isDouYinCoupon(info.dealInfo.couponPlatform)
                            && !CouponPlatformEnum.isKuaiShouCoupon((info.dealInfo.couponPlatform))) {
                        str = buildMtCashCouponStr(info);
                    } else {
                        str = buildKbOrDyCashCouponStr(info);
                    }

                    builder = new SpannableStringBuilder(str);
                    // Three spans mark the amount (after "扣" up to "元"), the usable count (after
                    // "用" up to the first "张") and the count on hand (after "有" up to the last
                    // "张"). Both cash templates contain "用" exactly once, so the same indexes work
                    // for either.
                    builder.setSpan(createHighlightSpan(), str.indexOf("扣") + 1, str.indexOf("元"), getSpanFlags());
                    builder.setSpan(createHighlightSpan(), str.indexOf("用") + 1, str.indexOf("张"), getSpanFlags());
                    builder.setSpan(createHighlightSpan(), str.indexOf("有") + 1, str.lastIndexOf("张"), getSpanFlags());
                    return builder;
                } else {
                    return new SpannableStringBuilder("");
                }
            } else {
                // This branch is reached when forceDefaultStr is true or dealType is 2. It reuses
                // the dish/card string with the unit marker that matches its template.
                str = buildDishAndCardCouponStr(info);
                String unit = info.dealInfo.dealType == 3 ? "份" : "张";
                builder = new SpannableStringBuilder(str);
                builder.setSpan(createHighlightSpan(), str.indexOf("用") + 1, str.indexOf(unit), getSpanFlags());
                builder.setSpan(createHighlightSpan(), str.indexOf("有") + 1, str.lastIndexOf(unit), getSpanFlags());
                return builder;
            }
        }
    }

    private static String buildDishAndCardCouponStr(GroupCouponInfo info) {
        // Unlike getCouponLimitText, this reads couponPayNum without a null check, so couponPayNum
        // must be non-null here.
        String template = info.dealInfo.dealType != 3 ? "最多用 {0} 张，当前有 {1} 张" : "最大可用 {0} 份，当前有 {1} 份";
        String str = MessageFormat.format(template, String.valueOf(info.couponPayNum.maxNum), String.valueOf(info.couponInfo.count));
        Logger2.debug("GroupPayUtils", "[getDishAndCardCouponStr] " + str);
        return str;
    }

    private static String buildKbOrDyCashCouponStr(GroupCouponInfo info) {
        // A missing couponPayNum shows an amount of 0 and a maximum of 0. The amount is a long
        // passed through MoneyUtils.formatMoney.
        String str = MessageFormat.format("最多抵扣 {0} 元，最多用 {1} 张，当前有 {2} 张", MoneyUtils.formatMoney(info.couponPayNum != null ? info.couponPayNum.maxAmount : 0L), String.valueOf(info.couponPayNum != null ? info.couponPayNum.maxNum : 0), String.valueOf(info.couponInfo.count));
        Logger2.debug("GroupPayUtils", "[getKBOrDYCashCouponStr] " + str);
        return str;
    }

    private static String buildMtCashCouponStr(GroupCouponInfo info) {
        // Shows effectiveNum, the count the text calls the best value, rather than maxNum.
        String str = MessageFormat.format("最多抵扣 {0} 元，用 {1} 张最划算（当前有 {2} 张）", MoneyUtils.formatMoney(info.couponPayNum != null ? info.couponPayNum.maxAmount : 0L), String.valueOf(info.couponPayNum != null ? info.couponPayNum.effectiveNum : 0), String.valueOf(info.couponInfo.count));
        Logger2.debug("GroupPayUtils", "[getMTCashCouponStr] " + str);
        return str;
    }

    private static ForegroundColorSpan createHighlightSpan() {
        // Returns a new span on every call. Android keeps one range per span object, so reusing
        // one instance would move the earlier highlight instead of adding another.
        return new ForegroundColorSpan(ResourceUtils.getColor(R.color.widgetTitleColor));
    }

    private static int getSpanFlags() {
        // Shared flags so that every span set in this class behaves the same.
        return 33;
    }
}
