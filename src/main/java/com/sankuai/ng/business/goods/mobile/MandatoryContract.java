/*
 * Contract for the mandatory-goods screen, built on the goods-menu contract. The presenter loads
 * the groups and shows them as a flat list of group headers and goods. On order or count changes
 * it works out which group indexes to redraw and passes them, with the full group list, to
 * refreshGoodsItems.
 */
package com.sankuai.ng.business.goods.mobile;

import com.sankuai.ng.business.goods.common.bean.GoodsItemVO;
import com.sankuai.ng.business.goods.common.bean.MandatoryGroupVO;

import io.reactivex.functions.Action;

import java.util.List;

/**
 * 必点菜contract
 */
public class MandatoryContract {

    public interface MandatoryView extends GoodsMenuContract.GoodsMenuView<MandatoryPresenter> {
        void showEmpty();

        void showGoodsList(List<GoodsItemVO> goodsItemVOES);

        // 刷新
        void refreshGoodsItems(List<Integer> mandatorGroup, List<MandatoryGroupVO> allMandatoryGroupList);
    }

    public interface MandatoryPresenter extends GoodsMenuContract.GoodsMenuPresenter<MandatoryView> {
        /**
         * 初始化一些操作
         */
        void init();

        void setMandatoryGroups(List<MandatoryGroupVO> mandatoryGroupList);

        /**
         * 展示必点菜
         */
        void showMandatoryGroups();

        /**
         * 获取必点菜数据
         */
        void loadMandatoryGroups();

        /**
         * 处理订单通知
         *
         * @param action 标记完成后执行的操作
         */
        void handleOrderStateEvent(Action action);

        /**
         * refreshAll widens the refresh from groups that are available to groups that are
         * available or within sale time.
         */
        void refreshMandatoryInfo(boolean refreshAll, List<MandatoryGroupVO> allMandatoryGroupList);
    }
}
