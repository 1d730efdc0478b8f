/*
 * Builds the rows of the general ordering settings page from a BusinessConfig3 snapshot and
 * returns them in display order. fillSettings reads each sub-config, falls back to a fixed default
 * when it is missing, and turns the result into a PoiItemData: a switch, a single or multi
 * spinner, or an action row that shows the current choice as its description. Each row is stored
 * in the caller-supplied map under one of the key constants. getPoiItems then walks those keys in
 * a fixed order, skips absent ones, drops some rows based on BusinessContext and the cart-merge
 * switch, and passes the list to PoiBusinessUtils.assignItemBgTypes. fillSettings must run before
 * getPoiItems, or only rows the caller put in the map appear.
 */
package com.sankuai.ng.business.setting.biz.poi.business.model;

import com.sankuai.ng.business.setting.base.option.AddDishPopUpsOption;
import com.sankuai.ng.business.setting.base.option.DishCardCampaignStyleOption;
import com.sankuai.ng.business.setting.base.option.DishSizeOption;
import com.sankuai.ng.business.setting.base.option.GoodsAtTheBottomOption;
import com.sankuai.ng.business.setting.base.option.IngredientsPopUpsDisplayOption;
import com.sankuai.ng.business.setting.base.option.MethodDisplayOption;
import com.sankuai.ng.business.setting.base.option.NotStartedSellingDishesOption;
import com.sankuai.ng.business.setting.base.option.NumberMnemonicDisplayAreaOption;
import com.sankuai.ng.business.setting.base.option.OptionFactory;
import com.sankuai.ng.business.setting.base.option.SettingOption;
import com.sankuai.ng.business.setting.base.option.ShoppingCartMergeRuleOption;
import com.sankuai.ng.business.setting.base.option.TimeMenuDishSaleOption;
import com.sankuai.ng.business.setting.biz.poi.business.bean.PoiHelpDialogType;
import com.sankuai.ng.business.setting.biz.poi.business.bean.PoiItemData;
import com.sankuai.ng.business.setting.biz.poi.business.bean.PoiTypeEnum;
import com.sankuai.ng.business.setting.biz.poi.business.utils.PoiBusinessUtils;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.commonutils.ValueUtils;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.config.sdk.business.BusinessType;
import com.sankuai.ng.config.sdk.business.CouponPriorityShowConfig;
import com.sankuai.ng.config.sdk.business.CouponRefundDishConfig;
import com.sankuai.ng.config.sdk.business.DishMergeRuleEnum;
import com.sankuai.ng.config.sdk.business.IngredientsPopUpsDisplayType;
import com.sankuai.ng.config.sdk.business.MethodDisplayType;
import com.sankuai.ng.config.sdk.business.NotStartedSellingDishesType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Holds no state of its own beyond the three constructor arguments. Every row is written into and
 * read back from the shared map by the same key constant, so a new row needs a constant, a put in
 * fillSettings and a matching lookup in getPoiItems. A row that is built but never looked up is
 * never shown.
 */
public class PoiSettingItems {

    // =====================通用点餐设置======================
    // 通用点餐设置Title
    public static final String COMMON_BUSINESS_SETTING_TITLE = "commonBusinessSettingTitle";
    // 购物车显示下单人和时间
    public static final String SHOW_ORDER_PERSON_AND_TIME = "showOrderPersonAndTime";
    // 支持临时菜
    public static final String TEMP_DISH = "tempDish";
    // 时段菜单不在菜单显示的菜品的销售状态
    public static final String TIME_MENU_AND_OTHER_DISH_SALE = "timeMenuAndOtherDishSale";
    // 超过售卖时间时段菜的展示位置
    public static final String GOODS_AT_THE_BOTTOM = "goodsAtTheBottom";
    // 未启售的菜品
    public static final String NOT_STARTED_SELLING_DISHES = "notStartedSellingDishes";
    // 数字助记码显示位置
    public static final String NUMBER_MNEMONIC_DISPLAY_AREA = "numberMnemonicDisplayArea";
    // 非会员日是否显示会员价
    public static final String NO_MEMBERDAY_SHOW_MEMBERPRICE = "no_memberday_show_memberprice";
    // 菜品卡片样式
    public static final String DISH_SIZE_SETTING = "dishSizeSetting";
    // 菜品卡片优惠标签样式
    public static final String DISH_CARD_CAMPAIGN_STYLE = "dishCardCampaignStyle";
    // 菜品卡片信息自定义配置
    public static final String DISH_CARD_FIELD_CONFIG = "dishCardFieldConfig";
    // 售空菜品排列在后
    public static final String DISH_SOLDOUT_TRAIL = "dishSoldoutTrail";
    // 做法展示设置
    public static final String METHOD_DISPLAY_SETTING = "methodDisplaySetting";
    // 加料弹窗展示规则
    public static final String INGREDIENTS_POP_UPS_DISPLAY = "ingredientsPopUpsDisplay";
    // POS添加套餐子菜时展示做法加料弹窗
    public static final String SUBMENU_SHOW_INGREDIENTS_SWITCH = "submenuShowIngredientsSwitch";
    // 点餐时菜单名称可展示多行
    public static final String SHOW_DISH_FULL_NAME_SWITCH = "showDishFullNameSwitch";
    // 购物车相同菜品合并展示
    public static final String GOODS_COMBINED_DISPLAY = "goodsCombinedDisplay";
    // 加菜页菜品卡片不展示已下单菜品数量
    public static final String NOT_DISPLAY_GOODS_NUM = "notDisplayGoodsNum";
    // 购物车相同菜品合并展示规则
    public static final String SHOPPING_CART_MERGE_RULE = "shoppingCartMergeRule";
    // 购物车展示优惠区域
    public static final String SHP_CART_SHOW_DISCOUNTS_AREA = "shpCartShowDiscountsArea";
    // 购物车展示优惠标签
    public static final String SHP_CART_SHOW_DISCOUNTS_TYPE = "shpCartShowDiscountsType";
    // 购物车展示促销标签
    public static final String SHP_CART_SHOW_PROMOTION = "shpCartShowPromotion";
    // 点餐助手支持操作套餐子菜
    public static final String WAITER_SUPPORT_COMBO_CHILD = "waiterSupportComboChild";
    // 团购券先核销
    public static final String COUPON_VERIFY = "couponVerify";
    // 已过期的店内促销活动展示
    public static final String EXPIRE_PROMOTION_DISPLAY_ON_POS = "expirePromotionDisplayOnPos";
    // 点餐助手加菜后弹窗展示规则
    public static final String ADD_DISH_POP_UPS = "addDishPopUps";
    // 可用优惠活动优先展示
    public static final String COUPON_PRIORITY_SHOW = "couponPriorityShow";
    // 下单后换优惠菜允许退菜
    public static final String COUPON_REFUND_DISH = "couponRefundDish";


