/*
 * Lets the user enter a server IP address and checks it. A WaiterIPAddressView collects the
 * address and hands the confirmed string to the IPPresenter's verifyIp, which reports back through
 * verifySuccess, showConnectFailDialog or showErrorDialog. The same view's keyboard callbacks
 * shift the root layout up so the panel stays visible above the on-screen keyboard.
 */
package com.sankuai.ng.account.waiter.pad.ip;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.account.waiter.widget.WaiterIPAddressView;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.widget.mobile.ViewClickListener;
import com.sankuai.ng.common.widget.mobile.base.MobileMvpActivity;
import com.sankuai.ng.common.widget.mobile.dialog.CommonDialog;
import com.sankuai.ng.common.widget.mobile.utils.ToastUtils;
import com.sankuai.ng.common.widget.mobile.view.NoStateLinearLayout;

public class IPActivity extends MobileMvpActivity<IPContract.IPPresenterApi> implements IPContract.IPViewApi {

    public static final String TAG = "IPActivity";
    private WaiterIPAddressView mIPAddress;
    private View backBtn;
    private NoStateLinearLayout mNoStateLinearLayout;
    private View mPanel;

    /**
     * Opens this screen from any context with a plain intent and no extras.
     */
    public static void start(Context context) {
        Logger2.debug(TAG, "start");
        Intent intent = new Intent(context, IPActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.account_login_ip_input_keyboard_activity;
    }

    @Override
    public void initView() {
        backBtn = findViewById(R.id.iv_back);
        mIPAddress = (WaiterIPAddressView) findViewById(R.id.ip_address_view);
        mNoStateLinearLayout = (NoStateLinearLayout) findViewById(R.id.root);
        mPanel = findViewById(R.id.panel);
        // The root layout is handed to the IP view so that touches on it reach the view, which
        // uses them to manage its keyboard.
        mIPAddress.setTouchedRootLayout(mNoStateLinearLayout);

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        mIPAddress.setIpViewListener(new WaiterIPAddressView.IpAddressListener() {
            @Override
            public void onIpConfirm(String ip) {
                //开始验证
                getPresenter().verifyIp(ip);
            }

            @Override
            public void onKeyboardMove(float startY, float endY) {
                // Shifts the root up just enough, scaled by how far the keyboard moved. If the
                // visible space below the keyboard top (root height minus endY) already exceeds
                // the panel height, nothing moves. Example: root 800, panel 300, endY 600, startY
                // 400 gives offset 200 and scale 200/600, so the root moves up (300−200)·⅓ ≈ 33
                // px.
                int panelHeight = mPanel.getHeight();
                float offsetY = mNoStateLinearLayout.getHeight() - endY;
                if (offsetY > panelHeight) {
                    return;
                }

                float scale = (endY - startY) / endY;

                offsetY = (panelHeight - offsetY) * scale;
                mNoStateLinearLayout.setTranslationY(-offsetY);
            }
        });
    }

    @Override
    public IPContract.IPPresenterApi createPresenter() {
        return new IPPresenter();
    }

    @Override
    public void verifySuccess() {
        // A successful check closes the screen and returns to the previous one.
        ToastUtils.show("连接成功");
        finish();
    }

    @Override
    public void showConnectFailDialog() {
        CommonDialog errorDialog = new CommonDialog(IPActivity.this);
        errorDialog.setTitle("IP 地址连接失败");
        errorDialog.setMessage(R.string.account_input_ip_connect_failed);
        errorDialog.setButtonMode(2);
        errorDialog.setCanceledOnTouchOutside(true);
        errorDialog.setConfirmText("我知道了");
        // The cast picks the ViewClickListener overload of setConfirmListener for the null
        // argument; the dialog has no extra confirm action.
        errorDialog.setConfirmListener((ViewClickListener) null);
        errorDialog.show();
    }

    @Override
    public void showErrorDialog(String message) {
        CommonDialog errorDialog = new CommonDialog(IPActivity.this);
        errorDialog.setMessage(message);
        errorDialog.setButtonMode(2);
        errorDialog.setCanceledOnTouchOutside(true);
        errorDialog.setConfirmText("我知道了");
        errorDialog.setConfirmListener((ViewClickListener) null);
        errorDialog.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The keyboard is dismissed after the activity has started finishing, so it does not stay
        // on screen.
        mIPAddress.setKeyBoardDismiss();
    }
}
