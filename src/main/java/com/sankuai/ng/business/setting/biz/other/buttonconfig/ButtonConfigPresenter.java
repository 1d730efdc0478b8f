/*
 * Drives the button-layout settings page: it picks tabs from the store's business mode, loads each
 * tab's option scheme and saved record from the business config provider, and hands the view a
 * starting layout. ButtonConfigData holds all page state: the tabs, the current tab and mode,
 * three contents (original, initial and edited), and the record id and data version. A layout
 * always passes through initButtonContents2, which strips hidden buttons for editing but keeps the
 * full copy. A save puts the hidden buttons back, posts one record and, on success, makes the
 * saved layout the new baseline. start must run first, because it creates the shared state and the
 * hide helper.
 */
package com.sankuai.ng.business.setting.biz.other.buttonconfig;

import com.sankuai.ng.business.setting.base.net.api.ButtonConfigApi;
import com.sankuai.ng.business.setting.base.net.bean.buttonconfig.ButtonConfigReq;
import com.sankuai.ng.business.setting.base.net.bean.buttonconfig.ButtonConfigResponse;
import com.sankuai.ng.business.setting.biz.other.buttonconfig.util.ButtonContentUtil;
import com.sankuai.ng.business.setting.common.interfaces.buttonconfig.TabOptionEnum;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.mvp.BasePresenter;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.common.network.rx.ApiTransformers;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.SchedulerUtils;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.business.BusinessConfig2;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.config.sdk.business.BusinessModeType;
import com.sankuai.ng.config.sdk.business.BusinessRecord;
import com.sankuai.ng.config.sdk.business.OptionItem;
import com.sankuai.ng.config.sdk.business.RecordField;
import com.sankuai.ng.config.sdk.business.SchemeField;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import io.reactivex.disposables.Disposable;

