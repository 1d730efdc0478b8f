/*
 * Inflates the goods menu item layout into itself and fixes its own size. The width comes from the
 * screen width and the menu service's column count; the height comes from the image height for
 * that width. Every item built at the same screen size therefore gets the same dimensions.
 */
package com.sankuai.ng.business.goods.pad.view;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.goods.common.enums.GoodsImageType;
import com.sankuai.ng.business.goods.common.interfaces.IGoodsMenuService;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.utils.ScreenUtils;

/**
 * 菜品列表中菜品的对象
 */
public class GoodsItemView extends ConstraintLayout {

    /**
     * Looked up once when the class loads and shared by every instance; the image type, column
     * count and image height all come from this service.
     */
    private static final IGoodsMenuService menuService = ServiceLocator.getService(IGoodsMenuService.class);

    public GoodsItemView(Context context) {
        this(context, null);
    }

    public GoodsItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodsItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.nw_pad_goods_menu_item, this);
        ScreenUtils.ScreenSize screenSize = ScreenUtils.getScreenSize();
        GoodsImageType goodsImageType = menuService.getGoodsImageType();
        Integer imageColumnCount = menuService.getImageColumnCount();

        // Example: a screen width of 1200, dp_10 as 10 px and 4 columns give (int)(1200 * 0.8333 -
        // 40) = 959, then 959 / 4 = 239 px. The column count must be non-null and above zero, or
        // unboxing or the integer division throws.
        int imageWidth = ((int) (screenSize.width * 0.8333 - ResourceUtils.getResources().getDimensionPixelSize(R.dimen.dp_10) * imageColumnCount)) / imageColumnCount;
        int imageHeight = (int) menuService.getImageHeightForWidth(imageWidth, goodsImageType);
        // The height is the image height the service gives for that width, plus dp_98 for the rest
        // of the item.
        setLayoutParams(new LayoutParams(imageWidth, imageHeight + ResourceUtils.getResources().getDimensionPixelSize(R.dimen.dp_98)));

        setBackgroundResource(R.drawable.nw_pad_dish_item_bg);
    }
}
