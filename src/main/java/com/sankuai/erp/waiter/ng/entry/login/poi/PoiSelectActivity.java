/*
 * Lets the user pick one of the stores already logged in under an ep token and hands the choice
 * back to the launching activity. launch() starts it for a result with the token; onCreate loads
 * the store list through an RxJava chain into PoiAdapter while a POS scan listener records
 * merchant-number-to-IP pairs in ipList; a tap on a store attaches the matching IP and returns it
 * with RESULT_OK. Back, a missing token and onLoadErrorDialogConfirmed end through cancelAndFinish
 * with RESULT_CANCELED, and the caller decodes either outcome with parseResult.
 */
package com.sankuai.erp.waiter.ng.entry.login.poi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.base.service.utils.StatusBarUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.bean.PoiListTo;
import com.sankuai.erp.waiter.ng.tech.net.WaiterNetworkManager;
import com.sankuai.erp.waiter.ng.tech.net.service.RmsApiService;
import com.sankuai.erp.waiter.ng.tech.rx.RxErrorTransformer;
import com.sankuai.erp.waiter.ng.tech.rx.SubscriberFactory;
import com.sankuai.erp.waiter.ng.widget.ConfirmDialogUtils;
import com.sankuai.erp.waiter.service.actions.scan.DeviceInfo;
import com.sankuai.erp.waiter.service.actions.scan.PosScanManager;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 门店选择
 */