public class ButtonConfigPresenter extends BasePresenter<ButtonConfigContract.ButtonConfigView>
        implements ButtonConfigContract.ButtonConfigPresenterApi {

    /**
     * Log tag shared by every Logger2 call in this presenter.
     */
    private static final String TAG = "SettingButtonConfigPresenter";
    /**
     * Replaced on each start call; every other method reads from it, so none may be called before
     * start.
     */
    private ButtonConfigData configData;
    /**
     * Built once in start from the business config at that moment; applyHiddenOptions asks it
     * which buttons to strip each time a layout is loaded.
     */
    private ButtonHideHelper hideHelper;

    @Override
    public void start(String keyword) {
        // Created before any layout is loaded, because selectButton at the end of start reaches
        // applyHiddenOptions, which uses hideHelper.
        hideHelper = new ButtonHideHelper(fetchBusinessConfig());
        configData = new ButtonConfigData();

        // initTabs sets a default current tab; a matching keyword may then override it before the
        // first load.
        initTabs();
        if (!StringUtils2.isEmpty(keyword)) {
            selectByKeyword(keyword);
        }
        // Selecting the current tab performs the whole first load: tab highlight, schemes, mode,
        // version and stored buttons.
        selectButton(configData.getCurrentTab());
    }

    private void selectByKeyword(String keyword) {
        // The loop has no break, so the last tab whose objectKey equals the keyword wins; if none
        // match, the tab chosen by initTabs stays current.
        for (ButtonTab tab : configData.getTabs()) {
            if (StringUtils2.equals(keyword, tab.getObjectKey())) {
                configData.setCurrentTab(tab);
            }
        }
    }

    @Override
    public void selectButton(ButtonTab tab) {
        // While edits are pending, the tab is not changed; the view gets the save prompt instead.
        if (configData.hasUnsavedChanges()) {
            showUnsavedDialog();
        } else {
            List<ButtonTab> buttons = configData.getTabs();
            for (ButtonTab button : buttons) {
                // Marks exactly the tabs whose objectKey equals the chosen tab's key, clearing
                // every other tab's selection.
                button.setSelected(StringUtils2.equals(button.getObjectKey(), tab.getObjectKey()));
            }
            configData.setCurrentTab(tab);
            getView().showTabs(configData.getTabs());

            // Must run before showModes, because loadFromConfig sets the selected mode from the
            // stored record.
            loadFromConfig();
            getView().showModes(configData.getSelectedMode(), configData.getCurrentMode());
        }
    }

    @Override
    public void switchMode(OptionModeEnum optionModeEnum) {
        // Same guard as selectButton: a mode change is refused while edits are pending.
        if (configData.hasUnsavedChanges()) {
            showUnsavedDialog();
        } else {
            configData.setSelectedMode(optionModeEnum);
            // The mode stored for the current tab decides the source of the layout. A newly picked
            // mode starts from the scheme defaults, while the stored mode reloads the saved
            // record.
            OptionModeEnum savedModeEnum = loadMode();
            if (savedModeEnum != optionModeEnum) {
                Logger2.log(TAG, "onModeClick()");

                List<ButtonItem> defaultGeneral;
                // Mode B starts from modeBGeneralOptions, which loadAllSchemes fills with the same
                // entries as the default general options. Every other mode uses the default
                // general list.
                if (optionModeEnum == OptionModeEnum.OPTION_MODE_B) {
                    defaultGeneral = configData.getModeBGeneralOptions();
                } else {
                    defaultGeneral = configData.getDefaultGeneralOptions();
                }
                // Swipe is enabled for every mode except A. The discount check is carried over
                // from the current initial content, not derived from the new mode.
                applyContents(
                        ButtonItem.copyList(configData.getDefaultMoreOptions()),
                        ButtonItem.copyList(defaultGeneral),
                        OptionModeEnum.OPTION_MODE_A != optionModeEnum,
                        configData.getInitialContent().isDiscountCheck()
                );
            } else {
                // Switching back to the stored mode reloads the saved buttons, so the saved layout
                // returns.
                loadButtonRecords2(optionModeEnum);
            }
            getView().showModes(configData.getSelectedMode(), configData.getCurrentMode());
        }
    }

    /**
     * Packs both option lists and the two flags into a new ButtonContent and sends it through the
     * common baseline path.
     */
    private void applyContents(List<ButtonItem> more, List<ButtonItem> general, boolean enableSwipe, boolean discountCheck) {
        ButtonContent btnContent = new ButtonContent();
        btnContent.setGeneralOptions(general);
        btnContent.setMoreOptions(more);
        btnContent.setEnableSwipe(enableSwipe);
        btnContent.setDiscountCheck(discountCheck);
        initButtonContents2(btnContent);
    }

    private void initButtonContents2(ButtonContent buttonContent) {
        // The initial content is a copy with hidden buttons removed; it is what the user edits.
        // buttonContent keeps the hidden entries and is passed to ButtonContentUtil.syncContent
        // together with that copy.
        ButtonContent initialButtonContent = ButtonContent.copy(buttonContent);
        applyHiddenOptions(configData.getCurrentTab().getTabOption(), initialButtonContent);
        ButtonContentUtil.syncContent(initialButtonContent, buttonContent);

        // The original content is kept with hidden buttons so that saveButtonConfig2 can restore
        // them; the initial content is the stripped one.
        configData.setOriginalContent(buttonContent);
        configData.setInitialContent(initialButtonContent);
        Logger2.log(TAG, "initButtonContents() -> initialButtonContent: " + initialButtonContent);
        Logger2.log(TAG, "initButtonContents() -> originalButtonContent: " + buttonContent);

        // Run last, so that the edit state starts from the two contents just stored.
        configData.resetEditedContent();
    }

    @Override
    public void reset() {
        // Drops the pending edits and redraws the modes from the stored state; nothing is reloaded
        // from config.
        configData.resetEditedContent();
        getView().showModes(configData.getSelectedMode(), configData.getCurrentMode());
    }

    private void showUnsavedDialog() {
        // Shared prompt for the tab switch, mode switch and back guards; the two button labels go
        // to the view as given.
        getView().showSaveDialog("编辑尚未保存，请确认是否保存后操作", "不保存", "保存");
    }

    @Override
    public void setEditedContent(ButtonContent btnContent) {
        // The view reports each edit here; the presenter only stores it, and hasUnsavedChanges
        // decides later whether it differs.
        configData.setEditedContent(btnContent);
    }

    @Override
    public void onBackPressed() {
        // Leaving the page is blocked in the same way as a tab or mode switch while edits are
        // pending.
        if (configData.hasUnsavedChanges()) {
            showUnsavedDialog();
        } else {
            getView().closePage();
        }
    }

    @Override
    public void reloadCurrentMode() {
        // Reloads the saved buttons for getCurrentMode, which may differ from the selected mode
        // the view is showing.
        loadButtonRecords2(configData.getCurrentMode());
    }

    /*
     *  保存编辑配置记录
     */
    @Override
    public void saveButtonConfig2(final ButtonContent editedButtonContent) {
        // In mode B the more-options list must hold at least one button; every other mode passes
        // this check.
        if (!isValid(editedButtonContent)) {
            ToastUtils.show("保存失败，[更多操作]中至少添加1项");
            return;
        }

        // An edit with no content is refused before any request is built.
        if (!ButtonContentUtil.hasContent(editedButtonContent)) {
            Logger2.log(TAG, "saveButtonConfig() -> 当前数据为空");
            ToastUtils.show("网络异常，请检查网络状态后重试");
            return;
        }

        // Note: 包含被隐藏按钮的完整保存数据
        final ButtonContent cacheButtonContent = ButtonContent.copy(editedButtonContent);
        Logger2.log(TAG, "saveButtonConfig() -> 未包含隐藏按钮 cacheButtonContent: " + cacheButtonContent);
        // Puts back the buttons hidden from editing, taken from the original content, so saving
        // never drops options the user could not see.
        ButtonContentUtil.restoreHiddenOptions(configData.getOriginalContent(), cacheButtonContent);
        Logger2.log(TAG, "saveButtonConfig() ->  包含隐藏按钮 cacheButtonContent: " + cacheButtonContent);

        // Checks the restored layout against the original content; on failure nothing is sent.
        if (!ButtonContentUtil.verifyContent(configData.getOriginalContent(), cacheButtonContent)) {
            ToastUtils.show("保存失败，当前数据操作后不符合预期");
            return;
        }

        // recordId and dataVersion come from loadDataVersionAndRecordId2 or from the last
        // successful save, so they belong to the current tab's record.
        final ButtonConfigReq req = buildRequest(
                configData.getCurrentTab(),
                configData.getSelectedMode(),
                configData.getRecordId(),
                configData.getDataVersion(),
                cacheButtonContent
                );

        // The result is observed on the main thread, so the toasts and configData updates in the
        // callbacks run there.
        ApiClient.create(ButtonConfigApi.class)
                .saveButtonConfig(req)
                .compose(ApiTransformers
                        .defaultTransformer()
                )
                .observeOn(SchedulerUtils.mainThread())
                .subscribe(new ApiObserver() {
                    @Override
                    public void onFailure(final ApiException e) {
                        // On failure no state changes, and the edits stay pending.
                        ToastUtils.show(e.getErrorMsg());
                        Logger2.log(TAG, e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is handed to the presenter's addDisposable.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(final Object buttonConfigResponse) {
                        // Casts the raw item to ButtonConfigResponse; another type would throw
                        // ClassCastException here.
                        onResponse((ButtonConfigResponse) buttonConfigResponse);
                    }

                    public void onResponse(ButtonConfigResponse buttonConfigResponse) {
                        // A null response or an empty version list ends the save with only a log
                        // entry; the user sees no toast.
                        if (buttonConfigResponse == null) {
                            Logger2.log(TAG, "saveButtonConfig()-> buttonConfigResponse is null");
                            return;
                        }

                        List<ButtonConfigResponse.MetaRecordDataVersion> meta = buttonConfigResponse.dataVersions;
                        if (CollectionUtils2.isEmpty(meta)) {
                            Logger2.log(TAG, "saveButtonConfig()-> dataVersions is null");
                            return;
                        }

                        // Note: 添加成功后需本地更新版本号
                        for (ButtonConfigResponse.MetaRecordDataVersion item : meta) {
                            // Only the entry whose objectKey matches the current tab is used;
                            // other entries in the response are ignored.
                            if (StringUtils2.equals(item.objectKey, configData.getCurrentTab().getObjectKey())) {
                                // Stores the server's new version and record id so that the next
                                // save sends them.
                                configData.setDataVersion(item.dataVersion);
                                configData.setRecordId(item.recordId);
                                Logger2.log(TAG, "saveButtonConfig() onSuccess");
                                // The saved layout, hidden buttons included, becomes the new
                                // baseline. initButtonContents2 strips the hidden buttons again
                                // for the editable copy and clears the pending edits.
                                initButtonContents2(cacheButtonContent);
                                ToastUtils.show("保存成功");
                                return;
                            }
                        }

                        // Reached only when no returned entry matches the current tab; the edits
                        // stay unsaved.
                        ToastUtils.show("网络连接异常，请稍后重试");
                    }
                });
    }

    private boolean isValid(ButtonContent buttonContent) {
        // Passes for every mode except B; in mode B the more-options list must be non-empty.
        return configData.getSelectedMode() != OptionModeEnum.OPTION_MODE_B
                || !CollectionUtils2.isEmpty(buttonContent.getMoreOptions());
    }

    /**
     * Builds a request with one record for the tab, holding three fields: mode, then the
     * comma-joined general option names, then the comma-joined more option names.
     */
    private static ButtonConfigReq buildRequest(ButtonTab tab, OptionModeEnum mode, Long recordId, Integer dataVersion, ButtonContent cacheButtonContent) {
        ButtonConfigReq req = new ButtonConfigReq();
        List<ButtonConfigReq.Record> records = new ArrayList<>();
        ButtonConfigReq.Record record = new ButtonConfigReq.Record();

        record.objectKey = tab.getObjectKey();
        record.dataVersion = dataVersion;
        record.recordId = recordId;

        List<ButtonConfigReq.RecordField> fields = new ArrayList<>();
        ButtonConfigReq.RecordField recordField = new ButtonConfigReq.RecordField();
        recordField.fieldKey = "mode";
        recordField.fieldValue = mode.fieldValue;
        fields.add(recordField);

        // Note: 将按钮名字拼接起来
        recordField = new ButtonConfigReq.RecordField();
        recordField.fieldKey = "generalOption";
        recordField.fieldValue = joinOptionNames(cacheButtonContent.getGeneralOptions());
        fields.add(recordField);

        recordField = new ButtonConfigReq.RecordField();
        recordField.fieldKey = "moreOption";
        recordField.fieldValue = joinOptionNames(cacheButtonContent.getMoreOptions());
        fields.add(recordField);

        record.fields = fields;
        records.add(record);
        req.records = records;

        return req;
    }

    /**
     * Appends each name followed by a comma, then cuts the last character. For example, ["a","b"]
     * becomes "a,b," and then "a,b". A null or empty list becomes "," and then "", so an empty
     * list is saved as an empty string.
     */
    private static String joinOptionNames(List<ButtonItem> buttonItemList) {
        StringBuilder fieldValueBuilder = new StringBuilder();
        if (!CollectionUtils2.isEmpty(buttonItemList)) {
            for (ButtonItem item : buttonItemList) {
                fieldValueBuilder.append(item.getOptionName());
                fieldValueBuilder.append(",");
            }
        } else {
            fieldValueBuilder.append(",");
        }
        return fieldValueBuilder.substring(0, fieldValueBuilder.length() - 1);
    }

    /**
     * Order matters: the schemes must load first, because the record parsing looks up labels in
     * the all-options lists that loadAllSchemes fills.
     */
    private void loadFromConfig() {
        loadAllSchemes();
        configData.setSelectedMode(loadMode());
        loadDataVersionAndRecordId2();
        loadButtonRecords2(configData.getSelectedMode());
    }

    private void loadButtonRecords2(OptionModeEnum newModeEnum) {
        Logger2.log(TAG, "loadButtonRecords()");

        final BusinessConfig2 businessConfigProvider = getConfigProvider();

        // With no provider the current contents are left as they are, so the view may keep the
        // previous tab's layout.
        if (businessConfigProvider == null) {
            return;
        }

        // Reads the stored general option names for the current tab's record.
        final RecordField generalOption = businessConfigProvider.getRecordField(
                configData.getCurrentTab().getObjectKey(),
                "generalOption");

        String[] fieldValues = splitFieldValues(generalOption);
        List<ButtonItem> originalGeneral = new LinkedList<>();
        // A stored name is kept only when the scheme's general options contain it, and its label
        // is copied from there. Unknown names are dropped with a log entry, and the stored order
        // is kept.
        if (fieldValues != null && fieldValues.length != 0) {
            for (String value : fieldValues) {
                if (findOptionLabel(value, "generalOption") != null) {
                    ButtonItem item = new ButtonItem();
                    item.setOptionName(value);
                    item.setOptionLabel(findOptionLabel(value, "generalOption"));
                    originalGeneral.add(item);
                } else {
                    Logger2.log(TAG, "loadButtonRecords()-> customRecord optionName is not exist");
                }
            }
        }

        // The more-options field is parsed in the same way, but against the scheme's more options.
        RecordField moreOption = businessConfigProvider.getRecordField(
                configData.getCurrentTab().getObjectKey(),
                "moreOption");

        List<ButtonItem> originalMore = new LinkedList<>();

        fieldValues = splitFieldValues(moreOption);
        if (fieldValues != null && fieldValues.length != 0) {
            for (String value : fieldValues) {
                if (findOptionLabel(value, "moreOption") != null) {
                    ButtonItem item = new ButtonItem();
                    item.setOptionName(value);
                    item.setOptionLabel(findOptionLabel(value, "moreOption"));
                    originalMore.add(item);
                } else {
                    Logger2.log(TAG, "loadButtonRecords()-> moreRecord optionName is not exist");
                }
            }
        }

        // Unlike switchMode, both swipe and discount check come from the mode here: each is true
        // for any mode other than A.
        applyContents(originalMore, originalGeneral,
                OptionModeEnum.OPTION_MODE_A != newModeEnum,
                OptionModeEnum.OPTION_MODE_A != newModeEnum);
    }

    private void applyHiddenOptions(TabOptionEnum tabOption, ButtonContent buttonContent) {
        // The SNACK_ORDER tab may hide modifyOrder, sideDish and skuAttr. couponCheck can be
        // hidden on any tab. Every name added here is removed from the content passed in.
        Set<String> hiddenButtonSet = new HashSet<>();

        switch (tabOption) {
            case SNACK_ORDER:
                if (hideHelper.isModifyOrderNeedHide()) {
                    hiddenButtonSet.add("modifyOrder");
                }

                if (hideHelper.isSideDishNeedHide()) {
                    hiddenButtonSet.add("sideDish");
                }

                if (hideHelper.isSkuAttrNeedHide()) {
                    hiddenButtonSet.add("skuAttr");
                }

                break;
            default:
                break;
        }

        if (hideHelper.isCouponVerifyNeedHide()) {
            hiddenButtonSet.add("couponCheck");
        }

        ButtonContentUtil.removeHiddenOptions(buttonContent, hiddenButtonSet);
    }

    private void loadDataVersionAndRecordId2() {
        final BusinessConfig2 businessConfigProvider = getConfigProvider();

        if (businessConfigProvider == null) {
            Logger2.log(TAG, "loadDataVersionAndRecordId()-> businessConfigProvider is null");
            return;
        }

        // Reads the record for the current tab; if it is missing, recordId and dataVersion in
        // configData are cleared.
        BusinessRecord configRecord = businessConfigProvider.getConfigRecord(configData.getCurrentTab().getObjectKey());

        if (configRecord == null) {
            Logger2.log(TAG, "loadDataVersionAndRecordId()-> configRecord is null");
            configData.setDataVersion(null);
            configData.setRecordId(null);
            return;
        }
        configData.setDataVersion(Integer.valueOf(configRecord.getDataVersion()));
        configData.setRecordId(Long.valueOf(configRecord.getRecordId()));
        Logger2.log(TAG, "loadDataVersionAndRecordId()-> dataVersion " + configRecord.getDataVersion() + " recordId " + configRecord.getRecordId());
    }

    private OptionModeEnum loadMode() {
        // Mode A is returned when there is no provider; otherwise the stored value is mapped by
        // findModeByFieldValue.
        OptionModeEnum optionModeEnum = OptionModeEnum.OPTION_MODE_A;

        final BusinessConfig2 businessConfigProvider = getConfigProvider();

        if (businessConfigProvider == null) {
            Logger2.log(TAG, "loadModeRecords()-> businessConfigProvider is null");
            return optionModeEnum;
        }

        String fieldValue = businessConfigProvider.getModeFieldValue(configData.getCurrentTab().getObjectKey());
        return OptionModeEnum.findModeByFieldValue(fieldValue);
    }

    /**
     * Fresh lists are put into configData before they are filled, so filling them fills configData
     * directly. findOptionLabel, called from inside loadSchemes2, then already sees the options
     * just added.
     */
    private void loadAllSchemes() {
        final BusinessConfig2 businessConfigProvider = getConfigProvider();

        if (businessConfigProvider == null) {
            return;
        }

        // Note: 初始化状态
        ArrayList<ButtonItem> originalGeneral = new ArrayList<>();
        configData.setAllGeneralOptions(originalGeneral);

        ArrayList<ButtonItem> originalMore = new ArrayList<>();
        configData.setAllMoreOptions(originalMore);

        List<ButtonItem> generals = new ArrayList<>();
        List<ButtonItem> modeBGenerals = new ArrayList<>();
        List<ButtonItem> mores = new ArrayList<>();

        configData.setDefaultGeneralOptions(generals);
        configData.setModeBGeneralOptions(modeBGenerals);
        configData.setDefaultMoreOptions(mores);

        loadSchemes2(originalGeneral, generals, businessConfigProvider, "generalOption");

        configData.getCurrentTab().getObjectKey();
        // Runs after the general defaults are loaded, so mode B starts with exactly the default
        // general buttons, as the same item objects.
        modeBGenerals.addAll(generals);

        loadSchemes2(originalMore, mores, businessConfigProvider, "moreOption");
    }

    private void loadSchemes2(List<ButtonItem> allButtons, List<ButtonItem> defaultButtons, BusinessConfig2 businessConfigProvider, String fieldKey) {
        // Only generalOption and moreOption are accepted; any other key is logged and leaves both
        // lists untouched.
        if (fieldKey == null ||
                !(fieldKey.equals("generalOption")
                        || fieldKey.equals("moreOption"))
        ) {
            Logger2.logRaw("无效fieldKey" + fieldKey);
            return;
        }

        SchemeField schemeField = businessConfigProvider.getSchemeField(configData.getCurrentTab().getObjectKey(), fieldKey);
        if (schemeField == null) {
            Logger2.log(TAG, "loadSchemes()-> schemeField is null");
            return;
        }

        // The all-options list is filled only when it is empty; loadAllSchemes always passes fresh
        // lists, so each load rebuilds it from the scheme.
        if (allButtons != null && allButtons.size() == 0) {
            // 全部按钮赋值
            StringBuilder sb = new StringBuilder();
            for (OptionItem optionItem : schemeField.getOptions()) {
                ButtonItem item = new ButtonItem();
                item.setOptionName(optionItem.getOptionName());
                item.setOptionLabel(optionItem.getOptionLabel());
                allButtons.add(item);
                sb.append("OptionName: ").append(optionItem.getOptionName())
                        .append(" OptionLabel: ").append(optionItem.getOptionLabel())
                        .append(", ");
            }
            Logger2.log(TAG, "loadSchemes()-> schemeField " + sb.toString());
        }

        // 默认按钮
        String defaultValues = schemeField.getDefaultValue();
        if (StringUtils2.isEmpty(defaultValues)) {
            Logger2.log(TAG, "loadSchemes()-> defaultValue is null");
            return;
        }

        // The default value is a comma list of option names. Each name must be among the
        // all-options loaded just above, or it is skipped with a log entry.
        String[] defaultButtonNames = defaultValues.split(",");
        for (int i = 0; i < defaultButtonNames.length; i++) {
            String defaultOptionName = defaultButtonNames[i];
            String label = findOptionLabel(defaultOptionName, fieldKey);
            if (label != null) {
                ButtonItem defaultButton = new ButtonItem();
                defaultButton.setOptionName(defaultOptionName);
                defaultButton.setOptionLabel(findOptionLabel(defaultOptionName, fieldKey));
                defaultButtons.add(defaultButton);
            } else {
                Logger2.log(TAG, "loadSchemes()-> defaultOptionName " + defaultOptionName + " is not exist");
            }
        }
    }

    /**
     * Any fieldKey other than moreOption searches the general options. The first item whose name
     * matches gives the label, and an empty name or no match gives null.
     */
    private String findOptionLabel(String optionName, String fieldKey) {
        if (StringUtils2.isEmpty(optionName) || StringUtils2.isEmpty(fieldKey)) {
            return null;
        }

        List<ButtonItem> allOption = configData.getAllGeneralOptions();

        if (fieldKey.equals("moreOption")) {
            allOption = configData.getAllMoreOptions();
        }

        if (!CollectionUtils2.isEmpty(allOption)) {
            for (ButtonItem item : allOption) {
                if (StringUtils2.equals(item.getOptionName(), optionName)) {
                    return item.getOptionLabel();
                }
            }

        }

        return null;
    }

    /**
     * Returns null when the field is missing or empty. String.split drops trailing empty parts, so
     * "a,b," gives ["a","b"], while ",a" gives ["","a"], and findOptionLabel then rejects the
     * empty name.
     */
    private String[] splitFieldValues(RecordField configRecordField) {
        String[] fieldValues = null;

        if (configRecordField != null
                && !StringUtils2.isEmpty(configRecordField.getFieldValue())) {
            String fieldValue = configRecordField.getFieldValue();
            Logger2.log(TAG, "getRecordFiledValues()-> fieldValue: " + fieldValue);
            fieldValues = fieldValue.split(",");
        } else {
            Logger2.log(TAG, "getRecordFiledValues()-> configRecordField or configRecordField.getFieldValue() is null");
        }

        return fieldValues;
    }

    /**
     * Tabs follow the business mode, which is DINNER when no config is available. DINNER gives the
     * dinner order and dinner settle tabs, starting on dinner order. FAST gives the snack tab
     * only. DINNER_AND_FAST gives all three tabs, starting on snack.
     */
    private void initTabs() {
        BusinessConfig3 businessConfig = loadBusinessConfig();

        final List<ButtonTab> dataList = new ArrayList<>();
        final ButtonTab snackTab = createTab(TabOptionEnum.SNACK_ORDER);
        final ButtonTab dinnerOrderTab = createTab(TabOptionEnum.DINNER_ORDER);
        final ButtonTab dinnerSettleTab = createTab(TabOptionEnum.DINNER_SETTLE);
        BusinessModeType businessMode = BusinessModeType.DINNER;

        if (businessConfig != null) {
            businessMode = businessConfig.getBusinessMode();
        }

        ButtonTab firstTab = dinnerOrderTab;
        switch (businessMode) {
            case DINNER:
                dataList.add(dinnerOrderTab);
                dataList.add(dinnerSettleTab);
                break;
            case FAST:
                dataList.add(snackTab);
                firstTab = snackTab;
                break;
            case DINNER_AND_FAST:
                dataList.add(snackTab);
                dataList.add(dinnerOrderTab);
                dataList.add(dinnerSettleTab);

                firstTab = snackTab;
                break;
        }

        configData.setCurrentTab(firstTab);
        configData.setTabs(dataList);
    }

    /**
     * Returns null for a null option; otherwise the tab takes its name, option and objectKey from
     * the enum constant.
     */
    private ButtonTab createTab(TabOptionEnum tabOptionEnum) {
        if (tabOptionEnum == null) {
            return null;
        }

        ButtonTab tab = new ButtonTab();
        tab.setName(tabOptionEnum.name);
        tab.setTabOption(tabOptionEnum);
        tab.setObjectKey(tabOptionEnum.objectKey);
        return tab;
    }

    private BusinessConfig3 loadBusinessConfig() {
        BusinessModeType businessMode = BusinessModeType.DINNER;
        // Returns the provider's business config, or null when no provider exists.
        final BusinessConfig2 businessConfigProvider = getConfigProvider();
        if (businessConfigProvider != null) {
            return businessConfigProvider.getBusinessConfig();
        }

        return null;
    }

    /**
     * Builds the snapshot that ButtonHideHelper keeps; it is null when no provider is available.
     */
    private BusinessConfig3 fetchBusinessConfig() {
        BusinessConfig2 businessConfigProvider = getConfigProvider();
        if (businessConfigProvider == null) {
            return null;
        }
        return businessConfigProvider.getBusinessConfig();
    }


    /**
     * The config service is looked up again on every call; when it is absent, every loader above
     * exits early.
     */
    private BusinessConfig2 getConfigProvider() {
        IConfigService configService = ServiceLocator.getService(IConfigService.class);
        if (configService != null) {
            return configService.getBusinessConfigProvider();
        }
        return null;
    }

}
