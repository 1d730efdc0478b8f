/*
 * Shows the TV devices in a two-column grid and sends user actions back to the presenter or to a
 * dialog. Each time the fragment becomes visible, the presenter loads the devices and calls
 * showTvDevices, which passes them to the adapter. The adapter reports clicks on device cards and
 * on the trailing add tile through OnDeviceActionListener. The add dialog reports its buttons
 * through AddTvDialogListener, and both listeners are this fragment.
 */
package com.sankuai.ng.business.callnumber.setting.page.hardware;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.epassport.utils.RegularUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.callnumber.setting.hardware.CfnTvDeviceItem;
import com.sankuai.ng.business.callnumber.util.CallViewUtils;
import com.sankuai.ng.common.mvp.BaseMvpStateFragment;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.commonutils.ToastUtils;

import java.util.List;

public class CfnHardwareSettingFragment extends BaseMvpStateFragment<CfnHardwareSettingContract.Presenter> implements CfnHardwareAddTvDialog.AddTvDialogListener, CfnTvDeviceAdapter.OnDeviceActionListener, CfnHardwareSettingContract.View2 {
    private RecyclerView recyclerView;

    private CfnTvDeviceAdapter adapter;
    private CfnHardwareAddTvDialog addDialog;

    @Override
    public CfnHardwareSettingContract.Presenter createPresenter() {
        return createSettingPresenter();
    }

    /**
     * createPresenter returns whatever this method returns, so overriding it is the one place to
     * supply a different presenter.
     */
    public   CfnHardwareSettingContract.Presenter createSettingPresenter(){
        return new CfnHardwareSettingPresenter();
    }
    @Override
    public int getLayoutId() {
        return R.layout.cfn_layout_hardware_setting_fragment;
    }

    @Override
    public void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.cfn_tv_devices_recyclerview);
        // The adapter starts out holding only the add tile, so the grid shows that tile before any
        // load finishes.
        adapter = new CfnTvDeviceAdapter(getContext());
        adapter.setOnDeviceActionListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // two columns: no top spacing in the first row, right spacing after the left column
                int position = parent.getChildAdapterPosition(view);
                // With three devices plus the add tile, positions run from 0 to 3. Positions 0 and
                // 1 get no top offset and 2 and 3 get yn20. Positions 0 and 2 also get xn20 on the
                // right.
                if (position < 2) {
                    outRect.top = 0;
                } else {
                    outRect.top = CallViewUtils.getDimensionPixelSize(parent.getContext(), R.dimen.yn20);
                }
                if (position % 2 == 0) {
                    outRect.right = CallViewUtils.getDimensionPixelSize(parent.getContext(), R.dimen.xn20);
                }
            }
        });
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        // This runs on every change to visible, not only the first, so coming back to the page
        // reloads the list; becoming hidden triggers nothing.
        if (visible) {
            getPresenter().loadTvDevices();
        }
    }

    // region CfnHardwareSettingContract.View2
    @Override
    public void showTvDevices(List<CfnTvDeviceItem> tvDeviceItems) {
        // The adapter copies this list and appends the add tile; a null or empty list leaves only
        // the tile.
        adapter.setData(tvDeviceItems);
    }
    // endregion

    // region CfnTvDeviceAdapter.OnDeviceActionListener
    @Override
    public void onConnectStatusClick(CfnTvDeviceItem item) {
        ToastUtils.show("onConnectStatusClick:[" + item + "]");
    }

    @Override
    public void onScreenClick(CfnTvDeviceItem item) {
        ToastUtils.show("onScreenClick:[" + item + "]");
    }

    @Override
    public void onAddClick() {
        ToastUtils.show("onAddClick");
        // A still-showing earlier dialog is hidden before the field is replaced, so the old
        // instance is not left open without a reference.
        if (addDialog != null && addDialog.isShowing()) {
            addDialog.hide();
        }
        addDialog = new CfnHardwareAddTvDialog(getContext());
        // The fragment registers itself, so the back, close and IP submit buttons reach the
        // methods in the region below.
        addDialog.setListener(this);
        addDialog.show();
    }
    // endregion

    // region CfnHardwareAddTvDialog.AddTvDialogListener
    @Override
    public void onAddByIp(String ip) {
        // Input is checked in two steps: empty text first, then text that RegularUtils.isIP
        // rejects. Each failing step shows its own toast and returns.
        if (StringUtils2.isEmpty((CharSequence) ip)) {
            ToastUtils.show("IP 地址为空");
            return;
        }

        if (!RegularUtils.isIP(ip)) {
            ToastUtils.show("请输入正确的 IP 地址");
            return;
        }
    }

    @Override
    public void onBackClick() {

    }


    @Override
    public void onCloseClick() {

    }
    // endregion
}
