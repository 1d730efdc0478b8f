/*
 * A Fragment base class that keeps its inflated content view for as long as the fragment instance
 * lives, so views are not inflated again each time the fragment's view is recreated. The first
 * onCreateView runs onPreCreateView, the subclass's onCreateContentView and onPostCreateView, and
 * caches the result; later calls detach the cached view from its old parent and return it. A
 * helper also hides the soft keyboard.
 */
package com.sankuai.erp.waiter.app;

import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 通用fragment基类
 * 实现界面持久化，避免无意义的重复布局解析
 *
 * @deprecated
 */
@Deprecated
public abstract class AbsFragment extends Fragment {
    public static ChangeQuickRedirect changeRedirect;
    private View contentView;

    public AbsFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "169c95f6f9ae2f2080f61619a0d70714", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "169c95f6f9ae2f2080f61619a0d70714", new Class[0], Void.TYPE);
        } else {
            contentView = null;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeRedirect, false, "138bb6c2b3bc14093a3394a1a6bd05ff", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeRedirect, false, "138bb6c2b3bc14093a3394a1a6bd05ff", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        if (contentView == null) {
            onPreCreateView();
            // Uses the activity's inflater rather than the one passed in, so getActivity() must
            // not be null at this point.
            contentView = onCreateContentView(getActivity().getLayoutInflater(), container, savedInstanceState);
            onPostCreateView();
        } else {
            // A view can have only one parent, and adding one that is still attached throws
            // IllegalStateException, so the cached view is first removed from its old container.
            detachFromParent(contentView);
        }
        return contentView;
    }

    public abstract View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public void onPreCreateView() {
    }

    public void onPostCreateView() {
    }

    public final View getContentView() {
        return contentView;
    }

    private void detachFromParent(View child) {
        if (PatchProxy.isSupport(new Object[]{child}, this, changeRedirect, false, "dc6ee29b46b63946a305fe22d6dcbd7a", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{child}, this, changeRedirect, false, "dc6ee29b46b63946a305fe22d6dcbd7a", new Class[]{View.class}, Void.TYPE);
        } else if (child != null) {
            ViewParent parent = child.getParent();
            if (parent != null && ViewGroup.class.isInstance(parent)) {
                ViewGroup vp = (ViewGroup) parent;
                // removeViewInLayout removes the child without requesting a new layout pass.
                vp.removeViewInLayout(child);
            }
        }
    }

    public void hideKeyboard(IBinder token) {
        InputMethodManager imm;
        if (PatchProxy.isSupport(new Object[]{token}, this, changeRedirect, false, "e936eb41c5803ed28d55f331c32a1f3e", 4611686018427387904L, new Class[]{IBinder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{token}, this, changeRedirect, false, "e936eb41c5803ed28d55f331c32a1f3e", new Class[]{IBinder.class}, Void.TYPE);
            return;
        }
        // Without an activity (before attach or after detach) there is no window to act on, so
        // nothing happens.
        if (getActivity() == null) {
            return;
        }
        imm = (InputMethodManager) getActivity().getSystemService("input_method");
        if (imm != null) {
            // HIDE_NOT_ALWAYS hides the keyboard unless it was opened with SHOW_FORCED.
            imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
