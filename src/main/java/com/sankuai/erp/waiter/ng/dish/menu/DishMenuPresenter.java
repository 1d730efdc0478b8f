/*
 * Drives the dish menu screen: it loads the table's order, reloads member card data, refreshes
 * dishes once a minute and reacts to bus events. showMessage shows loading, queries the order by
 * tableInfo's id and pushes the response into the view, then sends MSG_DISH_MENU_LOADED with the
 * starting Bundle. showUiMessage then picks content or the empty dialog and subscribes to
 * selling-off updates. showPromptMessage reads the cart's vip card id and either queries the card
 * or clears member info. Small action classes carry each Rx callback back into the public on*
 * methods, and setTableInfo must run before showMessage.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import android.os.Bundle;
import android.os.Message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.util.SafeHandler;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.bean.table.TableInfo;
import com.sankuai.erp.waiter.ng.config.ConfigCenter2;
import com.sankuai.erp.waiter.ng.dish.menu.manager.DishCart;
import com.sankuai.erp.waiter.ng.dish.stock.SellingOffManager;
import com.sankuai.erp.waiter.ng.event.action.CardAction;
import com.sankuai.erp.waiter.ng.event.action.RefreshAction;
import com.sankuai.erp.waiter.ng.member.api.bean.resp.CompleteCardInfoResp;
import com.sankuai.erp.waiter.ng.member.manager.MemberPayRepository;
import com.sankuai.erp.waiter.ng.tech.net.WaiterNetworkManager;
import com.sankuai.erp.waiter.ng.tech.net.service.LsNgApiService;
import com.sankuai.erp.waiter.ng.tech.net.ws.ConnectionLostExceptionHandler;
import com.sankuai.erp.waiter.ng.tech.rx.SubscriberFactory;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.sjst.local.server.http.response.thrift.RestThriftResponse;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 菜品Presenter
 */
public class DishMenuPresenter extends DishBasePresenter<DishMenuContract2.DishMenuContractView> implements DishMenuContract2.DishMenuContractPresenter {
    /**
     * Static hook for this class. Whenever PatchProxy finds a replacement for a method through it,
     * the replacement runs and that method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect6;

    /**
     * 1分钟刷新菜单内容
     */
    private static final long REFRESH_INTERVAL_MS = 1 * 60 * 1000;
    /**
     * 菜单数据更新msg.what
     */
    private static final int MSG_DISH_MENU_LOADED = 2;
    private static final int MSG_CLEAR_MEMBER = 3;
    /**
     * 更新会员信息
     */
    private static final int MSG_UPDATE_MEMBER = 1;
    /**
     * 会员信息更新消息，ui线程调用
     */
    private static final int MSG_SHOW_MEMBER_INFO = 4;
    /**
     * Bundle key that onMemberInoutEvent sets to true. showPromptMessage reads it with default
     * false and inverts it into updateFlag, so only event-triggered reloads run with updateFlag
     * false.
     */
    private static final String MEMBER_INOUT_UPDATE_KEY = "member_inout_update";
    /**
     * 菜单定时刷新
     */
    private static final int MSG_REFRESH_DISH_CONTENT = 0;

    /**
     * Set only through setTableInfo. showMessage dereferences it for the order id, and
     * hideEmptyState subscribes to card events only when it is non-null.
     */
    private TableInfo tableInfo;
    /**
     * Handler whose messages reach onRefreshTick through DishMenuHandlerCallback. It is created in
     * the constructor and stays null if the constructor body is dispatched through PatchProxy,
     * which the null checks in refreshMenu and exitMenu allow for.
     */
    private SafeHandler refreshTimer;

