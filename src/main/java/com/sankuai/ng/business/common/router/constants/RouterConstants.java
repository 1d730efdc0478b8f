/*
 * Route paths and extra keys shared by router calls. DinnerUriInterceptor matches some of these
 * paths as substrings of the full URI, so a value that is contained in a longer path also matches
 * that path.
 */
package com.sankuai.ng.business.common.router.constants;

public final class RouterConstants {

    private RouterConstants() {

    }
    /**
     * Read by DinnerUriInterceptor, which switches the order business type when a URI contains
     * this path.
     */
    public static final String ORDER_DETAIL_PATH = "/order/detail";
    public static final String CHECKOUT_MAIN_PATH = "/checkout/main";

    public static final String ACCOUNT_LOGIN_PATH = "/account/login";

    public static final String MEMBER_LOGIN_PATH = "/member/login";

    public static final String MEMBER_DETAIL_PATH = "/member/detail";

    /**
     * Has the same value as GOODS_MENU_ALT_PATH below, so both names resolve to the same route and
     * match the same URIs.
     */
    public static final String GOODS_MENU_PATH = "/goods/menu";

    public static final String GOODS_SEARCH_PATH = "/goods/search";

    public static final String SHOPPING_CART_PATH = "/shopping/cart";
    public static final String ACCOUNT_LOADING_PATH = "/account/loading";
    public static final String ORDER_CONFIRM_PATH = "/order/confirm";

    /**
     * Extras key for a serializable table object. When the Bundle holds a non-null value here,
     * DinnerUriInterceptor sets the order type to DINNER.
     */
    public static final String TABLE_TO_KEY ="tableTO";

    public static final String TABLE_MANAGE_PATH = "/table/manage";

    /**
     * The keys below name entries for dish lists and a title passed between the pages above.
     */
    public static final String SHOPPING_BATCH_PATH = "/shopping/batch";
    //菜品列表
    public static final String GOODS_LIST_KEY = "goods_list";
    //ActionBar 标题
    public static final String ACTION_TITLE_KEY = "action_title";
    //选择的菜品列表
    public static final String RESULT_SELECT_LIST_KEY = "result_select_list";
    //结果菜品--新增异动的菜品
    public static final String RESULT_DIFF_ADD_SELECT_LIST_KEY = "result_diff_add_select_list";
    //结果菜品--退餐的菜品
    public static final String RESULT_DIFF_CANCEL_SELECT_LIST_KEY = "result_diff_cancel_select_list";

    // 各个业务界面路由
    // 启动主页
    public static final String LAUNCHER_MAIN_PATH = "/launcher/main";
    // 桌台主页
    public static final String TABLE_MAIN_PATH = "/table/main";
    // 菜单点单
    public static final String GOODS_MENU_ALT_PATH = "/goods/menu";
    // 桌台点餐页面
    public static final String LAUNCHER_TABLE_ORDER_PATH = "/launcher/tableorder";
    // 设置页面
    public static final String LAUNCHER_SETTINGS_PATH = "/launcher/settings";
    // 个人中心页面
    public static final String LAUNCHER_USER_CENTER_PATH = "/launcher/usercenter";

}
