/*
 * 支付页上的会员登录区视图：绑定会员与卡的信息、按当前会员重新刷新、设置点卡片时的回调。
 */
package com.sankuai.ng.business.mobile.member.pay.common.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.sankuai.ng.member.verification.sdk.to.MemberInfoAndCardInfoDTO;

/**
 * Concrete views must supply all three hooks. The only constructor takes just a Context, with no
 * AttributeSet variant for XML inflation.
 */
public abstract class MemberLoginView extends FrameLayout {

    public MemberLoginView(Context context) {
        super(context);
    }

    /**
     * Takes its data from the caller, whereas refreshData reloads from the current member.
     */
    public abstract void bindMemberInfo(MemberInfoAndCardInfoDTO memberInfoAndCardInfoDTO);

    public abstract void refreshData();

    public abstract void setOnCardClick(View.OnClickListener listener);
}