    public DishMenuPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect6, false, "95c16f58dda0a9d49676d6a8514ea3ae", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect6, false, "95c16f58dda0a9d49676d6a8514ea3ae", new Class[0], Void.TYPE);
            return;
        }
        refreshTimer = new SafeHandler(new DishMenuHandlerCallback(this));
    }

    /**
     * Only MSG_REFRESH_DISH_CONTENT does work. It refreshes the dish content and re-posts itself
     * REFRESH_INTERVAL_MS later (1 * 60 * 1000 = 60000 ms). After refreshMenu starts the cycle,
     * the view therefore updates every minute until exitMenu removes the pending message.
     */
    public final boolean onRefreshTick(Message message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect6, false, "2d0d3b255cd3524b4f04fc9feac20057", 4611686018427387904L, new Class[]{Message.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect6, false, "2d0d3b255cd3524b4f04fc9feac20057", new Class[]{Message.class}, Boolean.TYPE)).booleanValue();
        }
        if (message.what == MSG_REFRESH_DISH_CONTENT) {
            getView().updateDishContent();
            refreshTimer.sendEmptyMessageDelayed(MSG_REFRESH_DISH_CONTENT, REFRESH_INTERVAL_MS);
        }
        // Every message is reported as handled, including those with other what values.
        return true;
    }

    @Override
    public void showMessage(Message message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect6, false, "3ac7c3c277dd1469c063b3e99ce91df2", 4611686018427387904L, new Class[]{Message.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect6, false, "3ac7c3c277dd1469c063b3e99ce91df2", new Class[]{Message.class}, Void.TYPE);
            return;
        }
        // The Bundle is captured now so DishMenuBundleAction can forward it unchanged once the
        // query succeeds.
        final Bundle data = message.getData();
        getView().showLoading("正在加载菜单...");
        // tableInfo must already be set, or this line throws NullPointerException. The query is
        // subscribed on the computation scheduler. doOnNext sits before observeOn, so the view is
        // filled off the main thread, while doOnError and both subscriber actions run on the main
        // thread. On failure, loading is dismissed first and the empty dialog is shown next.
        subscriptions.add(WaiterNetworkManager.getRoutedService(LsNgApiService.class).queryOrder(tableInfo.getOrderId(), true)
                .compose(ConnectionLostExceptionHandler.connectionLostTransformer())
                .doOnNext(new DishMenuLoadAction(this))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new DishMenuLoadErrorAction(this))
                .subscribe(new DishMenuBundleAction(this, data), new EmptyDialogErrorAction(this)));
    }

    /**
     * Pushes the raw order response into the view. It is reached from DishMenuLoadAction on the
     * upstream thread of the menu query.
     */
    public final void onDishMenuLoaded(RestThriftResponse response) {
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect6, false, "424e7f822c916fc9ebe08383480266ac", 4611686018427387904L, new Class[]{RestThriftResponse.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect6, false, "424e7f822c916fc9ebe08383480266ac", new Class[]{RestThriftResponse.class}, Void.TYPE);
        } else {
            getView().showDishMenuData(response);
        }
    }

    /**
     * Hides the loading indicator when the menu query fails; onEmptyDialogError then shows the
     * empty dialog.
     */
    public final void onDishMenuLoadError(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect6, false, "55ae6a4ada0453d16ae691c28b9935a6", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect6, false, "55ae6a4ada0453d16ae691c28b9935a6", new Class[]{Throwable.class}, Void.TYPE);
        } else {
            getView().dismissLoading();
        }
    }

    /**
     * Sends MSG_DISH_MENU_LOADED with the Bundle from the message that started the load, which
     * hands control back to the view's UI message path.
     */
    public final void onMenuLoadedWithBundle(Bundle bundle, RestThriftResponse response) {
        if (PatchProxy.isSupport(new Object[]{bundle, response}, this, changeQuickRedirect6, false, "8bc1527d5f4b70931384767f4d49cf19", 4611686018427387904L, new Class[]{Bundle.class, RestThriftResponse.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle, response}, this, changeQuickRedirect6, false, "8bc1527d5f4b70931384767f4d49cf19", new Class[]{Bundle.class, RestThriftResponse.class}, Void.TYPE);
        } else {
            getView().sendUiMessage(MSG_DISH_MENU_LOADED, bundle);
        }
    }

    /**
     * Final error handler of the menu query. It runs on the main thread after onDishMenuLoadError.
     */
    public final void onEmptyDialogError(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect6, false, "19072aedcc64e567bf171aba48aa8fb4", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect6, false, "19072aedcc64e567bf171aba48aa8fb4", new Class[]{Throwable.class}, Void.TYPE);
        } else {
            getView().showEmptyDialog();
        }
    }

    /**
     * Finishes a menu load on the UI side. It picks content or the empty dialog from the config
     * state, starts listening for selling-off changes, then hides the loading indicator.
     */
    @Override
    public void showUiMessage(Message message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect6, false, "30e649ebb16762385be95e45929e05e5", 4611686018427387904L, new Class[]{Message.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect6, false, "30e649ebb16762385be95e45929e05e5", new Class[]{Message.class}, Void.TYPE);
            return;
        }
        showContentOrEmptyDialog();
        // Each call adds a new subscription to subscriptions, and every live one calls
        // updateGroupAndDishContent on each emission.
        subscriptions.add(SellingOffManager.getInstance().getSellingOffObservable().subscribe(SubscriberFactory.create(new SellingOffUpdateAction(this))));
        getView().dismissLoading();
    }

    /**
     * Refreshes both groups and dishes on any selling-off emission, whatever Boolean it carries.
     */
    public final void onSellingOffUpdated(Boolean sellingOff) {
        if (PatchProxy.isSupport(new Object[]{sellingOff}, this, changeQuickRedirect6, false, "9122be6db4039bf9bd77d827bf2f4e5a", 4611686018427387904L, new Class[]{Boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sellingOff}, this, changeQuickRedirect6, false, "9122be6db4039bf9bd77d827bf2f4e5a", new Class[]{Boolean.class}, Void.TYPE);
        } else {
            getView().updateGroupAndDishContent();
        }
    }

    /**
     * Reloads member data for the current cart order. updateFlag starts true and becomes false
     * only when the message Bundle carries member_inout_update = true, as onMemberInoutEvent sets
     * it.
     */
    @Override
    public void showPromptMessage(Message message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect6, false, "1ce41fca7167fd5319cdaa320d81c711", 4611686018427387904L, new Class[]{Message.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect6, false, "1ce41fca7167fd5319cdaa320d81c711", new Class[]{Message.class}, Void.TYPE);
            return;
        }
        boolean updateFlag = true;
        if (message.getData() != null) {
            updateFlag = !message.getData().getBoolean(MEMBER_INOUT_UPDATE_KEY, false);
        }
        // A NullPointerException anywhere in the order-to-base chain is logged and leaves cardId
        // at 0, which the code below treats as no member card.
        long cardId = 0;
        try {
            cardId = DishCart.getInstance().getOrder().base.vipCardId;
        } catch (NullPointerException ex) {
            LoganLogger.log(ex);
        }
        // Only a positive card id triggers a query. updateFlag and this presenter are handed to
        // the chain's actions, and errors reach onMemberLoadError through DishMenuErrorAction2.
        if (cardId > 0) {
            getView().showLoading("正在加载会员...");
            subscriptions.add(MemberPayRepository.getInstance().queryCardInfo(cardId)
                    .doOnNext(new CardInfoResultAction(this))
                    .doOnError(new ErrorAction(this))
                    .doAfterTerminate(new FlagApplyAction(this, updateFlag))
                    .subscribe(new CardInfoFlagAction(this, updateFlag),
                            new DishMenuErrorAction2(this)));
        } else {
            // Without a card, member info is cleared. A normal load (updateFlag true) sends
            // MSG_SHOW_MEMBER_INFO, while an event-triggered one hides loading and redraws content
            // directly. For example, a CardAction event gives updateFlag false, so the else branch
            // runs.
            getView().initMemberInfo(null);
            if (updateFlag) {
                getView().sendUiMessage(MSG_SHOW_MEMBER_INFO, null);
            } else {
                getView().dismissLoading();
                getView().updateContentView();
            }
        }
    }

    /**
     * Passes a loaded card response into the view's member state.
     */
    public final void onMemberInfoLoaded(CompleteCardInfoResp resp) {
        if (PatchProxy.isSupport(new Object[]{resp}, this, changeQuickRedirect6, false, "bb710820af6af6923c5ffabee90ff222", 4611686018427387904L, new Class[]{CompleteCardInfoResp.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{resp}, this, changeQuickRedirect6, false, "bb710820af6af6923c5ffabee90ff222", new Class[]{CompleteCardInfoResp.class}, Void.TYPE);
        } else {
            getView().initMemberInfo(resp);
        }
    }

    /**
     * Hides the loading indicator after a failed card query.
     */
    public final void onMemberInfoError(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect6, false, "f76476cab39c74bacd5308969c7412b7", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect6, false, "f76476cab39c74bacd5308969c7412b7", new Class[]{Throwable.class}, Void.TYPE);
        } else {
            getView().dismissLoading();
        }
    }

    /**
     * With updateFlag true it sends MSG_SHOW_MEMBER_INFO so the view shows member info. With false
     * it only hides the loading indicator.
     */
    public final void onMemberUpdateResult(boolean updateFlag) {
        if (PatchProxy.isSupport(new Object[]{new Byte(updateFlag ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect6, false, "72df3621f77585b6bb154c7b83b42286", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(updateFlag ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect6, false, "72df3621f77585b6bb154c7b83b42286", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        if (updateFlag) {
            getView().sendUiMessage(MSG_SHOW_MEMBER_INFO, null);
        } else {
            getView().dismissLoading();
        }
    }

    /**
     * Redraws content only for an event-triggered reload (updateFlag false); a normal reload does
     * nothing here.
     */
    public final void onMemberInfoResult(boolean updateFlag, CompleteCardInfoResp completeCardInfoResp) {
        if (PatchProxy.isSupport(new Object[]{new Byte(updateFlag ? (byte) 1 : (byte) 0), completeCardInfoResp}, this, changeQuickRedirect6, false, "23ecee45df07ef6e0852943be1aecf95", 4611686018427387904L, new Class[]{Boolean.TYPE, CompleteCardInfoResp.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(updateFlag ? (byte) 1 : (byte) 0), completeCardInfoResp}, this, changeQuickRedirect6, false, "23ecee45df07ef6e0852943be1aecf95", new Class[]{Boolean.TYPE, CompleteCardInfoResp.class}, Void.TYPE);
            return;
        }
        if (!updateFlag) {
            getView().updateContentView();
        }
    }

    /**
     * Lets the view report the card query error as an empty-member message.
     */
    public final void onMemberLoadError(Throwable e) {
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect6, false, "4467ac91ab557e63663ba3657cfbbd5d", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect6, false, "4467ac91ab557e63663ba3657cfbbd5d", new Class[]{Throwable.class}, Void.TYPE);
        } else {
            getView().showEmptyMemberMessage(e);
        }
    }

    /**
     * Starts the periodic refresh by posting the first tick one interval ahead. Each call posts
     * another message, and each message re-posts itself in onRefreshTick.
     */
    @Override
    public void refreshMenu() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect6, false, "f61198592215c93a456e0711856ec972", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect6, false, "f61198592215c93a456e0711856ec972", new Class[0], Void.TYPE);
            return;
        }
        if (refreshTimer != null) {
            refreshTimer.sendEmptyMessageDelayed(MSG_REFRESH_DISH_CONTENT, REFRESH_INTERVAL_MS);
        }
    }

    /**
     * Stops the refresh cycle by removing every pending MSG_REFRESH_DISH_CONTENT message.
     */
    @Override
    public void exitMenu() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect6, false, "50257c2979f0daf0e34111f1fe8aef34", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect6, false, "50257c2979f0daf0e34111f1fe8aef34", new Class[0], Void.TYPE);
            return;
        }
        if (refreshTimer != null) {
            refreshTimer.removeMessages(MSG_REFRESH_DISH_CONTENT);
        }
    }

    /**
     * Sends MSG_UPDATE_MEMBER with no Bundle, unlike onMemberInoutEvent, whose Bundle carries
     * member_inout_update = true.
     */
    @Override
    public void showEmptyState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect6, false, "50fcd6b8ad490843057db729c58a0244", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect6, false, "50fcd6b8ad490843057db729c58a0244", new Class[0], Void.TYPE);
            return;
        }
        getView().sendUiMessage(MSG_UPDATE_MEMBER, null);
    }

    @Override
    public void setTableInfo(TableInfo tableInfo) {
        this.tableInfo = tableInfo;
    }

    /**
     * Subscribes to bus events: CardAction only when a table is set, and RefreshAction always.
     * Each call adds new subscriptions to compositeDisposable, the container used for these RxJava
     * 2 consumers.
     */
    @Override
    public void hideEmptyState() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect6, false, "2bcd0140be8ee6233132d6d9bafb2e02", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect6, false, "2bcd0140be8ee6233132d6d9bafb2e02", new Class[0], Void.TYPE);
            return;
        }
        if (tableInfo != null) {
            compositeDisposable.add(RxBus.getInstance().toObservable(CardAction.class)
                    .subscribe(new MemberInoutEventConsumer(this)));
        }
        compositeDisposable.add(RxBus.getInstance().toObservable(RefreshAction.class)
                .subscribe(new DishUpdateEventConsumer(this)));
    }

    /**
     * Turns a card event into MSG_UPDATE_MEMBER carrying member_inout_update = true, which marks
     * the reload as event-triggered.
     */
    public final void onMemberInoutEvent(CardAction action) throws Exception {
        if (PatchProxy.isSupport(new Object[]{action}, this, changeQuickRedirect6, false, "17cc8b941d20ae46f4358e8bd26746ef", 4611686018427387904L, new Class[]{CardAction.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{action}, this, changeQuickRedirect6, false, "17cc8b941d20ae46f4358e8bd26746ef", new Class[]{CardAction.class}, Void.TYPE);
            return;
        }
        final Bundle bundle = new Bundle();
        bundle.putBoolean(MEMBER_INOUT_UPDATE_KEY, true);
        getView().sendUiMessage(MSG_UPDATE_MEMBER, bundle);
    }

    /**
     * Any RefreshAction from the bus refreshes the dish content at once, outside the one-minute
     * timer.
     */
    public final void onRefreshAction(RefreshAction action) throws Exception {
        if (PatchProxy.isSupport(new Object[]{action}, this, changeQuickRedirect6, false, "67e0d522fe3c21c854751e10887a50ee", 4611686018427387904L, new Class[]{RefreshAction.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{action}, this, changeQuickRedirect6, false, "67e0d522fe3c21c854751e10887a50ee", new Class[]{RefreshAction.class}, Void.TYPE);
        } else {
            getView().updateDishContent();
        }
    }

    /**
     * When ConfigCenter2 has no configs the empty dialog is shown; otherwise the content view is
     * redrawn.
     */
    private void showContentOrEmptyDialog() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect6, false, "2211cdd0595196852adfda22e6f7037f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect6, false, "2211cdd0595196852adfda22e6f7037f", new Class[0], Void.TYPE);
        } else if (ConfigCenter2.getInstance().getConfigs() == null) {
            getView().showEmptyDialog();
        } else {
            getView().updateContentView();
        }
    }
}
