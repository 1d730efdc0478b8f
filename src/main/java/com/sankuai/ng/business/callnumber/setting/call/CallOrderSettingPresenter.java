/*
 * Drives the call-order settings screen. It loads the stored setting, turns it into a flat list of
 * SettingItem rows for the view, and applies each user edit to both the row and the in-memory
 * setting. On save it sends that setting back; on reset it replaces it with the server defaults.
 * The single callOrderSetting field is the shared state and stays null until a load or reset
 * succeeds, so edits and saves need one of those first. Rows map to setting fields through their
 * title strings, which must match the titles the item builders assign, and every network
 * subscription is handed to addDisposable.
 */
package com.sankuai.ng.business.callnumber.setting.call;

import com.sankuai.ng.business.callnumber.bean.setting.CallOrderDefaultSettingQueryResp;
import com.sankuai.ng.business.callnumber.bean.setting.CallOrderSettingModifyResp;
import com.sankuai.ng.business.callnumber.bean.setting.CallOrderSettingQueryResp;
import com.sankuai.ng.business.callnumber.setting.CallSettingContract;
import com.sankuai.ng.business.callnumber.setting.SettingItem;
import com.sankuai.ng.business.callnumber.setting.SettingOption;
import com.sankuai.ng.common.mvp.BasePresenter;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.commonutils.CollectionChecks;
import com.sankuai.ng.commonutils.ObjectChecks;
import com.sankuai.ng.commonutils.StrUtils;
import com.sankuai.ng.commonutils.ToastHelper;
import com.sankuai.sjst.rms.ls.callorder.to.CallOrderSetting;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 叫号设置
 */
public class CallOrderSettingPresenter extends BasePresenter<CallSettingContract.CallSettingView> implements CallSettingContract.CallSettingPresenter {
    /**
     * Mutable setting that the setters below edit in place and that save sends whole; only
     * applySetting replaces it.
     */
    private CallOrderSetting callOrderSetting;
    private final CallOrderSettingRepository repository = new CallOrderSettingRepository();

    @Override
    public void loadSettings() {
        // The loading indicator is shown before the request and dismissed in both onNext and
        // onError.
        getView().showLoading();
        repository.queryCallOrderSetting()
                .subscribe(new ApiObserver<CallOrderSettingQueryResp>() {
                    @Override
                    public void onNext(CallOrderSettingQueryResp response) {
                        getView().dismissLoading();
                        // A null response or missing setting ends quietly: the previous setting
                        // and rows stay as they were and no toast is shown, unlike save and reset.
                        if (ObjectChecks.isNull(response) || ObjectChecks.isNull(response.getCallOrderSetting())) {
                            return;
                        }
                        applySetting(response.getCallOrderSetting());
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        getView().dismissLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }
                });
    }

    private void applySetting(CallOrderSetting setting) {
        if (setting != null) {
            // Stored before the rows are built, because the builders read from this field.
            this.callOrderSetting = setting;
            // A fresh list each time, so a reset replaces every row rather than appending to the
            // old ones.
            List<SettingItem> items = new ArrayList<>();
            buildItems(items);
            getView().showSettings(items);
        }
    }

    private void buildItems(List<SettingItem> items) {
        // Call order fixes row order on screen: basic rows first, then the second builder's rows,
        // then display rows, all built from the same setting instance.
        new CallOrderBasicSettingItems(this.callOrderSetting).onItemsLoaded(items);
        new CallOrderSettingItemsBuilder(this.callOrderSetting).onItemsLoaded(items);
        new CallOrderDisplaySettingItems(this.callOrderSetting).onItemsLoaded(items);
    }

    @Override
    public void setBooleanValue(SettingItem item, int position, boolean isChecked) {
        // The row is updated for every title, even an unmatched one; only matched titles also
        // change the setting and refresh the view.
        item.setSelected(isChecked);

        if (StrUtils.isEqual(item.getTitle(), "autoNotifyCustomer")) {
            this.callOrderSetting.setNotifyCustomer(isChecked);
            getView().refreshItem(item, position);
        } else if (StrUtils.isEqual(item.getTitle(), "callAutoNotifyRider")) {
            this.callOrderSetting.setNotifyRider(isChecked);
            getView().refreshItem(item, position);
        } else if (StrUtils.isEqual(item.getTitle(), "manualTakeout")) {
            this.callOrderSetting.setNeedMeal(isChecked);
            getView().refreshItem(item, position);
        } else if (StrUtils.isEqual(item.getTitle(), "needCallOrder")) {
            this.callOrderSetting.setNeedCallOrder(isChecked);
            getView().refreshItem(item, position);
        } else if (StrUtils.isEqual(item.getTitle(), "needCalcWaitTime")) {
            this.callOrderSetting.setNeedCalcWaitTime(isChecked);
            getView().refreshItem(item, position);
        }
    }

