/*
 * An RxJava Consumer that casts each received value to DishEventTypes.ExtraDishEvent and hands it
 * to BaseCampaignFragment.onEventReceived.
 */
package com.sankuai.erp.waiter.ng.campaign;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.dish.menu.data.event.DishEventTypes;

import io.reactivex.functions.Consumer;

public final class CampaignEventConsumer implements Consumer<Object> {

public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The fragment stays reachable for as long as whatever holds this consumer, such as a
     * subscription, is alive.
     */
    private final BaseCampaignFragment fragment;

    public CampaignEventConsumer(BaseCampaignFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The cast means the source must deliver only ExtraDishEvent values; any other type throws
     * ClassCastException out of accept.
     */
    @Override
    public void accept(Object o) throws Exception {
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "432a6b7186d81b200402a30394f7b1c3", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "432a6b7186d81b200402a30394f7b1c3", new Class[]{Object.class}, Void.TYPE);
            return;
        }
        fragment.onEventReceived((DishEventTypes.ExtraDishEvent) o);
    }
}