public class PoiSelectActivity extends AppCompatActivity implements PoiAdapter.OnPoiClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Intent extra keys: the token arrives under ARG_EP_TOKEN and the chosen PoiEntity returns
     * under ARG_POI_ENTITY.
     */
    private static final String ARG_POI_ENTITY = "arg_poi_entity";
    private static final String ARG_EP_TOKEN = "arg_ep_token";

    /**
     * launch and parseResult share this code; parseResult ignores results carrying any other
     * request code.
     */
    private static final int REQUEST_CODE = 1001;

    private PoiAdapter adapter;
    /**
     * Maps merchant number to the IP address reported by the POS scan; a later scan of the same
     * merchant overwrites the earlier IP.
     */
    private Map<String, String> ipList;

    public PoiSelectActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8a45b985cefad92669fd6faf0de484dd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8a45b985cefad92669fd6faf0de484dd", new Class[0], Void.TYPE);
            return;
        }
        // Both are created in the constructor, so they are non-null by the time onCreate wires
        // them to the list and the scan listener.
        adapter = new PoiAdapter();
        ipList = new HashMap<>();
    }

    public static void launch(Activity context, String epToken) {
        if (PatchProxy.isSupport(new Object[]{context, epToken}, null, changeQuickRedirect, true, "1c2a4627de37a53da9677a2b6e97b417", 4611686018427387904L, new Class[]{Activity.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, epToken}, null, changeQuickRedirect, true, "1c2a4627de37a53da9677a2b6e97b417", new Class[]{Activity.class, String.class}, Void.TYPE);
            return;
        }
        // The caller must be an Activity and should forward its onActivityResult arguments to
        // parseResult; a null or empty epToken makes the screen cancel immediately.
        Intent intent = new Intent(context, PoiSelectActivity.class);
        intent.putExtra(ARG_EP_TOKEN, epToken);
        ActivityCompat.startActivityForResult(context, intent, REQUEST_CODE, null);
    }

    @Nullable
    public static PoiEntity parseResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, null, changeQuickRedirect, true, "bcaca77a300a30a8e82ce924a8a6cc56", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, PoiEntity.class)) {
            return (PoiEntity) PatchProxy.accessDispatch(new Object[]{requestCode, resultCode, data}, null, changeQuickRedirect, true, "bcaca77a300a30a8e82ce924a8a6cc56", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, PoiEntity.class);
        }
        // Returns null unless all three checks pass. Example: pressing back gives RESULT_CANCELED,
        // so the result is null; a tap gives RESULT_OK with the entity extra, which is returned.
        if (requestCode != REQUEST_CODE) {
            return null;
        } else if (resultCode != Activity.RESULT_OK) {
            return null;
        } else if (data == null) {
            return null;
        }
        Serializable serializable = data.getSerializableExtra(ARG_POI_ENTITY);
        // instanceof also rejects a missing extra, since getSerializableExtra then returns null.
        if (serializable instanceof PoiEntity) {
            return (PoiEntity) serializable;
        } else {
            return null;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "dfeea901b74f1214526c2467783ffd10", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "dfeea901b74f1214526c2467783ffd10", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);

        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
        // The layout must be set before the findViewById calls below, which would otherwise return
        // null.
        setContentView(R.layout.nw_activity_poi_select);

        Intent intent = getIntent();
        // Without an intent or a non-empty token there is nothing to load, so the screen returns
        // RESULT_CANCELED at once and skips all list, scan and network setup.
        if (intent == null) {
            cancelAndFinish();
            return;
        }
        String epToken = intent.getStringExtra(ARG_EP_TOKEN);
        if (TextUtils.isEmpty(epToken)) {
            cancelAndFinish();
            return;
        }

        RecyclerView rvList = (RecyclerView) findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(PoiSelectActivity.this));
        rvList.setAdapter(adapter);

        findViewById(R.id.iv_back).setOnClickListener(new BackClickListener(PoiSelectActivity.this));
        adapter.setItemClickListener(PoiSelectActivity.this);
        // Each device found by the POS scan marks its merchant number as selected in the adapter
        // and records its IP in ipList, which onClick reads when a store is tapped.
        PosScanManager.getInstance().addListener(new PosScanManager.ScanTask() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDeviceFound(DeviceInfo device) {
                if (PatchProxy.isSupport(new Object[]{device}, this, changeQuickRedirect, false, "4dc5aac4a17b72c20fda23b6532f9f83", 4611686018427387904L, new Class[]{DeviceInfo.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{device}, this, changeQuickRedirect, false, "4dc5aac4a17b72c20fda23b6532f9f83", new Class[]{DeviceInfo.class}, Void.TYPE);
                    return;
                }
                adapter.addSelectedMerchant(device.merchantNo);
                ipList.put(device.merchantNo, device.ipAddress);
            }
        });
        final ContentLoadingProgressBar loadingProgressBar = (ContentLoadingProgressBar) findViewById(R.id.progress_bar);
        // The token-scoped request yields one PoiListTo. flatMap expands its pois into single
        // merchants, map turns each into a PoiEntity, and toList gathers them into one list
        // emitted when the stream completes, so an empty pois yields an empty list. The progress
        // bar is shown on subscribe and hidden after either completion or error, so a failure
        // hides it as well as success does.
        WaiterNetworkManager.getApi(RmsApiService.class)
                .getLoggedMerchants(epToken).compose(RxErrorTransformer.defaultErrorTransformer())
                // 从门店列表响应中提取所有门店子项
                .flatMap(PoiListFunc.INSTANCE)
                // 将门店子项映射为 PoiEntity
                .map(MerchantToEntityFunc.INSTANCE)
                .toList()
                // 加载等待开始
                .doOnSubscribe(ProgressShowAction.create(loadingProgressBar))
                // 加载等待结束
                .doAfterTerminate(HideProgressAction.create(loadingProgressBar))
                // 填充到列表中
                .subscribe(SubscriberFactory.create(PoiListConsumer.create(adapter), new ErrorConsumer(PoiSelectActivity.this)));
    }


    /**
     * Called by BackClickListener for the back view; it returns RESULT_CANCELED, so parseResult
     * yields null.
     */
    public final void onBackClicked(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "f6e412d0ccb1397b1f7369653360bf20", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "f6e412d0ccb1397b1f7369653360bf20", new Class[]{View.class}, Void.TYPE);
            return;
        }
        cancelAndFinish();
    }

    public static final rx.Observable toPoiListObservable(PoiListTo poiListTo) {
        // Used by PoiListFunc; emits one item per element of pois, in order, then completes.
        return PatchProxy.isSupport(new Object[]{poiListTo}, null, changeQuickRedirect, true, "2a0f2a753bd67db5aaac518ad1ee4e9d", 4611686018427387904L, new Class[]{PoiListTo.class}, rx.Observable.class) ? (rx.Observable) PatchProxy.accessDispatch(new Object[]{poiListTo}, null, changeQuickRedirect, true, "2a0f2a753bd67db5aaac518ad1ee4e9d", new Class[]{PoiListTo.class}, rx.Observable.class) : rx.Observable.from(poiListTo.pois);
    }

    public static final PoiEntity toPoiEntity(PoiListTo.Merchant merchant) {
        // Used by MerchantToEntityFunc; copies only name and merchant number, leaving ip empty
        // until onClick fills it.
        return PatchProxy.isSupport(new Object[]{merchant}, null, changeQuickRedirect, true, "8655cdb6913bab2e2fd3cadcd7675a23", 4611686018427387904L, new Class[]{PoiListTo.Merchant.class}, PoiEntity.class) ? (PoiEntity) PatchProxy.accessDispatch(new Object[]{merchant}, null, changeQuickRedirect, true, "8655cdb6913bab2e2fd3cadcd7675a23", new Class[]{PoiListTo.Merchant.class}, PoiEntity.class) : PoiEntity.create(merchant.name, merchant.merchantNo);
    }

    /**
     * as onError consumer
     */
    public final void onLoadError(Throwable throwable) {
        if (PatchProxy.isSupport(new Object[]{throwable}, this, changeQuickRedirect, false, "b8839aa78468ec2e9dae9a0eef9f36d4", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable}, this, changeQuickRedirect, false, "b8839aa78468ec2e9dae9a0eef9f36d4", new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        // The string resource is the fallback message passed to getErrorMessage; if the resolved
        // text is empty, no dialog is shown and the screen stays open.
        String errorMessage = RxErrorTransformer.getErrorMessage(throwable, AppUtils.getString(R.string.nw_poi_list_load_failed, new Object[0]));
        if (TextUtils.isEmpty(errorMessage)) {
            return;
        }

        ConfirmDialogUtils.showDialog(50, errorMessage, new PoiClickListener(PoiSelectActivity.this));
    }

    /**
     * Ends the screen as cancelled, the same outcome as the back button.
     */
    public final void onLoadErrorDialogConfirmed(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "0e9f469773b9f225c76f6f16df6dfec5", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "0e9f469773b9f225c76f6f16df6dfec5", new Class[]{View.class}, Void.TYPE);
            return;
        }
        cancelAndFinish();
    }

    private void cancelAndFinish() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3b0732b4a81c90c7e1f1362bbbcd0d77", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3b0732b4a81c90c7e1f1362bbbcd0d77", new Class[0], Void.TYPE);
            return;
        }
        // RESULT_CANCELED with no data makes parseResult return null for the caller.
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    public void onClick(PoiEntity poiEntity) {
        if (PatchProxy.isSupport(new Object[]{poiEntity}, this, changeQuickRedirect, false, "2fdf31fc3ac11bd1d364c6549666fb3c", 4611686018427387904L, new Class[]{PoiEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{poiEntity}, this, changeQuickRedirect, false, "2fdf31fc3ac11bd1d364c6549666fb3c", new Class[]{PoiEntity.class}, Void.TYPE);
            return;
        }
        Intent intent = new Intent();
        // Fills ip from the scan map, or with an empty string when no scan reported this merchant.
        // Example: if a scan recorded merchant M01, its IP is copied; an unscanned M02 gets an
        // empty string. This changes the passed entity itself before it is returned.
        poiEntity.ip = ipList.containsKey(poiEntity.merchantNo) ? ipList.get(poiEntity.merchantNo) : "";
        // The entity is Serializable, so it travels in the result Intent under ARG_POI_ENTITY for
        // parseResult to read.
        intent.putExtra(ARG_POI_ENTITY, poiEntity);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
