/*
 * Merges every ViewFactory returned by the router call into one. Their key-to-count maps are
 * combined once, at construction. createView asks each factory in list order and returns the first
 * non-null view, or null when none of them knows the key.
 */
package com.sankuai.ng.view_preload.core;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Combines every registered {@link ViewFactory}: the view counts of all factories are merged,
 * and a view is created by the first factory that returns one.
 */
class CompositeViewFactory implements ViewFactory {

    /**
     * Keys stay in factory order. When two factories report the same key, the later count
     * overwrites the earlier one, but the key keeps its first position.
     */
    private final Map<String, Integer> viewCounts = new LinkedHashMap<>();
    private final List<ViewFactory> factories = new ArrayList<>();

    CompositeViewFactory() {
        factories.addAll(com.sankuai.waimai.router.b.b(ViewFactory.class));
        for (ViewFactory factory : factories) {
            viewCounts.putAll(factory.getViewCounts());
        }
    }

    @Override
    public Map<String, Integer> getViewCounts() {
        return viewCounts;
    }

    @Override
    public View createView(String key, Context context) {
        for (ViewFactory factory : factories) {
            View view = factory.createView(key, context);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
