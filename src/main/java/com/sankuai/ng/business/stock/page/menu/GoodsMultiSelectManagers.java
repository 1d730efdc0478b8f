/*
 * Keeps one multi-select manager per goods source type, created on first request and reused
 * afterwards, so all callers asking for the same source type share one selection. destroyAll makes
 * every created manager leave multi-select mode, which clears its selection, but the managers stay
 * in the map for later reuse.
 */
package com.sankuai.ng.business.stock.page.menu;

import com.sankuai.ng.business.goods.common.constant.GoodsSourceType;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class GoodsMultiSelectManagers {
    private static final Map<GoodsSourceType, IGoodsMultiSelectManager> managers = new HashMap<>();

    private GoodsMultiSelectManagers() {
    }

    /**
     * Synchronized so two concurrent first calls for the same source type cannot each create and
     * store a separate manager.
     */
    public synchronized static IGoodsMultiSelectManager getManager(@NonNull GoodsSourceType sourceType) {
        IGoodsMultiSelectManager multiSelectManager = managers.get(sourceType);
        if (multiSelectManager == null) {
            multiSelectManager = new GoodsMultiSelectManagerImpl(sourceType);
            managers.put(sourceType, multiSelectManager);
        }
        return multiSelectManager;
    }

    public synchronized static Collection<IGoodsMultiSelectManager> getAllManagers() {
        return Collections.unmodifiableCollection(new ArrayList<>(managers.values()));
    }

    public synchronized static void destroyAll() {
        for (IGoodsMultiSelectManager manager : managers.values()) {
            manager.destroy();
        }
    }
}
