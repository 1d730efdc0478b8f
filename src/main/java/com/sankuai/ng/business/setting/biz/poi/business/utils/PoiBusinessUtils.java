/*
 * Static helpers for the store cashier settings screens. They read oddment, deposit and common
 * default settings out of IConfigService, look up entries by id or name in config lists, build
 * display labels, and shape the PoiItemData rows for a two-column layout. Each config reader walks
 * IConfigService down to its nested config and returns null or false as soon as any link is
 * missing, so callers must handle an absent value. assignItemBgTypes must run after the rows are
 * assembled, because it may append a padding row and rewrites every row's background type from its
 * final position.
 */
package com.sankuai.ng.business.setting.biz.poi.business.utils;

import com.sankuai.ng.business.setting.biz.poi.business.bean.DepositPoiItemDataExtra;
import com.sankuai.ng.business.setting.biz.poi.business.bean.PoiItemData;
import com.sankuai.ng.business.setting.biz.poi.business.bean.PoiTypeEnum;
import com.sankuai.ng.business.setting.biz.poi.business.bean.SettingShortcutItemVo;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.preference.PreferenceFactory;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.business.BusinessConfig2;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.config.sdk.business.BusinessModeType;
import com.sankuai.ng.config.sdk.business.CommonSettingDefault;
import com.sankuai.ng.config.sdk.business.LabelledSequenceConfig;
import com.sankuai.ng.config.sdk.business.LimitRefundDepositRuleType;
import com.sankuai.ng.config.sdk.business.OddmentChannel;
import com.sankuai.ng.config.sdk.business.PaymentItemConfig;
import com.sankuai.ng.config.sdk.business.QuickEntryItem;
import com.sankuai.ng.config.sdk.business.SeatLevelConfig;
import com.sankuai.ng.config.sdk.deposit.DepositConfig;
import com.sankuai.ng.config.sdk.deposit.DepositSetting;
import com.sankuai.sjst.local.server.optconfig.OptConfigManager;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

/**
 * 设置-门店收银配置相关工具
 *
 */
public final class PoiBusinessUtils {

    /**
     * Log tag shared by every Logger2 call in this class.
     */
    private static final String TAG = "PoiBusinessUtils";

    private PoiBusinessUtils() {
        // 工具类
    }

    /**
     * @param payName 支付项名称
     * @param receiveName 实收方式名称
     * @return 格式化后的支付项实收类型展示文案
     */
    public static String formatPayTypeLabel(String receiveName, String payName) {
        // 避免支付项名称为空
        payName = StringUtils2.isEmpty(payName) ? "仅现金" : payName;
        // The arguments come receiveName first, but the label puts payName first. An empty receive
        // name falls back to a fixed default, so ("", "Card") gives "Card," followed by that
        // default.
        receiveName = StringUtils2.isEmpty(receiveName) ? "实款实收" : receiveName;
        return payName + "," + receiveName;
    }

    /**
     * 拼接收零类型展示文案
     *
     * @param label 名称
     * @return 名称与收零类型名称拼接后的文案
     */
    public static String formatOddmentLabel(String label, SeatLevelConfig type) {
        // type must not be null. The result is label, a comma, then the config's name, so "Round"
        // with a type named "Down" gives "Round,Down".
        return label + "," + type.getName();
    }

    /**
     * Linear scan for the first non-null entry whose sequence equals id. Null entries are logged
     * and skipped, and null is returned when the list is null, empty or has no match, so callers
     * must check for null. With sequences 1, 2, 3 and id 2, the second entry is returned.
     */
    public static LabelledSequenceConfig getOddmentPaymentTypeById2(int id, List<LabelledSequenceConfig> oddmentPaymentTypes) {
        if (!CollectionUtils2.isEmpty(oddmentPaymentTypes)) {
            for (LabelledSequenceConfig type : oddmentPaymentTypes) {
                if (type == null) {
                    Logger2.info(TAG, "getOddmentPaymentTypeById() -> type is null");
                    continue;
                }
                if (type.getSequence() == id) {
                    return type;
                }
            }
        }
        Logger2.info(TAG, "getOddmentPaymentTypeById() -> oddmentPaymentTypes is null");
        return null;
    }

