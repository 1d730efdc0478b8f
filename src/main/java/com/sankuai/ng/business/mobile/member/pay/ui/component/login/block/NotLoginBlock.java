/*
 * The not-logged-in block: it controls the ll_not_login container in the host view and counts any
 * non-null DTO as having member info.
 */
package com.sankuai.ng.business.mobile.member.pay.ui.component.login.block;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.member.verification.sdk.to.MemberInfoAndCardInfoDTO;

/**
 * 逻辑块，未登录状态
 *
 */
public class NotLoginBlock extends BaseLoginUIBlock<MemberInfoAndCardInfoDTO> {
    private ViewGroup container;

    @Override
    protected boolean shouldHide(MemberInfoAndCardInfoDTO data) {
        // Only null counts as missing, so through renderData a non-null DTO would make this block
        // visible.
        return hasMemberInfo(data);
    }

    protected boolean hasMemberInfo(MemberInfoAndCardInfoDTO data) {
        return data != null;
    }

    @Override
    public void setHostView(@NonNull View view) {
        super.setHostView(view);
        // The container lookup happens here, so calling setVisible before setHostView would reach
        // a null container.
        container = (ViewGroup) findView(R.id.ll_not_login);
    }

    @Override
    public void setVisible(boolean visible) {
        container.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
