/*
 * Adapts DeviceDiscoverManager.fetchMasterInfo to an RxJava Function so the discovery stream's
 * flatMap can turn each passing device into the source of its master info paired with that device.
 */
package com.sankuai.ng.account.waiter.discover;

import com.sankuai.ng.common.discover.DeviceInfo;
import com.sankuai.ng.commonutils.Pair;
import com.sankuai.sjst.rms.ls.login.to.DeviceInfoTO;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class DeviceInfoMapper implements Function<DeviceInfo, ObservableSource<Pair<DeviceInfoTO, DeviceInfo>>> {

    private final DeviceDiscoverManager manager;

    public DeviceInfoMapper(final DeviceDiscoverManager manager) {
        this.manager = manager;
    }

    @Override
    public ObservableSource<Pair<DeviceInfoTO, DeviceInfo>> apply(final DeviceInfo deviceInfo) throws Exception {
        // Any exception thrown by fetchMasterInfo propagates out of apply to the flatMap that
        // called it.
        return manager.fetchMasterInfo(deviceInfo);
    }
}
