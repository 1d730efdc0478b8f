/*
 * Screen that scans coupon codes with the camera and hands each decoded string to a
 * GroupCouponPayPresenter for verification. It can open the manual-entry screen for the same pay
 * type, and it shows a buy-coupon suggestion only for some pay types and configurations. Camera
 * permission is requested when missing at start and checked again in onResume; the result gates
 * every scan start and stop in onResume, onPause and the dialog callbacks. Presenter outcomes come
 * back through the GroupPayView methods. Like the input screen, it finishes on any
 * PayResultEvent, so an error posted by jumpToCheckoutPage from either screen closes both.
 */
package com.sankuai.ng.checkout.mobile.pay.group;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.PermissionChecker;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sankuai.erp.component.vision.code.core.QRCodeView;
import com.sankuai.erp.component.vision.code.zxing.ZXingView;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.common.horn.HornConfigCenter;
import com.sankuai.ng.checkout.mobile.CheckoutMobileBaseActivity;
import com.sankuai.ng.checkout.mobile.pay.event.PayResultEvent;
import com.sankuai.ng.checkout.mobile.pay.group.mvp.contract.GroupPayContract;
import com.sankuai.ng.checkout.mobile.pay.group.mvp.presenter.GroupCouponPayPresenter;
import com.sankuai.ng.consants.enums.PayTypeEnum;
import com.sankuai.ng.checkout.service.common.exception.PayBizException;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.utils.StatusBarUtils;
import com.sankuai.ng.common.widget.mobile.ViewClickListener;
import com.sankuai.ng.common.widget.mobile.dialog.CommonDialog;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.deal.data.sdk.transfer.PayHelper;
import com.sankuai.ng.deal.sdk.DealOperations;
import com.sankuai.ng.rxbus.RxBus;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 类介绍:团购扫码界面
 */
public class GroupCodeScanActivity extends CheckoutMobileBaseActivity<GroupPayContract.GroupPayPresenter> implements QRCodeView.Delegate, GroupPayContract.GroupPayView {

    private static final String LOG_TAG = "GROUP_PAY";
    private static final int REQUEST_CODE_CAMERA_PERMISSION = 1;
    /**
     * Request code passed to startActivityForResult when open launches this screen.
     */
    public static final int REQ_GROUP_PURCHASE_CODE = 200;
    protected final CompositeDisposable mDisposable = new CompositeDisposable();
    /**
     * 扫码View
     */
    private ZXingView mZXingView;
    /**
     * 标题
     */
    private TextView mTvTitle;
    /**
     * 手动输入券码
     */
    private TextView mRightMenu;
    /**
     * 上方标题栏
     */
    private ViewGroup mTitleBar;
    /**
     * 扫描提示
     */
    private TextView mTvTips;
    /**
     * 是否有相机权限
     */
    private boolean mHasCameraPermission = false;
    /**
     * 购券提示
     */
    private ViewGroup mBuyCouponSuggest;

