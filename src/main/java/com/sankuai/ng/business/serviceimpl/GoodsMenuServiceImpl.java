/*
 * Picks goods and combo image URLs and the menu's image layout from configuration. For an image
 * URL, the code first looks in the item's multimedia list for a category-1 entry whose image type
 * matches. If nothing matches, it falls back to the first entry of the item's older image URL
 * list, or to "". The image type and the column count are read from the image range config in the
 * business config: its upper limit chooses the aspect type and its lower limit gives the column
 * count. When config is missing, the defaults are ONE_MATCH_ONE and 4 columns. Every path returns
 * a non-null string, except when a matching multimedia entry itself has a null URL.
 */
package com.sankuai.ng.business.serviceimpl;

import com.sankuai.ng.business.goods.common.enums.GoodsImageType;
import com.sankuai.ng.business.goods.common.interfaces.IGoodsMenuService;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.annotation.ServiceInterface;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.config.sdk.business.RangeConfig;
import com.sankuai.ng.config.sdk.goods.ComboSkuConfig;
import com.sankuai.ng.config.sdk.goods.GoodsConfig;
import com.sankuai.ng.config.sdk.goods.PosMultimedia;
import com.sankuai.ng.deal.data.sdk.service.DataServiceFacade;

import java.util.List;

/**
 * The annotation ties this class to IGoodsMenuService under the key "GoodsMenuServiceImpl".
 */
@ServiceInterface(interfaceClass = IGoodsMenuService.class, key = "GoodsMenuServiceImpl")
public class GoodsMenuServiceImpl implements IGoodsMenuService {


    private static final String TAG = "MobileGoodsMenuServiceImpl";
    private static final int FOUR_MATCH_THREE_CODE = 1;

    @Override
    public String getGoodsImgUrl(GoodsConfig goodsSpu, GoodsImageType imageType) {
        String imageUrl = "";

        if (goodsSpu == null) {
            Logger2.info(TAG, "{method = getGoodsImgUrl, goodsSpu 为空，返回空字符串}");
            return imageUrl;
        }
        // An empty multimedia list, a null image type, or no matching entry all give "" here, and
        // that sends the code into the fallback below.
        imageUrl = getImageUrl(goodsSpu.getPosMultimediaList(), imageType);

        if (StringUtils2.isEmpty(imageUrl)) {
            Logger2.info(TAG, "{method = getGoodsImgUrl,兜底取以前的URL}");
            if (CollectionUtils2.isEmpty(goodsSpu.getImageUrls())) {
                imageUrl = "";
            } else {
                // Only the first legacy URL is used.
                imageUrl = goodsSpu.getImageUrls().get(0);
            }
        }

        return imageUrl;
    }

    @Override
    public String getComboImgUrl(ComboSkuConfig comboSpu, GoodsImageType imageType) {
        String imageUrl;
        if (comboSpu == null) {
            Logger2.info(TAG, "{method = getComboImgUrl, comboSpu 为空，返回空字符串}");
            imageUrl = "";
            return imageUrl;
        }
        // Works the same way as getGoodsImgUrl, but on a combo's lists.
        imageUrl = getImageUrl(comboSpu.getPosMultimediaList(), imageType);

        if (StringUtils2.isEmpty(imageUrl)) {
            Logger2.info(TAG, "{method = getComboImgUrl,兜底取以前的URL}");
            if (CollectionUtils2.isEmpty(comboSpu.getImageUrls())) {
                imageUrl = "";
            } else {
                imageUrl = comboSpu.getImageUrls().get(0);
            }
        }

        return imageUrl;
    }

    private static String getImageUrl(List<PosMultimedia> posMultimediaList, GoodsImageType imageType) {
        if (CollectionUtils2.isEmpty(posMultimediaList) || imageType == null) {
            Logger2.info(TAG, "{method = getImageUrl , posMultimediaList 或者 imageType 为空，返回空字符串}");
            return "";
        }

        for (PosMultimedia multimedia : posMultimediaList) {
            if (multimedia == null) {
                continue;
            }

            // only entries of category 1 carry images
            if (multimedia.getCategory() != 1) {
                continue;
            }

            // The first matching entry wins, even if its URL is empty. An empty URL still leads to
            // the legacy fallback in the caller.
            if (multimedia.getImageType() == imageType.getType()) {
                return multimedia.getUrl();
            }
        }

        Logger2.info(TAG, "{method = getImageUrl，异常兜底，返回空字符串}");
        return "";
    }

    @Override
    public GoodsImageType getGoodsImageType() {
        BusinessConfig3 businessConfig = DataServiceFacade.getInstance().getBusinessConfig();
        if (businessConfig != null) {
            RangeConfig rangeConfig = businessConfig.getImageRangeConfig();
            if (rangeConfig != null) {
                // The upper limit is used as a code. For example, 1 gives FOUR_MATCH_THREE and 40
                // gives SIXTEEN_MATCH_NINE. Any other value, such as 16, gives ONE_MATCH_ONE.
                switch (rangeConfig.getUpperLimit()) {
                    case 1:
                        return GoodsImageType.FOUR_MATCH_THREE;
                    case 40:
                        return GoodsImageType.SIXTEEN_MATCH_NINE;
                    default:
                        return GoodsImageType.ONE_MATCH_ONE;
                }
            }
        }
        return GoodsImageType.ONE_MATCH_ONE;
    }

    @Override
    public Integer getImageColumnCount() {
        BusinessConfig3 businessConfig = DataServiceFacade.getInstance().getBusinessConfig();
        if (businessConfig == null) {
            return 4;
        } else {
            RangeConfig rangeConfig = businessConfig.getImageRangeConfig();
            // A lower limit of zero or below counts as missing. For example, a lower limit of 0
            // gives 4 columns, and a lower limit of 6 gives 6.
            if (rangeConfig == null || rangeConfig.getLowerLimit() <= 0) {
                return 4;
            } else {
                return rangeConfig.getLowerLimit() > 0 ? rangeConfig.getLowerLimit() : 4;
            }
        }
    }

    @Override
    public double getImageHeightForWidth(int width, GoodsImageType imageType) {
        // imageType is used without a null check. For example, width 300 with a height scale of
        // 0.75 gives 225.0.
        return width * imageType.getHeightScale();
    }
}
