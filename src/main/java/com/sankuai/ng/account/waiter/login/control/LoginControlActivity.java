/*
 * Hosts the login screens as fragments in one container and switches between them. push resolves
 * or reuses a fragment by its simple class name, hands it this activity as controller, shows it
 * over the current one and fires onShow and onHide. Subclasses must override
 * getFragmentContainerId, because the default of 0 turns every push into a no-op. The
 * LoginNavigator methods here are empty hooks for subclasses to fill.
 */
package com.sankuai.ng.account.waiter.login.control;

import android.support.annotation.IdRes;

import com.sankuai.ng.account.waiter.login.BaseAccountFragment;
import com.sankuai.ng.account.waiter.util.FragmentUtil;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.mvp.MvpPresenter;

import java.util.Map;

public abstract class LoginControlActivity<P extends MvpPresenter> extends BaseAccountActivity<P> implements LoginNavigator {
    private static final String TAG = "LoginControl";
    protected BaseAccountFragment mCurrentFragment;

    @IdRes
    public int getFragmentContainerId() {
        return 0;
    }

    public void push(Class<? extends BaseAccountFragment> clz) {
        // findOrCreateFragment returns null for a null class or a dead activity, and the null
        // guard in the other push absorbs that.
        push(findOrCreateFragment(clz));
    }

    public void push(final BaseAccountFragment targetFragment) {
        // Three cases do nothing: a null fragment, the fragment that is already current, and a
        // container id of 0.
        if (targetFragment == null) {
            Logger2.debug(TAG, "push -> fragment is null");
            return;
        } else if (mCurrentFragment == targetFragment) {  // 检查要push的fragment是不是还是当前fragment
            return;
        } else if (getFragmentContainerId() == 0) {
            return;
        }

        // The tag is the simple class name, the same tag findOrCreateFragment looks up, so pushing
        // the same class again finds the existing instance instead of adding another.
        String tag = targetFragment.getClass().getSimpleName();
        targetFragment.setController(this);
        boolean success = FragmentUtil.showOrAddFragment(this, getFragmentContainerId(), tag, targetFragment,
                mCurrentFragment == targetFragment ? null : mCurrentFragment);
        // The callbacks and the current-fragment field change only when the transaction reports
        // success. The new fragment gets onShow before the old one gets onHide.
        if (success) {
            targetFragment.onShow();
            if (mCurrentFragment != null) {
                mCurrentFragment.onHide();
            }
            mCurrentFragment = targetFragment;
        }
    }

    public <T extends BaseAccountFragment> T findOrCreateFragment(Class<T> clz) {
        if (clz == null) {
            Logger2.debug(TAG, "findOrCreateFragment -> cls is null");
            return null;
        } else if (!isAlive()) {
            Logger2.debug(TAG, "findOrCreateFragment -> isAlive: false");
            return null;
        }

        return FragmentUtil.getOrCreateFragment(this, clz, clz.getSimpleName());
    }

    /**
     * 清空fragment
     */
    public void clearAllFragment() {
        FragmentUtil.clearStack(this);
    }

    public BaseAccountFragment getCurrentFragment() {
        return mCurrentFragment;
    }

    @Override
    public P createPresenter(){
        // Returns null, so these activities have no presenter unless a subclass overrides this.
        return null;
    }

    @Override
    public boolean hideSystemUI() {
        return false;
    }

    @Override
    public void toAccountLogin() {
    }

    @Override
    public void toPhoneLogin() {
    }

    @Override
    public void toKeyboardInput() {
    }

    @Override
    public void toShortAccountLogin(){
    }

    @Override
    public void resetPasswordSuccess(String account) {

    }

    @Override
    public void toForgotResetPassword(Map<String, String> params) {

    }
}
