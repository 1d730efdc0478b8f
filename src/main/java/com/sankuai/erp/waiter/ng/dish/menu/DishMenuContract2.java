/*
 * Declares the view/presenter contract for the dish selection screen. The view exposes hooks for
 * full and partial list refresh, member card and price updates, empty placeholders, error prompts
 * and navigation. The presenter, bound to that view through BaseContract.BasePresenter, receives
 * table info and messages and drives those hooks. Messages go both ways: showMessage carries
 * notices from child UI to the screen, showUiMessage lets child UI ask the parent to refresh, and
 * the view's sendUiMessage carries a what code plus a Bundle for navigation. Only interfaces are
 * declared here, so any call order is up to implementations.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import android.os.Bundle;
import android.os.Message;

import com.sankuai.erp.waiter.ng.bean.table.TableInfo;
import com.sankuai.erp.waiter.ng.member.api.bean.resp.CompleteCardInfoResp;
import com.sankuai.sjst.local.server.http.response.thrift.RestThriftResponse;
import com.sankuai.sjst.rms.ls.order.to.OrderTO;

/**
 * 选餐界面协议
 */
public class DishMenuContract2 {
    public interface DishMenuContractView extends BaseContract.BaseView {

        /**
         * 刷新菜品全部数据(本地全量)
         */
        void showDishMenuData(RestThriftResponse<OrderTO> response);

        /**
         * 第一次进入UI，初始化界面
         */
        void initView(int pageType);

        /**
         * 初始化会员，更新会员卡信息
         */
        void initMemberInfo(CompleteCardInfoResp info);

        /**
         * 刷新数据(单品/套餐的数量变化)
         */
        void updateDishContent();

        /**
         * 刷新数据(单品/套餐的刷新整个列表)
         */
        void updateGroupAndDishContent();

        /**
         * 刷新菜品列表title
         */
        void updateDishListTitle();

        /**
         * 更新会员价
         */
        void updateMemberPrice();

        /**
         * 更新会员卡信息
         */
        void updateMemberView();

        /**
         * 普通刷新界面
         */
        void updateContentView();

        /**
         * 更新标题，实时更新点菜状态
         */
        void performUpdateTitle();

        /**
         * 显示会员信息获取失败的提示
         */
        void showEmptyMemberMessage(Throwable throwable);

        /**
         * 显示异常弹窗
         */
        void showEmptyDialog();

        /**
         * 显示空列表占位图
         */
        void showDishEmpty();

        /**
         * 隐藏空列表占位图
         */
        void hideDishEmpty();

        /**
         * 界面跳转
         */
        void sendUiMessage(int what, Bundle bundle);
    }

    public interface DishMenuContractPresenter extends BaseContract.BasePresenter<DishMenuContractView> {

        /**
         * 通知子UI -> UI
         */
        void showMessage(Message message);

        /**
         * Gives the presenter the table the menu works against; this contract sets no order
         * relative to the other calls.
         */
        void setTableInfo(TableInfo tableInfo);

        /**
         * 子UI通知父UI刷新界面
         */
        void showUiMessage(Message message);

        void showPromptMessage(Message message);

        void refreshMenu();

        /**
         * Presenter-side counterpart to the view's showDishEmpty; hideEmptyState below pairs with
         * hideDishEmpty.
         */
        void showEmptyState();

        void hideEmptyState();

        void exitMenu();
    }
}
