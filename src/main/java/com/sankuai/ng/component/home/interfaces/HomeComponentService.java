/*
 * Contract for the home component: it supplies the launcher items for a Place and opens or closes
 * pages by LauncherItemType with a router Bundle. The flag variants differ from openItem and
 * closeItem only by one extra boolean handed to the implementation.
 */
package com.sankuai.ng.component.home.interfaces;

import android.os.Bundle;

import com.sankuai.ng.component.home.LauncherItemType;
import com.sankuai.ng.component.home.Place;
import com.sankuai.ng.component.home.vo.HomeItem;

import java.util.List;

/**
 * home组建服务
 *
 */
public interface HomeComponentService {

    /**
     * Interface fields are implicitly public static final, so every implementer shares this log
     * tag.
     */
    String TAG = "HomeComponent";

    /**
     * 获取对应场景展示的Launcher item
     *
     * @param place 用户场景
     * @return 展示的Launcher item
     */
    List<HomeItem> getLauncherItems(Place place);

    void refresh();

    /**
     * 根据指定type打开窗口
     *
     * @param type   Launcher item type
     * @param bundle 路由携带参数
     */
    void openItem(LauncherItemType type, Bundle bundle);

    /**
     * 根据指定type打开窗口
     *
     * @param type   Launcher item type
     * @param bundle 路由携带参数
     */
    void openItemWithFlag(LauncherItemType type, Bundle bundle, boolean hasDuplicateFromOrderPhase);

    void release();

    /**
     * 关闭
     *
     * @param type   Launcher item type
     * @param bundle 路由携带参数
     */
    void closeItem(LauncherItemType type, Bundle bundle);

    /**
     * 关闭
     *
     * @param type   Launcher item type
     * @param bundle 路由携带参数
     */
    void closeItemWithFlag(LauncherItemType type, Bundle bundle, boolean paySuccess);
}
