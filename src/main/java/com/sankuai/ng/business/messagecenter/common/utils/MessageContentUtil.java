/*
 * Builds the notice strings and spoken-word arrays for payment and groupon messages from an amount
 * and a code type. WECHAT_CODE_TYPE and ALIPAY_CODE_TYPE choose the channel wording, and any other
 * code type falls back to generic wording. The split methods return one element per character so a
 * voice player can read them out in order.
 */
package com.sankuai.ng.business.messagecenter.common.utils;

import com.sankuai.ng.business.messagecenter.common.bean.GrouponMsg;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.AmountUtils;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.commonutils.StringUtils2;

import io.reactivex.annotations.Nullable;

import java.text.MessageFormat;
import java.util.LinkedList;

public class MessageContentUtil {

    public static final String TAG = "MessageContentUtil";
    /**
     * Compared against the codeType arguments below to pick the channel wording.
     */
    public static final int WECHAT_CODE_TYPE = 26;
    public static final int ALIPAY_CODE_TYPE = 27;

    /**
     * 前台码支付-微信支付
     *
     * @param amount
     * @param codeType
     * @return
     */
    public static String buildPrepayNotice(long amount, int codeType) {
        StringBuffer sb = new StringBuffer("前台码支付-");
        // Any other code type adds no channel name, so the amount follows the dash directly.
        if (codeType == WECHAT_CODE_TYPE) {
            sb.append("微信");
        } else if (codeType == ALIPAY_CODE_TYPE) {
            sb.append("支付宝");
        }
        sb.append(MoneyUtils.format(amount)).append("元");
        return sb.toString();
    }

    /**
     * 您收到美团/大众点评APP买单支付16.00元
     *
     * @param amount
     * @param codeType
     * @return
     */
    public static String buildGrouponNotice(long amount, int codeType) {
        // codeType is accepted but not used; the text is the same for every channel.
        return new StringBuffer("您收到美团/大众点评APP买单支付").append(MoneyUtils.format(amount)).append("元").toString();
    }

    /**
     * 美团/大众点评app买单16.00元，请到报表>支付明细处理
     *
     * @param amount
     * @param codeType
     * @return
     */
    public static String buildGrouponSettlementNotice(long amount, int codeType) {
        return new StringBuffer("美团/大众点评app买单").append(MoneyUtils.format(amount)).append("元").append("，请到报表>支付明细处理")
                .toString();
    }

    /**
     * 金额（将‘分’转换为‘元’后输出）拆成每个数字（文字）。 (包括小数点)， 因为返回结果可直接被当做随即播放的文字列表使用。
     *
     * @param amount
     * @return
     */
    public static String[] splitIncomeChars(long amount, int codeType) {
        String txt = AmountUtils.toYuan(amount);
        char[] chars = txt.toCharArray();

        LinkedList<String> content = new LinkedList<>();

        // Each character becomes its own element, decimal point included: a yuan string such as
        // "12.50" yields "1", "2", ".", "5", "0".
        for (char aChar : chars) {
            content.add(String.valueOf(aChar));
        }

        if (codeType == WECHAT_CODE_TYPE) {
            // addFirst runs after the loop so the channel prefix is read before the digits.
            content.addFirst("台卡微信收款");
        } else if (codeType == ALIPAY_CODE_TYPE) {
            content.addFirst("台卡支付宝收款");
        } else {
            content.addFirst("收款");
        }

        return content.toArray(new String[0]);
    }

    /**
     *  收款10.00
     *
     * @param amount
     * @param codeType
     * @return like: 前台码微信收款10.00
     */
    public static String buildIncomeText(long amount, int codeType) {
        String content;
        if (codeType == WECHAT_CODE_TYPE) {
            content = "前台码微信收款";
        } else if (codeType == ALIPAY_CODE_TYPE) {
            content = "前台码支付宝收款";
        } else {
            content = "收款";
        }
        // Unlike splitIncomeChars, the amount is appended as one piece, giving a single display
        // string.
        content = content + AmountUtils.toYuan(amount);
        return content;
    }

    /**
     * 金额（将‘分’转换为‘元’后输出）拆成每个数字（文字）。 (包括小数点)， 因为返回结果可直接被当做随即播放的文字列表使用。
     *
     * @param amount
     * @return
     */
    public static String[] splitGrouponIncome(long amount) {
        String txt = AmountUtils.toYuan(amount);
        char[] chars = txt.toCharArray();

        LinkedList<String> content = new LinkedList<>();

        for (char aChar : chars) {
            content.add(String.valueOf(aChar));
        }
        content.addFirst("美团大众点评APP买单收款");

        return content.toArray(new String[0]);
    }


    public static String buildGrouponOtherSystemMessage(@Nullable String orderId, @Nullable String status) {
        // An order id that StringUtils2 reports as empty is replaced with "" before formatting.
        if (StringUtils2.isEmpty((CharSequence) orderId)) {
            orderId = "";
        }

        String name;
        try {
            // valueOf throws NullPointerException for a null status and IllegalArgumentException
            // for a name not in the enum; both fall back to the generic word.
            name = GrouponMsg.Status.valueOf(status).getName();
        } catch (IllegalArgumentException | NullPointerException e) {
            name = "操作";
            Logger2.errorWithCause(TAG, "unknown status", e);
        }


        return MessageFormat.format("您的订单{0}中有一张团购券在其他系统{1}", orderId, name);
    }
}
