package com.sankuai.ng.presenter.tablemainpresenter;

import com.sankuai.ng.business.table.common.bean.AreaVO;
import com.sankuai.ng.business.table.common.bean.TableTO;
import com.sankuai.ng.common.mvp.MvpPresenter;
import com.sankuai.ng.common.mvp.View2;
import com.sankuai.ng.config.sdk.business.TableDisplaySizeType;
import com.sankuai.ng.config.sdk.business.TableDisplayTimeType;
import com.sankuai.ng.constant.TableManageEnum;
import com.sankuai.ng.enums.TableSelectStatus;
import com.sankuai.ng.tablemodel.bean.StatisticInfo;
import com.sankuai.ng.tablemodel.bean.UnionTO;

import java.util.List;

/**
 * 桌台管理 MVP 规范
 *
 */
public interface TableMainContract {

    /**
     * V 层接口
     */
    interface TableMainView extends MvpPresenter<TableMainPresenter> {

        /**
         * 获取桌台显示的大小
         *
         * @return 桌台大小
         */
        TableDisplaySizeType getDisplaySizeType();

        /**
         * 获取桌台显示的时间类型
         *
         * @return 显示时间
         */
        TableDisplayTimeType getDisplayTimeType();

        /**
         * 重新加载数据
         */
        void reload();

        /**
         * 刷新数据
         */
        void refresh();

        /**
         * 显示标题
         */
        void showTitle(String title);

        /**
         * 隐层加载状态
         */
        void hideLoading();

        /**
         * 显示右上角操作
         */
        void showSelectStatus(TableSelectStatus status);

        /**
         * 显示信息
         */
        void showMessage(String message);

        /**
         * 显示异常
         */
        void showWarning(String message);

        /**
         * 展示桌台功能
         */
        void showTableDetail(TableTO tableTO);

        /**
         * 展示联台桌台功能
         *
         * @param tableTO         桌台信息
         * @param selectedTableTO 已选择的桌台信息
         */
        void showUnionDetail(TableTO tableTO, UnionTO selectedTableTO);

        /**
         * 设置新页码
         *
         * @param newIndex 新页码
         */
        void setPageIndex(int newIndex);

        /**
         * 管理页面项
         */
        List<TableManageEnum> getManageItems();

        /**
         * 统计页面项
         */
        List<StatisticInfo> getStatistics();
    }

    /**
     * P 层接口
     */
    interface TableMainPresenter<P extends TableMainContract.TableMainView> extends View2<P> {

        /**
         * 刷新视图
         */
        void refreshView();

        /**
         * 可见性改变
         *
         * @param visibleToUser 是否可见
         */
        void onVisibilityChanged(final boolean visibleToUser);

        /**
         * 依据桌台 id 选择桌台
         *
         * @param tableId 桌台 id
         */
        void onTableIdSelected(final long tableId);


        /**
         * 收到用户点击某一个桌台的行为
         *
         * @param tableTO 桌台信息
         */
        void onTableClick(final TableTO tableTO);

        /**
         * 收到用户点击某一个联台桌台的行为（若该联台桌台已被选择，则会取消选择）
         *
         * @param tableTO         桌台信息
         * @param targetUnionInfo 目标联台桌台信息
         */
        void onUnionTableClick(final TableTO tableTO, final UnionTO targetUnionInfo);

        /**
         * 点击更改显示的桌台大小
         *
         * @param targetDisplaySize 目标桌台大小
         */
        void onDisplaySizeChanged(final TableDisplaySizeType targetDisplaySize);

        /**
         * 点击改变时间类型显示
         *
         * @param targetDisplayTime 目标显示时间
         */
        void onDisplayTimeChanged(final TableDisplayTimeType targetDisplayTime);

        /**
         * 选择改变
         *
         * @param newSelectStatus 新桌台选择状态
         */
        void onSelectStatusChanged(final TableSelectStatus newSelectStatus);

        /**
         * 点击桌台搜索
         *
         * @param keyword 搜索关键词
         */
        void onKeywordChanged(final String keyword);

        /**
         * 桌台信息发生改变
         *
         * @param customTableNumber 包间号
         * @param customerTableName 桌台自定义编号
         * @param customerTableNote 桌台自定义备注
         */
        void onTableInfoChanged(final String customTableNumber,
                                final String customerTableName,
                                final String customerTableNote);

        /**
         * 改变批量处理桌台时的状态
         *
         * @param isEditMode 是否为批处理模式
         */
        void onEditModeChanged(final boolean isEditMode);

        /**
         * 区域加载完成
         *
         * @param areaTOS 所有区域信息
         */
        void onAreasLoaded(final List<AreaVO> areaTOS);

        /**
         * 加载状态改变
         *
         * @param isLoading 否为加载中,即触发接口请求
         */
        void onLoadingChanged(final boolean isLoading);

        /**
         * 分页状态改变
         *
         * @param isLoading 否为加载中,即触发接口请求
         * @param targetPage 目标分页
         */
        void onPageStateChanged(final boolean isLoading, final int targetPage);

        /**
         * 选择区域
         *
         * @param areaId 区域 id
         */
        void onFilterChanged(final String areaId);

        /**
         * 获取联台桌台时触发的回调
         *
         * @param unionTOS 返回的联台桌台信息
         */
        void onUnionsLoaded(List<UnionTO> unionTOS);

        /**
         * 是否可选择
         *
         * @return 是否可选择
         */
        boolean isSelectable();

        /**
         * 获取管理标题
         * @return 标题
         */
        String getTitle();

        /**
         * 获取桌台时触发的回调
         *
         * @param tableTOS 返回的桌台信息
         */
        void onTablesLoaded(List<TableTO> tableTOS);

        /**
         * 设置桌台管理项
         *
         * @param manageItems 桌台管理项
         */
        void onManageItemsLoaded(List<TableManageEnum> manageItems);

        /**
         * 设置统计信息
         *
         * @param statistics 统计信息
         */
        void onStatisticsLoaded(List<StatisticInfo> statistics);
    }
}
