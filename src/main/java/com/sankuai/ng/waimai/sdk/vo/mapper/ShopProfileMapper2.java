/*
 * Derives the online-order settings view from a shop profile. Each flag is read from one profile
 * field, and the four values go into an OnlineOrderConfigVO builder. The mapper keeps no state,
 * and getInstance hands out one shared instance, created when the Holder class is first used.
 */
package com.sankuai.ng.waimai.sdk.vo.mapper;

import com.sankuai.ng.business.onlineorder.vo.OnlineOrderConfigVO;
import com.sankuai.ng.commonutils.NumberUtils;
import com.sankuai.ng.waimai.sdk.api.bean.enumeration.UnifiedWmOrderDishPreparationModeEnum;
import com.sankuai.ng.waimai.sdk.api.bean.result.ShopProfileTO;
import com.sankuai.ng.waimai.sdk.constant.WmAcceptModeEnum;

import io.reactivex.annotations.NonNull;

/**
 * description: ShopProfileTO -> OnlineOrderConfigVO
 */
public final class ShopProfileMapper2 implements Mapper<ShopProfileTO, OnlineOrderConfigVO> {

  @Override
  @NonNull
  public OnlineOrderConfigVO map(@NonNull ShopProfileTO shop) {
    return toOnlineOrderConfig(shop);
  }

  @NonNull
  public OnlineOrderConfigVO toOnlineOrderConfig(@NonNull ShopProfileTO shopProfile) {
    boolean autoAccept =
        WmAcceptModeEnum.getMode(shopProfile.confirmMode).equals(WmAcceptModeEnum.AUTO);

    boolean autoPlaceOrder = NumberUtils.booleanValue(shopProfile.autoDishPreparationOnOrderConfirmed, false);
    // Calling equals on the enum constant means a null preparation mode gives false rather than an
    // exception.
    boolean immediateNotify =
        UnifiedWmOrderDishPreparationModeEnum.IMMEDIATELY.equals(shopProfile.dishPreparationMode);

    // The seconds value, with 0 passed as its default, is narrowed to int when it is handed to the
    // builder.
    long notifyKitchenTime = NumberUtils.longValue(shopProfile.preBookOrderNotificationDurationInSecond, 0L);

    return OnlineOrderConfigVO.builder()
        .autoAccept(autoAccept)
        .autoPlaceOrder(autoPlaceOrder)
        .immediateNotify(immediateNotify)
        .notifyKitchenTime((int) notifyKitchenTime)
        .build();
  }

  public static ShopProfileMapper2 getInstance() {
    return ShopProfileMapper2.Holder.INSTANCE;
  }

  private static class Holder {
    static final ShopProfileMapper2 INSTANCE = new ShopProfileMapper2();
  }
}
