/*
 * Builds a ShopProfileVO from the shop profile response. The confirm mode becomes a
 * WmAcceptModeEnum, the hint flag becomes a boolean, and the online order config is handed to the
 * ShopProfileMapper2 singleton.
 */
package com.sankuai.ng.waimai.sdk.vo.mapper;

import com.sankuai.ng.commonutils.NumberUtils;
import com.sankuai.ng.waimai.sdk.api.bean.result.ShopProfileTO;
import com.sankuai.ng.waimai.sdk.constant.WmAcceptModeEnum;
import com.sankuai.ng.waimai.sdk.vo.ShopProfileVO;

import io.reactivex.annotations.NonNull;

public final class ShopProfileMapper {
    private ShopProfileMapper() {
        throw new UnsupportedOperationException("u can't instance me");
    }

    @NonNull
    public static ShopProfileVO mapShopProfile(@NonNull ShopProfileTO to) {
        WmAcceptModeEnum acceptMode = WmAcceptModeEnum.getMode(to.confirmMode);
        // A value NumberUtils.toBoolean cannot turn into a boolean falls back to false, which
        // hides the hint.
        boolean showHint = NumberUtils.toBoolean(to.showConfirmOrderHint, false);

        return ShopProfileVO.builder()
                .acceptMode(acceptMode)
                .showConfirmOrderHint(showHint)
                .onlineOrderConfig(ShopProfileMapper2.getInstance().toOnlineOrderConfig(to))
                .build();
    }
}
