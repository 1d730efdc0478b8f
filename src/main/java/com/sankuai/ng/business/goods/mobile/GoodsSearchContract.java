/*
 * Pairs the goods-search screen's view and presenter on top of the goods-menu contract. The
 * presenter takes a keyword, runs the search and pushes either a result list or an empty state to
 * the view. It keeps the cart summary current through updateShoppingCartInfo.
 */
package com.sankuai.ng.business.goods.mobile;

import com.sankuai.ng.business.goods.common.bean.GoodsItemVO;
import com.sankuai.ng.business.goods.common.bean.MandatoryGroupVO;

import java.util.List;

public interface GoodsSearchContract {

    interface GoodsSearchView extends GoodsMenuContract.GoodsMenuView<GoodsSearchPresenter> {

        void updateGoodsListUI();

        @Override
        void jumpToPlaceOrderPage();

        void showGoodsList(List<GoodsItemVO> goodsItems);

        void selectKeywordAndShowKeyboard();

        void showEmpty();

        void finish();

        void startParabolaAnimation(Object parent, int type);

        void showEmptyGoodsListUI();

        /**
         * The presenter takes the count from the deal data context and the price from the current
         * order's actual goods total.
         */
        void updateShoppingCartInfo(int goodsCount, long goodsTotalPrice, boolean needAnim);

        void showOpenDealChoice(List<MandatoryGroupVO> allMandatoryGroupList);
    }


    interface GoodsSearchPresenter extends GoodsMenuContract.GoodsMenuPresenter<GoodsSearchView> {

        void init();

        void setKeyword(String keyword);

        void addGoodsItem2(GoodsItemVO goodsItemVO);

        void refreshShoppingCartInfo(boolean needAnim);

        void onGoodsListChanged(boolean needAnim);

        @Override
        void onGoodsCountChanged(long spuOrComboId, boolean needAnim);
    }
}
