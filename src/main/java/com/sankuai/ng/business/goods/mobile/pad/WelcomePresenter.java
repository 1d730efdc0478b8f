/*
 * Feeds the PAD welcome screen. onTableSet builds the header from the group name, shop name and
 * table name with guest count, and exits if no table is given. loadBackgrounds reads the pad
 * welcome config and shows the title and content when enabled, replacing them with a fixed welcome
 * text and the shop name under the default template. It then maps each image URL to a cached local
 * image, or to a default placeholder while requesting the cache. Without config an empty image
 * list is shown.
 */
package com.sankuai.ng.business.goods.mobile.pad;

import com.sankuai.ng.business.goods.mobile.utils.ImageUtil;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.mvp.BasePresenter;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.pad.PadModel;
import com.sankuai.ng.config.sdk.pad.PadWelcomeConfig;
import com.sankuai.ng.config.sdk.poi.PoiModel;
import com.sankuai.ng.deal.data.sdk.service.DataServiceFacade;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class WelcomePresenter extends BasePresenter<WelcomeContract.View2> implements WelcomeContract.Presenter {
  /**
   * 日志TAG
   */
  public static final String TAG = "WelcomePresenter";


  /**
   * xx号桌格式
   */
  public static final String HEADER_FORMAT = "%1$s（%2$d位）";


  /**
   * 背景图地址的存储key
   */
  public static final String PREFERENCE_IMG_URL_KEY = "PREFERENCE_IMG_URL_KEY";


  /**
   * 使用默认背景图
   */
  public static final String DEFAULT_BG_PATH = "DEFAULT_BG_PATH";

  /**
   * 默认模板标识
   */
  public static final String DEFAULT_TEMPLATE ="default";

  /**
   * 欢迎语
   */
  public static final String WELCOME_TEXT ="欢迎光临";

  @Override
  public void onTableSet(com.sankuai.ng.business.table.common.bean.TableTO table) {
      showTableHeader(table);
  }

  @Override
  public void loadBackgrounds(int width, int height) {
    PadModel padModel = DataServiceFacade.getInstance().getPadModel();
    List<String> imgUrls = Collections.emptyList();
    if (padModel != null && padModel.getWelcomeConfig() != null) {
      PadWelcomeConfig padConfig = padModel.getWelcomeConfig();
      // URLs are comma-separated. "a,,b" gives ["a", "", "b"], and the empty entry is dropped
      // later during filtering.
      imgUrls = Arrays.asList(padConfig.getImageUrls().split(","));

      String title = padConfig.getTitle();
      String content = padConfig.getContent();

      // The default template overrides the configured title and content whatever their values are.
      if (StringUtils2.equals(padConfig.getTemplate(), DEFAULT_TEMPLATE)) {
        title = WELCOME_TEXT;
        content = ShopInfoManager.getInstance().getShopName();
      }

      if (padConfig.isShowWelcome()) {
        getView().showWelcomeText(title, content);
      }
    }

    // Filtering runs even without config and then yields an empty list, so the view always
    // receives a call.
    imgUrls = filterBackgroundImages(imgUrls, width, height);
    getView().showBackgroundImages(imgUrls);
  }

  /**
   * 获取背景图的本地地址，暂无本地图片时使用默认背景图
   *
   * @param imgUrls 背景图地址
   * @param width 控件宽
   * @param height 控件高
   * @return 可展示的背景图地址
   */
  private List<String> filterBackgroundImages(Collection<String> imgUrls, int width, int height) {
    List<String> filterImgUrls;

    if (CollectionUtils2.isEmpty(imgUrls)) {
      filterImgUrls = Collections.emptyList();
    } else {
      filterImgUrls = new ArrayList<>();

      for (String imgUrl : imgUrls) {
        if (!StringUtils2.isEmpty(imgUrl)) {
          // The cached image is looked up by URL, TAG and target size. For ["u1", "u2"] where only
          // u1 is cached, the result is [cached u1, DEFAULT_BG_PATH], and caching is requested for
          // u2.
          String blurImg = ImageUtil.getCachedImagePath(imgUrl, TAG, width, height);
          if (StringUtils2.isEmpty(blurImg)) {
            //使用本地背景替代
            filterImgUrls.add(DEFAULT_BG_PATH);
            ImageUtil.downloadAndCache(imgUrl, width, height, TAG);
          } else {
            filterImgUrls.add(blurImg);
          }
        }
      }
    }

    return filterImgUrls;
  }

  /**
   * 展示头部信息
   */
  private void showTableHeader(com.sankuai.ng.business.table.common.bean.TableTO table) {
    if(table == null){
      Logger2.error(TAG, "table is null");
      getView().exit("订单加载失败");
      return;
    }
    String poiName = getPoiName();
    String shopName = ShopInfoManager.getInstance().getShopName();
    // The locale is fixed, and the format gives, for example, table "A8" with 4 guests as
    // "A8（4位）".
    String tableInfo = String.format(Locale.SIMPLIFIED_CHINESE, HEADER_FORMAT, table.getName(), table.getCustomCount());
    getView().showHeaderInfo(poiName, shopName, tableInfo);
  }

  /**
   * 获取集团名称
   */
  protected String getPoiName() {
    // Returns "" when the config service, its poi or the model is missing.
    IConfigService configService = ServiceLocator.getService(IConfigService.class);
    if (configService != null && configService.getPoi() != null) {
      PoiModel poiModel = configService.getPoi().getModel();
      if (poiModel != null) {
        return poiModel.getPoiName();
      }
    }

    return "";
  }
}
