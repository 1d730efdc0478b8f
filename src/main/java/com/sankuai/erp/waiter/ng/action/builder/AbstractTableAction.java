/*
 * Base for table actions that each turn one table into one network call. getObservable asks
 * getRequestData for the request. getRequestData calls the subclass's createRequest once and
 * caches the result, and the request is then passed to the subclass's buildObservable, which calls
 * the LsNgApiService from getNetService. The TableInfo and a server-time stamp are set at
 * construction and shared with subclasses through getTableInfo and createdTime. Callback hooks do
 * nothing by default, and business errors go to showMessage, which is silent unless overridden. R
 * is the request type, H is what the built Observable emits, and T is only handed on to
 * ActionCallback.
 */
package com.sankuai.erp.waiter.ng.action.builder;

import com.meituan.android.time.ServerTimeUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.action.ActionCallback;
import com.sankuai.erp.waiter.ng.base.ComponentHolder;
import com.sankuai.erp.waiter.ng.bean.WaiterUser;
import com.sankuai.erp.waiter.ng.bean.table.TableInfo;
import com.sankuai.erp.waiter.ng.tech.net.WaiterNetworkManager;
import com.sankuai.erp.waiter.ng.tech.net.service.LsNgApiService;
import com.sankuai.erp.waiter.utils.ResourceUtils;

import rx.Observable;

/**
 * 桌台业务Action抽象，通过request成员创建网络对象
 *
 */
public abstract class AbstractTableAction<R, T, H> implements ActionCallback<R, T ,H> {
    /**
     * Shared by all instances and passed to every PatchProxy.isSupport check below. When a check
     * reports support, the method body is skipped and the value from PatchProxy.accessDispatch is
     * used instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the result of createRequest from the first getRequestData call and is reused
     * afterwards. It stays null for as long as createRequest keeps returning null.
     */
    private R cachedRequest;
    private TableInfo tableInfo;
    /**
     * Server time at construction, which getElapsedTime measures from.
     */
    protected long createdTime;

    public AbstractTableAction(TableInfo tableInfo) {
        // Taking the dispatch branch returns before the two assignments below, so createdTime and
        // tableInfo keep their defaults of 0 and null.
        if (PatchProxy.isSupport(new Object[]{tableInfo}, this, changeQuickRedirect, false,
                "b8bb66b90342e834263f1d3dc15d46cb", 4611686018427387904L,
                new Class[]{TableInfo.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{tableInfo}, this, changeQuickRedirect, false,
                    "b8bb66b90342e834263f1d3dc15d46cb", new Class[]{TableInfo.class}, void.class);
            return;
        }
        createdTime = ServerTimeUtils.currentTimeMillis();
        this.tableInfo = tableInfo;
    }

    public LsNgApiService getNetService() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "ee05d7dd93b470b5539195d8de3c9f2a", 4611686018427387904L,
                new Class[0], LsNgApiService.class)) {
            return (LsNgApiService) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "ee05d7dd93b470b5539195d8de3c9f2a", new Class[0], LsNgApiService.class);
        }
        // The routed service is fetched on every call and not stored, so each subclass's
        // buildObservable looks it up when it runs.
        return WaiterNetworkManager.getRoutedService(LsNgApiService.class);
    }

    /**
     * Zero means no custom text. A subclass returns a string resource id here to replace the
     * default that getLoadingMessage shows.
     */
    public int getLoadingResId() {
        return 0;
    }

    @Override
    public String getLoadingMessage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "abb7e830c3b8128d7d17fda09fd46992", 4611686018427387904L,
                new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "abb7e830c3b8128d7d17fda09fd46992", new Class[0], String.class);
        }
        // With the default id of 0, the fixed loading text is returned. OpenTableAction returns a
        // real id, so its message is resolved through ResourceUtils instead.
        if (getLoadingResId() == 0) {
            return "加载中...";
        }
        return ResourceUtils.getString(getLoadingResId());
    }

    @Override
    public Observable<H> getObservable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "83ddaec53f14088ef541b3c8d08d3a53", 4611686018427387904L,
                new Class[0], Observable.class)) {
            return (Observable<H>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "83ddaec53f14088ef541b3c8d08d3a53", new Class[0], Observable.class);
        }
        // Each call builds a new Observable, but always from the same cached request object.
        return buildObservable(getRequestData());
    }

    @Override
    public TableInfo getTableInfo() {
        return tableInfo;
    }

    @Override
    public R getRequestData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "9776ee0fe6b73e7e3726bacb43a94cb2", 4611686018427387904L,
                new Class[0], Object.class)) {
            return (R) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "9776ee0fe6b73e7e3726bacb43a94cb2", new Class[0], Object.class);
        }
        // On the first call createRequest runs and its result is stored. Later calls return the
        // stored object even if the table or subclass field it was built from has changed since. A
        // null result is not stored, so createRequest runs again on the next call.
        if (cachedRequest == null) {
            cachedRequest = createRequest();
        }
        return cachedRequest;
    }

    public int getWaiterId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "0b35bbcac60bd65c3d39cae738beb078", 4611686018427387904L,
                new Class[0], int.class)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "0b35bbcac60bd65c3d39cae738beb078", new Class[0], int.class);
        }
        // Read from the global component when called, not at construction.
        return ComponentHolder.getComponent().getWaiterUser().getId();
    }

    public WaiterUser getWaiter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "2b88e7573c0d5547b3c6ae0814bbc3ae", 4611686018427387904L,
                new Class[0], WaiterUser.class)) {
            return (WaiterUser) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "2b88e7573c0d5547b3c6ae0814bbc3ae", new Class[0], WaiterUser.class);
        }
        return ComponentHolder.getComponent().getWaiterUser();
    }

    public long getElapsedTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "aed10b8ba9d9c502454bb4508672fb71", 4611686018427387904L,
                new Class[0], long.class)) {
            return (Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "aed10b8ba9d9c502454bb4508672fb71", new Class[0], long.class);
        }
        // Example: created at 1000 with current server time 4500 gives 3500, in the units of
        // ServerTimeUtils.currentTimeMillis.
        return ServerTimeUtils.currentTimeMillis() - createdTime;
    }

    /**
     * No-op by default; subclasses override it to handle the throwable.
     */
    @Override
    public void onException(Throwable e) {

    }

    @Override
    public void onNotLoggedIn() {

    }

    /**
     * businessCode is not used, and only the message is passed on. Overriding showMessage alone is
     * therefore enough to surface business errors.
     */
    @Override
    public void onBusinessError(int businessCode, String businessMessage) {
        if (PatchProxy.isSupport(new Object[]{new Integer(businessCode), businessMessage}, this,
                changeQuickRedirect, false, "8add23fd7a30db0499c933fd9d5cac3f", 4611686018427387904L,
                new Class[]{int.class, String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(businessCode), businessMessage}, this,
                    changeQuickRedirect, false, "8add23fd7a30db0499c933fd9d5cac3f",
                    new Class[]{int.class, String.class}, void.class);
            return;
        }
        // 业务错误统一走showMessage进行提示
        showMessage(businessMessage);
    }

    /**
     * Because this default is silent, onBusinessError is also silent until a subclass overrides
     * this method.
     */
    @Override
    public void showMessage(String msg) {
        // 默认不做提示
    }

    /**
     * 构建网络Observable的工厂方法
     */
    public abstract Observable<H> buildObservable(R request);

    /**
     * 创建REQUEST对象
     */
    public abstract R createRequest();
}
