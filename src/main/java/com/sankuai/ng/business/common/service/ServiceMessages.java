/*
 * User-facing prompt texts and ARGB colour ints kept in one holder. Most texts report that an
 * order or table changed on another device. Many come in pairs: one asks the user to view or
 * refresh the latest data, the other asks them to contact staff. Some are String.format patterns
 * with placeholders, and several entries repeat another entry's exact text under a different name.
 */
package com.sankuai.ng.business.common.service;

public final class ServiceMessages {

    private ServiceMessages() {
        // 工具类 私有化构造
    }

    public static final String TABLE_INFO_CHANGED = "桌台信息发生变更，请查看最新订单信息";

    public static final String OTHER_DEVICE_MERGE_TABLE_INFO = "其他设备操作并台，请查看最新信息";

    public static final String OTHER_DEVICE_JOIN_TABLE_INFO = "其他设备操作联台，请查看最新桌台信息";

    public static final String SERVICE_FEE_CHANGED_REFRESH = "当前订单服务费已变更，请刷新查看最新订单";

    public static final String ORDER_SETTLING_OTHER_DEVICE = "当前订单正在其他设备上操作结账，请确认后操作";

    public static final String SCAN_PAY_SUCCESS_REFRESH = "当前订单扫码支付成功，请刷新页面查看最新支付情况";

    public static final String ORDER_SETTLED_OTHER_DEVICE = "当前订单已在其他设备上操作结账，请确认后操作";

    public static final String STORE_INFO_UPDATED = "商户刚刚更新了门店经营信息，请联系服务员为您处理！";
    public static final String STAFF_ACKNOWLEDGED = "我是服务员，已知晓并继续处理！";

    public static final String CASHIER_CONFIG_UPDATED = "主收银配置已更新，请重新获取配置";

    public static final String RELOAD = "重新获取";
    public static final String TABLE_REFUND_ERROR = "当前桌台订单退单异常，请前往pos端操作";
    public static final String KNOWN = "我知道了";

    /**
     * ARGB values with full alpha 0xff. Palettes 3 and 6 hold the same colour.
     */
    public static final int COLOR_PALETTE_1 = 0xff1c9945;
    public static final int COLOR_PALETTE_2 = 0xff7d3cbd;
    public static final int COLOR_PALETTE_3 = 0xff3a74c2;
    public static final int COLOR_PALETTE_4 = 0xff555666;
    public static final int COLOR_PALETTE_5 = 0xffc33b3d;
    public static final int COLOR_PALETTE_6 = 0xff3a74c2;
    public static final int COLOR_PALETTE_7 = 0xff8d8d98;
    public static final int COLOR_PALETTE_8 = 0xff5c4018;
    public static final int COLOR_PALETTE_9 = 0xfffe8c00;

    public static final String MENU_UPDATED_REFRESH = "时段菜已更新，需更新菜单";
    /**
     * One %s placeholder, filled by a single String.format argument. SHIFT_MENU_EFFECTIVE_NOTICE
     * below has the same text.
     */
    public static final String SHIFT_MENU_EFFECTIVE = "%s已生效，需更新菜单";
    public static final String SHIFT_MENU_EXPIRED = "%s已失效，需更新菜单";

    /**
     * Uses positional placeholders: String.format(TABLE_LOCKED_FORMAT, a, b) puts a once and b
     * twice, because %2$s appears two times.
     */
    public static final String TABLE_LOCKED_FORMAT = "%1$s已被%2$s锁台，无法操作。若需继续操作，请联系%2$s或管理员解锁桌台。";

    /**
     * Same text as ORDER_OPERATED_OTHER_DEVICE_NOTICE, and ORDER_SETTLED_OTHER_DEVICE_CONTACT
     * matches ORDER_SETTLED_CONTACT.
     */
    public static final String ORDER_OPERATED_OTHER_DEVICE_CONTACT = "当前订单已在其他设备上操作，请联系服务员处理";
    public static final String ORDER_SETTLED_OTHER_DEVICE_CONTACT = "当前订单已在其他设备上操作结账，请联系服务员处理";
    public static final String ORDER_CANCELLED_OTHER_DEVICE = "当前订单已在其他设备撤单，请联系服务员处理";
    public static final String ORDER_OPERATED_OTHER_DEVICE_NOTICE = "当前订单已在其他设备上操作，请联系服务员处理";
    public static final String ORDER_DISCOUNT_OTHER_DEVICE = "当前订单已在其他设备上操作优惠，请联系服务员处理";
    public static final String DISH_INFO_CHANGED_CONTACT = "菜品信息发生变更，请联系服务员处理";
    public static final String TABLE_INFO_CHANGED_CONTACT = "桌台信息发生变更，请联系服务员处理";
    public static final String OTHER_DEVICE_MERGE_CONTACT = "其他设备操作并台，请联系服务员处理";
    public static final String OTHER_DEVICE_JOIN_CONTACT = "其他设备操作联台，请联系服务员处理";
    public static final String SERVICE_FEE_CHANGED_CONTACT = "当前订单服务费已变更，请联系服务员处理";
    public static final String ORDER_SETTLING_CONTACT = "当前订单正在其他设备上操作结账，请联系服务员处理";
    public static final String SCAN_PAY_SUCCESS_CONTACT = "当前订单扫码支付成功，请联系服务员处理";
    public static final String ORDER_SETTLED_CONTACT = "当前订单已在其他设备上操作结账，请联系服务员处理";
    public static final String ORDER_OPERATED_RETURN_TABLE = "当前订单已在其他设备上操作，即将返回桌台页";
    /**
     * Same text as ORDER_SETTLED_OTHER_DEVICE above.
     */
    public static final String ORDER_SETTLED_CONFIRM = "当前订单已在其他设备上操作结账，请确认后操作";
    public static final String ORDER_CANCELLED = "当前订单已在其他设备撤单";
    public static final String THIRD_PARTY_MEMBER_LOGIN = "当前桌台已登录第三方会员，请在收银机上操作本订单";

    public static final String ORDER_OPERATED_VIEW_LATEST = "当前订单已在其他设备上操作，请查看最新订单信息";
    public static final String ORDER_DISCOUNT_VIEW_LATEST = "当前订单已在其他设备上操作优惠，请查看最新订单信息";
    public static final String DISH_INFO_CHANGED_VIEW_LATEST = "菜品信息发生变更，请查看最新订单信息";
    /**
     * Same patterns as SHIFT_MENU_EFFECTIVE and SHIFT_MENU_EXPIRED, each taking one %s argument.
     */
    public static final String SHIFT_MENU_EFFECTIVE_NOTICE = "%s已生效，需更新菜单";
    public static final String SHIFT_MENU_EXPIRED_NOTICE = "%s已失效，需更新菜单";

}
