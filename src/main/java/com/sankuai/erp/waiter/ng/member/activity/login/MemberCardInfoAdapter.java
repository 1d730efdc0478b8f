/*
 * Binds each SimpleCardDTO in the list to a card row. The base ItemListAdapter uses the single
 * nw_member_card_info_item layout for every view type, and bindItem fills that row's CardInfoView
 * with the card and turns its coupon detail off.
 */
package com.sankuai.erp.waiter.ng.member.activity.login;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.adapter.ItemListAdapter;
import com.sankuai.erp.waiter.ng.member.api.bean.to.SimpleCardDTO;
import com.sankuai.erp.waiter.ng.member.view.CardInfoView;

import java.util.List;

public class MemberCardInfoAdapter extends ItemListAdapter<SimpleCardDTO> {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 构造函数，为初始化创建{@link MemberCardInfoAdapter}
     *
     * @param list 数据列表
     */
    public MemberCardInfoAdapter(List<SimpleCardDTO> list) {
        // Java requires the super call first, so the list reaches ItemListAdapter before the patch
        // check, and a patch cannot replace that step.
        super(list);
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "87fa87c8d22ff28c75cd3cb7a2b2d6a5", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "87fa87c8d22ff28c75cd3cb7a2b2d6a5", new Class[]{List.class}, Void.TYPE);
            return;
        }
    }

    @Override
    public void bindItem(ItemListAdapter.ItemViewHolder holder, SimpleCardDTO item, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, item, new Integer(position)}, this, changeQuickRedirect, false, "ee4ab0c00b7dae736bdc64a00071165d", 4611686018427387904L, new Class[]{ItemListAdapter.ItemViewHolder.class, SimpleCardDTO.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, item, new Integer(position)}, this, changeQuickRedirect, false, "ee4ab0c00b7dae736bdc64a00071165d", new Class[]{ItemListAdapter.ItemViewHolder.class, SimpleCardDTO.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Each bind sets both the card and the coupon-detail flag, so a recycled row never keeps
        // the previous card's data or a coupon-detail state.
        holder.findView(R.id.card_info_view, CardInfoView.class).setSimpleCardDTO(item);
        holder.findView(R.id.card_info_view, CardInfoView.class).setEnableCouponDetail(false);
    }

    @Override
    public int getLayoutRes(int viewType) {
        // viewType is ignored, so every row uses the same layout.
        return R.layout.nw_member_card_info_item;
    }

}
