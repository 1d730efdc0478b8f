/*
 * 会员管理界面组件的实现：会员卡列表用 MemberCardAdapter。
 */
package com.sankuai.ng.business.mobile.member.manager.ui.component;

import android.support.v7.widget.RecyclerView;

import com.sankuai.ng.business.mobile.member.common.ui.manager.component.IMemberManagerUIComponent;
import com.sankuai.ng.business.mobile.member.manager.ui.change.adapter.MemberCardAdapter;
import com.sankuai.ng.common.service.annotation.ServiceInterface;
import com.sankuai.ng.member.verification.sdk.to.SimpleCardDTO;

import java.util.List;

@ServiceInterface(interfaceClass = IMemberManagerUIComponent.class, key = "member-manager-ui")
public class MemberManagerUIComponentImpl implements IMemberManagerUIComponent {

    @Override
    public RecyclerView.Adapter getMemberCardAdapter(List<SimpleCardDTO> cards) {
        // Returns a new adapter on every call and hands the list straight to MemberCardAdapter, so
        // that adapter alone decides how a null or empty list is shown.
        return new MemberCardAdapter(cards);
    }
}
