/*
 * Declares both sides of the takeaway stock edit screen. View2 is implemented by
 * WaimaiStockEditPresenter and receives the screen's input: the summary, typed quantities, save,
 * switches and refresh. Presenter is the type that implementation reaches through getView() to
 * push values, toasts and state back. Quantities travel as strings in both directions, and all
 * parsing and bounding happens in the implementation.
 */
package com.sankuai.ng.business.stock.page.edit.waimai.meituan;

import com.sankuai.ng.business.goods.common.constant.GoodsSourceType;
import com.sankuai.ng.business.stock.model.bean.vo.WaimaiStockSummaryVO;
import com.sankuai.ng.common.mvp.MvpPresenter;
import com.sankuai.ng.common.mvp.MvpView;

import java.util.List;

/**
 * 编辑外卖沽清数量
 */
public interface WaimaiStockEditContract {
    /**
     * Entry points called with raw user input; none of these parameters has been validated yet.
     */
    interface View2 extends MvpPresenter<Presenter> {

        /**
         * 设置当前外卖商品沽清信息
         */
        void showSummary(WaimaiStockSummaryVO stockSummary);

        /**
         * 设置总的沽清数量
         *
         * @param stockNum 输入的字符
         */
        void showTotalQuantity(String stockNum);

        /**
         * 设置剩余的沽清数量
         *
         * @param limitStok  总的沽清数量
         * @param remainStok 剩余的沽清数量
         */
        void showRemainQuantity(String limitStok, String remainStok);

        /**
         * 保存外卖沽清
         *
         * @param totalQuantity       限售数量
         * @param remainQuantity      剩余数量
         * @param stockRealtime       实时同步
         * @param syncSelling         外卖同步
         * @param scmLinkSwitch       供应链开关
         * @param wmLinkSwitch        外卖关联开关
         */
        void showStockFields(String totalQuantity, String remainQuantity, boolean stockRealtime, boolean syncSelling, int scmLinkSwitch, int wmLinkSwitch);

        /**
         * 显示关联店内菜品可售量的同步提示
         */
        void setRealtimeEnabled(boolean enabled);

        /**
         * 启用时读取关联店内菜品的可售数量
         */
        void setSyncSwitch(boolean enabled);

        /**
         * 获取沽清信息
         *
         * @return 沽清信息
         */
        WaimaiStockSummaryVO getStockSummary();

        /**
         * 是否从供应链获取可售数量
         *
         * @return boolean
         */
        boolean isScmLinkEnabled();

        /**
         * 是否从外卖平台同步可售数量
         *
         * @return boolean
         */
        boolean isWmLinkEnabled();

        /**
         * 刷新实时库存
         */
        void refreshRealtimeStock();
    }

    /**
     * Callbacks that receive already bounded quantity text, or an empty string when the input did
     * not parse as a number.
     */
    interface Presenter extends MvpView<View2> {

        /**
         * Called by the implementation both when showSummary gets a null summary and after a
         * successful save.
         */
        void onAttach();

        /**
         * Called when the supply-chain permission is denied or the permission check fails.
         */
        void onDestroy();

        /**
         * 显示沽清信息
         */
        void loadSummary(WaimaiStockSummaryVO stockSummary);

        /**
         * 显示每日限售数量
         */
        void onTotalQuantityChanged(String stock);

        /**
         * 显示今日剩余可售数量
         */
        void onRemainChanged(String stock);

        /**
         * 显示要售的信息
         *
         * @param title   名称
         * @param types   类型
         * @param subUnit 单位文案
         */
        void saveSellQuantity(String title, List<GoodsSourceType> types, String subUnit);

        /**
         * The implementation passes false after it refills the quantities from linked shop goods
         * or from supply-chain stock.
         */
        void onSyncToggle(boolean checked);

        /**
         * 是否和外卖平台同步销售状态
         *
         * @param defVisible 默认是否可见，如果为true则是否同步按钮可见
         * @param defChecked 默认是否同步，为true显示check效果
         */
        void onSyncChanged(boolean defVisible, boolean defChecked);

        /**
         * Consulted together with a granted permission before supply-chain stock is queried.
         */
        boolean isSyncEnabled();

        /**
         * 显示关联菜品的同步提示
         */
        void onDisplayUnitChanged(String checked);
    }
}
