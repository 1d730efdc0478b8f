/*
 * Hosts one TableManagerFragment under a fixed tag, with a presenter that does nothing. onCreate
 * sets the layout and adds the fragment only if the fragment manager holds none under that tag.
 * The same tag is used later to find the fragment again and ask it to reload after a successful
 * result for request code 2.
 */
package com.sankuai.ng.mobile.table.managetable;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.common.mobile.BaseMobileMvpActivity;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.utils.StatusBarUtils;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.waimai.router.annotation.RouterPage;

import java.util.List;

@RouterPage(path = "/table/manage")
public class TableManagerActivity extends BaseMobileMvpActivity<ManagerActivityContract.ManagerActivityPresenter> implements ManagerActivityContract.ManagerActivityView {


    private static final String TAG = "TableManagerActivity";

    public static final String KEY_EXT_TABLE_IDS = "table_ids";

    private static final String FRAGMENT_TAG = "table_manager_fragment";

    private static final int REQUEST_CODE_CONNECT = 2;

    @Override
    public int getLayoutId() {
        return R.layout.table_manager_activity;
    }

    @Override
    public ManagerActivityContract.ManagerActivityPresenter createPresenter() {
        return new StubManagerActivityPresenter();
    }

    @Override
    public void initView() {
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(android.R.color.white));
        StatusBarUtils.setLightStatusBar(this, true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitlebarTheme(true);
        setContentView(getLayoutResId());

        // After a configuration change the fragment manager restores the fragment under
        // FRAGMENT_TAG, so looking it up first keeps a second copy out of the container.
        TableManagerFragment fragment = (TableManagerFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            addFragment(getTableFragment(), R.id.frameLayout_container, FRAGMENT_TAG);
        }
    }

    /**
     * Subclasses can override this to supply another fragment; it is called only when no fragment
     * with FRAGMENT_TAG exists yet.
     */
    protected TableManagerFragment getTableFragment() {
        return TableManagerFragment.newInstance();
    }

    @LayoutRes
    protected int getLayoutResId() {
        return R.layout.table_manager_activity;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2 with RESULT_OK reloads; a cancelled or other result leaves the list
        // as it is.
        if (requestCode == REQUEST_CODE_CONNECT && resultCode == RESULT_OK) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
            if (fragment instanceof TableManagerFragment) {
                Logger2.info(TAG, "{method = onActivityResult, 重连后刷新桌台管理页}");
                ((TableManagerFragment) fragment).reloadData();
            }
        }
    }

    /**
     * 添加fragment视图
     *
     * @param fragment            fragment
     * @param containerViewId     fragment存放的容器
     * @param fragmentTag         tag
     * @return true:添加成功, false:添加失败
     */
    private boolean addFragment(Fragment fragment, int containerViewId, String fragmentTag) {
        // Once the activity is finishing or destroyed, this returns false and starts no
        // transaction.
        if (isFinishing() || isDestroyed()) {
            return false;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment activeFragment = fragmentManager.findFragmentByTag(fragmentTag);
        List<Fragment> fragments = fragmentManager.getFragments();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Every fragment except the one found under the tag is hidden. When the tag is new,
        // activeFragment is null, so every existing fragment is hidden.
        if (!CollectionUtils2.isEmpty(fragments)) {
            for (Fragment item : fragments) {
                if (item != activeFragment) {
                    fragmentTransaction.hide(item);
                }
            }
        }
        // An existing fragment is shown again and the passed-in one is ignored;
        // onFragmentTransactionStart runs only on the add path, before add.
        if (activeFragment != null) {
            fragmentTransaction.show(activeFragment);
        } else {
            onFragmentTransactionStart(fragmentTransaction, fragmentTag);
            fragmentTransaction.add(containerViewId, fragment, fragmentTag);
        }
        // commitAllowingStateLoss does not throw when state has already been saved, but the change
        // may then be lost on restore.
        fragmentTransaction.commitAllowingStateLoss();

        return true;
    }

    /**
     * fragmentTransaction开始时会调用此方法
     *
     * @param fragmentTransaction fragment
     * @param fragmentTag         tag
     */
    protected void onFragmentTransactionStart(FragmentTransaction fragmentTransaction, String fragmentTag) {

    }

    protected boolean isFitFullWindow() {
        return false;
    }

    @Override
    public boolean hideSystemUI() {
        return false;
    }
}
