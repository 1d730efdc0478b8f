/*
 * Gives the XM messaging layer the app key, staff, device and app identifiers, and turns an
 * account-kicked callback into an AccountIsKickEvent on RxBus. Config version and type come from
 * an IXMConfigProviderModule that is looked up through ServiceLocator on each call. A single
 * instance is created lazily through the holder class.
 */
package com.sankuai.erp.waiter.init.xm;

import com.sankuai.ng.account.common.interfaces.IXMConfigProviderModule;
import com.sankuai.ng.business.xm.XmBusiness;
import com.sankuai.ng.business.xm.callback.XmAccountCallback;
import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.network.event.AccountIsKickEvent;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.component.devicesdk.android.DeviceSdk;
import com.sankuai.ng.rxbus.RxBus;

public class XmBusinessImpl implements XmBusiness, XmAccountCallback {

    private XmBusinessImpl() {
    }

    public static XmBusinessImpl getInstance() {
        return SingletonHolder.getInstance();
    }

    @Override
    public String getAppKey() {
        return DeviceSdk.getAppKey();
    }

    @Override
    public String getStaffId() {
        return String.valueOf(ShopInfoManager.getInstance().getStaffId());
    }

    @Override
    public String getDeviceId() {
        return ShopInfoManager.getInstance().getDeviceUuid();
    }

    @Override
    public String getAppCode() {
        return String.valueOf(AppInfo.appCode);
    }

    @Override
    public short getMessageType() {
        return 43;
    }

    @Override
    public long getConfigVersion() {
        IXMConfigProviderModule service = ServiceLocator.getService(IXMConfigProviderModule.class);
        // When no config provider module is registered, this method and getConfigType both return
        // 0 instead of failing.
        return service != null ? service.getConfigVersion() : 0;
    }
    @Override
    public int getConfigType() {
        IXMConfigProviderModule service = ServiceLocator.getService(IXMConfigProviderModule.class);
        return service != null ? service.getConfigType() : 0;
    }
    @Override
    public void onAccountKicked() {
        RxBus.getInstance().post(new AccountIsKickEvent());
    }

    /**
     * The holder is initialized only when getInstance first touches it, and JVM class
     * initialization ensures the instance is created once across threads.
     */
    private static class SingletonHolder {
        public static final XmBusinessImpl INSTANCE = new XmBusinessImpl();

        public static XmBusinessImpl getInstance() {
            return INSTANCE;
        }
    }
}
