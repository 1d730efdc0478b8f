/*
 * Shows a camera scanner for group-purchase coupon codes and hands each decoded code to a
 * presenter for lookup. A caller starts it through open(), which asks GroupPurchaseManager to
 * create a service for the order and launches this screen for a result. onCreate then binds the
 * views, checks camera permission once and subscribes to CheckoutEvent2 on RxBus. Scanning is
 * started in onResume and stopped in onPause, and only when that permission check passed. The
 * presenter answers through the QueryView methods: opening the consume screen, showing a message
 * dialog whose confirm restarts scanning, or posting CheckoutEvent2 to move to checkout.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.group;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.component.vision.code.core.QRCodeView;
import com.sankuai.erp.component.vision.code.zxing.ZXingView;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.checkoutnew.event.CheckoutEvent2;
import com.sankuai.erp.waiter.ng.checkoutnew.group.mvp.contract.GroupCouponQueryContract;
import com.sankuai.erp.waiter.ng.checkoutnew.group.mvp.presenter.GroupCouponQueryPresenter;
import com.sankuai.erp.waiter.ng.tech.mvp.base.MvpActivity;
import com.sankuai.erp.waiter.ng.widget.dialog.ConfirmDialog;
import com.sankuai.erp.waiter.widget.ThrottledClickListener;
import com.sankuai.ng.common.utils.StatusBarUtils;
import com.sankuai.ng.rxbus.RxBus;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.xm.base.util.permission.PermissionUtils;

/**
 * Acts as both the MVP view and the scanner delegate, so the presenter and ZXingView call back
 * into the same instance and share its fields.
 */
public class GroupCodeScanActivity extends MvpActivity<GroupCouponQueryContract.QueryView, GroupCouponQueryContract.QueryPresenter> implements QRCodeView.Delegate, GroupCouponQueryContract.QueryView {
    /**
     * Hook that PatchProxy.isSupport checks at the top of each method in this class to decide
     * whether the call is redirected.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 扫码打开当前页面的请求码
     */
    public static final int REQ_GROUP_PURCHASE_CODE = 200;

    /**
     * Camera preview and decoder; gets this activity as its delegate in initView and is released
     * in onDestroy.
     */
    private ZXingView mZXingView;
    private ViewGroup mTitleBar;
    private TextView mRightMenu;
    private TextView mTvTips;
    /**
     * Set once by checkCameraPermission during onCreate and not rechecked later; onResume, onPause
     * and the dialog confirm listener skip every start or stop call on the scanner while it is
     * false.
     */
    private boolean mHasCameraPermission;

    /**
     * 订单
     */
    private static final String EXTRA_KEY_ORDER = "order";

