/*
 * Declares a paired MVP contract for operating on a goods line: showing its more-actions popup,
 * showing messages and errors, and showing the return-dish count list.
 */
package com.sankuai.ng.business.shoppingcart.mobile.order;

import android.view.View;

import com.sankuai.ng.business.common.service.event.EventContract;
import com.sankuai.ng.common.mvp.MvpPresenter;
import com.sankuai.ng.common.mvp.View2;
import com.sankuai.ng.common.mvp.ViewAware;
import com.sankuai.ng.common.widget.mobile.common.popwin.moreaction.MoreActionItem;
import com.sankuai.ng.config.sdk.business.ReturnDishContinueSellCanSaleType;
import com.sankuai.ng.deal.data.sdk.bean.goods.GoodsRetreatCountBean;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;

import java.util.List;
import java.util.Map;

public interface GoodsOperationContract {
    /**
     * GoodsOperationPresenter extends the view-side interfaces and is typed by the matching
     * GoodsOperationView, so implementations must bind the two together.
     */
    interface GoodsOperationPresenter<T extends GoodsOperationView> extends EventContract.EventView<T>, View2<T>, ViewAware<T> {

        /**
         * Shows the given action items in a popup attached to listTrigger for that goods.
         */
        void showMoreActions(View listTrigger, IGoods goods, List<MoreActionItem> actionItems);

        void showToast(String msg);
    }


    /**
     * GoodsOperationView extends the presenter-side interfaces and is typed by the matching
     * GoodsOperationPresenter.
     */
    interface GoodsOperationView<T extends GoodsOperationPresenter> extends EventContract.EventPresenter<T>, MvpPresenter<T> {

        /**
         * @param anchor     父布局
         * @param goods      商品
         */
        void showGoodsView(View anchor, IGoods goods);

        /**
         * @param goods      商品
         */
        void showGoods(IGoods goods);

        /**
         * Receives failures from goods operations so they can be reported.
         */
        void showError(Throwable throwable);

        /**
         * 显示退菜统计列表
         * @param map 按uuid组装的退菜数量bean
         * @param setting 退菜后继续售卖的类型
         * @param showRetreatPrinter 是否显示退菜打印的文案
         * @param notice 提示文案
         * @param enable 是否可退菜
         */
        void showRetreatCounts(Map<String, GoodsRetreatCountBean> map, ReturnDishContinueSellCanSaleType setting, boolean showRetreatPrinter, String notice, boolean enable);
    }
}
