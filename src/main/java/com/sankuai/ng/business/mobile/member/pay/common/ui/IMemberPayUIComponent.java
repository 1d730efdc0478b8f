/*
 * 会员支付的界面组件（ServiceLocator 里的 member-pay-ui）：为支付页创建会员登录区视图，
 * 按给定的会员与卡信息，或按当前订单上的会员。
 */
package com.sankuai.ng.business.mobile.member.pay.common.ui;

import android.content.Context;

import com.sankuai.ng.member.verification.sdk.to.MemberInfoAndCardInfoDTO;

/**
 * Both overloads return the abstract MemberLoginView, so callers drive the view through its bind,
 * refresh and click hooks without knowing the concrete class.
 */
public interface IMemberPayUIComponent {

    MemberLoginView createLoginView(Context context, MemberInfoAndCardInfoDTO cardInfoDTO, MemberSceneEnum scene);

    MemberLoginView createLoginView(Context context, MemberSceneEnum scene);
}
