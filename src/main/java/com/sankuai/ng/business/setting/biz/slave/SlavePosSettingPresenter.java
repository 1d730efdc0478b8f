/*
 * Loads and saves the settings of a secondary POS. A fetched JSON config sets the on/off state
 * kept on the SlavePosSettingItemType constants. It also builds the table, order-taking and member
 * switch items and picks the entries the device and store configuration allow. The view receives
 * the entries, the items and the configAll flag. Because the switch state lives on the enum
 * constants, applySwitches must run before buildItems, getAvailableItems and filterSwitchItems
 * read it. Saving checks that the given JSON parses and then posts it. Both requests register
 * their subscriptions with the presenter and report back on the main thread.
 */
package com.sankuai.ng.business.setting.biz.slave;

import com.sankuai.ng.business.setting.base.net.api.SlavePosSettingApi;
import com.sankuai.ng.business.setting.base.net.bean.SlavePosSettingItemType;
import com.sankuai.ng.business.setting.base.net.bean.SlavePosSettingReq;
import com.sankuai.ng.business.setting.base.net.bean.salve.BaseSalveItemData;
import com.sankuai.ng.business.setting.base.net.bean.salve.MemberItemData;
import com.sankuai.ng.business.setting.base.net.bean.salve.OrderTakingItemData;
import com.sankuai.ng.business.setting.base.net.bean.salve.TableItemData;
import com.sankuai.ng.business.setting.util.LauncherConfigUtils;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.mvp.BasePresenter;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.common.network.rx.ApiTransformers;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.business.BusinessModel;
import com.sankuai.ng.config.sdk.business.BusinessModeType;
import com.sankuai.ng.config.sdk.credit.CreditModel;
import com.sankuai.ng.config.sdk.deposit.DepositModel;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SlavePosSettingPresenter extends BasePresenter<SlavePosSettingContract.View> implements SlavePosSettingContract.Presenter {

    /**
     * Log tag used by every log call in this presenter.
     */
    private static final String TAG = "SettingSlavePosPresenter";

    @Override
    public void loadSettings(int scene, int scope) {
        getView().showLoading();
        ApiClient.create(SlavePosSettingApi.class)
                .getSlavePosSetting(scene, scope)
                .compose(ApiTransformers.handleResponse())
                .observeOn(Schedulers.mainThread())
                .subscribe(new ApiObserver() {
                    @Override
                    public void onNext(Object result) {
                        // The response is cast to a String, so the handled response must be the
                        // raw JSON text of the config.
                        String data = (String) result;
                        handleResult(data);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        getView().dismissLoading();
                        getView().showToast(e.getErrorMsg());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        SlavePosSettingPresenter.this.addDisposable(d);
                    }

                    // Order matters here. applySwitches writes the enum switch states, and
                    // buildItems reads the TABLE and VIP ones when the config could not be parsed.
                    // Loading is dismissed first, so the indicator is gone even when the config is
                    // null.
                    private void handleResult(String data) {
                        getView().dismissLoading();
                        SlavePosSettingReq req = parseConfig(data);
                        applySwitches(req);
                        List<BaseSalveItemData> itemData = buildItems(req);
                        // The configAll flag defaults to false when the config or its configAll
                        // part is missing.
                        boolean isConfigAll = false;
                        if (req != null && req.configAll != null){
                            isConfigAll = req.configAll.configAll;
                        }
                        List<SlavePosSettingItemType> displayItems = getAvailableItems(false);
                        getView().showSettings(displayItems, itemData, isConfigAll);
                    }
                });
    }

    @Override
    public List<BaseSalveItemData> filterSwitchItems(List<BaseSalveItemData> list, Map<Integer, Boolean> switchItems){
        List<BaseSalveItemData> filterItems = new ArrayList<>();
        if(list != null && switchItems != null) {
            for (BaseSalveItemData fliterData : list) {
                if (fliterData.getType() == SlavePosSettingItemType.TABLE.getType() && SlavePosSettingItemType.TABLE.isSwitchOn()) {
                    fliterData.setSwitchs(11, switchItems.containsKey(11) ? switchItems.get(11) : true);
                    filterItems.add(fliterData);
                } else if (fliterData.getType() == SlavePosSettingItemType.VIP.getType() && SlavePosSettingItemType.VIP.isSwitchOn()) {
                    fliterData.setSwitchs(12, switchItems.containsKey(12) ? switchItems.get(12) : true);
                    filterItems.add(fliterData);
                } else if (fliterData.getType() == SlavePosSettingItemType.ORDER_TAKING.getType() && SlavePosSettingItemType.ORDER_TAKING.isSwitchOn()) {
                    BaseSalveItemData orderTakingData = applyOrderTakingSwitches(fliterData, switchItems);
                    filterItems.add(orderTakingData);
                }
            }
        }

        return filterItems;
    }

    /**
     * Copies the order-taking keys 14 to 19 from the map into the same item, using false for each
     * missing key, and returns that same object.
     */
    private BaseSalveItemData applyOrderTakingSwitches(BaseSalveItemData fliterData, Map<Integer, Boolean> switchItems) {
        fliterData.setSwitchs(14, switchItems.containsKey(14) ? switchItems.get(14) : false);
        fliterData.setSwitchs(15, switchItems.containsKey(15) ? switchItems.get(15) : false);
        fliterData.setSwitchs(16, switchItems.containsKey(16) ? switchItems.get(16) : false);
        fliterData.setSwitchs(17, switchItems.containsKey(17) ? switchItems.get(17) : false);
        fliterData.setSwitchs(19, switchItems.containsKey(19) ? switchItems.get(19) : false);
        fliterData.setSwitchs(18, switchItems.containsKey(18) ? switchItems.get(18) : false);
        return fliterData;
    }

    /**
     * Starts from every enum value and removes the entries this device or store configuration does
     * not allow. If the business, deposit or credit config is missing, the full list is returned
     * unfiltered after an error log.
     */
    private List<SlavePosSettingItemType> getAvailableItems(boolean isBanquetVersion) {
        List<SlavePosSettingItemType> list = new ArrayList<>(Arrays.asList(SlavePosSettingItemType.values()));

        BusinessModel businessModel = ServiceLocator.getService(IConfigService.class).getBusiness().getConfig();
        DepositModel depositConfig = ServiceLocator.getService(IConfigService.class).getDeposit().getConfig();
        CreditModel creditModel = ServiceLocator.getService(IConfigService.class).getCredit().getConfig();
        // A missing config skips all filtering, including the per-device check.
        if (businessModel == null || depositConfig == null|| creditModel == null) {
            Logger2.error(TAG, "config 为空 ，请检查");
            return list;
        }

        boolean isDinner =  businessModel.getBusiness().is(BusinessModeType.DINNER);
        boolean isFast =  businessModel.getBusiness().is(BusinessModeType.FAST);
        boolean isDinnerAndFast = businessModel.getBusiness().is(BusinessModeType.DINNER_AND_FAST);
        boolean isDepositOpen = depositConfig.isEnabled();
        boolean isCreditEnable = creditModel.isEnabled();
        // Stash counts as disabled when the stash config is absent.
        boolean isStashEnable = businessModel.getStashConfig() == null ? false : businessModel.getStashConfig().isEnabled();//寄存默认关闭

        Iterator<SlavePosSettingItemType> it = list.iterator();
        while (it.hasNext()) {
            SlavePosSettingItemType type = it.next();
            // 当前设备类型不支持的条目隐藏
            if (LauncherConfigUtils.isSupported(type.getDeskAppType()) == false) {
                it.remove();
            } else if (type.getType() == SlavePosSettingItemType.TABLE.getType() && !(isDinnerAndFast || isDinner)) {
                it.remove();
            } else if (type.getType() == SlavePosSettingItemType.STASH.getType() && isStashEnable == false) {
                it.remove();
            }   else {
                // Ordering is kept only in fast or dinner-and-fast mode, so a pure dinner store
                // loses it.
                if (type.getType() == SlavePosSettingItemType.ORDERING.getType() && !isDinnerAndFast && !isFast) {
                    it.remove();
                } else if (type.getType() == SlavePosSettingItemType.DEPOSIT.getType() && !isDepositOpen) {
                    it.remove();
                } else if (type.getType() == SlavePosSettingItemType.ON_ACCOUNT.getType() && !isCreditEnable) {
                    it.remove();
                } else if (type.getType() == SlavePosSettingItemType.BANQUET.getType()) {
                    // Banquet, and reservation below, are hidden only in pure fast mode; any mode
                    // that includes dinner keeps them.
                    if (isFast && !isDinnerAndFast) {
                        it.remove();
                    }
                } else if (type.getType() == SlavePosSettingItemType.DinnerReservation.getType()) {
                    if (isFast && !isDinnerAndFast) {
                        it.remove();
                    }
                }
            }
        }

        return list;
    }

    /**
     * Logs the raw config before parsing; callers treat a null result as "use defaults".
     */
    private SlavePosSettingReq parseConfig(String data){
        Logger2.info(TAG, "loadConfigDatas : " + data);
        SlavePosSettingReq configs = JsonUtils.fromJson(data, SlavePosSettingReq.class);
        return configs;
    }

    /**
     * Writes each entry's on/off state onto the SlavePosSettingItemType constants. The state
     * therefore persists beyond this presenter and is what filterSwitchItems and buildItems read
     * later. With no config, the first ten entries are switched on and the last five off. With a
     * config, each missing field falls back to the same default.
     */
    private void applySwitches(SlavePosSettingReq req){
        if (req == null) {
            Logger2.error(TAG, "updateConfigDatas 配置信息为空, 使用默认值");
            SlavePosSettingItemType.TABLE.setSwitchOn(true);
            SlavePosSettingItemType.ORDERING.setSwitchOn(true);
            SlavePosSettingItemType.ON_ACCOUNT.setSwitchOn(true);
            SlavePosSettingItemType.VIP.setSwitchOn(true);
            SlavePosSettingItemType.STOCK.setSwitchOn(true);
            SlavePosSettingItemType.ORDERS.setSwitchOn(true);
            SlavePosSettingItemType.REPORT.setSwitchOn(true);
            SlavePosSettingItemType.BANQUET.setSwitchOn(true);
            SlavePosSettingItemType.DEPOSIT.setSwitchOn(true);
            SlavePosSettingItemType.DinnerReservation.setSwitchOn(true);

            // These five entries are off unless the config explicitly turns them on.
            SlavePosSettingItemType.ORDER_TAKING.setSwitchOn(false);
            SlavePosSettingItemType.GIFTCARD.setSwitchOn(false);
            SlavePosSettingItemType.STASH.setSwitchOn(false);
            SlavePosSettingItemType.DAILY_SETTLEMENT.setSwitchOn(false);
            SlavePosSettingItemType.CASH_CHECK_FORM.setSwitchOn(false);
        } else {
            // Each field is read only when present; for example, a config without table leaves
            // TABLE on, and one without stash leaves STASH off.
            SlavePosSettingItemType.TABLE.setSwitchOn(req.table != null? req.table.switchOn : true);
            SlavePosSettingItemType.ORDERING.setSwitchOn(req.ordering != null? req.ordering.switchOn : true);
            SlavePosSettingItemType.ON_ACCOUNT.setSwitchOn(req.onAccount != null? req.onAccount.switchOn : true);
            SlavePosSettingItemType.VIP.setSwitchOn(req.vip != null? req.vip.switchOn : true);
            SlavePosSettingItemType.STOCK.setSwitchOn(req.stock != null? req.stock.switchOn : true);
            SlavePosSettingItemType.ORDERS.setSwitchOn(req.orders != null? req.orders.switchOn : true);
            SlavePosSettingItemType.REPORT.setSwitchOn(req.report != null? req.report.switchOn : true);
            SlavePosSettingItemType.BANQUET.setSwitchOn(req.banquet != null? req.banquet.switchOn : true);
            SlavePosSettingItemType.DEPOSIT.setSwitchOn(req.deposit != null? req.deposit.switchOn : true);
            SlavePosSettingItemType.DinnerReservation.setSwitchOn(req.dinnerReservation != null? req.dinnerReservation.switchOn : true);

            SlavePosSettingItemType.ORDER_TAKING.setSwitchOn( req.orderTaking != null? req.orderTaking.switchOn : false);
            SlavePosSettingItemType.GIFTCARD.setSwitchOn(req.giftCard != null? req.giftCard.switchOn : false);
            SlavePosSettingItemType.STASH.setSwitchOn(req.stash != null? req.stash.switchOn : false);
            SlavePosSettingItemType.DAILY_SETTLEMENT.setSwitchOn(req.dailySettlement != null? req.dailySettlement.switchOn : false);
            SlavePosSettingItemType.CASH_CHECK_FORM.setSwitchOn(req.cashCheckForm != null? req.cashCheckForm.switchOn : false);
        }
    }
    /**
     * Always returns three items in the order table, order-taking, member, which fills the initial
     * capacity of 3. With no config, table key 11 and member key 12 copy the TABLE and VIP enum
     * switches set just before by applySwitches, and all order-taking keys are false.
     */
    private List<BaseSalveItemData> buildItems(SlavePosSettingReq req){
        List<BaseSalveItemData> itemData = new ArrayList<>(3);
        TableItemData tableData = new TableItemData();
        MemberItemData memberData = new MemberItemData();
        OrderTakingItemData orderTakingData = new OrderTakingItemData();
        if (req == null) {
            tableData.setSwitchs(11, SlavePosSettingItemType.TABLE.isSwitchOn());
            memberData.setSwitchs(12,SlavePosSettingItemType.VIP.isSwitchOn());
            orderTakingData.setSwitchs(14, false);
            orderTakingData.setSwitchs(15, false);
            orderTakingData.setSwitchs(16, false);
            orderTakingData.setSwitchs(17, false);
            orderTakingData.setSwitchs(19, false);
            orderTakingData.setSwitchs(18, false);
        } else {
            // Table key 11 comes from dinnerWithCheckout and member key 12 from vipCharge, rather
            // than from the table and vip fields used for the enum switches; each is on when absent.
            tableData.setSwitchs(11,req.dinnerWithCheckout != null ? req.dinnerWithCheckout.switchOn : true);
            memberData.setSwitchs(12,req.vipCharge != null ? req.vipCharge.switchOn : true);
            // Order-taking keys map as 14 takeaway, 15 self, 16 scan, 17 pre, 19 third-party app
            // and 18 self-take, each false when its field is absent.
            boolean waimaiSetOn = req.orderTakingWaimai == null? false : req.orderTakingWaimai.switchOn;
            boolean selfSetOn = req.orderTakingSelf == null? false : req.orderTakingSelf.switchOn;
            boolean scanSetOn =  req.orderTakingScan == null? false : req.orderTakingScan.switchOn;
            boolean preSetOn = req.orderTakingPre == null? false : req.orderTakingPre.switchOn;
            boolean orderThirdPartyAppSetOn = req.orderThirdPartyApp == null ? false : req.orderThirdPartyApp.switchOn;

            boolean selfTakeSetOn = req.selfTake == null ? false : req.selfTake.switchOn;
            orderTakingData.setSwitchs(14,waimaiSetOn);
            orderTakingData.setSwitchs(15,selfSetOn);
            orderTakingData.setSwitchs(16,scanSetOn);
            orderTakingData.setSwitchs(17,preSetOn);
            orderTakingData.setSwitchs(19, orderThirdPartyAppSetOn);
            orderTakingData.setSwitchs(18, selfTakeSetOn);
        }
        // This order is the order the view receives the items in.
        itemData.add(tableData);
        itemData.add(orderTakingData);
        itemData.add(memberData);
        return itemData;
    }

    @Override
    public void saveSettings(int scene, int scope, String paramUrlEncodeStr) {
        Logger2.info(TAG, "saveSettingSlaveConfig : " + paramUrlEncodeStr);
        SlavePosSettingReq settingReq = JsonUtils.fromJson(paramUrlEncodeStr, SlavePosSettingReq.class);
        if (settingReq == null) {
            Logger2.error(TAG, "字符串转换失败，请检查");
            ToastUtils.show("抱歉，数据解析失败，保存失败了");
            return;
        }
        getView().showLoading();
        ApiClient.create(SlavePosSettingApi.class)
                .saveSlavePosSetting(scene, scope, paramUrlEncodeStr)
                .compose(ApiTransformers.handleResponse())
                .observeOn(Schedulers.mainThread())
                .subscribe(new ApiObserver() {
                    @Override
                    public void onNext(Object data) {
                        // The save response is cast to Boolean and may be null.
                        Boolean result = (Boolean) data;
                        handleSaveResult(result);
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        // A request error hides loading and passes the server message to
                        // onSaveFailed.
                        getView().dismissLoading();
                        getView().onSaveFailed(e.getErrorMsg());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        SlavePosSettingPresenter.this.addDisposable(d);
                    }

                    // A null or false result is reported as a failure with a fixed message. A true
                    // result reports success. Loading is hidden in every case.
                    private void handleSaveResult(Boolean result) {
                        if (result == null) {
                            Logger2.error(TAG, "保存返回结果为空，联系后台");
                            getView().onSaveFailed("抱歉，保存失败了");
                            getView().dismissLoading();
                            return;
                        }
                        if (result) {
                            getView().onSaveSuccess();
                            getView().dismissLoading();
                        } else {
                            getView().onSaveFailed("抱歉，保存失败了");
                            getView().dismissLoading();
                        }
                    }
                });
    }
}
