/*
 * Catalogue of call-order settings. Each constant carries a numeric setting code, a default value,
 * a description and a version code. Settings whose values come from another enum also record that
 * enum class. The defaults are built while the enum class initializes, so the helper calls in the
 * constant arguments run only once. Lombok generates a getter for every field.
 */
package com.sankuai.sjst.rms.kds.facade.order.enums;

import com.sankuai.sjst.rms.kds.facade.order.dto.WaitProgressColorDTO;
import com.sankuai.sjst.rms.kds.facade.order.enums.setting.CallOrderAppEnum;
import com.sankuai.sjst.rms.kds.facade.order.enums.setting.CallOrderSourceTypeEnum;
import com.sankuai.sjst.rms.kds.facade.order.enums.setting.CallOrderVoiceSpeedEnum;
import com.sankuai.sjst.rms.kds.facade.order.enums.setting.CutPickUpNoEnum;
import com.sankuai.sjst.rms.kds.facade.order.enums.setting.ItemCalcRuleEnum;
import com.sankuai.sjst.rms.kds.facade.order.enums.setting.ItemTimeCostEnum;
import com.sankuai.sjst.rms.kds.facade.order.enums.setting.ShowSideWaitTimeEnum;
import lombok.Getter;

@Getter
public enum CallOrderSettingEnum {

    /**
     * 支持订单类型
     */
    SOURCE_TYPES(1, CallOrderSourceTypeEnum.getAllSourceList(), "支持订单类型", CallOrderSourceTypeEnum.class, 5261000),
    /**
     * 叫号订单超时时间
     */
    CALL_ORDER_TIMEOUT(2, 180, "叫号订单超时时间", 5261000),
    /**
     * 完成订单-是否提醒顾客取餐标识
     */
    NOTIFY_CUSTOMER(3, true, "是否通知客人取餐", 5261000),
    /**
     * 完成订单-是否提醒骑手取餐标识
     */
    NOTIFY_RIDER(4, true, "是否通知骑手取餐", 5261000),
    /**
     * 叫号只展示后N位
     */
    CUT_PICK_UP_NO(5, CutPickUpNoEnum.ALL.getCode(), "叫号只展示后N位", 5261000),
    /**
     * 取餐开关
     */
    NEED_MEAL(6, true, "取餐开关", 5261000),
    /**
     * 叫号开关
     */
    NEED_CALL_ORDER(7, true, "叫号开关", 5261000),
    /**
     * 叫号端
     */
    CALL_ORDER_APP(8, CallOrderAppEnum.getDefaultCallOrderApp(), "叫号端", CallOrderAppEnum.class, 5261000),
    /**
     * 语音叫号内容
     */
    CALL_ORDER_CONTENT(9, "请 #取餐号# 到取餐口取餐", "语音叫号内容", 5261000),
    /**
     * 叫号次数
     */
    CALL_ORDER_TIMES(10, 2, "叫号次数", 5261000),
    /**
     * 叫号语音速度
     */
    SPEED(11, CallOrderVoiceSpeedEnum.NORMAL.getCode(), "叫号语音速度", 5261000),
    /**
     * 叫号时间范围：单位分钟
     */
    PERIOD(12, 180, "叫号时间范围：单位分钟", 5261000),

    /**
     * Boolean switch defaulting to false, unlike NEED_MEAL and NEED_CALL_ORDER above, which
     * default to true.
     */
    NEED_CALC_WAIT_TIME(13, false, "是否计算等待时长", 5261000),

    SHOW_SIDE_WAIT_TIME(14, ShowSideWaitTimeEnum.getShowSideWaitTimeDefault(), "等待时长展示端", ShowSideWaitTimeEnum.class, 5261000),
    /**
     * 计算规则
     */
    ITEM_CALC_RULE(15, ItemCalcRuleEnum.ITEM.getCode(), "计算规则", ItemCalcRuleEnum.class, 5261000),

    /**
     * 菜品耗时规则
     */
    ITEM_TIME_COST(16, ItemTimeCostEnum.ITEM_UNIFY.getCode(), "菜品耗时规则", ItemTimeCostEnum.class, 5261000),

    /**
     * 菜品耗时时间
     */
    ITEM_UNIFY_TAKE_TIME(17, "1", "菜品耗时时间：分钟", 5261000),

    /**
     * 展示菜品单位
     */
    ITEM_SHOW_UNIT(18, "杯", "菜品耗时规则-展示菜品单位", 5261000),
    /**
     * Plain Integer default of 1 with no item enum attached.
     */
    CALL_ORDER_SETTING_VERSION(19, 1, "叫号业务设置-版本", 5261000),
    /**
     * 等待进度颜色配置
     */
    WAIT_PROGRESS_COLOR(20, WaitProgressColorDTO.getDefault(), "等待进度颜色展示", 5272000),

    /**
     * 叫号总开关
     */
    CALL_ORDER_SWITCH(21, false, "叫号总开关", 5281000),

    /**
     * 扫码叫号总开关
     */
    SCAN_CALL_ORDER_SWITCH(22, false, "POS全局扫码叫号", 5291000)
    ;

    /**
     * Setting identifier; the constants use 1 through 22 with no gaps or repeats.
     */
    private final int code;
    /**
     * Initialized inline and final, and neither constructor touches it, so every constant reports
     * true.
     */
    private final Boolean notNull = true;
    /**
     * Typed as Object, so readers must cast per constant: for example Integer 180 for
     * CALL_ORDER_TIMEOUT, a Boolean for the switches, String "1" for ITEM_UNIFY_TAKE_TIME and a
     * WaitProgressColorDTO for WAIT_PROGRESS_COLOR.
     */
    private final Object defaultVal;
    private final String comment;
    /**
     * Most settings share 5261000, while later entries carry 5272000, 5281000 and 5291000.
     */
    private final int versionCode;
    /**
     * No constructor assigns this and there is only a getter, so it stays Integer.MAX_VALUE for
     * every constant.
     */
    private int toExclusiveVersionCode = Integer.MAX_VALUE;
    /**
     * Left null by the four-argument constructor and set only for enum-valued settings such as
     * SOURCE_TYPES or ITEM_CALC_RULE.
     */
    private Class<?> settingItemEnum;

    /**
     * Used for plain-valued settings, which leaves settingItemEnum null.
     */
    CallOrderSettingEnum(int code, Object defaultVal, String comment, int versionCode) {
        this.code = code;
        this.defaultVal = defaultVal;
        this.comment = comment;
        this.versionCode = versionCode;
    }

    /**
     * Also records the enum class of allowed values; note that the class argument comes before
     * versionCode.
     */
    CallOrderSettingEnum(int code, Object defaultVal, String comment, Class<?> settingItemEnum , int versionCode) {
        this.code = code;
        this.comment = comment;
        this.defaultVal = defaultVal;
        this.versionCode = versionCode;
        this.settingItemEnum = settingItemEnum;
    }
}
