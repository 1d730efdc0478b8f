/*
 * Builds the spoken text and playback settings for calling an order's pickup number.
 * buildBroadcastText takes the order's source label and a trimmed, digit-spaced pickup number and
 * puts them in place of the #取餐号# token in the prompt template. The speed, repeat count, template
 * and number length all come from the ICfnSettingProvider service, looked up through
 * ServiceLocator on each call. getPlayerMap gathers the voices still queued in
 * KdsCallPlayerManager.
 */
package com.sankuai.ng.business.callnumber.util;

import com.sankuai.ng.business.callnumber.VoiceData;
import com.sankuai.ng.business.callnumber.VoiceSpeedEnum;
import com.sankuai.ng.business.callnumber.bean.CNOrder;
import com.sankuai.ng.business.callnumber.callplayer.KdsCallPlayerManager;
import com.sankuai.ng.business.callnumber.config.ICfnSettingProvider;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.sjst.rms.kds.facade.order.enums.KdsSourceTypeEnum;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.apache.http.util.TextUtils;

public final class VoiceBroadcastUtil {

    public static final String PICKUP_NO_TOKEN = "#取餐号#";

    /**
     * Fallback used whenever no provider is registered or the configured template is empty.
     */
    private static final String DEFAULT_PICKUP_PROMPT =
            "请 " + PICKUP_NO_TOKEN + " 到取餐口取餐";

    private VoiceBroadcastUtil() {}


    /**
     * 获取正在播报的Map
     */
    public static Map<String, VoiceData> getPlayerMap() {
        // Entries are keyed by VoiceData.getKey(), and null entries are skipped. When two queued
        // voices share a key, the later one in the queue replaces the earlier.
        Map<String, VoiceData> map = new HashMap<>();
        KdsCallPlayerManager playerManager = KdsCallPlayerManager.getInstance();
        LinkedList<VoiceData> list = playerManager.getPendingVoices();
        if (!CollectionUtils3.isEmpty(list)) {
            for (VoiceData data : list) {
                if (data != null) {
                    map.put(data.getKey(), data);
                }
            }
        }
        return map;
    }


    /**
     * 构建播报文字
     */
    public static String buildBroadcastText(CNOrder orderDTO) {
        // Take a MEI_TUAN order with pickupNo "A1023", a configured length of 3 and the default
        // template. The number becomes "023", then "0 2 3", and the result is "请 美团外卖订单0 2 3
        // 到取餐口取餐". Sources without a label put nothing before the number.
        String pickupNo = orderDTO.getPickupNo();
        int orderSourceType = orderDTO.getSourceType();
        String promptTemplate = getPromptTemplate();
        String sourceText = orderSourceLabel(orderSourceType);
        String pickupNoText = spaceDigits(tailOfPickupNo(pickupNo));

        if (CollectionUtils3.isEmpty(promptTemplate)) {
            // 未配置提示词：直接拼接 "来源+取餐号"
            return sourceText + pickupNoText;
        }

        // 已配置提示词：替换占位符取餐号部分
        String prompt = orDefaultPrompt(promptTemplate);
        // Every occurrence of the token is replaced, so a template that names it twice speaks the
        // number twice. A template without the token is returned with no number in it.
        return prompt.replace(PICKUP_NO_TOKEN, sourceText + pickupNoText);
    }


    /**
     * 获取播报语音速度
     */
    public static VoiceSpeedEnum getVoiceSpeed() {
        ICfnSettingProvider settingProvider = ServiceLocator.getService(ICfnSettingProvider.class);
        if (settingProvider == null) {
            return VoiceSpeedEnum.NORMAL;
        }
        // Speed code 2 means SLOW and 1 means FAST. Any other code, or no provider, gives NORMAL,
        // which is the same mapping speedFromCode applies.
        if (settingProvider.getVoiceSpeedCode() == 2) {
            return VoiceSpeedEnum.SLOW;
        }
        if (settingProvider.getVoiceSpeedCode() == 1) {
            return VoiceSpeedEnum.FAST;
        }
        return VoiceSpeedEnum.NORMAL;
    }


    public static VoiceSpeedEnum speedFromCode(int code) {
        if (code == 2) {
            return VoiceSpeedEnum.SLOW;
        } else if (code == 1) {
            return VoiceSpeedEnum.FAST;
        }
        return VoiceSpeedEnum.NORMAL;
    }


    /**
     * 获取播报次数
     */
    public static int getRepeatCount() {
        ICfnSettingProvider settingProvider = ServiceLocator.getService(ICfnSettingProvider.class);
        // The prompt plays once when no provider is registered.
        return settingProvider != null ? settingProvider.getRepeatCount() : 1;
    }


    private static String orDefaultPrompt(String promptText) {
        return CollectionUtils3.isEmpty(promptText) ? DEFAULT_PICKUP_PROMPT : promptText;
    }


    private static String getPromptTemplate() {
        ICfnSettingProvider settingProvider = ServiceLocator.getService(ICfnSettingProvider.class);
        return (settingProvider != null && !TextUtils.isEmpty(settingProvider.getPromptTemplate()))
                ? settingProvider.getPromptTemplate() : DEFAULT_PICKUP_PROMPT;
    }

    /**
     * 将字符串数字在每个字符之间插入一个空格
     *
     * @param digits 原始字符串数字
     * @return 插入空格后的字符串
     */
    private static String spaceDigits(String digits) {
        // Empty input gives an empty string. Otherwise one space goes between characters and none
        // at the ends, so "123" becomes "1 2 3".
        if (CollectionUtils3.isEmpty(digits)) {
            return "";
        }
        char[] chars = digits.toCharArray();
        StringBuilder result = new StringBuilder();
        for (int index = 0; index < chars.length; index++) {
            result.append(chars[index]);
            if (index != chars.length - 1) {
                result.append(" ");
            }
        }
        return result.toString();
    }

    private static String tailOfPickupNo(String pickupNo) {
        if (CollectionUtils3.isEmpty(pickupNo)) {
            return "";
        }
        // Keeps only the last maxLength characters when a positive length is configured and the
        // number is longer, so a length of 3 turns "A1023" into "023". A length of 0 or less keeps
        // the whole number.
        ICfnSettingProvider settingProvider = ServiceLocator.getService(ICfnSettingProvider.class);
        int maxLength = settingProvider != null ? settingProvider.getPickupNoLength() : 0;
        if (maxLength > 0 && pickupNo.length() > maxLength) {
            return pickupNo.substring(pickupNo.length() - maxLength);
        }
        return pickupNo;
    }

    /**
     * 根据订单来源类型返回对应的播报话术前缀
     *
     * @param orderSourceType sourceType
     * @return 来源话术，非外卖等返回空字符串
     */
    public static String orderSourceLabel(int orderSourceType) {
        // The regular and PRE_BOOK codes of a platform get the same label. The label is put
        // directly in front of the spaced pickup number, with no space between.
        if (orderSourceType == KdsSourceTypeEnum.ELE_ME.getCode() || orderSourceType == KdsSourceTypeEnum.ELE_ME_PRE_BOOK.getCode()) {
            return "饿了么外卖订单";
        } else if (orderSourceType == KdsSourceTypeEnum.MEI_TUAN.getCode() || orderSourceType == KdsSourceTypeEnum.MEI_TUAN_PRE_BOOK.getCode()) {
            return "美团外卖订单";
        }
        return "";
    }
}
