/*
 * Acts as a reusable callback that casts each value to SimpleSearchCardResp and passes it to
 * MemberPayRepository.sortCardList. Being an Action1, it returns nothing, so only what
 * sortCardList does to or with the response has any effect.
 */
package com.sankuai.erp.waiter.ng.member.manager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.member.api.bean.resp.SimpleSearchCardResp;

import rx.functions.Action1;

/**
 * 把卡搜索结果转交给 MemberPayRepository 处理的回调
 */
public final class SearchCardAction implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds no state, so the one instance built in the static initializer can be shared; it is
     * null if PatchProxy redirects that initializer.
     */
    public static final Action1 instance;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "1707888f648a8b9a999326c325ddfe6a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "1707888f648a8b9a999326c325ddfe6a", new Class[0], Void.TYPE);
            instance = null;
        } else {
            instance = new SearchCardAction();
        }
    }

    @Override
    public void call(Object value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, "dbb738e568167dcfee5d43e39d7bc398", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, "dbb738e568167dcfee5d43e39d7bc398", new Class[]{Object.class}, Void.TYPE);
        } else {
            MemberPayRepository.sortCardList((SimpleSearchCardResp) value);
        }
    }
}