    public GroupCodeScanActivity() {
        // When PatchProxy reports a patch for this method, the call goes to the patch and the body
        // below is skipped; the same guard opens every method here.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e2a7a4072aedabcc427c070012c2e0da", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e2a7a4072aedabcc427c070012c2e0da", new Class[0], Void.TYPE);
            return;
        }
        // Stays false until checkCameraPermission runs, so no callback touches the camera before
        // the check.
        mHasCameraPermission = false;
    }

    /**
     * The service is created before the screen starts, and the launch uses
     * REQ_GROUP_PURCHASE_CODE, so the calling activity receives its result with request code 200.
     * context must be an Activity because startActivityForResult is called on it.
     */
    public static void open(Activity context, Order order) {
        if (PatchProxy.isSupport(new Object[]{context, order}, null, changeQuickRedirect, true, "4ea836213e0f19e4903a974ae2fd91a1", 4611686018427387904L, new Class[]{Activity.class, Order.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, order}, null, changeQuickRedirect, true, "4ea836213e0f19e4903a974ae2fd91a1", new Class[]{Activity.class, Order.class}, Void.TYPE);
            return;
        }
        GroupPurchaseManager.getInstance().createService(order);
        Intent intent = new Intent(context, GroupCodeScanActivity.class);
        intent.putExtra(EXTRA_KEY_ORDER, order);
        context.startActivityForResult(intent, REQ_GROUP_PURCHASE_CODE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "354ff9ac3714fd61e969c0a720cb9d74", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "354ff9ac3714fd61e969c0a720cb9d74", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nw_activity_checkout_group_scan_code);
        // initView must follow setContentView because each findViewById in it reads this layout;
        // it also sets mHasCameraPermission before the first onResume reads it.
        initView();
        registerEvent();
    }

    private void registerEvent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "42ac9b798260ffc88ac95cfc9bb8b357", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "42ac9b798260ffc88ac95cfc9bb8b357", new Class[0], Void.TYPE);
            return;
        }
        // The subscription is built around this activity and receives every CheckoutEvent2 posted
        // on RxBus, including the one jumpToCheckoutPage posts; it is kept in the inherited
        // mDisposable rather than in a field.
        mDisposable.add(RxBus.getInstance().toObservable(CheckoutEvent2.class).subscribe(new GroupCodeScanEventConsumer(this)));
    }

    /**
     * Finishes the scanner for any CheckoutEvent2, without looking at the event's contents.
     */
    public final void onCheckoutEvent(CheckoutEvent2 item)
            throws Exception {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "46e7896178b5404517d31fe755bc3d29", 4611686018427387904L, new Class[]{CheckoutEvent2.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "46e7896178b5404517d31fe755bc3d29", new Class[]{CheckoutEvent2.class}, Void.TYPE);
            return;
        }
        finish();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9a4aaffe7daa7398607148258d753209", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9a4aaffe7daa7398607148258d753209", new Class[0], Void.TYPE);
            return;
        }
        mZXingView = findViewById(R.id.view_scan);
        mTitleBar = findViewById(R.id.iv_toolbar);
        mRightMenu = findViewById(R.id.iv_toolbar_menu);
        mTvTips = findViewById(R.id.view_tips);

        // Decode results and camera-open failures arrive at onScanQRCodeSuccess and
        // onScanQRCodeOpenCameraError.
        mZXingView.setDelegate(this);

        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);

        FrameLayout.LayoutParams lps = (FrameLayout.LayoutParams) mTitleBar.getLayoutParams();
        // Adds the status bar height to whatever margin the layout already gave, pushing the title
        // bar below the status bar; initView runs once per instance, so the shift is applied once.
        lps.topMargin += statusBarHeight;
        mTitleBar.setLayoutParams(lps);

        // Runs before the listeners are wired, and the menu and back buttons are wired whatever
        // the result, so manual entry and leaving stay available without camera access.
        checkCameraPermission();

        mRightMenu.setOnClickListener(new GroupCodeScanInitClickListener(this));
        findViewById(R.id.iv_toolbar_back).setOnClickListener(new GroupCodeScanSecondClickListener(this));
        // Posting to the view's queue delays the runnable until after the view is attached;
        // layoutScanBox relies on getMeasuredHeight, which is 0 before the title bar has been
        // measured.
        mZXingView.post(new GroupCodeScanDelayedRunnable(this, statusBarHeight));
    }


    /**
     * 点击右侧输入
     */
    public final void onInputClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "9706c5deba60e84cf18857678aca470d", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "9706c5deba60e84cf18857678aca470d", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Manual entry covers this screen, so onPause stops the scanner while it is shown and
        // onResume restarts it on return.
        GroupCodeInputActivity.open(this);
    }

    public final void onBackClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "b15250bf1a4744d529710a64c6b48db8", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "b15250bf1a4744d529710a64c6b48db8", new Class[]{View.class}, Void.TYPE);
            return;
        }
        finish();
    }

    /**
     * 设置扫码框位置
     */
    public final void layoutScanBox(int statusBarHeight) {
        if (PatchProxy.isSupport(new Object[]{statusBarHeight}, this, changeQuickRedirect, false, "6b41768bafffda4f27d9450227c97c0b", 4611686018427387904L, new Class[]{int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{statusBarHeight}, this, changeQuickRedirect, false, "6b41768bafffda4f27d9450227c97c0b", new Class[]{int.class}, Void.TYPE);
            return;
        }
        // Needs a completed measure pass; a 0 here would put the box too high by the title height.
        int titleHeight = mTitleBar.getMeasuredHeight();
        // Centres the scan box vertically in the space below the status bar and title, then shifts
        // it down past them. Example: screen 1600, title 100, box 600, status bar 50 gives
        // (1600-100-600-50)/2 = 425, plus 100 and 50, so topOffset is 575; integer division drops
        // an odd remaining pixel.
        int topOffset = (getResources().getDisplayMetrics().heightPixels - titleHeight - mZXingView.getScanBoxView().getRectHeight() - statusBarHeight) / 2 + titleHeight + statusBarHeight;
        mZXingView.getScanBoxView().setTopOffset(topOffset);

        int offset30 = getResources().getDimensionPixelOffset(R.dimen.dp_30);
        FrameLayout.LayoutParams lps = (FrameLayout.LayoutParams) mTvTips.getLayoutParams();
        // Puts the tip text 30dp below the box's bottom edge: with topOffset 575 and box height
        // 600 the margin is 1175 plus the pixel value of dp_30.
        lps.topMargin = topOffset + offset30 + mZXingView.getScanBoxView().getRectHeight();
        mTvTips.setLayoutParams(lps);
    }

    /**
     * 检查相机权限
     */
    private void checkCameraPermission() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "063c04e2320ae3ddb5645f3c0d7bb886", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "063c04e2320ae3ddb5645f3c0d7bb886", new Class[0], Void.TYPE);
            return;
        }
        mHasCameraPermission = PermissionUtils.hasCameraPermission(this);
        if (!mHasCameraPermission) {
            // Without permission the scanner is never started; the screen shows a toast, logs the
            // case and stays open.
            shortToast(R.string.nw_checkout_group_input_scan_denied);
            LoganLogger.log("GroupPurchase", "团购-没有相机权限");
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "51bc72359cde945aa57b7581fc15f2b0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "51bc72359cde945aa57b7581fc15f2b0", new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        // Frees the camera scanner after the base class has torn down its own state.
        mZXingView.release();
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8b5db5dc999ba605da8bb14995e2c28a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8b5db5dc999ba605da8bb14995e2c28a", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        // Camera permission is read from the flag set at creation, so a grant made while this
        // screen exists does not start scanning until it is recreated.
        if (mHasCameraPermission) {
            mZXingView.startScan();
        }
    }

    @Override
    @NonNull
    public GroupCouponQueryContract.QueryPresenter createPresenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "47abe7ec92bb6b1cb259b1e0fc0291df", 4611686018427387904L, new Class[0], GroupCouponQueryContract.QueryPresenter.class)) {
            return (GroupCouponQueryContract.QueryPresenter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "47abe7ec92bb6b1cb259b1e0fc0291df", new Class[0], GroupCouponQueryContract.QueryPresenter.class);
        }
        // Returns a new GroupCouponQueryPresenter on each call; onScanQRCodeSuccess reaches the
        // presenter through getPresenter().
        return new GroupCouponQueryPresenter();
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f179e592cb39be594587411cb16ce17a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f179e592cb39be594587411cb16ce17a", new Class[0], Void.TYPE);
            return;
        }
        super.onPause();
        if (mHasCameraPermission) {
            mZXingView.stopScan();
        }
    }

    @Override
    public void onScanQRCodeSuccess(String couponCode) {
        if (PatchProxy.isSupport(new Object[]{couponCode}, this, changeQuickRedirect, false, "c802ff4c5f23c4bd4ebaa6ef01f99a3b", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{couponCode}, this, changeQuickRedirect, false, "c802ff4c5f23c4bd4ebaa6ef01f99a3b", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Each decoded string goes to the presenter unchanged, with no trimming or format check,
        // and the second argument is always 1; the outcome comes back through
        // jumpToGroupPurchaseConsume, showMessageDialog or jumpToCheckoutPage. The code is also
        // written to the log.
        getPresenter().queryCoupon(couponCode, 1);
        LoganLogger.log("GroupPurchase", "团购-扫码输入券码：" + couponCode);
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5e8f790fb650efaf87432efd5defc015", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5e8f790fb650efaf87432efd5defc015", new Class[0], Void.TYPE);
            return;
        }
        // A camera failure only shows a toast and logs; the screen stays open for manual entry or
        // back.
        shortToast(R.string.nw_checkout_group_input_scan_fail);
        LoganLogger.log("GroupPurchase", "团购-扫码错误-onScanQRCodeOpenCameraError");
    }

    @Override
    public void jumpToGroupPurchaseConsume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "72059da7dad390fba021747608639817", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "72059da7dad390fba021747608639817", new Class[0], Void.TYPE);
            return;
        }
        // Leaves this screen open underneath; it is finished only by back or a CheckoutEvent2.
        GroupConsumeActivity.open(this);
    }

    @Override
    public void showMessageDialog(String titleText, String message) {
        if (PatchProxy.isSupport(new Object[]{titleText, message}, this, changeQuickRedirect, false, "d1b5495849262f24679d6a64e0720051", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{titleText, message}, this, changeQuickRedirect, false, "d1b5495849262f24679d6a64e0720051", new Class[]{String.class, String.class}, Void.TYPE);
            return;
        }
        // The dialog is built on AppUtils.getTopContext() instead of this activity, and the title
        // and message are shown exactly as the presenter passed them.
        ConfirmDialog confirmDialog = new ConfirmDialog(AppUtils.getTopContext());
        confirmDialog.setTitleText(titleText);
        confirmDialog.setMessage(message);
        confirmDialog.setChecked(true);
        confirmDialog.setConfirmTextResId(R.string.nw_confirm_vip_ok);
        confirmDialog.setConfirmListener(new ThrottledClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDebouncedClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "98a701b4faf8e6fca16f56683fcdadfc", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "98a701b4faf8e6fca16f56683fcdadfc", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Confirm restarts the scanner only when permission was granted at creation.
                if (mHasCameraPermission) {
                    mZXingView.startScan();
                }
            }
        });
        confirmDialog.setProgress(2);
        confirmDialog.show();
    }


    @Override
    public void jumpToCheckoutPage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c3dcc38e0f576ff8a15a14673c0a9c75", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c3dcc38e0f576ff8a15a14673c0a9c75", new Class[0], Void.TYPE);
            return;
        }
        // The event also reaches the subscription registerEvent made for this screen, and
        // onCheckoutEvent finishes on any CheckoutEvent2.
        RxBus.getInstance().post(new CheckoutEvent2());
        LoganLogger.log("GroupPurchase", "团购-扫描跳转到结账页");
    }
}
