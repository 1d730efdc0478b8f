/*
 * Lists the controlled pages and maps an API path back to its page. Each page holds an API path, a
 * display name, a function id and a method code, all fixed at declaration.
 */
package com.sankuai.ng.business.common.control.enums;

import com.sankuai.ng.commonutils.StringUtils2;

public enum SaasControlPage {
    /**
     * Every constant passes 2 as method, and buildReq copies that value unchanged into each
     * request entry.
     */
    DEPOSIT("/api/v1/reservations/pay", "订金", 1847, 2),
    BANQUET("/api/v1/reservations/reserve", "宴会管理", 1994, 2),
    /**
     * BANQUET and DINNER share one url, as do VIP and GIFT_CARD. Because getByUrl returns the
     * first match, it never returns DINNER or GIFT_CARD.
     */
    DINNER("/api/v1/reservations/reserve", "正餐预定", 1994, 2),
    STOCK("/api/v1/goods/sale-plan/set", "估清", 1322, 2),
    TABLE("/api/v1/order-tables/open", "桌台", 677, 2),
    SCAN_ORDER("/api/v1/odc/orders/{taskId}/accept", "扫码点餐", 710, 2),
    PLATFROM_WM("/api/v2/waimai/orders/acceptance/confirm", "平台外卖", 2671, 2),
    CUSTOM_WM("/api/v3/waimai/orders/acceptance/confirm", "自营外卖", 2676, 2),
    PRE_ORDER("/api/v1/predc/orders/{taskId}/accept", "预点餐", 2668, 2),
    ORDER("/api/v1/order/list", "订单", 707, 2),
    SNACK("/api/v1/carts/snack/save", "点餐", 684, 2),
    VIP("/api/v1/adapters/crm/members/cards/add", "会员", 715, 2),
    GIFT_CARD("/api/v1/adapters/crm/members/cards/add", "礼品卡", 715, 2),
    ROTA("/api/v1/rota/confirm", "交班", 754, 2),
    ON_CREDIT("/api/v1/hang-bills/subject-personal/create", "挂账", 1358, 2);

    public String url;
    public String name;
    public int functionId;
    public int method;

    SaasControlPage(String url, String name, int functionId, int method) {
        this.url = url;
        this.name = name;
        this.functionId = functionId;
        this.method = method;
    }

    /**
     * Scans values() in declaration order and returns the first page whose url equals the argument
     * exactly, or null if none does. Templated paths such as the {taskId} ones match only their
     * literal text.
     */
    public static SaasControlPage getByUrl(String url) {
        SaasControlPage[] values = SaasControlPage.values();
        for (SaasControlPage page : values) {
            if (StringUtils2.equals((CharSequence) page.url, (CharSequence) url)) {
                return page;
            }
        }
        return null;
    }
}
