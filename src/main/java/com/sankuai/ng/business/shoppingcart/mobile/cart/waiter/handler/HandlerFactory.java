/*
 * Maps each goods action from the more-actions menu to a GoodsHandler class and builds a fresh
 * handler per request by reflection. The single instance fills its table once, in the private
 * constructor, so the registrations are fixed from then on. createHandler looks up the action,
 * instantiates the class through its no-argument constructor and returns the handler.
 */
package com.sankuai.ng.business.shoppingcart.mobile.cart.waiter.handler;

import com.sankuai.ng.business.shoppingcart.mobile.option.MoreActions;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.widget.mobile.common.popwin.moreaction.MoreActionItem;

import java.util.HashMap;
import java.util.Map;

public final class HandlerFactory {

    public static final HandlerFactory INSTANCE = new HandlerFactory();

    /**
     * Keys are matched through the HashMap's equals and hashCode; values are classes, so no
     * handler instance is shared between calls.
     */
    private Map<MoreActionItem, Class<? extends GoodsHandler>> handlersByAction;

    private HandlerFactory() {
        this.handlersByAction = new HashMap<>();
        registerHandlers();
    }

    public static HandlerFactory getInstance() {
        return INSTANCE;
    }

    /**
     * Each action maps to exactly one class; a second put for the same action would replace the
     * first.
     */
    private void registerHandlers() {
        handlersByAction.put(MoreActions.GoodsActions.splitDish, SplitDishHandler.class);
        handlersByAction.put(MoreActions.GoodsActions.cancelLater, CancelLaterHandler.class);
        handlersByAction.put(MoreActions.GoodsActions.later, LaterGoodsHandler.class);
        handlersByAction.put(MoreActions.GoodsActions.edit, EditGoodsHandler.class);
        handlersByAction.put(MoreActions.GoodsActions.delete, RemoveGoodsHandler.class);
        handlersByAction.put(MoreActions.GoodsActions.exchangeDiscount, ExchangeCampaignHandler.class);
        handlersByAction.put(MoreActions.GoodsActions.showDetails, SendGoodsHandler.class);
        handlersByAction.put(MoreActions.GoodsActions.pack, FetchGoodsHandler.class);
        handlersByAction.put(MoreActions.GoodsActions.cancelPack, CancelPackHandler.class);
        handlersByAction.put(MoreActions.GoodsActions.printKitchenTicket, PrintKitchenTicketHandler.class);
        handlersByAction.put(MoreActions.GoodsActions.skipKitchenPrint, SkipKitchenPrintHandler.class);
        handlersByAction.put(MoreActions.GoodsActions.comment, CommentHandler.class);
        handlersByAction.put(MoreActions.GoodsActions.gift, DirectGoodsHandler.class);
        handlersByAction.put(MoreActions.GoodsActions.cancelGift, CancelGiftHandler.class);
        handlersByAction.put(MoreActions.GoodsActions.discountOrReduce, DiscountOrReduceHandler.class);
        handlersByAction.put(MoreActions.GoodsActions.cancelDiscount, CancelDiscountHandler.class);
        handlersByAction.put(MoreActions.GoodsActions.cancelReduce, CancelReduceHandler.class);
        handlersByAction.put(MoreActions.GoodsActions.modifyWeight, CancelGoodsHandler.class);
        handlersByAction.put(MoreActions.GoodsActions.modifyPrice, DeleteGoodsHandler.class);
    }

    /**
     * Returns null for an unregistered action, and also after logging when instantiation throws,
     * so callers must check for null before calling handle.
     */
    public GoodsHandler createHandler(MoreActionItem actionItem) {
        GoodsHandler handler = null;
        Class<? extends GoodsHandler> handlerCls = this.handlersByAction.get(actionItem);
        if (null != handlerCls) {
            try {
                handler = handlerCls.newInstance();
            } catch (Exception e) {
                Logger2.exception("HandlerFactory", e);
            }
        }
        return handler;
    }
}
