/*
 * Catalogs device quota kinds by code, each with a display name, quota type, format-string error
 * message and optional purchase link, and maps a code back to its kind.
 */
package com.sankuai.sjst.rms.ls.control.common;

import java.util.Objects;

import lombok.Getter;

@Getter
public enum QuotaNoEnum {
    UNKNOWN("000","未知",null,"",""),
    /**
     * The message takes the count for %d; the entries below also take a %s.
     */
    POS("001","副POS点位", QuotaType.RECOVER_QUOTA,"本店最多可同时使用%d个副收银,请联系您的销售购买更多点位或使用主收银进入【设置-外设管理-收银机】解绑其它副收银后重试",""),
    DIAN_CAN_ZHU_SHOU("002","点餐助手", QuotaType.RECOVER_QUOTA,"贵店最多可同时使用%d个点餐助手，请尝试以下操作\n\n1.使用主收银进入【设置-外设管理-点餐助手】解绑其他的点餐助手设备后在重新登录\n\n2.%s", "/web/fe.rms-app/waiter/purchaseRemind.html"),
    KDS("004","KDS点位", QuotaType.RECOVER_QUOTA,"贵店最多可同时使用%d个KDS设备,请尝试以下操作：\n1.使用主收银进入【设置-外设管理-KDS叫号设备】解绑其他的KDS设备后再重新登录\n2.%s",""),
    DIAN_CAN_PAD("005","点餐平板点位", QuotaType.RECOVER_QUOTA,"贵店最多可同时使用%d个点餐平板，请尝试以下操作\n1.使用主收银进入【设置-外设管理-点餐平板】解绑其他的点餐平板设备后再重新登录\n2.%s","/web/fe.rms-app/pad/purchaseRemind.html");



    String quotaNo;

    String name;

    QuotaType type;

    String errorMsg;

    String link;

    QuotaNoEnum(String quotaNo, String name, QuotaType type,String errorMsg,String link) {
        this.quotaNo = quotaNo;
        this.name = name;
        this.type = type;
        this.errorMsg = errorMsg;
        this.link = link;
    }

    /**
     * Scans every constant in order. A null or unlisted code such as "003" returns UNKNOWN, never
     * null.
     */
    public static QuotaNoEnum getByQuotaNo(String quotaNo){
        for (QuotaNoEnum qne:QuotaNoEnum.values()) {
            if(Objects.equals(qne.getQuotaNo(),quotaNo)){
                return qne;
            }
        }

        return UNKNOWN;
    }
}
