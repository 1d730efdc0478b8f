/*
 * Caches the business configuration and indexes its records and schemes by object key. refresh,
 * reached through update, replaces each index in one step with one rebuilt from the new
 * BusinessConfig3. It then hands the object to SingleConfigCache, which stores it and posts the
 * BUSINESS event, so listeners only see it after the indexes are ready. The lookups read the
 * indexes, and getOptions and the applet and mode helpers combine scheme defaults with record
 * values.
 */
package com.sankuai.ng.config.impl.business;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.config.events.ConfigUpdateEvent;
import com.sankuai.ng.config.impl.SingleConfigCache;
import com.sankuai.ng.config.sdk.business.BusinessConfig2;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.config.sdk.business.BusinessRecord;
import com.sankuai.ng.config.sdk.business.BusinessScheme;
import com.sankuai.ng.config.sdk.business.NotifyKitchenType;
import com.sankuai.ng.config.sdk.business.OptionItem;
import com.sankuai.ng.config.sdk.business.RecordField;
import com.sankuai.ng.config.sdk.business.SchemeField;
import com.sankuai.ng.config.sdk.business.ThirdPartyAppletConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public final class BusinessConfigProvider extends SingleConfigCache<BusinessConfig3> implements BusinessConfig2 {

    /**
     * Both indexes are null only before the first refresh; after that they are always a map,
     * possibly empty, which is why every lookup checks for null first.
     */
    private final AtomicReference<Map<String, BusinessRecord>> configRecords = new AtomicReference<>();
    private final AtomicReference<Map<String, BusinessScheme>> configSchemes = new AtomicReference<>();

    private BusinessConfigProvider() {
        super(ConfigUpdateEvent.BUSINESS);
    }

    public static BusinessConfigProvider getInstance() {
        return BusinessConfigProvider.InstanceHolder.INSTANCE;
    }

    /**
     * 处理配置
     */
    public void refresh(BusinessConfig3 businessConfig) {
        // Each index is replaced in one step, so entries from a previous config never survive,
        // even when the new config lacks records or schemes, and readers never see a cleared map.
        if (businessConfig != null && !CollectionUtils2.isEmpty(businessConfig.getConfigSchemes())) {
            buildSchemeMap(businessConfig);
        } else {
            configSchemes.set(Collections.emptyMap());
        }
        if (businessConfig != null && !CollectionUtils2.isEmpty(businessConfig.getConfigRecords())) {
            buildRecordMap(businessConfig);
        } else {
            configRecords.set(Collections.emptyMap());
        }
        // This calls super.update rather than update, because this class's update routes back here
        // and would recurse. The value is stored and the event posted only after both maps are
        // built.
        super.update(businessConfig);
    }

    private void buildRecordMap(BusinessConfig3 businessConfig) {
        Map<String, BusinessRecord> newMap = new LinkedHashMap<>();
        for (BusinessRecord record : businessConfig.getConfigRecords()) {
            // Records with the same object key overwrite each other, so the last one in the list
            // wins.
            newMap.put(record.getObjectKey(), record);
        }
        configRecords.set(Collections.unmodifiableMap(newMap));
    }

    private void buildSchemeMap(BusinessConfig3 businessConfig) {
        Map<String, BusinessScheme> newMap = new LinkedHashMap<>();
        for (BusinessScheme scheme : businessConfig.getConfigSchemes()) {
            newMap.put(scheme.getObjectKey(), scheme);
        }
        configSchemes.set(Collections.unmodifiableMap(newMap));
    }

    @Override
    public BusinessRecord getRecord(String objectKey) {
        if (configRecords.get() == null) {
            return null;
        }
        return configRecords.get().get(objectKey);
    }

    @Override
    public RecordField getRecordField(String objectKey, String fieldKey) {
        if (configRecords.get() == null) {
            return null;
        }
        BusinessRecord record = configRecords.get().get(objectKey);
        if (record == null) {
            return null;
        }
        if (CollectionUtils2.isEmpty(record.getFields())) {
            return null;
        }
        // The first field with a matching key is returned, and later duplicates are ignored.
        for (RecordField recordField : record.getFields()) {
            if (StringUtils2.equals(recordField.getFieldKey(), fieldKey)) {
                return recordField;
            }
        }
        return null;
    }

    @Override
    public BusinessScheme getScheme(String objectKey) {
        if (configSchemes.get() == null) {
            return null;
        }
        return configSchemes.get().get(objectKey);
    }

    @Override
    public SchemeField getSchemeField(String objectKey, String fieldKey) {
        if (configSchemes.get() == null) {
            return null;
        }
        BusinessScheme scheme = configSchemes.get().get(objectKey);
        if (scheme == null) {
            return null;
        }
        if (CollectionUtils2.isEmpty(scheme.getFields())) {
            return null;
        }
        // The first field with a matching key is returned, and later duplicates are ignored.
        for (SchemeField schemeField : scheme.getFields()) {
            if (StringUtils2.equals(schemeField.getFieldKey(), fieldKey)) {
                return schemeField;
            }
        }
        return null;
    }

    @Override
    public List<OptionItem> getOptions(String objectKey, boolean isGeneralOption) {
        String fieldKey;
        if (isGeneralOption) {
            fieldKey = "generalOption";
        } else {
            fieldKey = "moreOption";
        }
        // The scheme field must exist, since it supplies the option list and the default. A record
        // field, when present, overrides the default value.
        SchemeField schemeField = getSchemeField(objectKey, fieldKey);
        if (schemeField == null) {
            Logger2.error("objectKey: ", objectKey, ", fieldKey: ", fieldKey, " scheme field not found");
            return Collections.emptyList();
        }

        RecordField recordField = getRecordField(objectKey, fieldKey);
        String valueList;
        if (recordField != null) {
            valueList = recordField.getFieldValue();
        } else {
            Logger2.error("objectKey: ", objectKey, ", fieldKey: ", fieldKey, " record field not found");
            valueList = schemeField.getDefaultValue();
        }

        Logger2.info("objectKey: ", objectKey, ", fieldKey: ", fieldKey, ", nameValueList: ", valueList);
        if (StringUtils2.isEmpty(valueList)) {
            return Collections.emptyList();
        }

        List<String> selectValues = new ArrayList<>();
        if (!StringUtils2.isEmpty(valueList)) {
            // Arrays.asList over split gives a fixed-size list. For example, "a,b" gives [a, b],
            // and "," gives an empty list, which returns empty below.
            selectValues = Arrays.asList(valueList.split(","));
        }
        if (CollectionUtils2.isEmpty(selectValues)) {
            return Collections.emptyList();
        }

        List<OptionItem> options = new ArrayList<>();
        // Options are only resolved when the value type is 12; for any other type this returns an
        // empty list.
        if (schemeField.getValueType() == 12) {
            List<OptionItem> schemeOptions = schemeField.getOptions();
            if (CollectionUtils2.isEmpty(schemeOptions)) {
                return Collections.emptyList();
            }
            // The result follows the selection order and repeats duplicates. With values "b,a,b"
            // and scheme options a, b, c, the result is [b, a, b].
            for (String selectValue : selectValues) {
                for (OptionItem optionItem : schemeOptions) {
                    if (StringUtils2.equals(optionItem.getValue(), selectValue)) {
                        options.add(optionItem);
                    }
                }
            }
        }
        return options;
    }

    @Override
    public String loadModeRecords2(String objectKey) {
        // The result is the first comma-separated value of the record's "mode" field.
        // "modeB,modeC" gives "modeB", and a missing record, field or value gives "modeA".
        String defaultMode = "modeA";

        BusinessRecord configRecord = getRecord(objectKey);

        if (configRecord == null) {
            Logger2.info("loadModeRecords()-> configRecord is null");
            return "modeA";
        }

        RecordField configRecordField = getRecordField(objectKey, "mode");
        String[] fieldValues = getRecordFieldValues(configRecordField);

        if (fieldValues == null || fieldValues.length < 1) {
            return defaultMode;
        }
        return fieldValues[0];
    }

    /**
     * 将字段值按逗号拆分
     */
    private String[] getRecordFieldValues(RecordField configRecordField) {
        if (configRecordField == null || StringUtils2.isEmpty(configRecordField.getFieldValue())) {
            Logger2.info("getRecordFiledValues()-> configRecordField or configRecordField.getFieldValue() is null");
            return null;
        }
        String fieldValue = configRecordField.getFieldValue();
        Logger2.info("getRecordFiledValues()-> fieldValue: " + fieldValue);
        // String.split drops trailing empty strings, so a value of "," yields a zero-length array
        // and the caller falls back to "modeA".
        return fieldValue.split(",");
    }

    @Override
    public Collection<BusinessRecord> getRecords() {
        if (configRecords.get() == null) {
            return null;
        }
        return configRecords.get().values();
    }

    @Override
    public ThirdPartyAppletConfig getThirdPartyAppletConfig() {
        if (configRecords.get() == null) {
            return null;
        }
        // The applet settings come from the record with the object key
        // "thirdPartyAppletReceiveOrder"; this returns null if that record or its fields are
        // missing.
        BusinessRecord configRecord = getRecord("thirdPartyAppletReceiveOrder");
        if (configRecord == null || CollectionUtils2.isEmpty(configRecord.getFields())) {
            return null;
        }
        ThirdPartyAppletConfig.Builder appletBuilder = new ThirdPartyAppletConfig.Builder();
        appletBuilder.id(configRecord.getId())
                .name(configRecord.getName());
        for (RecordField recordField : configRecord.getFields()) {
            if ("autoReceiveOrder".equals(recordField.getFieldKey())) {
                // Only the exact string "1" turns a flag on; "0", "true" or null all give false.
                appletBuilder.autoReceiveOrder("1".equals(recordField.getFieldValue()));
            } else if ("autoCreateOrder".equals(recordField.getFieldKey())) {
                appletBuilder.autoCreateOrder("1".equals(recordField.getFieldValue()));
            } else if ("notifyKitchenTime".equals(recordField.getFieldKey())) {
                String value = recordField.getFieldValue();
                // An empty value means 0 minutes. A non-numeric value makes Integer.parseInt throw
                // NumberFormatException, which propagates out of this method.
                int minBefore = StringUtils2.isEmpty(value) ? 0 : Integer.parseInt(value);
                appletBuilder.notifyKitchenTime(minBefore);
            } else if ("notifyKitchenType".equals(recordField.getFieldKey())) {
                String value = recordField.getFieldValue();
                // An empty value maps to type 0 before NotifyKitchenType.getType converts it; a
                // non-numeric value throws NumberFormatException here.
                int type = StringUtils2.isEmpty(value) ? 0 : Integer.parseInt(value);
                appletBuilder.notifyKitchenType(NotifyKitchenType.getType(type));
            }
        }

        return appletBuilder.build();
    }

    @Override
    public BusinessConfig3 getConfig() {
        return super.get();
    }

    @Override
    public Collection<BusinessScheme> getSchemes() {
        if (configSchemes.get() == null) {
            return null;
        }
        return configSchemes.get().values();
    }

    @Override
    public void update(BusinessConfig3 data) {
        // Pulled data must go through refresh so that the indexes are rebuilt before the base
        // class posts the BUSINESS event.
        refresh(data);
    }

    /**
     * The private constructor and this holder make getInstance the only way to get the provider,
     * which is created lazily and thread-safely on first use.
     */
    private static class InstanceHolder {
        static final BusinessConfigProvider INSTANCE = new BusinessConfigProvider();
    }
}