    protected int payTypeId;
    private boolean isBeforePay = false;
    /**
     * Builds the coupon services for the current order before the screen starts, so they already
     * exist when the screen verifies codes. The KMP service is created only when the
     * enableKmpGroupon config flag is on.
     */
    public static void open(Activity activity, int payTypeId, Boolean isBeforePay) {

        GroupCouponManager.getInstance().createGroupCouponService(DealOperations.getInstance().getOrder(), payTypeId);
        if(HornConfigCenter.getInstance().businessConfig.enableKmpGroupon){
            GroupCouponManager.getInstance().createKmpGroupCouponService(DealOperations.getInstance().getOrder(), payTypeId);
        }
        Intent intent = new Intent(activity, GroupCodeScanActivity.class);
        // CLEAR_TOP reuses an existing instance of this screen in the task and removes screens
        // above it, instead of stacking a second scanner.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("isBeforePay",isBeforePay);
        intent.putExtra("extra_pay_type", payTypeId);
        activity.startActivityForResult(intent, REQ_GROUP_PURCHASE_CODE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ck_mobile_checkout_group_scan_code;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered right after super.onCreate, so the subscription exists for the whole life of
        // the screen until onDestroy disposes it.
        registerEvent();
    }

    private void registerEvent() {
        mDisposable.add(RxBus.getInstance().toObservable(PayResultEvent.class).subscribe(this::onPayResultEvent));
    }

    private void onPayResultEvent(PayResultEvent event) throws Exception {
        // Any PayResultEvent, whether it holds a value or an error, closes the scanner.
        finish();
    }

    @Override
    public void initView() {
        if(getIntent()!=null){
            // Falls back to the MT_GROUP type id when the intent lacks the extra; the title and
            // the suggestion check below both use this value.
            payTypeId = getIntent().getIntExtra("extra_pay_type", PayTypeEnum.MT_GROUP.getTypeId());
        }
        findViewById(R.id.iv_group_toolbar_back).setOnClickListener(this::onBackClick);
        mTvTitle = (TextView) findViewById(R.id.tv_toolbar_title);
        mTvTitle.setText(GroupPayUtils.getVerifyLabel(payTypeId));
        mTitleBar = (ViewGroup) findViewById(R.id.iv_toolbar);

        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        //标题栏下移状态栏高度
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mTitleBar.getLayoutParams();
        // Adds the status bar height to the bar's existing margin; adjustScanBox then counts that
        // height again when it places the scan box below the bar.
        layoutParams.topMargin += statusBarHeight;
        mTitleBar.setLayoutParams(layoutParams);

        // Only records whether the camera permission is granted and shows a toast if not; it never
        // asks for the permission.
        checkCameraPermission();

        mRightMenu = (TextView) findViewById(R.id.iv_toolbar_menu);
        mRightMenu.setOnClickListener(this::onNumberInputClick);
        //排除指定的团购支付类型，且版本号大于5090000
        boolean showTip = !PayHelper.isMeituanCouponPay(payTypeId) && !PayHelper.isDianpingCouponPay(payTypeId) &&
                !PayHelper.isPlatformCouponPay(payTypeId) && ShopInfoManager.getInstance().getVersionCode() > 5090000;

        // The suggestion appears only when the pay type is none of the three coupon kinds checked
        // through PayHelper, the shop version code exceeds 5090000, the KMP flag is on and this is
        // not a before-pay flow. It reads isBeforePay, which createPresenter must already have
        // set.
        boolean showSuggest = showTip && HornConfigCenter.getInstance().businessConfig.enableKmpGroupon && !isBeforePay;

        mBuyCouponSuggest = (ViewGroup) findViewById(R.id.buy_coupon_suggest);
        mBuyCouponSuggest.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // Records the click with this event id before opening the suggestion page.
                writeMC("b_eco_fb0ox2mc_mc");
                jumpToGroupSuggestPage();
            }
        });
        mBuyCouponSuggest.setVisibility(showSuggest ? View.VISIBLE : View.GONE);

        mTvTips = (TextView) findViewById(R.id.view_tips);

        mZXingView = (ZXingView) findViewById(R.id.view_scan);
        mZXingView.setDelegate(this);
        mZXingView.setZoomModelBlackList(HornConfigCenter.getInstance().businessConfig.notSupportZoomScanModels);
        // Posted to the view so it runs after layout, when the title bar's measured height is
        // known rather than zero.
        mZXingView.post(() -> adjustScanBox(statusBarHeight));
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onNumberInputClick(View view) {
        GroupCodeInputActivity.open(this, payTypeId,isBeforePay);
    }

    /**
     * Centres the scan box in the screen height left below the title bar and places the tip text
     * 30dp under it. Example: heightPixels 2000, titleHeight 100, rect height 600, status bar 60
     * gives height 1900, space (1900 - 600 - 60) / 2 = 620, box top 100 + 60 + 620 = 780, and tip
     * margin 780 + dp_30 + 600.
     */
    private void adjustScanBox(int statusBarHeight) {
        int titleHeight = mTitleBar.getMeasuredHeight();
        int height = getResources().getDisplayMetrics().heightPixels - titleHeight;
        int boxTopViewSpace = (height - mZXingView.getScanBoxView().getRectHeight() - statusBarHeight) / 2;
        int boxTopToolbarSpace = titleHeight + statusBarHeight + boxTopViewSpace;
        mZXingView.getScanBoxView().setTopOffset(boxTopToolbarSpace);

        int tvSpace = getResources().getDimensionPixelOffset(R.dimen.dp_30);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mTvTips.getLayoutParams();
        layoutParams.topMargin = boxTopToolbarSpace + tvSpace + mZXingView.getScanBoxView().getRectHeight();
        mTvTips.setLayoutParams(layoutParams);
    }

    private void checkCameraPermission() {
        int cameraPermission = PermissionChecker.checkSelfPermission(this, Manifest.permission.CAMERA);
        mHasCameraPermission = cameraPermission == PackageManager.PERMISSION_GRANTED;
        if (!mHasCameraPermission) {
            ToastUtils.show(getString(R.string.nw_checkout_group_input_scan_denied));
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_CAMERA_PERMISSION);
                Logger2.info(LOG_TAG, "团购-没有相机权限");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the scanner view in addition to disposing the bus subscription.
        mZXingView.destroy();
        if (!mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Scanning runs only between onResume and onPause, and only when the permission is
        // granted; it is checked again here, so a grant made while away takes effect.
        mHasCameraPermission = PermissionChecker.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
        if (mHasCameraPermission) {
            mZXingView.startScan();
        }
    }

    @NonNull
    @Override
    public GroupPayContract.GroupPayPresenter createPresenter() {
        if(getIntent()!=null){
            isBeforePay = getIntent().getBooleanExtra("isBeforePay",false);
        }
        GroupCouponPayPresenter presenter = new GroupCouponPayPresenter();
        presenter.setBeforePay(isBeforePay);
        return presenter;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mHasCameraPermission) {
            mZXingView.stopScan();
        }
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // The second argument is 1 on this scan path, while the manual-entry screen passes 0.
        getPresenter().verifyCoupon(result, 1, isBeforePay);
        Logger2.info(LOG_TAG, "团购-扫码输入券码：" + result);
        mRightMenu.setEnabled(false);
        // The manual-entry menu stays disabled for 1000 ms after each scan result, while
        // verification of the scanned code starts.
        mRightMenu.postDelayed(this::reenableRightMenu, 1000);
    }

    private void reenableRightMenu() {
        mRightMenu.setEnabled(true);
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        ToastUtils.show(getString(R.string.nw_checkout_group_input_scan_fail));
            Logger2.info(LOG_TAG, "团购-扫码错误-onScanQRCodeOpenCameraError");
    }

    @Override
    public void jumpToGroupPurchaseConsume() {
        GroupConsumeActivity.open(this, payTypeId,isBeforePay);
    }

    @Override
    public void showMessageDialog(String title, String message) {
        // 点击确认后，有相机权限时恢复扫码
        CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.setTitle(title);
        commonDialog.setMessage(message);
        commonDialog.setConfirmText(R.string.nw_ck_i_know);
        commonDialog.setConfirmListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // Confirming the message restarts the camera, if permitted, so the next code can
                // be scanned.
                if (mHasCameraPermission) {
                    mZXingView.startScan();
                }
            }
        });
        commonDialog.setButtonMode(2);
        commonDialog.show();
    }

    @Override
    public void handleBeforePayError(String dialogTitle, String message) {
        CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.setTitle(dialogTitle);
        commonDialog.setMessage(message);
        commonDialog.setConfirmText(R.string.nw_ck_i_know);
        commonDialog.setConfirmListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                jumpToCheckoutPage();
            }
        });
        commonDialog.setButtonMode(2);
        commonDialog.show();
    }

    @Override
    public void handleBeforePayVoucherCoupon() {
            CommonDialog commonDialog = new CommonDialog(this);
            commonDialog.setTitle(ResourceUtils.getString(R.string.nw_checkout_group_beforepay_voucher_coupon_title));
            commonDialog.setMessage(ResourceUtils.getString(R.string.nw_checkout_group_beforepay_voucher_coupon_content));
            commonDialog.setCancelText(R.string.nw_ck_i_know);
            commonDialog.setCancelListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    jumpToCheckoutPage();
                }
            });
            commonDialog.setConfirmText(ResourceUtils.getString(R.string.nw_checkout_group_check_coupon_again));
            commonDialog.setConfirmListener(new ViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    // Checking again restarts scanning, if permitted, instead of leaving the
                    // screen.
                    if (mHasCameraPermission) {
                        mZXingView.startScan();
                    }
                }
            });
            commonDialog.setButtonMode(1);
            commonDialog.show();
    }

    @Override
    public void startSpotAndShowRect() {
        if (mHasCameraPermission) {
            // Waits 2000 ms before resuming scanning, and does nothing without camera permission.
            mZXingView.postDelayed(this::resumeScan, 2000);
        }
    }

    private void resumeScan() {
        mZXingView.startScan();
    }

    @Override
    public void jumpToCheckoutPage() {
        // Posts an error-only event, so hasValue is false; this screen and the input screen both
        // finish on receiving it.
        PayBizException exception = new PayBizException("数据异常", false, true);
        PayResultEvent event = new PayResultEvent(exception);
        RxBus.getInstance().post(event);
        Logger2.info(LOG_TAG, "团购-扫描跳转到结账页");
    }

    @Override
    protected boolean needLoadOrder() {
        return false;
    }

    @Override
    public boolean hideSystemUI() {
        return false;
    }

    public void jumpToGroupSuggestPage() {
        // Passes only the pay type; the before-pay flag is not forwarded, since the suggestion is
        // never shown in a before-pay flow.
        GroupSuggestActivity.open(this, payTypeId);
    }
}
