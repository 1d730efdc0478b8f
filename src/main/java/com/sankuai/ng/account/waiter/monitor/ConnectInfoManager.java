/*
 * 连接本地服务的当前信息，供调试页（/account/debug）展示：连接来源与登录方式取自这次的连接请求，
 * 主收银 IP 为记下的本地服务 IP。平板只经局域网连本地服务，没有 4G 通道，也就没有其映射信息与主收银设备信息。
 */
package com.sankuai.ng.account.waiter.monitor;

import com.sankuai.ng.account.waiter.connect.ConnectLocalServerManager;
import com.sankuai.ng.account.waiter.connect.ConnectSourceType;
import com.sankuai.ng.account.waiter.connect.ConnectType;
import com.sankuai.ng.account.waiter.store.StoreManager;
import com.sankuai.ng.account.waiter.to.ConnectReqTO;
import com.sankuai.sjst.rms.ls.login.to.DeviceInfoTO;

public final class ConnectInfoManager {

    private static final ConnectInfoManager INSTANCE = new ConnectInfoManager();

    private ConnectInfoManager() {
    }

    public static ConnectInfoManager getInstance() {
        return INSTANCE;
    }

    public int getConnectSource() {
        // A request without a source reports the code of LOGIN_INIT, so the debug page always gets
        // a number.
        ConnectSourceType source = ConnectLocalServerManager.getInstance().getConnectReq().getConnectSourceType();
        return (source == null ? ConnectSourceType.LOGIN_INIT : source).getCode();
    }

    public int getConnectStatus() {
        ConnectReqTO req = ConnectLocalServerManager.getInstance().getConnectReq();
        // A missing connect type reports the code of ConnectType.UNKNOWN instead of failing on
        // null.
        return (req.getConnectType() == null ? ConnectType.UNKNOWN : req.getConnectType()).getCode();
    }

    public boolean is4GChannel() {
        return false;
    }

    public String getMasterPosIp() {
        // Read from StoreManager, not from DeviceDiscoverManager, which WaiterRequestProvider
        // uses, so the shown IP and the host that local-server calls go to can differ.
        return StoreManager.getInstance().getLocalServerIp();
    }

    public DeviceInfoTO getMasterDeviceInfo() {
        // This and the three Dx getters below return null, so the debug page has no value to show
        // for them.
        return null;
    }

    public String getDxMappingId() {
        return null;
    }

    public String getDxDeviceType() {
        return null;
    }

    public String getDxUserId() {
        return null;
    }
}
