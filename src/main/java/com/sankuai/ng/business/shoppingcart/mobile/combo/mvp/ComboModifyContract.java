/*
 * Defines the two halves of the combo modify screen's MVP pair. Presenter extends MvpView and
 * gathers display operations such as counts, button state, prices, pickers, toasts and dismissal.
 * View2 extends MvpPresenter and gathers the actions the screen triggers, such as adding or
 * removing a choice, showing goods options and submitting. Each interface is typed with the other,
 * so an implementation of one talks only to its counterpart.
 */
package com.sankuai.ng.business.shoppingcart.mobile.combo.mvp;

import android.support.annotation.Nullable;

import com.sankuai.ng.business.discount.common.bean.ConfigGoodsCampaignInfo;
import com.sankuai.ng.business.shoppingcart.dialogs.combo.ComboGroupVo;
import com.sankuai.ng.business.shoppingcart.dialogs.combo.ComboItemVo;
import com.sankuai.ng.business.shoppingcart.mobile.GoodsSelectListener;
import com.sankuai.ng.business.shoppingcart.mobile.common.interfaces.PickGoodsDialogParams;
import com.sankuai.ng.common.mvp.MvpPresenter;
import com.sankuai.ng.common.mvp.MvpView;
import com.sankuai.ng.config.sdk.goods.ComboSkuConfig;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.converter.goods.GoodsPrice2;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ComboModifyContract {

    interface Presenter extends MvpView<View2> {

        void showCountBadge(int count);

        void setCommentEnabled(boolean enabled);

        /**
         * All prices are long values except previousPrice, which is a boxed Long and so may be
         * null where the others cannot.
         */
        void showComboInfo(long originalPrice, Long previousPrice, long price, long totalTry, boolean inTryEat, long maxPrice);

        void submitGoods(IGoods goods);

        void showPickDialog(PickGoodsDialogParams params, GoodsSelectListener listener);

        void showChoices(List<ComboGroupVo> value);

        void showTitle(String title);

        void showToast(String message);

        void showPackInfo(boolean canPack, boolean isPack, String packText);

        void dismiss();

        void showComboGoods(IGoods goods);

        void showCampaigns(List<ConfigGoodsCampaignInfo> campaigns);

        void showPriceDetail(CharSequence options, String original, String daifa, String pack, String price, String previous);
    }

    interface View2 extends MvpPresenter<Presenter> {
        void setComment(String comment);

        void setPack(boolean isPack);

        boolean isEditable();

        void removeChoice(ComboItemVo item);

        void addChoice(ComboItemVo item);

        Integer changeCount(int count);

        void confirm();

        void checkCampaignLimit(IGoods goods);

        /**
         * skuPrice is marked NotNull and origin Nullable, so implementations must accept a missing
         * origin goods.
         */
        void showGoodsOptions(@NotNull GoodsPrice2<ComboSkuConfig> skuPrice, @Nullable IGoods origin, boolean readOnly);

        void releaseStock();

        void clickChoice(ComboItemVo choice);

        void setPrice(long price);
    }
}