    /**
     * Same scan as the id lookup, but matching label with equals, so the match is exact and
     * case-sensitive. If labels repeat, the first match wins; null means no list or no match.
     */
    public static LabelledSequenceConfig getOddmentPaymentTypeByName2(String name, List<LabelledSequenceConfig> oddmentPaymentTypes) {
        if (!CollectionUtils2.isEmpty(oddmentPaymentTypes)) {
            for (LabelledSequenceConfig type : oddmentPaymentTypes) {
                if (type == null) {
                    Logger2.info(TAG, "getOddmentPaymentTypeByName() -> type is null");
                    continue;
                }
                if (type.getLabel().equals(name)) {
                    return type;
                }
            }
        }
        Logger2.info(TAG, "getOddmentPaymentTypeByName() -> oddmentPaymentTypes is null");
        return null;
    }

    /**
     * Two-step lookup: oddTypeId picks the list in the map, then the first non-null entry whose
     * name equals name is returned. A missing key, an empty list or no matching name all give
     * null.
     */
    public static SeatLevelConfig getOddmentTypeByName2(String name, Map<Integer, List<SeatLevelConfig>> oddmentTypeMap, int oddTypeId) {
        if (!CollectionUtils2.isEmpty(oddmentTypeMap) && oddmentTypeMap.containsKey(oddTypeId)) {
            List<SeatLevelConfig> oddmentTypes = oddmentTypeMap.get(oddTypeId);
            if (!CollectionUtils2.isEmpty(oddmentTypes)) {
                for (SeatLevelConfig type : oddmentTypes) {
                    if (type == null) {
                        Logger2.info(TAG, "getOddmentTypeByName() -> type is null");
                        continue;
                    }
                    if (type.getName().equals(name)) {
                        return type;
                    }
                }
            }
        }
        Logger2.info(TAG, "getOddmentTypeByName() -> oddmentTypes is null");
        return null;
    }

    /**
     * Resolves a channel name to its id. It returns defaultId rather than null when the list is
     * null or empty or no non-null channel has that exact name, so an unknown name with defaultId
     * 0 yields 0.
     */
    public static int getOddmentChannelByName2(List<OddmentChannel> oddmentChannels, String name, int defaultId) {
        if (!CollectionUtils2.isEmpty(oddmentChannels)) {
            for (OddmentChannel type : oddmentChannels) {
                if (type == null) {
                    Logger2.info(TAG, "getOddmentChannelByName() -> type is null");
                    continue;
                }
                if (type.getName().equals(name)) {
                    return type.getId();
                }
            }
        }
        return defaultId;
    }

    /**
     * Walks the service, business config and nested config in order; a null at any step logs and
     * returns null. The three getters below therefore also return null when the service or its
     * configs are not available.
     */
    public static CommonSettingDefault getCommonSettingDefault() {
        IConfigService configService = ServiceLocator.getService(IConfigService.class);
        if (configService != null) {
            BusinessConfig2 business = configService.getBusiness();
            if (business != null) {
                BusinessConfig3 config = business.getConfig();
                if (config != null) {
                    return config.getCommonSettingDefault();
                }
            }
        }
        Logger2.info(TAG, "commonSettingDefault is null");
        return null;
    }

    /**
     * Map from oddment type id to its list, in the form getOddmentTypeByName2 expects; null when
     * the common defaults cannot be read.
     */
    public static Map<Integer, List<SeatLevelConfig>> getOddmentTypeMap() {
        CommonSettingDefault commonSettingDefault = getCommonSettingDefault();
        if(commonSettingDefault !=null) {
            return commonSettingDefault.getOddmentTypeMap();
        }
        return null;
    }

    public static List<OddmentChannel> getOddmentChannels() {
        CommonSettingDefault commonSettingDefault = getCommonSettingDefault();
        if(commonSettingDefault !=null) {
            return commonSettingDefault.getOddmentChannels();
        }
        return null;
    }


    /**
     * Input list for the sequence and label lookups above; null when the common defaults cannot be
     * read.
     */
    public static List<LabelledSequenceConfig> getOddmentPaymentTypes() {
        CommonSettingDefault commonSettingDefault = getCommonSettingDefault();
        if(commonSettingDefault !=null) {
            return commonSettingDefault.getOddmentPaymentTypes();
        }
        return null;
    }

    /**
     * Formats a numeric string to at least four digits: "7" becomes "0007" and "12345" stays
     * "12345". Empty or null input returns null. Text that is not an integer makes Integer.valueOf
     * throw NumberFormatException, which is not caught here.
     */
    public static String formatPaddedNumber(String num) {
        if (!StringUtils2.isEmpty(num)) {
            DecimalFormat dec = new DecimalFormat("#0000");
            return dec.format(Integer.valueOf(num));
        }
        return null;
    }

