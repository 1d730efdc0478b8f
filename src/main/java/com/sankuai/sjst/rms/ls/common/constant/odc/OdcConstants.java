/*
 * Holds twelve String constants, each the camel-case spelling of its own field name, so callers
 * can refer to these keys without repeating literals; nothing in the class reads or checks them.
 */
package com.sankuai.sjst.rms.ls.common.constant.odc;

public class OdcConstants {
    public static final String SEND_TO_TABLE_CONFIG = "sendToTableConfig";
    public static final String TABLE_ORDERED_CONFIG = "tableOrderedConfig";
    public static final String PRE_OD_AUTO_TAKE_ORDER = "preOdAutoTakeOrder";
    public static final String PRE_OD_NOTIFY_KITCHEN_MODE = "preOdNotifyKitchenMode";
    public static final String PRE_OD_NOTIFY_KITCHEN_TIME = "preOdNotifyKitchenTime";
    public static final String SELF_RETRIEVE_CONFIG = "selfRetrieveConfig";
    public static final String AUTO_TAKE_ORDER = "autoTakeOrder";
    public static final String OD_SWITCH = "odSwitch";
    public static final String RISK_AMOUNT = "riskAmount";
    public static final String ACCOUNT_MODE = "accountMode";
    public static final String PAY_MODE = "payMode";
    public static final String BIZ_MODE = "bizMode";

}
