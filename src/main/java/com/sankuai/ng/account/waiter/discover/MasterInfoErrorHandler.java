/*
 * 询问一台设备的主收银信息失败时忽略这台设备（DeviceDiscoverManager.onMasterInfoError）
 */
package com.sankuai.ng.account.waiter.discover;

import com.sankuai.ng.common.discover.DeviceInfo;
import com.sankuai.ng.commonutils.Pair;
import com.sankuai.sjst.rms.ls.login.to.DeviceInfoTO;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Has the Throwable-to-ObservableSource shape that RxJava's onErrorResumeNext takes; the
 * replacement source comes from onMasterInfoError.
 */
class MasterInfoErrorHandler implements Function<Throwable, ObservableSource<Pair<DeviceInfoTO, DeviceInfo>>> {

    /**
     * Stateless, so this one shared instance serves every stream.
     */
    static final MasterInfoErrorHandler INSTANCE = new MasterInfoErrorHandler();

    @Override
    public ObservableSource<Pair<DeviceInfoTO, DeviceInfo>> apply(Throwable throwable) throws Exception {
        return DeviceDiscoverManager.onMasterInfoError(throwable);
    }
}
