/*
 * Declares the MVP pair for store business settings. The presenter loads business types, business
 * modes and setting items into a PoiBusinessModel and applies type and mode changes. It validates
 * the model, converts it into a PoiBusinessReq and sends it. The view renders the item lists, the
 * mode, goods names and pay status, and receives the outcome of saving. Mode changes are staged:
 * changeBusinessModeType and updateUIBusinessModeType show a mode, isBusinessModeHasChanged
 * compares it with the committed one, and commitBusinessModeType accepts it.
 */
package com.sankuai.ng.business.setting.biz.poi.business;

import com.sankuai.ng.business.setting.base.net.bean.PoiBusinessReq;
import com.sankuai.ng.business.setting.biz.poi.business.bean.PoiBizTypeItemData;
import com.sankuai.ng.business.setting.biz.poi.business.bean.PoiItemData;
import com.sankuai.ng.business.setting.biz.poi.business.model.PoiBusinessModel;
import com.sankuai.ng.common.mvp.MvpPresenter;
import com.sankuai.ng.common.mvp.MvpView;
import com.sankuai.ng.config.sdk.business.BusinessModeItem;
import com.sankuai.ng.config.sdk.business.BusinessModeType;
import com.sankuai.ng.config.sdk.business.BusinessType;
import com.sankuai.ng.config.sdk.business.BusinessTypeItem;
import com.sankuai.ng.config.sdk.business.DishSalePlanTO;

import java.util.List;

public interface PoiBusinessContract {

    interface PoiBusinessPresenter extends MvpPresenter<PoiBusinessView> {

        /**
         * 加载门店营业设置相关数据，包括业态、业务模式、业务设置
         */
        void loadBusinessData();

        /**
         * 加载业态
         */
        List<PoiBizTypeItemData> loadPoiBizTypeItemDataList();

        /**
         * 加载业务模式
         */
        BusinessModeType loadBusinessModeType();

        /**
         * 加载当前业态
         */
        BusinessType loadBusinessType();

        /**
         * 加载订单接入开关状态
         */
        boolean loadOrderTakingSwitchStatus();

        /**
         * 获取押金是否不可用
         *
         * @return true:不可用, false:可用
         */
        boolean getDepositUnAvailable();

        /**
         * Reports whether the switch-stash setting is open; the implementing presenter returns
         * false whenever any config level on the way to that setting is missing.
         */
        boolean getSwitchStashEnabled();

        /**
         * 获取业务预设可用状态的值
         */
        void getBusinessPreSetAvailableStatus(String requestId);

        /**
         * 获取业务设置数据模型
         */
        PoiBusinessModel getPoiBusinessModel();

        /**
         * 获取业态选择的数据结果
         */
        List<BusinessTypeItem> getBusinessTypeList();

        /**
         * 获取业务模式的数据结果
         */
        List<BusinessModeItem> getBusinessModeList();

        /**
         * 根据数据结果对当前模型做转换
         *
         * @param poiBizTypeItemDataList 业态数据
         */
        void transData(List<BusinessTypeItem> poiBizTypeItemDataList);

        /**
         * 根据数据结果对当前模型做转换
         *
         * @param selectedModes 业务模式数据
         */
        void transModesData(List<BusinessModeItem> selectedModes);

        /**
         * 根据key获取item数据
         *
         * @return item数据
         */
        PoiItemData getPoiItemDataByKey(String key);

        /**
         * 更新业务设置
         */
        void changeBusinessSettings(PoiBusinessReq poiBusinessReq);

        /**
         * 改变业态时需要更新界面
         *
         * @param businessType 选中的业态，为null时只刷新界面
         */
        void changeBusinessType(BusinessType businessType);

        /**
         * 改变业务模式时需要更新界面
         *
         * @param businessModeType 选中的业务模式
         */
        void changeBusinessModeType(BusinessModeType businessModeType);

        /**
         * 改变业务模式时需要更新界面
         */
        void updateUIBusinessModeType();

        /**
         * 业务模式有更改
         */
        boolean isBusinessModeHasChanged();

        /**
         * 选中新的业务模式后点击确定调用
         */
        void commitBusinessModeType();

        /**
         * 根据业态获取默认业务模式
         *
         * @param businessType
         */
        BusinessModeType getDefaultBusinessModeType(BusinessType businessType);

        /**
         * 加载商品信息
         *
         * @param dishSalePlanToList
         */
        void loadGoodsInfo(List<DishSalePlanTO> dishSalePlanToList);

        /**
         * 查询在线支付开通状态
         */
        void loadBusinessList(String requestId);

        /**
         * Converts the model into a request. The presenter returns null, after showing a toast,
         * when serial-number validation fails outside dinner mode, so callers must check for null
         * before passing the result to changeBusinessSettings.
         */
        PoiBusinessReq transData2Req();

        /**
         * 恢复业务设置并刷新界面
         */
        void resetBusinessSettings();

        /**
         * 更新菜品数量同步外卖设置的选项
         *
         * @param options
         */
        void transBizStructuredData(List<String> options);

        /**
         * 是否为混合业态且开启了做法加料设置
         */
        boolean isMixBusinessMode();

        /**
         * 是否为快餐或茶饮业态且开启了做法加料设置
         */
        boolean isFastMakeAndSideSettingOn();

        /**
         * 是否为混合业态且点单界面样式为做法加料常显
         */
        boolean isMixSideAlwaysOn();
    }

    interface PoiBusinessView extends MvpView<PoiBusinessPresenter> {
        /**
         * Called only when the update request returns a true result.
         */
        void onChangeBusinessSettingsSuccess();

        void onChangeBusinessSettingsFailed(String message);

        /**
         * Used instead of onChangeBusinessSettingsFailed when the API error carries one of the
         * presenter's two restricted codes; the message is the server's error text.
         */
        void onChangeBusinessSettingsRejected(String message);

        /**
         * hasDeletedGoods is true when some sale-plan entry no longer resolves to goods;
         * goodsNames then lists only the entries that did resolve.
         */
        void showGoodsNames(String goodsNames, boolean hasDeletedGoods);

        void showBusinessInfo(List<PoiItemData> businessInfoList);

        /**
         * The presenter sends a single-element list holding the dishNumSyncWaiMaiSetting item
         * whenever that item changes.
         */
        void showSaaSControlInfo(List<PoiItemData> saaSControlList);

        void showBusinessPatternSelectInfoDialog(List<String> structuredMenuOption);

        void updateUIBusinessModeType(BusinessModeType businessModeType);

        /**
         * Shared by the KDS check and the online-pay check: the kds argument carries the requestId
         * passed to the request method, isShowContent reports availability and refuseReason holds
         * the text to show.
         */
        void updateLinePayStatus(String kds, boolean isShowContent, String refuseReason);
    }
}
