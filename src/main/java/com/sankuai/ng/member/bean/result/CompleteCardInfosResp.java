/*
 * 查询会员卡完整信息的结果：卡的完整信息（卡、资产、等级权益）。
 */
package com.sankuai.ng.member.bean.result;

import com.sankuai.ng.common.annotation.Keep;
import com.sankuai.ng.member.verification.sdk.to.CompleteCardInfoDTO;

import java.io.Serializable;

/**
 * Serializable holder with one public field, card, which stays null until something assigns it.
 */
@Keep
public class CompleteCardInfosResp implements Serializable {

    public CompleteCardInfoDTO card;
}