    /**
     * Returns false unless the service, deposit config and deposit setting are all present. In
     * that case the setting's own canUseDeposit answer is returned and logged.
     */
    public static boolean canUseDeposit2() {
        IConfigService configService = ServiceLocator.getService(IConfigService.class);
        boolean canUseDeposit = false;
        if (configService != null) {
            DepositConfig depositConfig = configService.getDeposit();
            if (depositConfig != null) {
                DepositSetting depositSetting = depositConfig.getDepositSetting();
                if (depositSetting != null) {
                    canUseDeposit = depositSetting.canUseDeposit();
                }
            }
        }
        Logger2.info(TAG, "canUseDeposit() -> canUseDeposit " + canUseDeposit);
        return canUseDeposit;
    }

    /**
     * A null rule type is treated as DISABLE_REFUND_DEPOSIT_AFTER_CLOSE, so days is then ignored.
     * setting must not be null.
     */
    public static String getLimitRefundDepositDesc(DepositPoiItemDataExtra setting) {
        Integer days = setting.getLimitRefundDepositDays();
        LimitRefundDepositRuleType type = setting.getLimitRefundDepositRuleType();
        if (type == null) {
            type = LimitRefundDepositRuleType.DISABLE_REFUND_DEPOSIT_AFTER_CLOSE;
        }
        return buildRefundDepositMessage(type, days);
    }

    /**
     * Only DISABLE_REFUND_DEPOSIT_AFTER_SOME_DAY uses days, which is inserted through %s, so 3
     * reads as 3 days. A null days prints a single space in its place, and every other rule type
     * gets the fixed after-close message.
     */
    public static String buildRefundDepositMessage(LimitRefundDepositRuleType ruleType, Integer days) {
        return ruleType == LimitRefundDepositRuleType.DISABLE_REFUND_DEPOSIT_AFTER_SOME_DAY ?
                String.format("订金收款后%s天后，不可以在POS端退订金", days == null ? " " : days) : "营业日结束后，不可以在POS端退订金";
    }

    /**
     * Padding row that assignItemBgTypes uses to even out the grid. It is built with background
     * type 5, the same value the last position receives.
     */
    public static PoiItemData createEmptyItem() {
        return new PoiItemData.Builder()
                .setPoiType(PoiTypeEnum.EMPTY_TYPE)
                .setItemBgType(5)
                .build();
    }

    /**
     * Footer row with only its type set; its background type is not assigned here.
     */
    public static PoiItemData createFooterItem() {
        PoiItemData item = new PoiItemData();
        item.setPoiType(PoiTypeEnum.FOOTER_TYPE);
        return item;
    }

    /**
     * Title row with background type 1, the value assignItemBgTypes also gives the first row.
     */
    public static PoiItemData createTitleItem(String title) {
        PoiItemData item = new PoiItemData();
        item.setPoiType(PoiTypeEnum.TITLE_TYPE);
        item.setItemBgType(1);
        item.setTitle(title);
        return item;
    }

    /**
     * Rewrites background types in place and may append a row, so data must be mutable and fully
     * built before the call. The first row gets 1, and the rows after it are padded to an even
     * count. When at least three rows result, the second-to-last gets 4, the last gets 5, and the
     * rows in between alternate 2 at odd indexes and 3 at even ones. Example: four rows become
     * five with a padding row, giving 1, 2, 3, 4, 5. A null or empty list is left alone, and null
     * rows are skipped.
     */
    public static void assignItemBgTypes(List<PoiItemData> data) {
        if (data == null || data.size() < 1) {
            return;
        }

        // 第一项背景为top
        PoiItemData firstItem = data.get(0);
        if (firstItem != null){
            firstItem.setItemBgType(1);
        }

        // 除第一项外的项数补齐为偶数
        if ((data.size() - 1) % 2 != 0) {
            // The pad goes at the end, so it becomes the last row. A single row stays unpadded
            // because zero rows follow it.
            data.add(createEmptyItem());
        }

        // 双列布局，最后两项设为尾项
        int lastIndex = data.size() - 1;

        // With a single row, lastIndex is 0 and only the first-row type applies. Two original rows
        // become three and get 1, 4, 5 with no middle rows.
        if (lastIndex >= 2) {
            PoiItemData secondLastItem = data.get(lastIndex - 1);
            if (secondLastItem != null){
                secondLastItem.setItemBgType(4);
            }

            PoiItemData lastItem = data.get(lastIndex);
            if (lastItem != null){
                lastItem.setItemBgType(5);
            }

            // 中间的项位置交错排列
            for (int i = 1; i < data.size() - 2; i++) {
                PoiItemData item = data.get(i);
                if (item == null) {
                    continue;
                }
                if (i % 2 != 0) {
                    item.setItemBgType(2);
                } else {
                    item.setItemBgType(3);
                }
            }
        }
    }