    @Override
    public void setValue(SettingItem item, int position, Object value) {
        // The timeout accepts only an Integer and the content only a String; a value of any other
        // type is ignored and nothing is refreshed.
        if (StrUtils.isEqual(item.getTitle(), "timeoutLimitValue")) {
            if (value instanceof Integer) {
                int hour = (int) value;
                item.setMode(hour);
                this.callOrderSetting.setCallOrderTimeOut(hour);
                getView().refreshItem(item, position);
            }
        } else if (StrUtils.isEqual(item.getTitle(), "callOrderContent")) {
            if (value instanceof String) {
                String jsonData = (String) value;
                // The content string is kept in the row's hint as well as in the setting, so the
                // row shows the latest value.
                item.setHint(jsonData);
                this.callOrderSetting.setCallOrderContent(jsonData);
                getView().refreshItem(item, position);
            }
        }
    }

    @Override
    public void setOption(SettingItem item, int position, SettingOption option) {
        // A null option is ignored, leaving both the row and the setting unchanged.
        if (option == null) {
            return;
        }
        // Single choice: the option whose code equals the chosen code is ticked and all others are
        // cleared, skipping null entries. Example: options with codes 1, 2 and 3 and a chosen code
        // of 2 end as false, true, false.
        for (SettingOption candidate : item.getOptions()) {
            if (candidate != null) {
                if (candidate.getCode() == option.getCode()) {
                    candidate.setSelected(true);
                } else {
                    candidate.setSelected(false);
                }
            }
        }

        // The option's code is itself the stored value for the trailing digits, the call count or
        // the speed.
        if (StrUtils.isEqual(item.getTitle(), "cutPickupNo")) {
            this.callOrderSetting.setCutPickUpNo(option.getCode());
            getView().refreshItem(item, position);
        } else if (StrUtils.isEqual(item.getTitle(), "callOrderTimes")) {
            this.callOrderSetting.setCallOrderTimes(option.getCode());
            getView().refreshItem(item, position);
        } else if (StrUtils.isEqual(item.getTitle(), "callVoicePlaySpeed")) {
            this.callOrderSetting.setSpeed(option.getCode());
            getView().refreshItem(item, position);
        }
    }

    @Override
    public void setOptions(SettingItem item, int position, List<SettingOption> options) {
        // Multiple choice: the codes of the passed options become the new selection, and null or
        // empty input clears every tick and stores an empty list.
        List<Integer> selectedIds = new ArrayList<>();
        if (!CollectionChecks.isEmpty((Collection) options)) {
            for (SettingOption option : options) {
                selectedIds.add(option.getCode());
            }
        }
        // Ticks are recomputed by code, so the passed options need not be the row's own objects.
        for (SettingOption option : item.getOptions()) {
            option.setSelected(selectedIds.contains(option.getCode()));
        }
        if (StrUtils.isEqual(item.getTitle(), "supportOrderType")) {
            // The same list object that drove the ticks is stored in the setting.
            this.callOrderSetting.setSourceTypes(selectedIds);
            getView().refreshItem(item, position);
        } else if (StrUtils.isEqual(item.getTitle(), "callOrderApp")) {
            this.callOrderSetting.setCallOrderApp(selectedIds);
            getView().refreshItem(item, position);
        }
    }

    @Override
    public CallOrderSetting getCallOrderSetting() {
        return callOrderSetting;
    }


    @Override
    public void setIntValue(SettingItem item, int position, int mode) {
        // Writes the per-item time cost into both the setting and the row's mode, but unlike the
        // other setters asks the view for no refresh.
        callOrderSetting.setItemTimeCost(mode);
        item.setMode(mode);
    }

    @Override
    public void setStringValue(SettingItem item, int position, String hint) {
        // Stores the show unit in both the setting and the row's hint, again without a refresh.
        callOrderSetting.setItemShowUnit(hint);
        item.setHint(hint);
    }

    /**
     * 保存设置
     */
    @Override
    public void saveSettings() {
        // Sends the current in-memory setting; a response without a setting shows the failure
        // toast, and an error shows the server's message.
        getView().showLoading();
        repository.modifyCallOrderSetting(callOrderSetting).subscribe(new ApiObserver<CallOrderSettingModifyResp>() {
            @Override
            public void onNext(CallOrderSettingModifyResp response) {
                getView().dismissLoading();
                if (ObjectChecks.isNull(response) || ObjectChecks.isNull(response.getCallOrderSetting())) {
                    ToastHelper.show("保存失败");
                } else {
                    ToastHelper.show("保存成功");
                }
            }

            @Override
            public void onApiError(ApiException e) {
                getView().dismissLoading();
                ToastHelper.show(e.getErrorMsg());
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }
        });
    }

    /**
     * 恢复默认
     */
    @Override
    public void resetSettings() {
        // Fetches the server defaults. On success they replace the in-memory setting and rebuild
        // every row, but nothing is stored on the server until saveSettings runs.
        getView().showLoading();
        repository.queryDefaultSetting().subscribe(new ApiObserver<CallOrderDefaultSettingQueryResp>() {
            @Override
            public void onNext(CallOrderDefaultSettingQueryResp response) {
                getView().dismissLoading();
                if (ObjectChecks.isNull(response) || ObjectChecks.isNull(response.getCallOrderSetting())) {
                    ToastHelper.show("恢复默认失败");
                } else {
                    ToastHelper.show("恢复默认成功");
                    applySetting(response.getCallOrderSetting());

                }
            }

            @Override
            public void onApiError(ApiException e) {
                getView().dismissLoading();
                ToastHelper.show(e.getErrorMsg());
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }
        });
    }
}
