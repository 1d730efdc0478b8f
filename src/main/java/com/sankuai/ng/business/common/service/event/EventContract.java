/*
 * Declares the presenter and view contracts that bridge bus events into an MVP screen. The
 * presenter receives typed events such as member payment, config, table, discount, shift and order
 * updates, and it can tell the view to apply a message or reload orders. Only interfaces are
 * declared, so when events are registered and handled is decided by implementations.
 */
package com.sankuai.ng.business.common.service.event;

import com.sankuai.ng.business.common.service.event.bean.EventMsg;
import com.sankuai.ng.business.mobile.member.common.pay.event.MemberPayEvent;
import com.sankuai.ng.business.mobile.member.common.pay.event.MemberPortraitUpdatedEvent;
import com.sankuai.ng.common.mvp.MvpPresenter;
import com.sankuai.ng.common.mvp.MvpView;
import com.sankuai.ng.config.events.ConfigUpdateEvent;
import com.sankuai.ng.deal.common.events.CampaignApplyEvent;
import com.sankuai.ng.deal.common.events.CampaignAutoUseEvent;
import com.sankuai.ng.deal.common.events.DealEvent;
import com.sankuai.ng.deal.common.events.SupplementaryEvent;
import com.sankuai.ng.deal.common.events.TableLockEvent;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

/**
 * 事件桥接 mvp
 */
public class EventContract {

    /**
     * Besides the handlers, implementations expose registration through registerEvents and
     * unregisterEvents, with isRegistered to query that state, plus boolean checks such as
     * isEventEnabled, canHandleType and shouldHandleEvent.
     */
    public interface EventPresenter<V extends MvpView> extends MvpPresenter<V> {
        void handleEventMsg(EventMsg eventMsg);

        void handleMemberPortraitEvent(MemberPortraitUpdatedEvent memberPortraitUpdateEvent);

        void handleMemberPayEvent(MemberPayEvent memberPayEvent);

        void handleConfigUpdate(ConfigUpdateEvent event);

        void handleOrderStateEvent(CampaignAutoUseEvent campaignAutoUseEvent);

        void handleDealEvent(DealEvent dealEvent);

        void handleDiscountEvent(TableLockEvent discountEvent);

        void handleShiftEvent(SupplementaryEvent shiftEvent);

        void handleOrderUpdate(Order orderTO);

        void setRefreshing(boolean isRefreshing);

        boolean canHandleType(int moduleType);

        boolean shouldHandleEvent(CampaignApplyEvent event);

        void reloadData();

        boolean isEventEnabled();

        void registerEvents();

        void unregisterEvents();

        boolean isRegistered();

        void refreshView();
    }

    /**
     * Callbacks the presenter can invoke on the screen; reloadLSOrder and reloadOrder are separate
     * entry points.
     */
    public interface EventView<P extends MvpPresenter> extends MvpView<P> {
        void onMsgOperation(EventMsg msg);

        void reloadLSOrder();

        void reloadOrder();
    }
}
