/*
 * Builds the request body for a member card charge, offline or online, from a RechargeVO plus an
 * optional gift override and optional staff. Both factories copy the card, order, recharge amount
 * and default gift money and points. A non-null Gift then replaces the gift money and points and
 * adds a remark describing the change. Staff, when given, fills the commission fields. The online
 * factory also adds the auth code and the device IP.
 */
package com.sankuai.ng.business.mobile.member.pay.api.bean.req;

import com.sankuai.ng.business.mobile.member.pay.bean.MemberChargeRuleVO;
import com.sankuai.ng.business.mobile.member.pay.bean.MemberStaffVO;
import com.sankuai.ng.common.annotation.Keep;
import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.commonutils.StringUtils2;

/**
 * 充消入参
 */
@Keep
public class ChargeReq extends BaseReq {
    /**
     * 备注模板：修改理由：  修改内容：
     */
    public static final String STR_DES = "修改理由：%s，修改内容：%s";
    /**
     * 金额修改模板
     */
    public static final String STR_MONEY = "将赠送%s元修改为%s元";
    /**
     * 积分模板
     */
    public static final String STR_POINT = "将赠送积分%d修改为%d";

    public long cardId;
    public long orderNo;
    public String authCode;
    public String clientIp;
    /**
     * 金额
     */
    public long rechargeMoney;
    /**
     * Same unit as RechargeVO.giftAsset, which generateRemark passes to MoneyUtils.centToYuan as
     * cents.
     */
    public long giftMoney;
    /**
     * 积分
     */
    public long giftPointsNum;

    /**
     * 备注
     */
    public String remark;

    /**
     * 员工信息
     */
    public Long commissionId;
    public String commissionName;

    /**
     * 线下充消参数构造
     */
    //<editor-fold desc="线下充消参数构造">
    public static ChargeReq createOffLineChargeTO(long orderNo, RechargeVO rechargeVO, MemberChargeRuleVO.Gift gift, MemberStaffVO staffVO) {
        // rechargeVO must be non-null, because every default below is read from it without a
        // check.
        ChargeReq to = new ChargeReq();
        to.cardId = rechargeVO.cardId;
        to.orderNo = orderNo;
        to.rechargeMoney = rechargeVO.asset;
        to.giftMoney = rechargeVO.giftAsset;
        to.giftPointsNum = rechargeVO.giftPoint;

        //根据修改的赠送金额以及积分生成备注
        if (gift != null) {
            // The override applies even when the values equal the defaults; generateRemark then
            // finds no difference and the remark is the empty string.
            to.giftMoney = gift.getAmount();
            to.giftPointsNum = gift.getPoints();
            to.remark = generateRemark(rechargeVO, gift);
        }

        //员工信息
        if (staffVO != null) {
            // Both commission fields stay null when no staff is passed, so they are absent from
            // the map built by convertToMap.
            to.commissionId = staffVO.getStaffId();
            to.commissionName = staffVO.getStaffName();
        }

        return to;
    }
    //</editor-fold>

    /**
     * 线上充值参数
     */
    //<editor-fold desc="线上充值参数">
    public static ChargeReq createOnLineChargeTO(long orderNo, RechargeVO rechargeVO, String authCode, MemberChargeRuleVO.Gift gift, MemberStaffVO staffVO) {

        ChargeReq to = new ChargeReq();
        to.cardId = rechargeVO.cardId;
        to.orderNo = orderNo;
        // An empty or null authCode leaves the field null rather than an empty string.
        if (!StringUtils2.isEmpty(authCode)) {
            to.authCode = authCode;
        }
        // Read from the static AppInfo at build time; only the online request carries a client IP.
        to.clientIp = AppInfo.ipAddress;
        to.rechargeMoney = rechargeVO.asset;
        to.giftMoney = rechargeVO.giftAsset;
        to.giftPointsNum = rechargeVO.giftPoint;
        //根据修改的赠送金额以及积分生成备注
        if (gift != null) {
            to.giftMoney = gift.getAmount();
            to.giftPointsNum = gift.getPoints();
            to.remark = generateRemark(rechargeVO, gift);
        }

        //员工信息
        if (staffVO != null) {
            to.commissionId = staffVO.getStaffId();
            to.commissionName = staffVO.getStaffName();
        }


        return to;
    }
    //</editor-fold>

    /**
     * 根据修改的赠送金额以及积分生成备注
     */
    //<editor-fold desc="根据修改的赠送金额以及积分生成备注">
    private static String generateRemark(RechargeVO rechargeVO, MemberChargeRuleVO.Gift gift) {
        StringBuilder stringBuilder = new StringBuilder();
        if (gift == null) {
            return stringBuilder.toString();
        }
        // Money is compared in cents and printed through centToYuan. For example, giftAsset 500
        // and amount 800 fill STR_MONEY with centToYuan(500) and centToYuan(800).
        if (rechargeVO.giftAsset != gift.getAmount()) {
            stringBuilder.append(String.format(STR_MONEY, MoneyUtils.centToYuan(rechargeVO.giftAsset), MoneyUtils.centToYuan(gift.getAmount())));
        }

        // Points are compared and printed as raw numbers. For example, giftPoint 100 and points
        // 200 give STR_POINT filled with 100 and 200.
        if (rechargeVO.giftPoint != gift.getPoints()) {
            String tmp = String.format(STR_POINT, rechargeVO.giftPoint, gift.getPoints());
            // The full-width separator is added only when the money part was already written, so
            // it appears only when both values changed.
            if (!StringUtils2.isEmpty(stringBuilder.toString())) {
                stringBuilder.append("；");
            }

            stringBuilder.append(tmp);
        }


        String str = stringBuilder.toString();
        // The parts are wrapped with the gift's reason only when something changed. An unchanged
        // gift therefore yields an empty remark even if a reason was entered.
        if (!StringUtils2.isEmpty(str)) {
            return String.format(STR_DES, gift.getReason(), str);
        } else {
            return stringBuilder.toString();
        }
    }
    //</editor-fold>


}
