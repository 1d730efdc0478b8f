/*
 * Base fragment that inflates the subclass layout into rootView, calls initView once the view
 * exists, and turns lifecycle and visibility signals into a single onVisibilityChanged callback.
 * onResume, onPause, onHiddenChanged and setUserVisibleHint each work out visibility from the
 * hidden state, the user-visible hint and the parent fragment. The last two also pass the change
 * down to child BaseFragments. Both are final, so subclasses can react only through
 * onVisibilityChanged.
 */
package com.sankuai.ng.common.base;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseFragment extends Fragment {
    public abstract
    @LayoutRes
    int getLayoutId();

    /**
     * Set in onCreateView; findViewById returns null until then.
     */
    protected View rootView;

    public abstract void initView();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs after super returns, at a point where rootView is already set by
        // onCreateView.
        initView();
    }

    public View findViewById(@IdRes int viewId) {
        View view = null;
        if (rootView != null) {
            view = rootView.findViewById(viewId);
        }
        return view;
    }

    public boolean isAlive() {
        return getActivity() != null && isAdded();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Visibility is reported on resume only when the fragment is not hidden, is hinted visible
        // and has a visible parent; the value passed is still recomputed by isVisibleToUser, so a
        // fragment whose view is GONE reports false.
        if (!isHidden() && getUserVisibleHint() && isParentVisible()) {
            onVisibilityChanged(getUserVisibleHint() && isVisibleToUser());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //是否可见，父类是否可见
        if (getUserVisibleHint() && isParentVisible()) {
            // A hidden fragment already got false from onHiddenChanged, so on pause it gets false
            // again only if it is being removed.
            if (!isHidden()) {
                onVisibilityChanged(false);
            } else if (isRemoving()) {
                onVisibilityChanged(false);
            }
        }
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        // Fires on every hide or show without checking the user-visible hint or the parent, unlike
        // onResume.
        onVisibilityChanged(!hidden);
        dispatchVisibilityToChildren(!hidden);
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the fragment is added, super stores the hint but no callback is sent; a hint set
        // before attach therefore gets its first report from onResume.
        if (isAdded()) {
            onVisibilityChanged(isVisibleToUser);
            dispatchVisibilityToChildren(isVisibleToUser);
        }
    }

    /**
     * 父Fragment是否可见，没有父Fragment时视为可见
     */
    private boolean isParentVisible() {
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            //父Fragment可见，才允许子Fragment显示
            return parentFragment.getUserVisibleHint() &&
                    parentFragment.isAdded() &&
                    !parentFragment.isHidden() &&
                    parentFragment.getView() != null &&
                    parentFragment.getView().getVisibility() == View.VISIBLE;
        }
        return true;
    }

    /**
     * 把可见性变化分发给子 BaseFragment 的 onVisibilityChanged()
     */
    private void dispatchVisibilityToChildren(boolean isVisibleToUser) {
        // Only direct children are visited, and they get onVisibilityChanged rather than a further
        // dispatch, so grandchildren are not reached from here.
        if (isAdded() && getChildFragmentManager() != null) {
            List<Fragment> fragmentList = getChildFragmentManager().getFragments();
            if (fragmentList == null || fragmentList.isEmpty()) {
                return;
            }

            for (Fragment fragment : fragmentList) {
                if (!(fragment instanceof BaseFragment)) {
                    continue;
                }
                BaseFragment baseFragment = (BaseFragment) fragment;
                if (isVisibleToUser) {
                    // Showing repeats onResume's check without the parent test; hiding repeats
                    // onPause's rule, so a hidden child gets false only while it is being removed.
                    if (!baseFragment.isHidden() && baseFragment.getUserVisibleHint()) {
                        baseFragment.onVisibilityChanged(baseFragment.getUserVisibleHint() && baseFragment.isVisibleToUser());
                    }
                } else {
                    if (baseFragment.getUserVisibleHint()) {
                        if (!baseFragment.isHidden()) {
                            baseFragment.onVisibilityChanged(false);
                        } else if (baseFragment.isRemoving()) {
                            baseFragment.onVisibilityChanged(false);
                        }
                    }
                }
            }
        }
    }

    /**
     * An empty hook that can receive the same value more than once; for example, two
     * setUserVisibleHint(true) calls on an added fragment call it twice with true.
     */
    public void onVisibilityChanged(boolean isVisibleToUser) {

    }

    /**
     * 当前 Fragment 已添加、未隐藏且 view 可见
     */
    public final boolean isVisibleToUser() {
        return isAdded() && !isHidden() && getView() != null && getView().getVisibility() == View.VISIBLE;
    }

}
