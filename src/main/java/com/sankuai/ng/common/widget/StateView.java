/*
 * Keeps one child view per integer state key inside a FrameLayout and shows one of them at a time.
 * Views given directly or inflated from layout ids are detached from any old parent, added as
 * hidden children and stored by key. setDeaultState or switchState then makes one view visible,
 * hides the rest and records its key in currentState. The builder gathers views, layout ids and a
 * default key, and build applies them in that order to a new instance.
 */
package com.sankuai.ng.common.widget;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * 根据不同类型放不同view， 主要作用是view的 的状态需要切换时可以通过key来切换view而不需要
 * 重新创建新的view进行界面切换，如果状态对应的view比较复杂可以使用builder
 * <p/>
 */
public class StateView extends FrameLayout {

    /**
     * Maps each key to its child view, and every stored view is also a child of this layout; a
     * repeated key replaces the map entry while the earlier view stays attached and hidden.
     */
    private Map<Integer, View> stateViews = new HashMap();

    /**
     * Starts at 0, which is also the fallback key of setDeaultState.
     */
    private int currentState;

    public StateView(@NonNull Context context) {
        super(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        setLayoutParams(layoutParams);
    }

    private void applyBuilder(StateViewBuilder builder) {
        if (builder != null) {
            addViews(builder.views);
            // Layouts are added after views, so a key present in both ends up mapped to the
            // inflated layout.
            addLayoutResources(builder.layoutResources);
            setDeaultState(builder.defaultState);
        }
    }

    public void setDeaultState(int defaultState) {
        int shownState = defaultState;
        View view = stateViews.get(defaultState);

        // If the default key is missing, key 0 is tried instead; with keys {1, 2} and default 3
        // neither exists, so nothing changes.
        if (view == null && stateViews.size() > 0) {
            view = stateViews.get(0);
            shownState = 0;
        }

        if (view != null) {
            for (View other : stateViews.values()) {
                if (other != view) {
                    other.setVisibility(GONE);
                }
            }
            view.setVisibility(VISIBLE);
            currentState = shownState;
        }
    }

    public void addLayoutResources(Map<Integer, Integer> layoutResources) {
        if (layoutResources != null && layoutResources.size() > 0) {
            for (Integer viewType : layoutResources.keySet()) {
                addLayoutResource(viewType, layoutResources.get(viewType));
            }
        }
    }

    public void addLayoutResource(Integer viewType, @LayoutRes Integer layoutRes) {
        // A zero layout id is skipped; otherwise the inflated view is detached, added, hidden and
        // stored like in addStateView.
        if (layoutRes != 0) {
            View view = inflate(getContext(), layoutRes, null);
            if (view != null) {
                ViewGroup viewGroup = (ViewGroup) view.getParent();
                if (viewGroup != null) {
                    viewGroup.removeView(view);
                }
                addView(view);
                view.setVisibility(GONE);
                stateViews.put(viewType, view);
            }
        }
    }

    public void addViews(Map<Integer, View> views) {
        if (views != null && views.size() > 0) {
            for (Integer viewType : views.keySet()) {
                addStateView(viewType, views.get(viewType));
            }
        }
    }

    public void addStateView(Integer viewType, View view) {
        if (view != null) {
            // A view that already has a parent must be removed from it first, because addView
            // rejects a child that is already attached elsewhere.
            ViewGroup viewGroup = (ViewGroup) view.getParent();
            if (viewGroup != null) {
                viewGroup.removeView(view);
            }

            addView(view);
            stateViews.put(viewType, view);
            view.setVisibility(GONE);
        }
    }

    public void switchState(final int viewType) {
        // Unknown keys are ignored, and a call is skipped only when the key is current and its
        // view is still visible, so it also re-shows a current view that was hidden elsewhere.
        if (stateViews.get(viewType) == null
                || (currentState == viewType && stateViews.get(viewType).getVisibility() == VISIBLE)) {
            return;
        }

        for (Integer i : stateViews.keySet()) {
            // The Integer key is unboxed here, so values are compared rather than references.
            if (i != viewType) {
                stateViews.get(i).setVisibility(GONE);
            } else {
                stateViews.get(viewType).setVisibility(VISIBLE);
            }
        }

        currentState = viewType;
    }

    public View getStateView(int viewType) {
        // Returns null for keys that were never added.
        return stateViews != null ? stateViews.get(viewType) : null;
    }

    public static class StateViewBuilder {

        private Map<Integer, Integer> layoutResources = new HashMap<>();

        private Map<Integer, View> views = new HashMap<>();

        private int defaultState;

        /**
         * Zero layout ids are dropped here, so they never reach addLayoutResource.
         */
        public StateViewBuilder withLayout(int state, @LayoutRes int layout) {
            if (layout != 0) {
                layoutResources.put(state, layout);
            }
            return this;
        }

        public StateViewBuilder withView(int state, View aView) {
            views.put(state, aView);
            return this;
        }

        public StateViewBuilder withDefaultState(int state) {
            defaultState = state;
            return this;
        }

        public StateView build(Context context) {
            StateView stateView = new StateView(context);
            stateView.applyBuilder(this);
            return stateView;
        }
    }
}
