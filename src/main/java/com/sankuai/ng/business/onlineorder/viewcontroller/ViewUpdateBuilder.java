/*
 * Fluent holder that collects a list of order items, a title and a subtitle, then hands all three
 * to a ViewUpdateCallback in one call.
 */
package com.sankuai.ng.business.onlineorder.viewcontroller;

import com.sankuai.ng.business.onlineorder.vo.OrderItemVO2;

import java.util.List;

/**
 * 收集列表项、标题和副标题，并交给ViewUpdateCallback
 */
public class ViewUpdateBuilder {

    private List<OrderItemVO2> items;

    private String title;

    private String subtitle;

    public static ViewUpdateBuilder create() {
        return new ViewUpdateBuilder();
    }

    public ViewUpdateBuilder setItems(List<OrderItemVO2> items) {
        this.items = items;
        return this;
    }

    public ViewUpdateBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public ViewUpdateBuilder setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    /**
     * Fields never set are passed as null; callback must be non-null.
     */
    public void update(ViewUpdateCallback callback) {
        callback.onUpdate(items, title, subtitle);
    }
}
