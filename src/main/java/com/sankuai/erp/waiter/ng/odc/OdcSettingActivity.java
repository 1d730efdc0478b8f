/*
 * Settings screen with a switch for the flag read by DishSettingsStore.isOdcTtsEnabled and a tip
 * chosen by whether ConfigCenter2 reports automatic order taking. launch starts it from any
 * Context. onCreate inflates the layout, binds the views and runs initView, which loads the stored
 * flag into the switch before attaching the listener. onVoiceSwitchChecked stores a new switch
 * value and confirms it with a toast.
 */
package com.sankuai.erp.waiter.ng.odc;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.base.WaiterBaseActivity;
import com.sankuai.erp.waiter.ng.config.ConfigCenter2;
import com.sankuai.erp.waiter.ng.tech.util.DishSettingsStore;
import com.sankuai.erp.waiter.ng.widget.ToastUtils;
import com.sankuai.erp.waiter.service.core.utils.AnalyticsUtils;

public class OdcSettingActivity extends WaiterBaseActivity {
    // Robust hot-fix redirect; when a patch is loaded, calls are dispatched to it
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.odc_sb)
    public Switch mSwitch;
    @BindView(R.id.setting_tip)
    public TextView mSettingTip;

    public OdcSettingActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
        }
    }

    /**
     * Static, so OdcFragment.onClick needs no instance; the intent carries no extras, so the
     * screen reads all its state from the stores.
     */
    public static void launch(Context context) {
        if (!PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            ActivityCompat.startActivity(context, new Intent(context, OdcSettingActivity.class), null);
        } else {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "", new Class[]{Context.class}, Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.nw_activity_odc_setting);
        // bind must follow setContentView because it looks the views up in the content just set,
        // and it must come before initView, which uses mSwitch and mSettingTip.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "", new Class[0], Void.TYPE);
            return;
        }
        setTitlebarTitle(R.string.nw_odc_setting);
        setTitlebarTheme(false);
        // The stored value is applied before the listener is attached, so restoring it neither
        // writes it back nor shows a toast.
        this.mSwitch.setChecked(DishSettingsStore.isOdcTtsEnabled());
        this.mSwitch.setOnCheckedChangeListener(OdcSettingCheckedListener.INSTANCE);
        // Auto order taking gives the auto tip; any other setting gives the manual tip.
        if (ConfigCenter2.getInstance().isAutoTakeOrder()) {
            this.mSettingTip.setText(R.string.nw_odc_setting_tip_auto);
        } else {
            this.mSettingTip.setText(R.string.nw_odc_setting_tip_manual);
        }
        // Reports a page view under this activity's page info key.
        AnalyticsUtils.reportView(getPageInfoKey(), "", null, "");
    }

    /**
     * Static and holds no state: it writes isChecked straight to DishSettingsStore, then shows the
     * open or close toast to match the value just stored.
     */
    public static final void onVoiceSwitchChecked(CompoundButton compoundButton, boolean isChecked) {
        if (PatchProxy.isSupport(new Object[]{compoundButton, new Byte(isChecked ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "", 4611686018427387904L, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{compoundButton, new Byte(isChecked ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "", new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        DishSettingsStore.setOdcTtsEnabled(isChecked);
        ToastUtils.show(isChecked ? R.string.nw_odc_voice_open : R.string.nw_odc_voice_close);
    }

    @Override
    public boolean showTitlebar() {
        return true;
    }
}
