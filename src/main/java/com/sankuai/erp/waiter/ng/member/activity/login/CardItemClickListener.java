/*
 * Forwards a tap on a card row of an ItemListAdapter to MemberLoginActivity.onCardItemClick,
 * casting the untyped item to SimpleCardDTO, and keeps a strong reference to the activity it was
 * built with.
 */
package com.sankuai.erp.waiter.ng.member.activity.login;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.adapter.ItemListAdapter;
import com.sankuai.erp.waiter.ng.member.api.bean.to.SimpleCardDTO;

/**
 * 卡片选中事件
 */
public final class CardItemClickListener implements ItemListAdapter.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final MemberLoginActivity activity;

    public CardItemClickListener(MemberLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int index, Object item) {
        // Robust patch hook: when a patch for this method is installed in changeQuickRedirect, the
        // call goes to the patch and the original body is skipped.
        if (PatchProxy.isSupport(new Object[]{view, new Integer(index), item}, this, changeQuickRedirect, false, "c0ecdfbd6b89707f6566adbd4bb82478", 4611686018427387904L, new Class[]{View.class, Integer.TYPE, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(index), item}, this, changeQuickRedirect, false, "c0ecdfbd6b89707f6566adbd4bb82478", new Class[]{View.class, Integer.TYPE, Object.class}, Void.TYPE);
            return;
        }
        activity.onCardItemClick(view, index, (SimpleCardDTO) item);
    }
}
