/*
 * Final subscriber of the stream started by startDiscovery: each verified pair of master info and
 * discovered device goes to handleDeviceInfo, which updates and stores the master IP.
 */
package com.sankuai.ng.account.waiter.discover;

import com.sankuai.ng.common.discover.DeviceInfo;
import com.sankuai.ng.commonutils.Pair;
import com.sankuai.sjst.rms.ls.login.to.DeviceInfoTO;

import io.reactivex.functions.Consumer;

class ResultConsumer implements Consumer<Pair<DeviceInfoTO, DeviceInfo>> {
    /**
     * One shared instance suffices because the consumer holds no state.
     */
    public static final ResultConsumer INSTANCE = new ResultConsumer();

    public ResultConsumer() {
    }

    /**
     * 处理发现的设备信息
     * @param result 主收银机信息与发现的pos设备信息的组合结果
     * @throws Exception 异常
     */
    @Override
    public void accept(final Pair<DeviceInfoTO, DeviceInfo> result) throws Exception {
       DeviceDiscoverManager.handleDeviceInfo(result);
    }
}
