/*
 * Drives the store business-settings screen. loadBusinessData builds a PoiBusinessModel, then
 * initModel records the saved business mode and renders the items; after that, dish-sync settings
 * load and reload on each RefreshOrderControlEvent. Type and mode changes flow through
 * changeBusinessType, changeBusinessModeType and updateUIBusinessModeType, which write into the
 * shared model and push item lists to the view. currentMode holds the mode on screen and savedMode
 * the last committed one. Saving goes through transData2Req for validation, then
 * changeBusinessSettings to the API; KDS and online-pay checks report back through
 * updateLinePayStatus keyed by requestId.
 */
package com.sankuai.ng.business.setting.biz.poi.business;

import android.text.TextUtils;

import com.sankuai.ng.business.common.control.SaasControlManager;
import com.sankuai.ng.business.common.control.enums.SaasControlPage;
import com.sankuai.ng.business.common.control.enums.SaasControlStatus;
import com.sankuai.ng.business.ordertaking.sdk.util.OrderTakingUtils;
import com.sankuai.ng.business.setting.base.net.api.PoiSettingApi;
import com.sankuai.ng.business.setting.base.net.bean.BaseApiResponse;
import com.sankuai.ng.business.setting.base.net.bean.OnLinePayDetailTO;
import com.sankuai.ng.business.setting.base.net.bean.OrderInterfaceMode;
import com.sankuai.ng.business.setting.base.net.bean.PoiBusinessReq;
import com.sankuai.ng.business.setting.biz.poi.business.bean.PoiBizTypeItemData;
import com.sankuai.ng.business.setting.biz.poi.business.bean.PoiItemData;
import com.sankuai.ng.business.setting.biz.poi.business.model.PoiBusinessModel;
import com.sankuai.ng.callformeal.business.interfaces.ICallForMealService;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.mvp.BasePresenter;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.common.network.rx.ApiTransformers;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.commonutils.SchedulerUtils;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.business.BusinessConfig2;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.config.sdk.business.BusinessModeItem;
import com.sankuai.ng.config.sdk.business.BusinessModeType;
import com.sankuai.ng.config.sdk.business.BusinessType;
import com.sankuai.ng.config.sdk.business.BusinessTypeItem;
import com.sankuai.ng.config.sdk.business.DishSalePlanTO;
import com.sankuai.ng.config.sdk.business.SnackCountGoodType;
import com.sankuai.ng.config.sdk.business.SwitchStashSetting;
import com.sankuai.ng.config.sdk.goods.ComboSkuConfig;
import com.sankuai.ng.config.sdk.goods.GoodsConfig;
import com.sankuai.ng.config.sdk.goods.GoodsConfig2;
import com.sankuai.ng.config.sdk.goods.GoodsSellStatusType;
import com.sankuai.ng.config.sdk.goods.SkuInfo;
import com.sankuai.ng.waimai.sdk.event.RefreshOrderControlEvent;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.observers.i;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PoiBusinessRefactorPresenter extends BasePresenter<PoiBusinessContract.PoiBusinessView> implements PoiBusinessContract.PoiBusinessPresenter {
    private static final String TAG = "PoiBusinessRefactorPresenter";
    /**
     * Server error codes that changeBusinessSettings routes to onChangeBusinessSettingsRejected
     * rather than to the generic failure callback.
     */
    private static final int ERROR_CODE_RESTRICTED_A = 12168;
    private static final int ERROR_CODE_RESTRICTED_B = 12169;

    /**
     * Set only in initModel. Most methods dereference it directly, so they must run after
     * loadBusinessData has delivered a model; only the three is* checks guard against null.
     */
    private PoiBusinessModel model;
    /**
     * Mode shown on screen. changeBusinessModeType replaces null or NONE with FAST, and initModel
     * ends by calling it, so after initialisation this holds neither.
     */
    private BusinessModeType currentMode;
    /**
     * Taken from the model at init and changed only by commitBusinessModeType; compared with
     * currentMode to detect an uncommitted mode change.
     */
    private BusinessModeType savedMode;

    @Override
    public void loadBusinessData() {
        // The model is constructed inside map so the work runs on the subscribeOn scheduler, and
        // the result is handled on the main thread; the subscription is tracked through
        // addDisposable.
        addDisposable(Observable.just(1).map(new Function<Integer, PoiBusinessModel>() {
            @Override
            public PoiBusinessModel apply(Integer integer) throws Exception {
                return new PoiBusinessModel();
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(SchedulerUtils.mainThread()).subscribe(new Consumer<PoiBusinessModel>() {
            @Override
            public void accept(PoiBusinessModel model) throws Exception {
                // initModel must come first, because loadDishSyncSetting and the event handler
                // both read the model field it assigns.
                if (model != null) {
                    PoiBusinessRefactorPresenter.this.initModel(model);
                    PoiBusinessRefactorPresenter.this.loadDishSyncSetting();
                    PoiBusinessRefactorPresenter.this.registerRefreshOrderControlEvent();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A failure while constructing the model is only logged, which leaves the model
                // unset and the screen unrendered.
                Logger2.info(TAG, throwable.getMessage());
            }
        }));
    }

    /**
     * Each RefreshOrderControlEvent reloads the dish-sync setting, so changes made elsewhere reach
     * the dishNumSyncWaiMaiSetting item while this screen is open.
     */
    private void registerRefreshOrderControlEvent() {
        subscribeEvent(
                RefreshOrderControlEvent.class,
                new i<RefreshOrderControlEvent>() {
                    @Override
                    public void onNext(@NonNull RefreshOrderControlEvent event) {
                        Logger2.info(TAG, "accept event: RefreshOrderControlEvent");
                        loadDishSyncSetting();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Logger2.exception(TAG, e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void changeBusinessSettings(PoiBusinessReq poiBusinessReq) {
        ApiClient.create(PoiSettingApi.class)
                .updateBusinessSetting(poiBusinessReq)
                .compose(ApiTransformers.transformer())
                .observeOn(SchedulerUtils.mainThread())
                .subscribe(new ApiObserver<BaseApiResponse<Boolean>>() {
                    @Override
                    public void onNext(BaseApiResponse<Boolean> value) {
                        // Success requires result to be true; a false result goes to the failure
                        // callback with an empty message.
                        if (value.result) {
                            getView().onChangeBusinessSettingsSuccess();
                        } else {
                            getView().onChangeBusinessSettingsFailed("");
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        PoiBusinessRefactorPresenter.this.addDisposable(d);
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        // Either restricted code goes to the rejected callback with the server
                        // message and returns early; any other API error becomes a plain failure.
                        if (e.getErrorCode() == ERROR_CODE_RESTRICTED_A || e.getErrorCode() == ERROR_CODE_RESTRICTED_B) {
                            getView().onChangeBusinessSettingsRejected(e.getErrorMsg());
                            return;
                        }
                        getView().onChangeBusinessSettingsFailed(e.getErrorMsg());
                    }
                });

    }

    @Override
    public boolean loadOrderTakingSwitchStatus() {
        // True when either the order-taking switch or the pre-order switch is on;
        // isBusinessModeHasChanged depends on this.
        boolean orderTakingSwitchStatus = OrderTakingUtils.isOrderTakingSwitchOn() || OrderTakingUtils.isPreOrderSwitchOn();
        Logger2.info(TAG, "loadOrderTakingSwitchStatus() -> orderTakingSwitchStatus " + orderTakingSwitchStatus);
        return orderTakingSwitchStatus;
    }

    @Override
    public boolean getDepositUnAvailable() {
        // Deposit counts as unavailable only when the SaaS control status for the deposit page
        // equals UNAVAILABLE; any other status means available.
        boolean depositUnAvailable = SaasControlManager.getInstance().getControlStatus(SaasControlPage.DEPOSIT) == SaasControlStatus.UNAVAILABLE;
        Logger2.info(TAG, "getDepositUnAvailable() -> depositUnAvailable " + depositUnAvailable);
        return depositUnAvailable;
    }

    @Override
    public void loadGoodsInfo(List<DishSalePlanTO> dishSalePlanToList) {
        GoodsConfig2 goodsConfig = getGoodsConfig();
        // A null list or a missing goods config shows the empty-query text, with the deleted flag
        // false, instead of building names.
        if (dishSalePlanToList == null || null == goodsConfig) {
            Logger2.info(TAG, "{method = getDishByDishSalePlan, goodsList 为：  }" + dishSalePlanToList + ", goodsConfig  = " + goodsConfig);
            getView().showGoodsNames("菜品查询为空", false);
            return;
        }

        // Set when any plan entry no longer resolves to a combo or SKU; such entries are left out
        // of the names but reported to the view.
        boolean isDishDealted = false;
        List<String> goodsNameList = new ArrayList<>();

        for (DishSalePlanTO dishSalePlanTo : dishSalePlanToList) {
            // Combo entries are looked up by id among combos and named directly; every other entry
            // is treated as a SKU whose name comes from its parent goods.
            if (dishSalePlanTo.getGoodsType() == SnackCountGoodType.COMBO_TYPE) {
                ComboSkuConfig skuInfo = goodsConfig.getComboById(dishSalePlanTo.getGoodsId());
                if (skuInfo == null) {
                    isDishDealted = true;
                } else {
                    String goodsName = skuInfo.getName();
                    if (skuInfo.getSellStatus() == GoodsSellStatusType.STOP_SALE) {
                        goodsName = goodsName + "【停售】";
                    }
                    goodsNameList.add(goodsName);
                }
            } else {
                SkuInfo skuInfo = goodsConfig.getSkuById(dishSalePlanTo.getGoodsId());
                if (skuInfo == null) {
                    isDishDealted = true;
                } else {
                    // For a SKU, the stop-sale check reads the parent goods status, not the SKU.
                    // For example, stopped goods named Latte with spec Large yield Latte-Large
                    // followed by the stop-sale marker.
                    GoodsConfig goodsInfo = goodsConfig.getGoods(skuInfo.getGoodsId());
                    String goodsName = goodsInfo.getName();
                    if (!StringUtils2.isEmpty(skuInfo.getSpec())) {
                        goodsName = goodsName + "-" + skuInfo.getSpec();
                    }
                    if (goodsInfo.getSellStatus() == GoodsSellStatusType.STOP_SALE) {
                        goodsName = goodsName + "【停售】";
                    }
                    goodsNameList.add(goodsName);
                }
            }
        }

        // Names are joined with the enumeration comma in plan order and sent together with whether
        // any entry failed to resolve.
        getView().showGoodsNames(StringUtils2.join(
                "、",
                goodsNameList),
                isDishDealted
        );
    }

    /**
     * Returns null, after logging, when either the config service or its goods config is missing;
     * loadGoodsInfo treats null as an empty result.
     */
    private GoodsConfig2 getGoodsConfig() {
        IConfigService configService = ServiceLocator.getService(IConfigService.class);
        if (configService == null) {
            Logger2.info(TAG, "{method = getGoodsConfig, IConfigService 为空，直接返回null}");
            return null;
        }
        GoodsConfig2 goodsConfig = configService.getGoods();
        if (goodsConfig == null) {
            Logger2.info(TAG, "{method = getGoodsConfig 为空，直接返回null}");
            return null;
        }
        return goodsConfig;
    }

    @Override
    public boolean getSwitchStashEnabled() {
        // Walks the service, business config provider, business config and stash setting, logging
        // and returning false at the first missing link; only a present setting's isOpen can give
        // true.
        IConfigService configService = ServiceLocator.getService(IConfigService.class);
        if (configService == null) {
            Logger2.error(TAG, "获取IConfigService失败");
            return false;
        }
        BusinessConfig2 businessConfig2 = configService.getBusiness();
        if (businessConfig2 == null) {
            Logger2.error(TAG, "IBusinessConfigProvider为空");
            return false;
        }
        BusinessConfig3 businessConfig = businessConfig2.getBusinessConfig();
        if (businessConfig == null) {
            Logger2.error(TAG, "BusinessConfig为空");
            return false;
        }
        SwitchStashSetting stashSettingTo = businessConfig.getSwitchStashSetting();
        if (stashSettingTo == null) {
            Logger2.error(TAG, "SwitchStashSetting为空");
            return false;
        }

        return stashSettingTo.isOpen();
    }

    @Override
    public void getBusinessPreSetAvailableStatus(String requestId) {
        // Loading stays visible until the KDS query answers or fails; both paths dismiss it.
        getView().showLoading();
        addDisposable(ServiceLocator.getService(ICallForMealService.class).queryKdsStatus()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(SchedulerUtils.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer status) throws Exception {
                        getView().dismissLoading();
                        String msg = "";
                        // Status 0 is the only success. Codes 12003 and 12004 choose the
                        // explanatory messages shown, and any other code reports failure with an
                        // empty message.
                        switch (status) {
                            case 12003:
                                msg = "抱歉，您还未开通KDS，如需开通，请联系销售人员";
                                break;
                            case 12004:
                                msg = "抱歉，您的KDS已经失效，请开通KDS后再使用本功能";
                                break;
                            default:
                        }

                        // requestId is passed back unchanged so the view can match the answer to
                        // the item that asked.
                        getView().updateLinePayStatus(requestId, status == 0, msg);
                        getView().dismissLoading();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().dismissLoading();
                        // On error only a toast with the throwable's message appears;
                        // updateLinePayStatus is not called.
                        ToastUtils.show(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void loadBusinessList(String requestId) {
        getView().showLoading();
        ApiClient.create(PoiSettingApi.class)
                .getOnLinePayDetail()
                .compose(ApiTransformers.transformer())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(SchedulerUtils.mainThread())
                .subscribe(new ApiObserver<OnLinePayDetailTO>() {
                    @Override
                    public void onApiError(ApiException e) {
                        getView().dismissLoading();
                        ToastUtils.show(e.getErrorMsg());
                    }

                    @Override
                    public void onNext(OnLinePayDetailTO response) {
                        getView().dismissLoading();
                        getView().updateLinePayStatus(
                                requestId,
                                response != null && response.canPay != null && response.canPay,
                                "抱歉，您还未开通线上支付，如需开通，请联系销售人员"
                        );
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        PoiBusinessRefactorPresenter.this.addDisposable(d);
                    }
                });
    }

    /**
     * 使用加载完成的数据模型初始化页面
     */
    private void initModel(PoiBusinessModel model) {
        this.model = model;
        // savedMode and currentMode start equal, so isBusinessModeHasChanged is false until
        // another mode is shown.
        this.savedMode = loadBusinessModeType();
        this.currentMode = this.savedMode;
        // Passing null renders the current type without setting a type or resetting defaults.
        changeBusinessType(null);
    }

    private void loadDishSyncSetting() {
        // Results are delivered on the main thread; API errors are only logged, and the item stays
        // as it was.
        model.loadDishSyncSetting().observeOn(SchedulerUtils.mainThread())
                .subscribe(new ApiObserver<Boolean>() {
                    @Override
                    public void onNext(@NonNull Boolean aBoolean) {
                        updateDishSyncItem();
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        PoiBusinessRefactorPresenter.this.addDisposable(d);
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        Logger2.exception(TAG, e);
                    }
                });
    }

    private void updateDishSyncItem() {
        // The view receives the single dish-sync item only when refreshDishSyncItem returns true.
        if (model.refreshDishSyncItem()) {
            getView().showSaaSControlInfo(Collections.singletonList(model.getItemData("dishNumSyncWaiMaiSetting")));
        }
    }

    @Override
    public void transBizStructuredData(List<String> options) {
        PoiItemData dishSyncData = model.getItemData("dishNumSyncWaiMaiSetting");
        // options must be non-null, because equals is called on it; identical selections cause no
        // model change and no redraw.
        if (dishSyncData != null && !options.equals(dishSyncData.getSelectOptions())) {
            dishSyncData.setSelectOptions(options);
            model.refreshDishSyncItem();
            getView().showSaaSControlInfo(Collections.singletonList(model.getItemData("dishNumSyncWaiMaiSetting")));
        }
    }

    /**
     * 获取业务设置数据模型
     */
    @Override
    public PoiBusinessModel getPoiBusinessModel() {
        return model;
    }

    /**
     * 获取业态选择的数据结果
     *
     * @return 业态数据
     */
    @Override
    public List<BusinessTypeItem> getBusinessTypeList() {
        return model.getBusinessTypeItems();
    }

    /**
     * 获取业务模式数据的数据结果
     *
     * @return 业务模式数据
     */
    @Override
    public List<BusinessModeItem> getBusinessModeList() {
        return model.getBusinessModeItems();
    }


    /**
     * 根据数据结果对当前模型做转换
     *
     * @param poiBizTypeItemDataList 业态数据
     */
    @Override
    public void transData(List<BusinessTypeItem> poiBizTypeItemDataList) {
        getPoiBusinessModel().updateBusinessTypeItems(poiBizTypeItemDataList);
    }

    /**
     * 根据业态可选情况来加载对应的信息。
     *
     * @return 业态展示数据
     */
    @Override
    public List<PoiBizTypeItemData> loadPoiBizTypeItemDataList() {
        return model.getBizTypeItems();
    }

    @Override
    public void transModesData(List<BusinessModeItem> businessModeTypeList) {
        getPoiBusinessModel().updateBusinessModeItems(businessModeTypeList);
    }

    @Override
    public PoiItemData getPoiItemDataByKey(String key) {
        return model.getItemData(key);
    }

    @Override
    public BusinessModeType loadBusinessModeType() {
        return model.getBusinessModeType();
    }

    @Override
    public BusinessType loadBusinessType() {
        return model.getBusinessType();
    }

    /**
     * 修改业态后将相关配置项重置为默认值
     */
    public void resetToDefault() {
        model.resetToDefault();
    }

    @Override
    public void changeBusinessType(BusinessType businessType) {
        // Only a real type change writes the type and resets related settings to defaults. The
        // model's mode after that reset then feeds changeBusinessModeType, so a new type shows
        // whatever mode the reset left.
        if (businessType != null) {
            model.setBusinessType(businessType);
            resetToDefault();
        }
        changeBusinessModeType(loadBusinessModeType());
        updateUIBusinessModeType();
        List<String> options = model.getStructuredMenuOptions();
        getView().showBusinessPatternSelectInfoDialog(options);
    }


    @Override
    public void changeBusinessModeType(BusinessModeType businessModeType) {
        // Null or NONE falls back to FAST. For example, a model reporting NONE shows FAST, and
        // updateUIBusinessModeType then writes FAST back into the model.
        currentMode = (businessModeType == null || businessModeType == BusinessModeType.NONE) ? BusinessModeType.FAST : businessModeType;
        getView().updateUIBusinessModeType(currentMode);
    }

    /**
     * 根据业务模型来加载业务信息
     */
    @Override
    public void updateUIBusinessModeType() {
        refreshBusinessItems(currentMode);
    }

    private void refreshBusinessItems(BusinessModeType businessModeType) {
        // The mode is written into the model first so that getShownItems returns the items for
        // that mode.
        model.setBusinessModeType(businessModeType);

        // 更新UI
        List<PoiItemData> shownList = model.getShownItems();
        // The dish-sync item is refreshed after the list is taken but before the view draws it.
        model.refreshDishSyncItem();
        getView().showBusinessInfo(shownList);
    }

    @Override
    public boolean isBusinessModeHasChanged() {
        // Counts as changed only when order taking or pre-order is on and both modes are known and
        // differ; with both switches off it always returns false.
        return loadOrderTakingSwitchStatus() && currentMode != null && savedMode != null && currentMode != savedMode;
    }

    @Override
    public void commitBusinessModeType() {
        // Call after the user confirms; later comparisons treat the mode now on screen as saved.
        savedMode = currentMode;
    }

    @Override
    public BusinessModeType getDefaultBusinessModeType(BusinessType businessType) {
        return model.getDefaultBusinessModeType(businessType);
    }

    @Override
    public PoiBusinessReq transData2Req() {
        PoiBusinessReq req = model.toRequest();
        // Serial numbers are checked only outside DINNER mode. An empty start, an empty end, or a
        // start not below the end each show a toast and return null. For example, 100 and 100 fail
        // because 100 >= 100, while 1 and 9999 pass.
        if (currentMode != BusinessModeType.DINNER) {
            /*
            起始流水号、最大流水号校验，正餐模式忽略
             */
            PoiBusinessReq.BusinessSettingReqBean.SerialNumberSettingBean serialNo = req.businessSettingReq.serialNumberSetting;
            String startNo = serialNo.startNo;
            String endNo = serialNo.endNo;
            if (TextUtils.isEmpty(startNo)) {
                getView().showToast("起始流水号为空");
                req = null;
            } else if (TextUtils.isEmpty(endNo)) {
                getView().showToast("最大流水号为空");
                req = null;
            } else if (Integer.parseInt(startNo) >= Integer.parseInt(endNo)) {
                getView().showToast("起始流水号必须小于最大流水号");
                req = null;
            }
        }
        return req;
    }

    @Override
    public void resetBusinessSettings() {
        // Restores the model's settings, then redraws with currentMode, which is not reset here,
        // so the restored items appear under the mode currently on screen.
        model.restoreSettings();
        updateUIBusinessModeType();
    }

    @Override
    public boolean isMixBusinessMode() {
        // True only for the MIX type with the showMakeAndSideSetting item present and switched on;
        // a null model returns false.
        return model != null && model.getBusinessType() != null && model.getBusinessType().getType() == BusinessType.MIX.getType() &&
                model.getSettingItem("showMakeAndSideSetting") != null && model.getSettingItem("showMakeAndSideSetting").isItemSwitch();
    }

    @Override
    public boolean isFastMakeAndSideSettingOn() {
        // Same switch check as isMixBusinessMode, but for the FAST or TEA types; types are
        // compared by their getType value.
        return model != null && model.getBusinessType() != null && (model.getBusinessType().getType() == BusinessType.FAST.getType() ||
                model.getBusinessType().getType() == BusinessType.TEA.getType()) && model.getSettingItem("showMakeAndSideSetting") != null &&
                model.getSettingItem("showMakeAndSideSetting").isItemSwitch();
    }

    @Override
    public boolean isMixSideAlwaysOn() {
        // Matches when the MIX type's orderInterFaceStyle item has a non-empty description equal
        // to the description of METHOD_SIDE_ALWAYS_ON.
        return model != null
                && model.getBusinessType() != null
                && model.getBusinessType().getType() == BusinessType.MIX.getType()
                && model.getSettingItem("orderInterFaceStyle") != null
                && !StringUtils2.isEmpty(model.getSettingItem("orderInterFaceStyle").getDescription())
                && model.getSettingItem("orderInterFaceStyle").getDescription().equals(OrderInterfaceMode.METHOD_SIDE_ALWAYS_ON.getDescription());
    }
}
