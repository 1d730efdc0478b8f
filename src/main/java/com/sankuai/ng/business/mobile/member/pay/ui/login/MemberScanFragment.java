/*
 * Camera scan page for member codes. ZXingView decodes a code and calls onScanQRCodeSuccess, which
 * returns the text under MemberLoginFragment.scanCodeKey with RESULT_OK and closes the page.
 * Scanning runs from onStart to onStop, and the view is released in onDestroy. On phones, tapping
 * the bottom text toggles the flashlight. On pads the flash icon is hidden and the text is a fixed
 * hint.
 */
package com.sankuai.ng.business.mobile.member.pay.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sankuai.erp.component.vision.code.core.QRCodeView;
import com.sankuai.erp.component.vision.code.zxing.ZXingView;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.common.horn.HornConfigCenter;
import com.sankuai.ng.business.mobile.member.base.BaseMemberFragment;
import com.sankuai.ng.business.mobile.member.pay.contracts.PlaceholderContract;
import com.sankuai.ng.business.mobile.member.pay.contracts.presenter.PayPresenter;
import com.sankuai.ng.common.mvp.MvpPresenter;
import com.sankuai.ng.common.widget.mobile.ViewClickListener;

public class MemberScanFragment extends BaseMemberFragment implements QRCodeView.Delegate {
    private ZXingView zxingView;

    private TextView bottomInfo;
    /**
     * Flashlight state for toggleFlashlight's toggle. It starts false, so the first tap turns the
     * light on.
     */
    private boolean cameraOpen = false;

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.mobile_member_page_member_scan;
    }

    @Override
    public void initViews() {
        zxingView = (ZXingView) findView(R.id.view_scan);
        bottomInfo = (TextView) findView(R.id.tv_bottom_info);
        zxingView.setDelegate(this);
        // Phone models listed in the business configuration's notSupportZoomScanModels are handed
        // to the view as its zoom blacklist.
        zxingView.setZoomModelBlackList(HornConfigCenter.getInstance().businessConfig.notSupportZoomScanModels);
        View exit = findView(R.id.img_close);
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack();

            }
        });
        if (isPadMode()) {
            findView(R.id.img_flash_icon).setVisibility(View.GONE);
            bottomInfo.setText(R.string.mobile_member_scan_bottom_info);
        } else {
            bottomInfo.setOnClickListener(new ViewClickListener() {
                @Override
                public void onViewClick(View view) {
                    toggleFlashlight();
                    writeMC("b_eco_k87ozlgx_mc");
                }
            });
        }

    }

    @Override
    public void onDestroy() {
        zxingView.release();
        super.onDestroy();
    }

    public PlaceholderContract.PlaceholderPresenter newPresenter() {
        return new PayPresenter();
    }

    @Override
    public boolean isTitleBarEnabled() {
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Scanning restarts each time the page becomes visible and stops in onStop, so the camera
        // does not scan while the page is hidden.
        zxingView.startScan();
        writeMV("b_eco_jgniqyh4_mv");
        writeMV("b_eco_k87ozlgx_mv");
    }

    @Override
    public void onStop() {
        zxingView.stopScan();
        super.onStop();
    }


    @Override
    public void onScanQRCodeSuccess(String result) {
        Intent intent = new Intent();
        // The key matches what MemberLoginFragment.onActivityResult reads, which puts the text in
        // its input and searches it.
        intent.putExtra(String.valueOf(MemberLoginFragment.scanCodeKey), result);
        finishWithResult(Activity.RESULT_OK, intent);
        goBack();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {

    }

    private void toggleFlashlight() {

        // Each tap flips the light, and the label then offers the opposite action. After turning
        // the light on, for example, the text shows the close string and cameraOpen becomes true.
        if (cameraOpen) {
            zxingView.closeFlashlight();
            bottomInfo.setText(R.string.mobile_member_open_camera);
        } else {
            zxingView.openFlashlight();
            bottomInfo.setText(R.string.mobile_member_close_camera);
        }
        cameraOpen = !cameraOpen;
    }

    @Override
    public String getCid() {
        return "c_eco_cqgfklfx";
    }
}
