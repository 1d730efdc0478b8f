/*
 * Formats member data for display. It masks and spaces 11-character phone numbers, splits card
 * numbers into groups of four, picks a constellation name from a birthday timestamp, builds a
 * birthday text from string resources, shows a rate in tenths, and maps card DTOs to a display
 * holder. getConstellation and getBirthdayText read resources through ContextHolder's context, so
 * that context must be set up first; the other methods work only on strings and numbers.
 */
package com.sankuai.erp.waiter.ng.member.utils;

import android.content.res.Resources;
import android.support.annotation.Nullable;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.member.api.bean.to.CardInfoDTO;
import com.sankuai.erp.waiter.ng.member.api.bean.to.CompleteCardInfoDTO;
import com.sankuai.ng.business.mobile.member.base.constant.enums.CardInfoStatusEnum;
import com.sankuai.ng.common.utils.ContextHolder;
import com.sankuai.ng.commonutils.DateUtils;
import com.sankuai.ng.commonutils.StringUtils2;

import java.text.DecimalFormat;

/**
 * 类{@link MemberFormatUtils } 是 用来格式化会员信息的工具类
 *
 */
public final class MemberFormatUtils {

    /**
     * Only phone strings of exactly this length are split and masked.
     */
    public static final int PHONE_NUMBER_LENGTH = 11;

    public MemberFormatUtils() {
    }

    /**
     * 遮蔽用户手机中间4位
     *
     * @param phone 用户需要隐藏的手机号
     * @return 格式化之后的手机号
     */
    public static String maskPhone(final String phone) {
        return maskPhone(phone, true);
    }

    /**
     * 遮蔽用户手机中间4位
     *
     * @param phone  用户需要隐藏的手机号
     * @param isMask 是否将中间4位隐藏
     * @return 格式化之后的手机号
     */
    public static String maskPhone(final String phone, final boolean isMask) {
        // A null or empty phone shows as "-".
        if (StringUtils2.isEmpty(phone)) {
            return "-";
        }

        // Any other length, for example a 10-digit number, is returned unchanged and unmasked.
        if (phone.length() != PHONE_NUMBER_LENGTH) {
            return phone;
        }

        // Capacity is 11 characters plus two spaces. Example: "13812345678" becomes "138 ****
        // 5678" when masked and "138 1234 5678" when not.
        return new StringBuilder(PHONE_NUMBER_LENGTH + 2)
                .append(phone, 0, 3)
                .append(" ")
                .append(isMask ? "****" : phone.substring(3, 7))
                .append(" ")
                .append(phone.substring(7))
                .toString();
    }

    /**
     * 用空格分割卡号
     *
     * @param cardCode 卡号
     * @return 卡号
     */
    public static String formatCardNumber(String cardCode) {
        if (StringUtils2.isEmpty(cardCode)) {
            return "-";
        }

        // Each full group of four gets a trailing space: "1234567890" becomes "1234 5678 90", and
        // "12345678" becomes "1234 5678 " with a space at the end.
        return cardCode.replaceAll("(.{4})", "$1 ");
    }

    /**
     * 根据生日获取星座
     *
     * @param time 时间戳
     * @return 星座
     */
    public static String getConstellation(final Long time) {
        // A null timestamp gives an empty string before any resources are read.
        if (time == null) {
            return "";
        }

        final Resources resources = ContextHolder.getContext().getResources();
        final String[] constellationArray = resources.getStringArray(R.array.nw_member_constellation);
        // One cutoff day per month, indexed 0 to 11: a day before the cutoff picks the name at
        // that month's index, and any later day picks the next one.
        final int[] keyConstellationArray = new int[]{20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
        int month = DateUtils.getMonth(time) + 1;
        int day = DateUtils.getDayOfMonth(time);
        // Example: month 1 with day 5 picks index 0, and day 25 picks index 1. Month 12 with a
        // late day picks index 12, so the resource array needs 13 entries.
        return day < keyConstellationArray[month - 1]
                ? constellationArray[month - 1]
                : constellationArray[month];
    }

    /**
     * 获取会员生日文案
     *
     * @param time            生日
     * @param isSolarCalendar 是否阳历
     * @param showRemindDay   提醒天数
     * @return 生日文案
     */
    public static String getBirthdayText(final Long time, final boolean isSolarCalendar, final byte showRemindDay) {
        // A null time still produces the sentence, with an empty date part.
        final String timeStr = time == null ? "" : DateUtils.format(time.longValue(), "yyyy/MM/dd");
        final Resources resources = ContextHolder.getContext().getResources();
        // The format arguments are the solar or non-solar label, the date text and the remind-day
        // count, in that order.
        return resources.getString(R.string.nw_member_birthday,
                resources.getString(isSolarCalendar ? R.string.nw_member_birthday_solar_calendar : R.string.nw_member_birthday_non_solar_calendar),
                timeStr,
                showRemindDay);
    }

    /**
     * 格式化仅保留一位有效数字
     *
     * @param originRate 折扣原始数据
     * @return 处理之后的折扣显示，如7.5
     */
    public static String formatDiscountRate(int originRate) {

        // The pattern keeps at most one decimal place and drops a trailing zero, with
        // DecimalFormat's default half-even rounding.
        DecimalFormat decimalFormat = new DecimalFormat("###################.#");

        // Dividing by ten turns the stored value into tenths: 75 gives "7.5", 80 gives "8" and 100
        // gives "10".
        float rate = originRate / 10.0f;
        return decimalFormat.format(rate);

    }

    /**
     * 判断是否是虚拟卡
     *
     * @param completeCardInfoDTO 会员信息
     * @return 是虚拟卡（true），非虚拟卡（false）
     */
    public static boolean isVirtualCard(@Nullable final CompleteCardInfoDTO completeCardInfoDTO) {
        if (completeCardInfoDTO == null || completeCardInfoDTO.cardInfo == null) {
            return false;
        }

        // Both must hold: VIRTUAL card status and a memberType of exactly 3.
        return completeCardInfoDTO.cardInfo.status == CardInfoStatusEnum.VIRTUAL.getStatus()
                && completeCardInfoDTO.memberType == 3;
    }

    /**
     * 将卡详情信息转换为展示信息
     *
     * @param cardInfoDTO 卡信息
     * @return 展示信息
     */
    public static MemberFormatUtils.CardDisplayInfo toCardDisplayInfo(@Nullable final CardInfoDTO cardInfoDTO) {
        MemberFormatUtils.CardDisplayInfo cardDisplayInfo = new MemberFormatUtils.CardDisplayInfo();
        if (cardInfoDTO == null) {
            return cardDisplayInfo;
        }
        // Only when both ids are negative is the holder returned empty; one non-negative id is
        // enough to fill it.
        if (cardInfoDTO.cardTypeId < 0 && cardInfoDTO.gradeId < 0) {
            return cardDisplayInfo;
        }
        cardDisplayInfo.cardTypeName = cardInfoDTO.cardTypeName;
        cardDisplayInfo.gradeName = cardInfoDTO.gradeName;
        // Type 0 marks a filled holder; an unfilled one keeps the default 4 and empty names.
        cardDisplayInfo.type = 0;
        return cardDisplayInfo;
    }

    /**
     * 顾客信息的展示信息
     */
    public static class CardDisplayInfo {
        /**
         * 卡型名称
         */
        public String cardTypeName = "";
        /**
         * 卡等级名称
         */
        public String gradeName = "";
        /**
         * 类型
         */
        public int type = 4;
    }
}