    // 以配置项标识为key的item容器
    private final Map<String, PoiItemData> poiItemMap;

    // 配置类
    private final BusinessConfig3 settingConfig;

    /**
     * Consulted only in getPoiItems, not while rows are built. Rows it hides are still created and
     * stored by fillSettings, so they stay in the map even when they are left out of the list.
     */
    private final BusinessContext businessContext;

    /**
     * Takes the map by reference and does not copy it. Rows put by fillSettings are visible to the
     * caller, and rows the caller stored under the same keys are replaced. None of the three
     * arguments is checked for null: a null config or map fails in fillSettings, and a null
     * context fails in getPoiItems.
     */
    public PoiSettingItems(BusinessConfig3 settingConfig, Map<String, PoiItemData> poiItemMap, BusinessContext businessContext) {
        this.settingConfig = settingConfig;
        this.poiItemMap = poiItemMap;
        this.businessContext = businessContext;
    }
    /**
     * 填充通用点餐设置配置项
     */
    public void fillSettings() {
        //[通用点餐设置]
        poiItemMap.put(COMMON_BUSINESS_SETTING_TITLE, PoiBusinessUtils.createTitleItem("通用点餐设置"));
        //[购物车显示下单人和时间] PoiType:开关
        PoiItemData showOrderPersonAndTimeItem = new PoiItemData.Builder()
                .setPoiLabel(SHOW_ORDER_PERSON_AND_TIME)
                .setPoiName("购物车显示下单人和时间")
                .setPoiType(PoiTypeEnum.SWITCH_TYPE)
                .setItemSwitch(settingConfig.isShowOrderPersonAndTime())
                .build();
        // Map.put overwrites, so calling fillSettings twice rebuilds every row from the current
        // config instead of adding duplicates.
        poiItemMap.put(SHOW_ORDER_PERSON_AND_TIME, showOrderPersonAndTimeItem);

        //[支持临时菜] PoiType:开关
        PoiItemData tempDishItem = new PoiItemData.Builder()
                .setPoiLabel(TEMP_DISH)
                .setPoiName("支持临时菜")
                .setItemSwitch(settingConfig.isSupportTempDish())
                .setPoiType(PoiTypeEnum.SWITCH_TYPE)
                .setShowHelpIcon(true)
                .setHelpDialogType(PoiHelpDialogType.RESOURCE.getType())
                .setHelpDialogTitle("添加临时菜")
                .build();

        // The help row uses the RESOURCE dialog type with only a title, while other rows use
        // setHelpMessage text. Which fields are set decides how the help icon is filled.
        poiItemMap.put(TEMP_DISH, tempDishItem);

        // 时段菜单和其他菜品销售
        boolean enableDinerSalesTimeExclusive = !CollectionUtils3.isEmpty(settingConfig.getSalesTimeExclusiveConfig()) && settingConfig.getSalesTimeExclusiveConfig().isEnabled();
        // The option list is read by index, so it must hold at least two entries. Index 0 is the
        // choice picked when the diner sales-time exclusive flag is on, and index 1 is picked
        // otherwise.
        List<String> saleTimeList = OptionFactory.getInstance().getFlyweight(TimeMenuDishSaleOption.class).getOptions();
        List<String> saleTimeSelectList = new ArrayList<>();
        // The flag counts as on only when the sub-config is present (not reported empty by
        // CollectionUtils3) and enabled. A missing config therefore selects index 1.
        if (enableDinerSalesTimeExclusive) {
            saleTimeSelectList.add(saleTimeList.get(0));
        } else {
            saleTimeSelectList.add(saleTimeList.get(1));
        }
        // As a SINGLE_SPINNER_TYPE row, the current choice goes into setSelectOptions as a
        // one-element list, not into the description used by ACTION_TYPE rows.
        PoiItemData timeMenuAndOtherDishSaleItem = new PoiItemData.Builder()
                .setPoiLabel(TIME_MENU_AND_OTHER_DISH_SALE)
                .setPoiName("未设置销售时段的菜品")
                .setPoiType(PoiTypeEnum.SINGLE_SPINNER_TYPE)
                .setShowHelpIcon(true)
                .setHelpMessage("只在设置时段菜单后，未设置销售时段的菜品\n\n全天可售，不受时段菜单控制；\n\n非销售时段可售：POS、点餐助手/平板点餐受时段菜单控制；扫码点餐无菜品售卖")
                .setOptions(saleTimeList)
                .setSelectOptions(saleTimeSelectList)
                .build();
        poiItemMap.put(TIME_MENU_AND_OTHER_DISH_SALE, timeMenuAndOtherDishSaleItem);

        // 超过售卖时间时段菜的展示位置
        boolean timeAtTheBottom = CollectionUtils3.isEmpty(settingConfig.getGoodsAtTheBottomConfig()) || settingConfig.getGoodsAtTheBottomConfig().isEnabled();
        // This default runs the other way from the sales-time row: an empty config or an enabled
        // one both pick index 0, and only a present but disabled config picks index 1.
        List<String> goodsAtTheBottomList = OptionFactory.getInstance().getFlyweight(GoodsAtTheBottomOption.class).getOptions();
        String selectGoodsAtTheBottom =  timeAtTheBottom ? goodsAtTheBottomList.get(0) : goodsAtTheBottomList.get(1);
        // ACTION_TYPE rows show the current choice as a plain description string and keep the full
        // option list for whatever screen the action opens. No selection list is set here.
        PoiItemData goodsAtTheBottomItem = new PoiItemData.Builder()
                .setPoiLabel(GOODS_AT_THE_BOTTOM)
                .setPoiName("超过售卖时间的时段菜")
                .setPoiType(PoiTypeEnum.ACTION_TYPE)
                .setOptions(goodsAtTheBottomList)
                .setDescription(selectGoodsAtTheBottom)
                .build();
        poiItemMap.put(GOODS_AT_THE_BOTTOM, goodsAtTheBottomItem);

        // 未启售的菜品
        List<String> notStartedSellingDishesList = OptionFactory.getInstance().getFlyweight(NotStartedSellingDishesOption.class).getOptions();
        // Falls back to the type of NotStartedSellingDishesType.SHOW_SELLING when either the
        // config or its display type is null. The resulting int is then mapped to a visible label
        // by the option flyweight.
        int notStartedSellingDishesType = settingConfig.getNotStartedSellingDishesConfig() != null && settingConfig.getNotStartedSellingDishesConfig().getDisplayType() != null ? settingConfig.getNotStartedSellingDishesConfig().getDisplayType().getType() : NotStartedSellingDishesType.SHOW_SELLING.getType();
        // getOptionName turns the stored type number into the label shown in the spinner. The
        // label must match an entry of notStartedSellingDishesList for the spinner to show it as
        // selected.
        String notStartedSellingDishesItemValue =  OptionFactory.getInstance().getFlyweight(NotStartedSellingDishesOption.class).getOptionName(notStartedSellingDishesType);
        List<String> notStartedSellingDishesSelectedList = new ArrayList<>();
        notStartedSellingDishesSelectedList.add(notStartedSellingDishesItemValue);
        PoiItemData notStartedSellingDishesItem = new PoiItemData.Builder()
                .setPoiLabel(NOT_STARTED_SELLING_DISHES)
                .setPoiName("未启售的菜品")
                .setPoiType(PoiTypeEnum.SINGLE_SPINNER_TYPE)
                .setOptions(notStartedSellingDishesList)
                .setSelectOptions(notStartedSellingDishesSelectedList)
                .setShowHelpIcon(true)
                .setHelpMessage("设置菜品定时启停售后，针对未启售的菜品，POS上可选择点餐时展示，在加菜时提示且允许售卖或者点餐时不展示")
                .build();
        poiItemMap.put(NOT_STARTED_SELLING_DISHES, notStartedSellingDishesItem);

        // 数字助记码显示区域
        List<String> numberMnemonicDisplayAreaList = OptionFactory.getInstance().getFlyweight(NumberMnemonicDisplayAreaOption.class).getOptions();
        // This is the only multi-select row, so the selection list can hold zero, one or two
        // labels.
        List<String> numberMnemonicDisplayAreaSelectedList = new ArrayList<>();
        // Each display area is checked on its own, using the same present-and-enabled rule as the
        // other switches. Both being off gives an empty selection.
        boolean firstAreaSelected = !CollectionUtils3.isEmpty(settingConfig.getFirstMnemonicDisplayConfig()) && settingConfig.getFirstMnemonicDisplayConfig().isEnabled();
        boolean secondAreaSelected = !CollectionUtils3.isEmpty(settingConfig.getSecondMnemonicDisplayConfig()) && settingConfig.getSecondMnemonicDisplayConfig().isEnabled();
        // The first and second areas map to option types 1 and 2 of
        // NumberMnemonicDisplayAreaOption. When both are enabled, the list is [name(1), name(2)]
        // in that order.
        if (firstAreaSelected) {
            String selectedFirstArea =  OptionFactory.getInstance().getFlyweight(NumberMnemonicDisplayAreaOption.class).getOptionName(1);
            numberMnemonicDisplayAreaSelectedList.add(selectedFirstArea);
        }
        if (secondAreaSelected) {
            String selectedSecondArea =  OptionFactory.getInstance().getFlyweight(NumberMnemonicDisplayAreaOption.class).getOptionName(2);
            numberMnemonicDisplayAreaSelectedList.add(selectedSecondArea);
        }
        PoiItemData numberMnemonicDisplayAreaItem = new PoiItemData.Builder()
                .setPoiName("数字助记码显示位置")
                .setPoiLabel(NUMBER_MNEMONIC_DISPLAY_AREA)
                .setPoiType(PoiTypeEnum.MULTI_SPINNER_TYPE)
                .setOptions(numberMnemonicDisplayAreaList)
                .setSelectOptions(numberMnemonicDisplayAreaSelectedList)
                .setShowHelpIcon(true)
                .setHelpDialogType(PoiHelpDialogType.RESOURCE.getType())
                .setHelpDialogTitle("数字助记码显示位置")
                .build();
        poiItemMap.put(NUMBER_MNEMONIC_DISPLAY_AREA, numberMnemonicDisplayAreaItem);

        // 非会员日是否显示会员价
        boolean notMemberDayNotShowValue = CollectionUtils3.isEmpty(settingConfig.getMemberPriceConfig())  || (!settingConfig.getMemberPriceConfig().getNotMemberDayNotShowBoolValue());
        // The switch is the inverse of the stored flag. A missing config gives on, a stored flag
        // of true gives off, and a stored flag of false gives on. Saving the row must invert again
        // to keep that meaning.
        PoiItemData noMemberDayShowMemberPriceItem = new PoiItemData.Builder()
                .setPoiLabel(NO_MEMBERDAY_SHOW_MEMBERPRICE)
                .setPoiName("非会员日显示会员价")
                .setPoiType(PoiTypeEnum.SWITCH_TYPE)
                .setHelpDialogType(PoiHelpDialogType.RESOURCE.getType())
                .setShowHelpIcon(true)
                .setItemSwitch(notMemberDayNotShowValue)
                .setHelpDialogTitle("开启后，非会员日显示会员日会员价。卡等级会员价显示不受会员日影响")
                .build();
        poiItemMap.put(NO_MEMBERDAY_SHOW_MEMBERPRICE,noMemberDayShowMemberPriceItem);

        //[菜品卡片样式]
        String selectedDishSize = OptionFactory.getInstance().getFlyweight(DishSizeOption.class).getOptionName(settingConfig.getDishSizeConfig() != null && settingConfig.getDishSizeConfig().getDishSize() != null ? settingConfig.getDishSizeConfig().getDishSize().getType() : DishSizeOption.DEFAULT_TYPE);
        PoiItemData dishSizeSetting = new PoiItemData.Builder()
                .setPoiName("菜品卡片样式")
                .setPoiLabel(DISH_SIZE_SETTING)
                .setPoiType(PoiTypeEnum.ACTION_TYPE)
                .setOptions(OptionFactory.getInstance().getFlyweight(DishSizeOption.class).getOptions())
                .setDescription(selectedDishSize)
                .build();
        poiItemMap.put(DISH_SIZE_SETTING,dishSizeSetting);

        //[菜品卡片信息自定义配置]
        PoiItemData dishCardFieldConfig = new PoiItemData.Builder()
                .setPoiLabel(DISH_CARD_FIELD_CONFIG)
                .setPoiName("菜品卡片信息自定义配置")
                .setPoiType(PoiTypeEnum.ACTION_TYPE)
                .setShowHelpIcon(false)
                .setDescription("去配置")
                .build();
        // Has no config value behind it: the description is a fixed prompt and there are no
        // options. The row only opens a separate configuration screen.
        poiItemMap.put(DISH_CARD_FIELD_CONFIG, dishCardFieldConfig);

        //[菜品卡片优惠标签样式]
        SettingOption dishCardCampaignStyle = OptionFactory.getInstance().getFlyweight(DishCardCampaignStyleOption.class);
        List<String> dishCardCampaignStyleOption = dishCardCampaignStyle.getOptions();
        // The nested read getDishCardCampaignStyleConfig().getStyle() is deferred inside a Getter
        // instead of being evaluated here. ValueUtils.getOrDefault decides when to use the
        // flyweight's getDefaultValue(), and intValue then unboxes the result.
        int selectedStyle = ValueUtils.getOrDefault(new ValueUtils.Getter<Integer>() {
            @Override
            public Integer get() {
                return settingConfig.getDishCardCampaignStyleConfig().getStyle();
            }
        }, dishCardCampaignStyle.getDefaultValue()).intValue();
        PoiItemData dishCardCampaignStyleItem = new PoiItemData.Builder()
                .setPoiName("菜品卡片优惠标签样式")
                .setPoiLabel(DISH_CARD_CAMPAIGN_STYLE)
                .setPoiType(PoiTypeEnum.ACTION_TYPE)
                .setOptions(dishCardCampaignStyleOption)
                .setDescription(dishCardCampaignStyle.getOptionName(selectedStyle))
                .build();
        poiItemMap.put(DISH_CARD_CAMPAIGN_STYLE,dishCardCampaignStyleItem);

        // 售空菜品排列在后
        boolean sellOutDishSort = !CollectionUtils3.isEmpty(settingConfig.getDishSoldOutTrailConfig()) && settingConfig.getDishSoldOutTrailConfig().isEnabled();
        // Defaults to off: the switch is on only when the sold-out trail config is present and
        // enabled.
        PoiItemData dishSoldoutTrailConf = new PoiItemData.Builder()
                .setPoiLabel(DISH_SOLDOUT_TRAIL)
                .setPoiName("售空菜品排列在最后")
                .setPoiType(PoiTypeEnum.SWITCH_TYPE)
                .setShowHelpIcon(true)
                .setHelpMessage("开启后，售罄且不可超售的菜品在点餐页面将排列在最后显示")
                .setHelpDialogType(PoiHelpDialogType.DEFAULT.getType())
                .setItemSwitch(sellOutDishSort).build();
        poiItemMap.put(DISH_SOLDOUT_TRAIL, dishSoldoutTrailConf);

        //[做法展示设置]
        List<String> optionsMethodDisplaySetting = OptionFactory.getInstance().getFlyweight(MethodDisplayOption.class).getOptions();
        // Unlike the neighbouring rows, this looks up the label by getMask() of MethodDisplayType
        // rather than by getType(). The default is the mask of GOODS_ONLY when the config or its
        // display type is null.
        String selectedMethodDisplaySetting = OptionFactory.getInstance().getFlyweight(MethodDisplayOption.class).getOptionName(settingConfig.getMethodDisplayConfig() == null || settingConfig.getMethodDisplayConfig().getDisplayType() == null ? MethodDisplayType.GOODS_ONLY.getMask() : settingConfig.getMethodDisplayConfig().getDisplayType().getMask());
        List<String> selectedTitleOptions = new ArrayList<>();
        selectedTitleOptions.add(selectedMethodDisplaySetting);
        PoiItemData methodDisplaySetting = new PoiItemData.Builder()
                .setPoiLabel(METHOD_DISPLAY_SETTING)
                .setPoiName("做法展示规则")
                .setPoiType(PoiTypeEnum.SINGLE_SPINNER_TYPE)
                .setOptions(optionsMethodDisplaySetting)
                .setSelectOptions(selectedTitleOptions)
                .build();
        poiItemMap.put(METHOD_DISPLAY_SETTING, methodDisplaySetting);

        // 加料弹窗展示规则
        List<String> optionsIngredientsPopUpsDisplay = OptionFactory.getInstance().getFlyweight(IngredientsPopUpsDisplayOption.class).getOptions();
        // Falls back to IngredientsPopUpsDisplayType.SMALL when there is no config or display
        // type. Like the dish size row, it is built every time but hidden by getPoiItems for an
        // enabled, non-MIX context.
        String selectedIngredientsPopUpsDisplay = OptionFactory.getInstance().getFlyweight(IngredientsPopUpsDisplayOption.class).getOptionName(settingConfig.getIngredientsPopUpsConfig() == null || settingConfig.getIngredientsPopUpsConfig().getDisplayType() == null ? IngredientsPopUpsDisplayType.SMALL.getType() : settingConfig.getIngredientsPopUpsConfig().getDisplayType().getType());
        PoiItemData ingredientsPopUpsDisplay = new PoiItemData.Builder()
                .setPoiLabel(INGREDIENTS_POP_UPS_DISPLAY)
                .setPoiName("POS的加料弹窗展示大小")
                .setPoiType(PoiTypeEnum.ACTION_TYPE)
                .setShowHelpIcon(true)
                .setHelpMessage("大窗口模式开启后，POS加料弹窗会展示更多的加料选项，“始终显示做法和加料”开启后不生效")
                .setOptions(optionsIngredientsPopUpsDisplay)
                .setDescription(selectedIngredientsPopUpsDisplay)
                .build();
        poiItemMap.put(INGREDIENTS_POP_UPS_DISPLAY, ingredientsPopUpsDisplay);

        //POS添加套餐子菜时展示做法加料弹窗
        boolean submenuShowIngredients = !CollectionUtils3.isEmpty(settingConfig.getIngredientsPopUpsConfig()) && settingConfig.getIngredientsPopUpsConfig().isSubmenuShowIngredients();
        PoiItemData submenuShowIngredientsSwitch = new PoiItemData.Builder()
                .setPoiLabel(SUBMENU_SHOW_INGREDIENTS_SWITCH)
                .setPoiName("POS添加套餐子菜时展示做法加料弹窗")
                .setPoiType(PoiTypeEnum.SWITCH_TYPE)
                .setHelpDialogType(PoiHelpDialogType.RESOURCE.getType())
                .setShowHelpIcon(true)
                .setItemSwitch(submenuShowIngredients)
                .setHelpDialogTitle("POS添加套餐子菜时展示做法加料弹窗")
                .build();
        poiItemMap.put(SUBMENU_SHOW_INGREDIENTS_SWITCH,submenuShowIngredientsSwitch);


        //【点餐时菜单名称可展示多行】
        boolean menuDisplayMultiRowsValue = CollectionUtils3.isEmpty(settingConfig.getDishFullNameConfig()) || settingConfig.getDishFullNameConfig().isEnabled();
        PoiItemData isOpenshowDishFullName = new PoiItemData.Builder()
                .setPoiLabel(SHOW_DISH_FULL_NAME_SWITCH)
                .setPoiName("点餐时菜品名称可展示多行")
                .setItemSwitch(menuDisplayMultiRowsValue)
                .setPoiType(PoiTypeEnum.SWITCH_TYPE)
                .setShowHelpIcon(true)
                .setHelpDialogType(PoiHelpDialogType.DEFAULT.getType())
                .setHelpMessage("开启后，在POS和点餐助手生效")
                .build();
        poiItemMap.put(SHOW_DISH_FULL_NAME_SWITCH, isOpenshowDishFullName);

        //[购物车相同菜品合并展示]
        boolean merge = CollectionUtils3.isEmpty(settingConfig.getGoodsCombinedDisplayConfig()) || settingConfig.getGoodsCombinedDisplayConfig().isEnabled();
        PoiItemData goodsCombinedDisplayConf = new PoiItemData.Builder()
                .setPoiLabel(GOODS_COMBINED_DISPLAY)
                .setPoiName("购物车相同菜品合并展示")
                .setItemSwitch(merge)
                .setPoiType(PoiTypeEnum.SWITCH_TYPE)
                .setShowHelpIcon(true)
                .setHelpDialogType(PoiHelpDialogType.RESOURCE.getType())
                .setHelpDialogTitle("购物车相同菜品合并展示")
                .build();
        poiItemMap.put(GOODS_COMBINED_DISPLAY, goodsCombinedDisplayConf);

        //[购物车相同菜品合并展示规则]
        List<String> mergeRuleOptions = OptionFactory.getInstance().getFlyweight(ShoppingCartMergeRuleOption.class).getOptions();
        List<String> mergeRuleSelectedTitle = new ArrayList<>();
        // MERGE_NEIGHBOR is kept only when the merge rule config is reported empty. Otherwise the
        // stored rule replaces it as is, and its getType() is passed straight to getOptionName.
        DishMergeRuleEnum dishMergeRuleEnum = DishMergeRuleEnum.MERGE_NEIGHBOR;
        if (!CollectionUtils3.isEmpty(settingConfig.getDishMergeRuleConfig())) {
            dishMergeRuleEnum = settingConfig.getDishMergeRuleConfig().getMergeRule();
        }
        // The rule's type number is mapped to the label placed in the one-element selection list
        // of the spinner.
        mergeRuleSelectedTitle.add(OptionFactory.getInstance().getFlyweight(ShoppingCartMergeRuleOption.class).getOptionName(dishMergeRuleEnum.getType()));
        PoiItemData goodsCombinedDisplayRuleConf = new PoiItemData.Builder()
                .setPoiLabel(SHOPPING_CART_MERGE_RULE)
                .setPoiType(PoiTypeEnum.SINGLE_SPINNER_TYPE)
                .setPoiName("购物车菜品合并展示规则")
                .setSelectOptions(mergeRuleSelectedTitle)
                .setOptions(mergeRuleOptions)
                .build();
        poiItemMap.put(SHOPPING_CART_MERGE_RULE, goodsCombinedDisplayRuleConf);

        // 购物车展示优惠区域
        boolean itemSwitch = true;
        if (settingConfig.getShowDiscountsAreaConfig() != null) {
            itemSwitch = settingConfig.getShowDiscountsAreaConfig().isEnabled();
        }
        PoiItemData itemData = new PoiItemData.Builder()
                .setPoiLabel(SHP_CART_SHOW_DISCOUNTS_AREA)
                .setPoiName("购物车展示优惠菜品区域")
                .setPoiType(PoiTypeEnum.SWITCH_TYPE)
                .setItemSwitch(itemSwitch)
                .setShowHelpIcon(true)
                .setHelpMessage("开启后，可在购物车固定区域查看已生效促销活动的优惠菜品")
                .build();
        poiItemMap.put(SHP_CART_SHOW_DISCOUNTS_AREA, itemData);

        // 购物车展示更多优惠标签
        boolean showDiscountsTypeSwitch = false;
        // Same null-only test as above, but the default is off. The same holds for the promotion
        // tag row below.
        if (settingConfig.getShowDiscountsTypeConfig() != null) {
            showDiscountsTypeSwitch = settingConfig.getShowDiscountsTypeConfig().isEnabled();
        }
        PoiItemData showDiscountsTypeItem = new PoiItemData.Builder()
                .setPoiLabel(SHP_CART_SHOW_DISCOUNTS_TYPE)
                .setPoiName("购物车展示更多优惠标签")
                .setPoiType(PoiTypeEnum.SWITCH_TYPE)
                .setItemSwitch(showDiscountsTypeSwitch)
                .setShowHelpIcon(true)
                .setHelpDialogType(PoiHelpDialogType.RESOURCE.getType())
                .setHelpDialogTitle("购物车展示更多优惠标签")
                .build();
        poiItemMap.put(SHP_CART_SHOW_DISCOUNTS_TYPE, showDiscountsTypeItem);

        // 购物车展示促销标签
        boolean showPromotionSwitch = false;
        if (settingConfig.getShowPromotionConfig() != null) {
            showPromotionSwitch = settingConfig.getShowPromotionConfig().isEnabled();
        }
        PoiItemData showPromotionItem = new PoiItemData.Builder()
                .setPoiLabel(SHP_CART_SHOW_PROMOTION)
                .setPoiName("购物车展示促销标签")
                .setPoiType(PoiTypeEnum.SWITCH_TYPE)
                .setItemSwitch(showPromotionSwitch)
                .setShowHelpIcon(true)
                .setHelpDialogType(PoiHelpDialogType.RESOURCE.getType())
                .setHelpDialogTitle("购物车展示促销标签")
                .build();
        poiItemMap.put(SHP_CART_SHOW_PROMOTION, showPromotionItem);

        // 加菜页菜品卡片不展示已下单菜品数量
        boolean notDisplayGoodsNum = !CollectionUtils3.isEmpty(settingConfig.getNotDisplayGoodsNumConfig()) && settingConfig.getNotDisplayGoodsNumConfig().isEnabled();
        PoiItemData goodsGoodsNumDisplayItem = new PoiItemData.Builder()
                .setPoiLabel(NOT_DISPLAY_GOODS_NUM)
                .setPoiName("加菜页菜品卡片不展示已下单菜品数量")
                .setPoiType(PoiTypeEnum.SWITCH_TYPE)
                .setItemSwitch(notDisplayGoodsNum)
                .build();
        poiItemMap.put(NOT_DISPLAY_GOODS_NUM, goodsGoodsNumDisplayItem);

        //[ 团购券先核销 ]
        boolean couponVerifySwitch = !CollectionUtils3.isEmpty(settingConfig.getCouponVerifyConfig()) && settingConfig.getCouponVerifyConfig().isEnabled();
        PoiItemData couponVerifyItem = new PoiItemData.Builder()
                .setPoiLabel(COUPON_VERIFY)
                .setPoiName("团购券先核销")
                .setPoiType(PoiTypeEnum.SWITCH_TYPE)
                .setShowHelpIcon(true)
                .setItemSwitch(couponVerifySwitch)
                .setHelpDialogType(PoiHelpDialogType.RESOURCE.getType())
                .setHelpDialogTitle("团购券先核销")
                .build();
        poiItemMap.put(COUPON_VERIFY,couponVerifyItem);

        //[ POS展示今日已过期的店内促销活动 ]
        boolean expirePromotionSwitch = !CollectionUtils3.isEmpty(settingConfig.getExpirePromotionDisplayConfig()) && settingConfig.getExpirePromotionDisplayConfig().isEnabled();
        PoiItemData expirePromotionItem = new PoiItemData.Builder()
                .setPoiLabel(EXPIRE_PROMOTION_DISPLAY_ON_POS)
                .setPoiName("POS展示今日已过期的店内促销活动")
                .setPoiType(PoiTypeEnum.SWITCH_TYPE)
                .setShowHelpIcon(true)
                .setItemSwitch(expirePromotionSwitch)
                .setHelpDialogType(PoiHelpDialogType.RESOURCE.getType())
                .setHelpDialogTitle("POS 展示今日已过期的店内促销活动")
                .build();
        poiItemMap.put(EXPIRE_PROMOTION_DISPLAY_ON_POS,expirePromotionItem);

        //[点餐助手加菜后弹窗展示规则]
        List<String> addDishPopUpsList = OptionFactory.getInstance().getFlyweight(AddDishPopUpsOption.class).getOptions();
        // When the config or its pop-up type is null, option type 1 of AddDishPopUpsOption is used
        // as the selection.
        String addDishPopUpsItemValue =  OptionFactory.getInstance().getFlyweight(AddDishPopUpsOption.class).getOptionName(settingConfig.getAddDishPopUpsConfig() != null && settingConfig.getAddDishPopUpsConfig().getPopUpsType() != null ? settingConfig.getAddDishPopUpsConfig().getPopUpsType().getType() : 1);
        List<String> addDishPopUpsSelectedTitle = new ArrayList<>();
        addDishPopUpsSelectedTitle.add(addDishPopUpsItemValue);
        PoiItemData addDishPopUpsItem = new PoiItemData.Builder()
                .setPoiLabel(ADD_DISH_POP_UPS)
                .setPoiName("点餐助手加菜后弹窗展示规则")
                .setPoiType(PoiTypeEnum.SINGLE_SPINNER_TYPE)
                .setOptions(addDishPopUpsList)
                .setSelectOptions(addDishPopUpsSelectedTitle)
                .build();
        poiItemMap.put(ADD_DISH_POP_UPS, addDishPopUpsItem);

        // 可用优惠活动优先展示
        CouponPriorityShowConfig coupoonConf = settingConfig.getCouponPriorityShowConfig();
        // A null config gives false. Otherwise the enabled flag is used as is.
        boolean showPriorityAvailable = coupoonConf != null ? coupoonConf.isEnabled() : false;
        PoiItemData priorityAvailableItem = new PoiItemData.Builder()
                .setPoiLabel(COUPON_PRIORITY_SHOW)
                .setPoiName("可用优惠活动优先展示")
                .setPoiType(PoiTypeEnum.SWITCH_TYPE)
                .setItemSwitch(showPriorityAvailable)
                .setShowHelpIcon(true)
                .setHelpMessage("开启后，选择优惠时可用的活动在不可用的活动前面展示")
                .build();
        poiItemMap.put(COUPON_PRIORITY_SHOW, priorityAvailableItem);

        //下单后换优惠菜
        CouponRefundDishConfig couponDishConfigResp = settingConfig.getCouponRefundDishConfig();
        // Same rule as above: a null config gives a switch that is off.
        boolean couponDishRefundAllow = couponDishConfigResp != null ? couponDishConfigResp.isEnabled() : false;
        PoiItemData couponDishRefundAllowItem = new PoiItemData.Builder()
                .setPoiLabel(COUPON_REFUND_DISH)
                .setPoiName("下单后换优惠菜支持退菜")
                .setPoiType(PoiTypeEnum.SWITCH_TYPE)
                .setItemSwitch(couponDishRefundAllow)
                .setShowHelpIcon(true)
                .setHelpMessage("开启后，如下单优惠菜品，在换优惠菜弹窗中减少已下单菜品数量，可直接退菜")
                .build();
        poiItemMap.put(COUPON_REFUND_DISH, couponDishRefundAllowItem);

        // 点餐助手支持操作套餐子菜
        boolean waiterSupportComboChildSwitch = !CollectionUtils3.isEmpty(settingConfig.getWaiterSupportComboChildConfig()) && settingConfig.getWaiterSupportComboChildConfig().isEnabled();
        PoiItemData waiterSupportComboChildItem = new PoiItemData.Builder()
                .setPoiLabel(WAITER_SUPPORT_COMBO_CHILD)
                .setPoiName("点餐助手支持操作套餐子菜")
                .setPoiType(PoiTypeEnum.SWITCH_TYPE)
                .setShowHelpIcon(true)
                .setItemSwitch(waiterSupportComboChildSwitch)
                .setHelpDialogType(PoiHelpDialogType.DEFAULT.getType())
                .setHelpMessage("开启后，可在点餐助手购物车选择套餐子菜的做法、加料，设置备注，操作打包、等叫")
                .build();
        poiItemMap.put(WAITER_SUPPORT_COMBO_CHILD, waiterSupportComboChildItem);

    }

