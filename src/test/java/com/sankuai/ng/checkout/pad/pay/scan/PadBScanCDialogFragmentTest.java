package com.sankuai.ng.checkout.pad.pay.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.checkout.mobile.pay.scan.view.entity.ScanPayException;
import com.sankuai.ng.common.utils.AppContext;
import com.sankuai.ng.config.sdk.pay.PaymentConfig;
import com.sankuai.ng.consants.enums.PayTypeEnum;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * 结账页的 B 扫 C 弹窗（扫顾客的付款码）：按扫码支付弹出并显示金额；这里没有摄像头，开始扫码即提示摄像头打不开；
 * 扫到付款码后向支付网关取交易号收款，这里没有支付网关，收款失败交给弹窗的关闭回调。
 */
@RunWith(RobolectricTestRunner.class)
public class PadBScanCDialogFragmentTest {

    private FragmentActivity activity;

    @Before
    public void started() {
        AppContext.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    @Test
    public void withNoCameraAndNoPayGatewayTheScannedCodeFails() throws Exception {
        Order order = new Order(OrderBusinessTypeEnum.DINNER);
        DealDataContext.getInstance().updateOrder(order);
        PaymentConfig scan = new PaymentConfig.Builder().setSequence(PayTypeEnum.SCAN.getTypeId()).setName("扫码支付").build();
        final List<Throwable> errors = new ArrayList<>();
        PadBScanCDialogFragment dialog = PadBScanCDialogFragment.showWithCloseListener(activity.getSupportFragmentManager(),
                2800L, scan, new PadBScanCCallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        errors.add(throwable);
                    }
                });
        ShadowLooper.idleMainLooper();
        // 弹窗显示金额；开始扫码时摄像头打不开
        assertEquals("¥28", ((TextView) dialog.getView().findViewById(R.id.pad_qr_scan_sum)).getText().toString());
        assertEquals(activity.getString(R.string.nw_checkout_b_scan_c_qrcode_error), ShadowToast.getTextOfLatestToast());

        // 扫码枪或摄像头扫到付款码
        dialog.onScanQRCodeSuccess("286012345678901234");
        long end = System.currentTimeMillis() + 30000;
        while (errors.isEmpty() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertEquals(1, errors.size());
        assertTrue(errors.get(0) instanceof ScanPayException);
        assertNotNull(errors.get(0).getMessage());
    }
}
