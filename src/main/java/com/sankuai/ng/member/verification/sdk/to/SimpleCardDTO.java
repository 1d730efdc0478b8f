/*
 * 会员卡摘要：卡信息与积分储值资产，用于卡列表和卡片展示。
 */
package com.sankuai.ng.member.verification.sdk.to;

import com.sankuai.ng.common.annotation.Keep;

import java.io.Serializable;

/**
 * Mutable card summary: cardInfo and assets have setters, while memberType is a public field. The
 * setters store the given references as they are, so later changes to those objects show through
 * this summary.
 */
@Keep
public class SimpleCardDTO implements Serializable {

    private CardInfoDTO cardInfo;

    private SimpleAssetsDTO assets;

    /** 会员类型 */
    public int memberType;

    public CardInfoDTO getCardInfo() {
        return cardInfo;
    }

    public void setCardInfo(CardInfoDTO cardInfo) {
        this.cardInfo = cardInfo;
    }

    public SimpleAssetsDTO getAssets() {
        return assets;
    }

    public void setAssets(SimpleAssetsDTO assets) {
        this.assets = assets;
    }
}
