/*
 * 当前登录的会员：会员信息与正在使用的会员卡。
 */
package com.sankuai.ng.member.verification.sdk.to;

import com.sankuai.ng.common.annotation.Keep;

import java.io.Serializable;

/**
 * Pairs a member profile and one full card in public fields; either may be null.
 */
@Keep
public class MemberInfoAndCardInfoDTO implements Serializable {

    public CompleteMemberInfoResp memberInfo;

    public CompleteCardInfoDTO cardInfo;
}