    /**
     * 按顺序获取item
     */
    public List<PoiItemData> getPoiItems() {
        // Builds a new list on each call from the current map contents. The order of the checks
        // below is the order in which the rows are shown.
        List<PoiItemData> list = new ArrayList<>();
        // =====================通用点餐设置======================
        // 通用点餐设置Title
        if (poiItemMap.containsKey(COMMON_BUSINESS_SETTING_TITLE)) {
            list.add(poiItemMap.get(COMMON_BUSINESS_SETTING_TITLE));
        }
        // 购物车显示下单人和时间
        if (poiItemMap.containsKey(SHOW_ORDER_PERSON_AND_TIME)) {
            list.add(poiItemMap.get(SHOW_ORDER_PERSON_AND_TIME));
        }
        // 支持临时菜
        if (poiItemMap.containsKey(TEMP_DISH)) {
            list.add(poiItemMap.get(TEMP_DISH));
        }
        // 时段菜单不在菜单显示的菜品的销售状态
        if (poiItemMap.containsKey(TIME_MENU_AND_OTHER_DISH_SALE)) {
            list.add(poiItemMap.get(TIME_MENU_AND_OTHER_DISH_SALE));
        }
        // 超过售卖时间时段菜的展示位置
        if (poiItemMap.containsKey(GOODS_AT_THE_BOTTOM)) {
            list.add(poiItemMap.get(GOODS_AT_THE_BOTTOM));
        }
        // 未启售的菜品
        if (poiItemMap.containsKey(NOT_STARTED_SELLING_DISHES)) {
            list.add(poiItemMap.get(NOT_STARTED_SELLING_DISHES));
        }
        // 数字助记码显示位置
        if (poiItemMap.containsKey(NUMBER_MNEMONIC_DISPLAY_AREA)) {
            list.add(poiItemMap.get(NUMBER_MNEMONIC_DISPLAY_AREA));
        }
        // 非会员日是否显示会员价
        if (poiItemMap.containsKey(NO_MEMBERDAY_SHOW_MEMBERPRICE)) {
            list.add(poiItemMap.get(NO_MEMBERDAY_SHOW_MEMBERPRICE));
        }
        // Read once per call, so a context whose values change between calls changes which rows
        // appear on the next call.
        boolean isRestaurantBusiness = businessContext.isEnabled();
        boolean businessTypeMix = businessContext.getBusinessType() == BusinessType.MIX;
        //菜品卡片样式
        if (!isRestaurantBusiness || businessTypeMix) {
            // Dish card style is shown when the context is not enabled, or when the business type
            // is MIX. For example, enabled with MIX shows it, while enabled with any other type
            // hides it.
            if (poiItemMap.containsKey(DISH_SIZE_SETTING)) {
                list.add(poiItemMap.get(DISH_SIZE_SETTING));
            }
        }
        //菜品卡片信息自定义配置
        if (poiItemMap.containsKey(DISH_CARD_FIELD_CONFIG)) {
            list.add(poiItemMap.get(DISH_CARD_FIELD_CONFIG));
        }
        //优惠标签展示样式
        if (poiItemMap.containsKey(DISH_CARD_CAMPAIGN_STYLE)) {
            list.add(poiItemMap.get(DISH_CARD_CAMPAIGN_STYLE));
        }
        //售空菜品排列在后
        if (poiItemMap.containsKey(DISH_SOLDOUT_TRAIL)) {
            list.add(poiItemMap.get(DISH_SOLDOUT_TRAIL));
        }
        // 做法展示设置
        if (poiItemMap.containsKey(METHOD_DISPLAY_SETTING)) {
            list.add(poiItemMap.get(METHOD_DISPLAY_SETTING));
        }
        // The same condition guards both ingredient rows, so they are always shown or hidden
        // together with the dish size row.
        if (!isRestaurantBusiness || businessTypeMix) {
            // 加料弹窗展示规则
            if (poiItemMap.containsKey(INGREDIENTS_POP_UPS_DISPLAY)) {
                list.add(poiItemMap.get(INGREDIENTS_POP_UPS_DISPLAY));
            }
            if (poiItemMap.containsKey(SUBMENU_SHOW_INGREDIENTS_SWITCH)) {
                list.add(poiItemMap.get(SUBMENU_SHOW_INGREDIENTS_SWITCH));
            }
        }
        // 点餐时菜单名称可展示多行
        if (poiItemMap.containsKey(SHOW_DISH_FULL_NAME_SWITCH)) {
            list.add(poiItemMap.get(SHOW_DISH_FULL_NAME_SWITCH));
        }

        // 购物车相同菜品合并展示
        if (poiItemMap.containsKey(GOODS_COMBINED_DISPLAY)) {
            // The merge rule row depends on this item, so the item is fetched once and its switch
            // is checked before the rule row is added right after it.
            final PoiItemData goodsCombinedDisplayItem = poiItemMap.get(GOODS_COMBINED_DISPLAY);
            list.add(goodsCombinedDisplayItem);
            // 购物车相同菜品合并展示规则
            if (poiItemMap.containsKey(SHOPPING_CART_MERGE_RULE)
                    && goodsCombinedDisplayItem.isItemSwitch()) {
                // The rule row is listed only while the combined display switch of the stored item
                // is on. For example, a config with combined display disabled yields the switch
                // row with no rule row below it.
                list.add(poiItemMap.get(SHOPPING_CART_MERGE_RULE));
            }
        }

        // 购物车展示优惠区域
        if (poiItemMap.containsKey(SHP_CART_SHOW_DISCOUNTS_AREA)) {
            list.add(poiItemMap.get(SHP_CART_SHOW_DISCOUNTS_AREA));
        }

        // 购物车展示优惠标签
        if (poiItemMap.containsKey(SHP_CART_SHOW_DISCOUNTS_TYPE)) {
            list.add(poiItemMap.get(SHP_CART_SHOW_DISCOUNTS_TYPE));
        }

        // 购物车展示促销标签
        if (poiItemMap.containsKey(SHP_CART_SHOW_PROMOTION)) {
            list.add(poiItemMap.get(SHP_CART_SHOW_PROMOTION));
        }

        // Listed whenever present. There is no context or switch condition on this row or on the
        // remaining ones.
        if (poiItemMap.containsKey(NOT_DISPLAY_GOODS_NUM)) {
            list.add(poiItemMap.get(NOT_DISPLAY_GOODS_NUM));
        }

        // 团购券先核销
        if (poiItemMap.containsKey(COUPON_VERIFY)) {
            list.add(poiItemMap.get(COUPON_VERIFY));
        }

        // POS展示今日已过期的店内促销活动
        if (poiItemMap.containsKey(EXPIRE_PROMOTION_DISPLAY_ON_POS)) {
            list.add(poiItemMap.get(EXPIRE_PROMOTION_DISPLAY_ON_POS));
        }

        // 点餐助手加菜后弹窗展示规则
        if (poiItemMap.containsKey(ADD_DISH_POP_UPS)) {
            list.add(poiItemMap.get(ADD_DISH_POP_UPS));
        }

        // Coupon priority and coupon refund rows come after the pop-up rule and before the combo
        // child row, which is last.
        if (poiItemMap.containsKey(COUPON_PRIORITY_SHOW)) {
            list.add(poiItemMap.get(COUPON_PRIORITY_SHOW));
        }

        if (poiItemMap.containsKey(COUPON_REFUND_DISH)) {
            list.add(poiItemMap.get(COUPON_REFUND_DISH));
        }

        // 点餐助手支持操作套餐子菜
        if (poiItemMap.containsKey(WAITER_SUPPORT_COMBO_CHILD)) {
            list.add(poiItemMap.get(WAITER_SUPPORT_COMBO_CHILD));
        }

        // Runs on the final, filtered list, so it sees exactly the rows and order that will be
        // returned. Any row added after this call would not be covered.
        PoiBusinessUtils.assignItemBgTypes(list);
        return list;
    }

    /**
     * Supplied by the caller and queried only in getPoiItems. Its two values together decide
     * whether the dish size and ingredient rows are shown.
     */
    public interface BusinessContext {

        /**
         * When this returns false, the dish size and ingredient rows are shown regardless of
         * getBusinessType.
         */
        boolean isEnabled();

        /**
         * Compared only with BusinessType.MIX. Any other value, including null, counts as not MIX.
         */
        BusinessType getBusinessType();
    }
}
