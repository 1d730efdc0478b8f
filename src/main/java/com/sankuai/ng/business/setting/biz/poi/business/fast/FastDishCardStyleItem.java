/*
 * Builds the menu-card style setting row for fast ordering, which offers a no-image style and an
 * image card style. It also turns the chosen style back into the request sent to the server.
 * applyConfig reads the stored image type and shows that style's name as the row's description;
 * writeToRequest maps the name back to a mode type. Visibility depends on the ordering interface
 * style. That style is read from the sibling OrderInterfaceStyleItem's pending data when it
 * exists, so an unsaved change there shows or hides this row at once.
 */
package com.sankuai.ng.business.setting.biz.poi.business.fast;

import com.sankuai.ng.business.setting.base.net.bean.FastDishCardStyleMode;
import com.sankuai.ng.business.setting.base.net.bean.OrderInterfaceMode;
import com.sankuai.ng.business.setting.base.net.bean.PoiBusinessReq;
import com.sankuai.ng.business.setting.biz.poi.business.bean.PoiItemData;
import com.sankuai.ng.business.setting.biz.poi.business.bean.PoiTypeEnum;
import com.sankuai.ng.business.setting.biz.poi.business.model.PoiSettingItem;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.config.sdk.business.AmountConfig;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.config.sdk.business.BusinessType;
import com.sankuai.ng.config.sdk.business.FastDishCardConfig;
import com.sankuai.ng.config.sdk.business.FastDishCardImageType;

import java.util.ArrayList;
import java.util.List;

public class FastDishCardStyleItem extends PoiSettingItem {

    public static final String showFastDishCardStyleLabel = "showFastDishCardStyle";

    private static final String fastDishCardStyleTag = "FastDishCardStyleItemVo";

    public FastDishCardStyleItem(String key, String title) {
        super(key, title);
    }

    @Override
    protected void applyConfig(BusinessConfig3 config) {
        if (config == null) {
            Logger2.error(fastDishCardStyleTag, "{method = buildViewObject, config = null}");
            return;
        }
        FastDishCardConfig fastDishCardConfig = config.getFastDishCardConfig();
        // When the config has no card settings, the row falls back to the no-image style.
        FastDishCardImageType fastDishCardImageType = FastDishCardImageType.NO_IMAGE;
        if (fastDishCardConfig != null) {
            fastDishCardImageType = fastDishCardConfig.getImageType();
        }
        int currentImageMode = fastDishCardImageType.getType();
        // The image type's code is reused as the style mode id to pick the name shown as the row's
        // description.
        FastDishCardStyleMode mode = FastDishCardStyleMode.getFastDishCardStyleModeById(currentImageMode);
        // Options are in a fixed order, no-image first and then with image. The selected value is
        // stored in the description, not as an index into this list.
        List<String> options = new ArrayList<>();
        options.add(FastDishCardStyleMode.NO_IMAGE_MODE.getFastDishCardStyleName());
        options.add(FastDishCardStyleMode.HAVING_IMAGE_MODE.getFastDishCardStyleName());
        PoiItemData poiItemData = new PoiItemData.Builder()
                .setPoiLabel(showFastDishCardStyleLabel)
                .setPoiName("菜品卡片样式")
                .setOptions(options)
                .setPoiType(PoiTypeEnum.ACTION_TYPE)
                .setDescription(mode.getFastDishCardStyleName())
                .build();
        setItemData(poiItemData);
    }

    @Override
    protected void writeToRequest(PoiBusinessReq.BusinessSettingReqBean settingReqBean) {
        if (settingReqBean == null) {
            Logger2.warn(fastDishCardStyleTag, "{method = buildBusinessReq, settingReqBean = null}");
            return;
        }
        PoiItemData itemData = getItemData();
        if (itemData == null) {
            Logger2.warn(fastDishCardStyleTag, "{method = buildBusinessReq, itemData = null}");
            return;
        }
        // The description holds the chosen style's name, so it is mapped back by name; the
        // description therefore has to stay one of the option names.
        FastDishCardStyleMode mode = FastDishCardStyleMode.getFastDishCardStyleModeByName(itemData.getDescription());
        PoiBusinessReq.BusinessSettingReqBean.MenuCardStyleSetting menuCardStyleSetting = new PoiBusinessReq.BusinessSettingReqBean.MenuCardStyleSetting();
        menuCardStyleSetting.hasPicture = mode.getType();
        // Replaces any menu card setting already on the request with a fresh one that holds only
        // the picture flag.
        settingReqBean.menuCardStyleSetting = menuCardStyleSetting;
    }

    /**
     * 仅当点餐界面风格为 2 时展示
     */
    @Override
    public boolean isVisible(BusinessType businessType) {
        boolean flag = false;
        if (getFactory() == null) {
            return flag;
        }
        // Looks up the interface-style row's data through the shared factory, under this item's
        // key, so its current choice is seen before it is saved.
        PoiItemData orderInterFaceStyleItem = getFactory().findItemData(getKey(), OrderInterfaceStyleItem.orderInterFaceStyleLabel);
        // Defaults to 1 when neither the sibling row nor the stored config supplies a value.
        int orderInterFaceStyle = 1;
        if (orderInterFaceStyleItem != null) {
            String description = orderInterFaceStyleItem.getDescription();
            orderInterFaceStyle = OrderInterfaceMode.parse(description).getType();
        } else {
            BusinessConfig3 config = fetchConfig();
            if (config == null) {
                return flag;
            }
            AmountConfig configOrderInterFaceStyle = config.getOrderInterfaceStyleConfig();
            if(configOrderInterFaceStyle != null){
                orderInterFaceStyle = configOrderInterFaceStyle.getAmount();
            }
        }
        // Example: a stored amount of 2, or a sibling description that parses to type 2, makes the
        // row visible; a value of 1 hides it.
        flag = orderInterFaceStyle == 2;
        return flag;
    }
}
