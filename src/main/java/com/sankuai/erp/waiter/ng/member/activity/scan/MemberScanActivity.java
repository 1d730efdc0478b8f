/*
 * Full-screen QR scan page for member lookup. onCreate binds the layout and registers the activity
 * as the QRCodeView delegate. onStart and onStop start and stop scanning with the visible
 * lifecycle, and onDestroy releases the scan view. A successful decode goes back to the caller as
 * the key_scan_code string extra with result code 1, and the page closes. The flashlight toggle
 * keeps its state in isFlashLight and updates the button text to match.
 */
package com.sankuai.erp.waiter.ng.member.activity.scan;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.component.vision.code.core.QRCodeView;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.databinding.MemberScanActivityBinding;
import com.sankuai.erp.waiter.ng.member.activity.base.BaseMemberActivity;
import com.sankuai.erp.waiter.ng.member.activity.base.BaseMemberViewModel;
import com.sankuai.erp.waiter.service.core.utils.AnalyticsUtils;

/**
 * 会员扫码页，扫码成功后将结果放入 Intent 返回
 **/
public class MemberScanActivity extends BaseMemberActivity<BaseMemberViewModel> implements QRCodeView.Delegate {
    public static ChangeQuickRedirect changeQuickRedirect;
    private MemberScanActivityBinding binding;
    /**
     * Mirrors the last flashlight command sent by openCloseCamera; false means the next toggle
     * opens the flashlight.
     */
    private boolean isFlashLight = false;

    @Override
    public BaseMemberViewModel getViewModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "000fab69a448bc469ebb54a61d65d9b1", 4611686018427387904L, new Class[0], BaseMemberViewModel.class)) {
            return (BaseMemberViewModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "000fab69a448bc469ebb54a61d65d9b1", new Class[0], BaseMemberViewModel.class);
        }
        // ViewModelProviders.of(this) scopes the model to this activity, so repeated calls return
        // the same BaseMemberViewModel until the activity finishes; NewInstanceFactory builds it
        // through its no-argument constructor.
        return ViewModelProviders.of(this, new ViewModelProvider.NewInstanceFactory()).get(BaseMemberViewModel.class);
    }

    /**
     * 构造函数
     */
    public MemberScanActivity() {
        // The body holds only the patch hook, so field initializers still run and isFlashLight
        // starts false.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "322e67207c727b7627ed2c6d182bfc50", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "322e67207c727b7627ed2c6d182bfc50", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "1dd5235221df7d93187549ab009c0d8f", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "1dd5235221df7d93187549ab009c0d8f", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setStatusBarColor(getResources().getColor(R.color.NcContentColor));
        // binding must be set here, because onStart, onStop, onDestroy and openCloseCamera all
        // dereference it.
        binding = DataBindingUtil.setContentView(this, R.layout.nw_activity_member_scan);
        binding.setLifecycleOwner(this);
        // Sets the layout's activity variable to this instance, so layout expressions can reach
        // its public methods.
        binding.setActivity(this);
        // Without this delegate, decoded results would never reach onScanQRCodeSuccess.
        binding.scanView.setDelegate(this);
        findViewById(R.id.view_back).setOnClickListener(new BackClickListener(this));
        AnalyticsUtils.reportView(getPageInfoKey(), "b_eco_k87ozlgx_mv", null, "c_eco_cqgfklfx");
    }

    /**
     * 返回按钮点击事件
     *
     * @param view view
     */
    public final void onBackClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "0004cce5f5ac822ea39e3bd58fd46b1b", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "0004cce5f5ac822ea39e3bd58fd46b1b", new Class[]{View.class}, Void.TYPE);
            return;
        }
        finish();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "23b44a41b400f1a519350c864cd90d4d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "23b44a41b400f1a519350c864cd90d4d", new Class[0], Void.TYPE);
            return;
        }
        binding.scanView.destroy();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d29246bac585a490ebc24bbf7406c41a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d29246bac585a490ebc24bbf7406c41a", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        // Scanning runs only while the activity is started, and onStop stops it, so the camera
        // does not scan while the page is hidden.
        binding.scanView.startScan();
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "99127218304646eb94bdf4589da41aec", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "99127218304646eb94bdf4589da41aec", new Class[0], Void.TYPE);
            return;
        }
        binding.scanView.stopScan();
        super.onStop();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "f407087b92a19cd0bc1c67dcb2ee5736", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "f407087b92a19cd0bc1c67dcb2ee5736", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // The caller reads the decoded text from the key_scan_code extra and should check for
        // result code 1; a back press leaves the default canceled result instead.
        Intent intent = new Intent();
        intent.putExtra("key_scan_code", result);
        setResult(1, intent);
        finish();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
    }

    @SuppressWarnings({"WeakerAccess", "unused"})
    public void openCloseCamera() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d1d910248efb3eb14c5f5df8b2bce7d5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d1d910248efb3eb14c5f5df8b2bce7d5", new Class[0], Void.TYPE);
            return;
        }
        // The click is reported before the toggle, whichever direction the toggle goes.
        AnalyticsUtils.reportEvent(getPageInfoKey(), "b_eco_k87ozlgx_mc", null, "c_eco_cqgfklfx");
        // With isFlashLight false, the first call opens the flashlight, shows the close-camera
        // text and sets the flag to true; the next call closes it, shows the open-camera text and
        // sets the flag back to false.
        if (isFlashLight) {
            binding.scanView.closeFlashlight();
            binding.cameraToggleText.setText(R.string.nw_member_open_camera);
        } else {
            binding.scanView.openFlashlight();
            binding.cameraToggleText.setText(R.string.nw_member_close_camera);
        }
        // The flag is flipped after the command on both branches, so it records the state the last
        // call asked for.
        isFlashLight = !isFlashLight;
    }

}
