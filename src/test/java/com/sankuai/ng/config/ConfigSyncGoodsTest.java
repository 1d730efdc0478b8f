/*
 * Dispatches a goods-only local-server config answer through a dispatcher from
 * ConfigWaiterManager.create() and reads the result back through IConfigService's goods config.
 * Table area ids map to their basic and display category lists. Each SPU id maps to its popup
 * flag, publish type and takeaway source. AppContext is initialised before the test, and the shop
 * is marked logged in before the dispatch.
 */
package com.sankuai.ng.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.commonutils.GsonUtils;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.goods.GoodsConfig2;
import com.sankuai.ng.config.sdk.goods.GoodsPublishType;
import com.sankuai.ng.config.sdk.goods.TableAreaConfig;
import com.sankuai.ng.config.sdk.goods.WaimaiSourceType;
import com.sankuai.ng.config.waiter.ConfigWaiterManager;
import com.sankuai.sjst.rms.ls.config.model.ConfigRespThrift;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * 配置同步：本地服务配置应答里的商品部分经点餐助手的分发器进入商品配置后，点菜读到的桌台区域分类限制
 * （未设置的分类列表不限制，未配置的区域没有设置）与商品的发布来源、外卖来源、做法必选（点菜须弹窗）
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigSyncGoodsTest {

    /**
     * There are two SPUs. Id 10 has methodRequired 1, publishType 2 and no wmSource; id 11 has
     * methodRequired 0, publishType 3 and wmSource 2. There are two table areas. Area 3 has basic
     * categories 7 and 8 and display category 70; area 4 has only display category 80. The prices
     * are present but not asserted.
     */
    private static final String LS_ANSWER = "{\"cv\":9,\"configsTO\":{\"goodsConfig\":{"
            + "\"posGoodsSpuList\":["
            + "{\"id\":10,\"name\":\"水煮鱼\",\"type\":1,\"methodRequired\":1,\"publishType\":2,"
            + "\"goodsSkuList\":[{\"id\":101,\"spec\":\"大份\",\"price\":3800}]},"
            + "{\"id\":11,\"name\":\"外卖可乐\",\"type\":1,\"methodRequired\":0,\"publishType\":3,\"wmSource\":2,"
            + "\"goodsSkuList\":[{\"id\":111,\"spec\":\"罐\",\"price\":600}]}],"
            + "\"posTableAreaGoodsConfig\":{\"posTableAreaCategoryConfigList\":["
            + "{\"tableAreaId\":3,\"categoryIdList\":[7,8],\"displayCategoryIdList\":[70]},"
            + "{\"tableAreaId\":4,\"displayCategoryIdList\":[80]}]}}}}";

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void tableAreaCategoriesAndPopUpFlagsOfTheLocalServerAnswerReachTheGoodsConfig() {
        ShopInfoManager.getInstance().setLogin(true);
        ConfigRespThrift answer = GsonUtils.fromJson(LS_ANSWER, ConfigRespThrift.class);

        // The progress list is collected only so that blockingGet waits for the dispatch to finish
        // before the config is read.
        ConfigWaiterManager.create().dispatch(answer.getConfigsTO(), new ConfigExtParam()).toList().blockingGet();

        GoodsConfig2 goods = ServiceLocator.getService(IConfigService.class).getGoodsConfig();
        TableAreaConfig hall = goods.getTableArea(3L);
        assertEquals(Arrays.asList(7L, 8L), hall.getBasicCategoryIds());
        assertEquals(Arrays.asList(70L), hall.getDisplayCategoryIds());
        TableAreaConfig room = goods.getTableArea(4L);
        // Area 4 has no categoryIdList, so its basic list reads as null, which the class comment
        // counts as no restriction.
        assertNull(room.getBasicCategoryIds());
        assertEquals(Arrays.asList(80L), room.getDisplayCategoryIds());
        // Area 5 is not in the answer, so it has no table area config at all.
        assertNull(goods.getTableArea(5L));

        // For SPU 10, methodRequired 1 gives isNeedPopup true, publishType 2 gives USER, and the
        // missing wmSource gives a null source type.
        assertTrue(goods.getGoodsConfig(10L).isNeedPopup());
        assertEquals(GoodsPublishType.USER, goods.getGoodsConfig(10L).getPublishType());
        assertNull(goods.getGoodsConfig(10L).getWaimaiSourceType());
        // For SPU 11, methodRequired 0 gives no popup, publishType 3 gives WAI_MAI, and wmSource 2
        // gives the asserted WaimaiSourceType.
        assertFalse(goods.getGoodsConfig(11L).isNeedPopup());
        assertEquals(GoodsPublishType.WAI_MAI, goods.getGoodsConfig(11L).getPublishType());
        assertEquals(WaimaiSourceType.ELEME, goods.getGoodsConfig(11L).getWaimaiSourceType());
    }
}
