/*
 * 会员管理的界面组件（ServiceLocator 的 "member-manager-ui"）：给别的会员页面提供会员卡列表的适配器。
 */
package com.sankuai.ng.business.mobile.member.common.ui.manager.component;

import android.support.v7.widget.RecyclerView;

import com.sankuai.ng.member.verification.sdk.to.SimpleCardDTO;

import java.util.List;

/**
 * Callers outside the manager module get the card list adapter through this interface alone; the
 * raw Adapter type leaves the view holder type unstated.
 */
public interface IMemberManagerUIComponent {

    /** 会员卡列表的适配器，每行一张卡 */
    RecyclerView.Adapter getMemberCardAdapter(List<SimpleCardDTO> cards);
}
