/*
 * Declares the lookup key and the single drawer-opening call for home navigation.
 */
package com.sankuai.ng.business.common.service.interfaces;

public interface HomeNavigationService {

    String HOME_NAVIGATION_SERVICE_KEY = "KEY_HOME_NAVIGATION_SERVICE";

    /**
     * 展开菜单
     */
    void openDrawer();
}