    /**
     * 判断是否为餐饮模式
     */
    public static boolean isDinnerMode(BusinessModeType modeType) {
        // DINNER_AND_FAST counts as dinner mode here and as fast mode in isFastMode; a null mode
        // gives false.
        return BusinessModeType.DINNER == modeType
                || BusinessModeType.DINNER_AND_FAST == modeType;
    }

    /**
     * 判断是否为快餐模式
     */
    public static boolean isFastMode(BusinessModeType modeType) {
        return BusinessModeType.FAST == modeType
                || BusinessModeType.DINNER_AND_FAST == modeType;
    }

    /**
     * 是否展示进销存
     */
    public static boolean canShowSupplyChain2() {
        boolean canShow = true;
        // The option must parse to exactly 1 for this to return true; any other number gives
        // false.
        String value = OptConfigManager.getInstance().queryOptConfig("dish_num_calculate_by_supply");
        Logger2.info(TAG, "canShowSupplyChain(), dish_num_calculate_by_supply: " + value);
        try {
            if (Integer.parseInt(value) != 1) {
                canShow = false;
            }
        } catch (Exception e) {
            // A null or non-numeric option makes parseInt throw, and that case is treated as not
            // showing.
            Logger2.info(TAG, "canShowSupplyChain(), dish_num_calculate_by_supply is null or convert failed");
            canShow = false;
        }
        return canShow;
    }

    /**
     * 按当前门店读取偏好标记，未设置时为 true
     *
     * @param key 偏好配置的 key
     */
    public static boolean getPreferenceFlag(String key) {
        // The preference is named by key and the entry by the current store's poi id as text, so
        // each store keeps its own flag. An unset entry reads true, and a null key reads false.
        if (key == null) {
            return false;
        }
        return PreferenceFactory.getInstance().getPreference(key).getBoolean(
                ShopInfoManager.getInstance().getPoiId() + "", true);
    }

    /**
     * 按当前门店将偏好标记设为 false
     *
     * @param key 偏好配置的 key
     */
    public static void setPreferenceFlag(String key) {
        if (key == null) {
            return;
        }
        // Only ever writes false for the current store, so afterwards getPreferenceFlag returns
        // false for that key and store.
        PreferenceFactory.getInstance().getPreference(key).putBoolean(
                ShopInfoManager.getInstance().getPoiId() + "", false).apply();

    }

    /**
     * 构建快捷入口文案
     */
    public static String buildQuickEntryLabel(List<QuickEntryItem> quickEntryItem) {

        StringBuilder quickEntryLabel = new StringBuilder();

        int entryCount = 0;
        // Walks the items in order, skipping those whose showRule maps to a hidden sub-item, and
        // appends the short names of at most three visible ones, each followed by 、. Example: five
        // visible items give the first three joined by 、.
        for (QuickEntryItem item : quickEntryItem) {
            if (!SettingShortcutItemVo.SubItem.valueOf(item.showRule.intValue()).isShow()) {
                continue;
            }
            // The limit is checked after the visibility filter, so hidden items do not count
            // toward the three.
            if (entryCount >= 3) {
                break;
            }
            quickEntryLabel.append(SettingShortcutItemVo.ItemType.valueOf(item.itemType.intValue()).shortName).append("、");
            entryCount++;
        }

        // 移除最后一个分隔
        if (quickEntryLabel.length() > 0) {
            // Deletes the trailing 、 left by the last appended name.
            quickEntryLabel.deleteCharAt(quickEntryLabel.length() - 1);
        }
        // When no item was visible the builder is empty and the fixed prompt text is returned
        // instead.
        return StringUtils2.isEmpty(quickEntryLabel.toString()) ? "去配置" : quickEntryLabel.toString();
    }

    /**
     * 当前支持的单据类型
     *
     * @param type 单据类型
     * @return 是否支持该类型单据
     */
    public static boolean isSupportedOrderType(PaymentItemConfig type) {
        // Only quantities 1102, 1106 and 1112 are reported as unsupported; every other value,
        // including unknown ones, returns true.
        switch (type.getQuantity()){
            case 1102:
            case 1106:
            case 1112:
                return false;

            default:
                return true;
        }
    }
}
