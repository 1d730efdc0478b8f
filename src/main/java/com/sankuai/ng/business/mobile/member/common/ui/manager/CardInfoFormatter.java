/*
 * Static helpers that turn card fields into display text: masked mobile numbers, spaced card
 * numbers, tenths values, and card type and grade labels together with a detail-icon visibility.
 */
package com.sankuai.ng.business.mobile.member.common.ui.manager;

import android.support.annotation.Nullable;
import android.view.View;

import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.member.verification.sdk.to.CardInfoDTO;

import java.text.DecimalFormat;

public final class CardInfoFormatter {
    public static final int MOBILE_LENGTH = 11;

    private CardInfoFormatter() {
    }

    /**
     * 会员身份的会员手机号格式
     */
    public static String formatMobile(String mobile) {
        return formatMobile(mobile, true);
    }

    public static String formatMobile(String mobile, boolean keyScope) {
        String resultMobile = mobile;

        //手机号没有,不进行格式化
        if (StringUtils2.isEmpty(resultMobile)) {
            resultMobile = "";
        } else if (resultMobile.length() == MOBILE_LENGTH) {
            //默认手机号格式为 123 **** 3456
            StringBuilder stringBuilder = new StringBuilder();
            // Only 11-character numbers are reformatted: "12345678901" becomes "123 **** 8901"
            // when keyScope is true, or "123 4567 8901" when it is false. Null or empty input
            // gives "", and any other length comes back unchanged.
            stringBuilder.append(resultMobile, 0, 3).append(" ").append(keyScope ? "****" : resultMobile.substring(3, 7))
                    .append(" ").append(resultMobile.substring(7));
            resultMobile = stringBuilder.toString();
        }
        return resultMobile;
    }

    /**
     * 卡类型或等级有效时返回卡类型名称、等级名称并显示详情图标，否则返回空文本并隐藏图标
     */
    public static CardLabels buildCardLabels(@Nullable CardInfoDTO cardDTO) {
        CardLabels labels = new CardLabels();
        // Either id being zero or above is enough; only a null card, or one with both ids
        // negative, keeps the blank defaults and the INVISIBLE icon.
        if (null != cardDTO && (cardDTO.getCardTypeId() >= 0 || cardDTO.getGradeId() >= 0)) {
            labels.cardType = cardDTO.getCardTypeName();
            labels.grade = cardDTO.getGradeName();
            labels.visibility = View.VISIBLE;
        }
        return labels;
    }

    /**
     * 格式化卡号显示，每 4 位显示一个空格
     *
     * @param cardNo 卡号
     * @return 格式化后的卡号
     */
    public static String formatCardNumber(String cardNo) {
        if (StringUtils2.isEmpty(cardNo)) {
            return "-";
        }
        // A space follows every full group of four, including the last, so "12345678" becomes
        // "1234 5678 " while "123456" becomes "1234 56".
        return cardNo.replaceAll("(.{4})","$1 ");
    }

    public static String formatTenths(int value) {
        DecimalFormat decimalFormat = new DecimalFormat("###################.#");
        // Divides by ten and keeps at most one decimal with no trailing zero: 125 gives "12.5" and
        // 120 gives "12".
        return decimalFormat.format((float) value / 10.0F);
    }

    public static class CardLabels {
        public String cardType = "";
        public String grade = "";
        /**
         * INVISIBLE keeps the icon's layout space when no labels apply.
         */
        public int visibility = View.INVISIBLE;
    }

}
