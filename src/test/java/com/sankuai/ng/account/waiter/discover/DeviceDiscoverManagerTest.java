/*
 * Tests three things in DeviceDiscoverManager: which discovered device it asks about the master,
 * how it adopts a new master address, and how it reads and forgets the kept master IP. setUp saves
 * merchant m9 and poi 9 and records a FOUND master at 10.0.0.5. Because this state lives in
 * singletons and LSInfoStore, setUp overwrites it so every test starts from the same shop and
 * master. device() builds the DeviceInfo values that the filter and handleDeviceInfo take.
 */
package com.sankuai.ng.account.waiter.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sankuai.erp.waiter.init.PreferenceInit;
import com.sankuai.ng.account.waiter.store.LSInfoStore;
import com.sankuai.ng.account.waiter.to.LSDeviceInfo;
import com.sankuai.ng.common.discover.DeviceDiscoverService;
import com.sankuai.ng.common.discover.DeviceInfo;
import com.sankuai.ng.common.discover.DeviceStatus;
import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.commonutils.Pair;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.sjst.rms.ls.login.to.DeviceInfoTO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * 主收银换 IP：局域网里发现的设备只有在线、属于当前门店与商户、且 IP 与当前主收银不同时才去问它的主收银信息；
 * 问到的主收银信息与设备配成一对后，当前主收银换成新 IP、记下主收银信息并发出主收银 IP 变化；记下的主收银 IP 是本机回环时当作不知道
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceDiscoverManagerTest {

    @Before
    public void setUp() {
        ShopInfoManager.getInstance().clear();
        // poi 9 is saved as a number, while DeviceInfo.poiId is a string. The filter accepts "9"
        // and rejects "8".
        ShopInfoManager.getInstance().setMerchantNo("m9").setPoiId(9).save();
        DeviceInfo master = device("9", "m9", "10.0.0.5", DeviceStatus.FOUND);
        DeviceDiscoverService.getInstance().setMasterDevice(master);
    }

    @Test
    public void onlyAFoundDeviceOfThisShopAtANewIpIsAskedForTheMaster() throws Exception {
        DeviceDiscoverManager.DeviceFilter filter = new DeviceDiscoverManager.DeviceFilter();

        // Each rejected case changes one thing from the accepted device: the same IP as the
        // current master, LOST status, poi 8, merchant m8, or no device at all.
        assertTrue(filter.test(device("9", "m9", "10.0.0.6", DeviceStatus.FOUND)));
        assertFalse(filter.test(device("9", "m9", "10.0.0.5", DeviceStatus.FOUND)));
        assertFalse(filter.test(device("9", "m9", "10.0.0.6", DeviceStatus.LOST)));
        assertFalse(filter.test(device("8", "m9", "10.0.0.6", DeviceStatus.FOUND)));
        assertFalse(filter.test(device("9", "m8", "10.0.0.6", DeviceStatus.FOUND)));
        assertFalse(filter.test(null));
    }

    @Test
    public void theMasterMovesToTheNewIpAndIsKept() throws Exception {
        List<String> announced = new ArrayList<>();
        // Subscribed before the call. announced is read right after handleDeviceInfo returns, so
        // the event reaches this subscriber during the call.
        Disposable subscription = RxBus.getInstance().toObservable(MasterIpChangedEvent.class)
                .subscribe(event -> announced.add(event.getMasterIp()));
        DeviceInfoTO masterInfo = new DeviceInfoTO();
        masterInfo.setDeviceId(3);
        masterInfo.setPoiId(9);
        masterInfo.setMerchantNo("m9");
        masterInfo.setPoiName("九号店");

        // The pair is (master info, device asked). The new master IP comes from the device, and
        // the kept deviceId 3 comes from the master info.
        DeviceDiscoverManager.handleDeviceInfo(new Pair<>(masterInfo, device("9", "m9", "10.0.0.6", DeviceStatus.FOUND)));

        assertEquals("10.0.0.6", DeviceDiscoverService.getInstance().getMasterDevice().deviceIp);
        assertEquals("10.0.0.6", LSInfoStore.getLSDeviceInfo().deviceIp);
        assertEquals(3, LSInfoStore.getLSDeviceInfo().deviceId);
        assertEquals("10.0.0.6", announced.get(0));

        // 主收银信息缺了一半时什么都不变
        DeviceDiscoverManager.handleDeviceInfo(new Pair<>((DeviceInfoTO) null, device("9", "m9", "10.0.0.7", DeviceStatus.FOUND)));
        assertEquals("10.0.0.6", DeviceDiscoverService.getInstance().getMasterDevice().deviceIp);
        assertEquals(1, announced.size());
        // Disposed so this subscriber does not collect events from later tests.
        subscription.dispose();
    }

    @Test
    public void aKeptLoopbackMasterIpCountsAsUnknown() {
        LSDeviceInfo kept = new LSDeviceInfo();
        kept.deviceIp = "127.0.0.1";
        LSInfoStore.saveLSDeviceInfo(kept);
        // A kept loopback address reads back as "", while any other kept address is returned as
        // stored.
        assertEquals("", DeviceDiscoverManager.getInstance().getMasterIp());

        kept.deviceIp = "10.0.0.8";
        LSInfoStore.saveLSDeviceInfo(kept);
        assertEquals("10.0.0.8", DeviceDiscoverManager.getInstance().getMasterIp());
    }

    @Test
    public void aResetForgetsTheKeptMasterIp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        AppInfo.context = RuntimeEnvironment.getApplication();
        // AppContext and AppInfo both get the test application before preferences are initialised
        // and the IP is saved.
        new PreferenceInit().init();
        LSDeviceInfo kept = new LSDeviceInfo();
        kept.deviceIp = "10.0.0.8";
        LSInfoStore.saveLSDeviceInfo(kept);

        DeviceDiscoverManager.getInstance().reset();

        assertEquals("", DeviceDiscoverManager.getInstance().getMasterIp());
    }

    /**
     * Sets only the four fields these tests need.
     */
    private static DeviceInfo device(String poiId, String merchantNo, String ip, DeviceStatus status) {
        DeviceInfo device = new DeviceInfo();
        device.poiId = poiId;
        device.merchantNo = merchantNo;
        device.deviceIp = ip;
        device.deviceStatus = status;
        return device;
    }
}
