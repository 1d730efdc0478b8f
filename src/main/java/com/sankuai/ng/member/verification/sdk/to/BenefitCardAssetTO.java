/*
 * 会员的一张权益卡资产；selected 表示本次是否选用了这张权益卡。
 */
package com.sankuai.ng.member.verification.sdk.to;

import com.sankuai.ng.common.annotation.Keep;

import java.io.Serializable;

/**
 * Carries one flag, selected, that can be read but not written here; it is false unless set
 * reflectively.
 */
@Keep
public class BenefitCardAssetTO implements Serializable {

    private boolean selected;

    public boolean getSelected() {
        return selected;
    }
}
