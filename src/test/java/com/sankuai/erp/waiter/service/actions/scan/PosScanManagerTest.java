/*
 * 旧版登录页按局域网广播找主收银（PosScanManager 登记 PosScanner 报来的设备）：商户号与门店都相同的算同一台主收银，
 * IP 变了也是；门店或商户号不同就是另一台。
 */
package com.sankuai.erp.waiter.service.actions.scan;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PosScanManagerTest {

    /**
     * Builds a device with only the three fields compared here set.
     */
    private static DeviceInfo pos(int poiId, String merchantNo, String ip) {
        DeviceInfo info = new DeviceInfo();
        info.poiId = poiId;
        info.merchantNo = merchantNo;
        info.ipAddress = ip;
        return info;
    }

    @Test
    public void samePosIsKnownByShopAndMerchantWhateverTheAddress() {
        PosScanManager manager = PosScanManager.getInstance();
        DeviceInfo first = pos(3, "M1", "127.0.0.1");
        // Shop 3 and merchant M1 at a different address count as the same POS. The next two checks
        // change only poiId or only merchantNo and keep the first address, showing the address
        // alone does not decide the match.
        assertTrue(manager.isSamePos(first, pos(3, "M1", "127.0.0.2")));
        assertFalse(manager.isSamePos(first, pos(4, "M1", "127.0.0.1")));
        assertFalse(manager.isSamePos(first, pos(3, "M2", "127.0.0.1")));
    }
}
