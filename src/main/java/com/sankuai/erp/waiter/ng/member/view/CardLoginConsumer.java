/*
 * Adapts an RxJava 2 Consumer callback into a call on MemberLoginView, pairing each incoming event
 * with a card info object fixed at construction. Each accept call casts its argument to
 * MemberPortraitAction and hands both values to the view's onMemberEvent, unless a Robust patch
 * dispatch takes the call first.
 */
package com.sankuai.erp.waiter.ng.member.view;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.event.action.MemberPortraitAction;
import com.sankuai.erp.waiter.ng.member.api.bean.to.CompleteCardInfoDTO;

import io.reactivex.functions.Consumer;

public final class CardLoginConsumer implements Consumer {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final CompleteCardInfoDTO cardInfo;
    private final MemberLoginView loginView;

    /**
     * Both references are stored as given, so the same view and card info serve every event this
     * consumer receives.
     */
    public CardLoginConsumer(MemberLoginView memberLoginView, CompleteCardInfoDTO cardInfo) {
        this.loginView = memberLoginView;
        this.cardInfo = cardInfo;
    }

    @Override // io.reactivex.functions.Consumer
    public void accept(Object tAction) throws Exception {
        // Let an installed Robust hot patch take over this call
        if (PatchProxy.isSupport(new Object[]{tAction}, this, changeQuickRedirect, false, "8badd02195a64b303cfe83a93a83a06c", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tAction}, this, changeQuickRedirect, false, "8badd02195a64b303cfe83a93a83a06c", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        this.loginView.onMemberEvent(this.cardInfo, (MemberPortraitAction) tAction);
    }
}
