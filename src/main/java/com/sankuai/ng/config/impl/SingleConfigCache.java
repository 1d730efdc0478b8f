/*
 * Holds the latest single configuration object that a pull delivers, and posts the event given to
 * the constructor on RxBus only while a shop is logged in. Subclasses read the stored value
 * through get().
 */
package com.sankuai.ng.config.impl;

import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.config.events.ConfigUpdateEvent;
import com.sankuai.ng.rxbus.RxBus;

import java.util.concurrent.atomic.AtomicReference;

public class SingleConfigCache<T> extends ConfigHolderBase implements ConfigListener<T> {
    /**
     * The value stays null until the first update, so get() and every subclass reader must handle
     * null.
     */
    private AtomicReference<T> value = new AtomicReference<>();

    private final ConfigUpdateEvent event;

    @Override
    public void update(T data) {
        // The value is stored before the event is posted, so listeners that call get() on the
        // event see the new data; it is also stored when not logged in.
        value.set(data);

        long start = System.currentTimeMillis();
        Logger2.debug("配置拉取测速切片", event + " -start");
        if (ShopInfoManager.getInstance().isLogin()) {
            RxBus.getDefault().post(event);
        } else {
            Logger2.debug("配置拉取测速切片", "当前未登录，无需通知业务方");
        }

        long end = System.currentTimeMillis();
        Logger2.debug("配置拉取测速切片", event + " -end,耗时:" + (end - start));
    }

    public SingleConfigCache(ConfigUpdateEvent event) {
        this.event = event;
    }

    public T get() {
        return value.get();
    }
}
