/*
 * Runs ShopInfoManager's singleton through save, logout and unbind against the app files folder.
 * After save the raw file must not show the merchant number, while CryptoUtils.decrypt of it must
 * give JSON carrying poiId and loginToken; logout saves an empty token and keeps the shop, and
 * clear() resets the fields and leaves the file empty.
 */
package com.sankuai.ng.common.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.commonutils.CryptoUtils;
import com.sankuai.ng.commonutils.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * 门店信息：save 把 UserCenter 字段加密落盘（files/info.bean），退出登录置空 token，解绑清空
 */
@RunWith(RobolectricTestRunner.class)
public class ShopInfoManagerTest {

    @Test
    public void savedShopInfoIsEncryptedOnDiskAndClearedOnUnbind() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        ShopInfoManager shop = ShopInfoManager.getInstance();
        shop.setPoiId(1024).setPoiName("测试门店").setDeviceId(7).setMerchantNo("M88")
                .setLoginInfo("token-1").setLogin(true).save();

        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "info.bean");
        String stored = FileUtils.readFile(file);
        assertFalse(stored.contains("M88"));
        String json = CryptoUtils.decrypt(stored);
        assertTrue(json.contains("\"poiId\":1024"));
        assertTrue(json.contains("\"loginToken\":\"token-1\""));
        // getShopId and later getPoiId both read back the 1024 set as poiId.
        assertEquals(1024, shop.getShopId());
        assertTrue(shop.isLogin());

        // 退出登录：token 置空并保存，门店仍在
        shop.setLoginInfo("").save();
        // Set after save, so only the in-memory state is checked, through isLoggedIn.
        shop.setLogin(false);
        assertEquals("", shop.getToken());
        assertEquals(1024, shop.getPoiId());
        assertFalse(shop.isLoggedIn());

        // 解绑：门店信息清空
        shop.clear();
        assertEquals(0, shop.getPoiId());
        assertNull(shop.getMerchantNo());
        assertEquals("", FileUtils.readFile(file));
    }
}
