/*
 * Route strings for the member screens. Every path is PATH_PREFIX plus a suffix, so every path
 * matches PATH_PATTERN. A static block fills a list of detail paths and a map from page name to
 * path, and the getters expose them.
 */
package com.sankuai.ng.member.mobile.base.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MemberRoutes {
    /**
     * This regex matches the prefix followed by one or more non-whitespace characters. For
     * example, "/mobile/member/change/coupons" matches, but the bare prefix does not.
     */
    public static final String PATH_PATTERN = "/mobile/member/\\S+";

    private static final String PATH_PREFIX = "/mobile/member/";

    /**
     * This list and the map below are created before the static block runs, because field
     * initializers run in text order.
     */
    private static final List<String> DETAIL_PATHS = new ArrayList<>();

    private static final Map<String, String> PAGE_ROUTES = new HashMap<>();

    static {
        DETAIL_PATHS.add(DetailPaths.DETAIL_PATH);
        DETAIL_PATHS.add(DetailPaths.VIEW_COUPONS_PATH);

        // Only one page name is mapped. An unknown name returns null from the map.
        PAGE_ROUTES.put("MemberCardChangePage", DetailPaths.CHANGE_CARD_PATH);
    }

    private MemberRoutes() {
    }

    /**
     * The getter returns the live list, not a copy, so a change made by a caller is seen by every
     * later caller.
     */
    public static List<String> getDetailPaths() {
        return DETAIL_PATHS;
    }

    public static Map<String, String> getPageRoutes() {
        return PAGE_ROUTES;
    }

    public static class AppNames {
        public static final String APP_NAME = "waiter-member-manager";
        /**
         * The name and the id have the same value.
         */
        public static final String APP_ID = "waiter-member-manager";
    }

    public static class MemberPaths {
        public static final String LOGIN_PATH = PATH_PREFIX + "login";
        public static final String SCAN_PATH = PATH_PREFIX + "scan";
        public static final String CHANGE_COUPONS_PATH = PATH_PREFIX + "change/coupons";
        public static final String CHANGE_CAMPAIGNS_PATH = PATH_PREFIX + "change/campaigns";
        public static final String PAY_BENEFIT_PATH = PATH_PREFIX + "pay/benefit";
        public static final String PAY_RECHARGE_PATH = PATH_PREFIX + "pay/recharge";
    }

    public static class DetailPaths {
        public static final String DETAIL_PATH = PATH_PREFIX + "detail";
        public static final String VIEW_COUPONS_PATH = PATH_PREFIX + "view/coupons";
        public static final String CHANGE_CARD_PATH = PATH_PREFIX + "change/card";
    }
}
