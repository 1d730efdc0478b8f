/*
 * Hosts the developer settings screen: the activity swaps a DeveloperFragment into its layout
 * container, and the fragment inflates a preference XML and wires each preference to a handler.
 * Click listeners built with the fragment call back into its public methods. Those methods open
 * the environment list, fire a deep link into this app's own package, or show a toast. A
 * serial-number preference shows the stored value or the device serial, and falls back to the
 * serial when cleared. A switch handler turns the floating monitor window on or off.
 */
package com.sankuai.erp.waiter.ng.entry;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.monitor.FloatMonitor;
import com.sankuai.erp.waiter.ng.widget.ToastUtils;
import com.sankuai.ng.business.env.android.EnvListActivity;
import com.sankuai.ng.commonutils.StringUtils;

/**
 * 开发者选项页面
 */
public class DeveloperActivity extends AppCompatActivity {
    public static final int REQUEST_CODE_SHOW_FD = 2;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nw_activity_developer);

        // Using replace rather than add keeps a single fragment in the container, so a fresh
        // fragment takes the place of any restored one.
        getFragmentManager()
                .beginTransaction()
                .replace(R.id.nw_fl_dev, new DeveloperFragment())
                .commit();
    }

    public static class DeveloperFragment extends PreferenceFragment {

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.nw_preferences_developer);
            // Listeners can only be attached after the preferences are inflated, because
            // findPreference looks keys up in the loaded hierarchy. A key missing from the XML
            // would return null here.
            initPreferenceListeners();
        }

        private void initPreferenceListeners() {
            getPreferenceManager().findPreference("nw_dev_preference_env").setOnPreferenceClickListener(new EnvListClickListener(this));
            getPreferenceManager().findPreference("nw_dev_preference_robust_dev").setOnPreferenceClickListener(new RobustDevModeClickListener(this));
            getPreferenceManager().findPreference("nw_dev_preference_robust_test").setOnPreferenceClickListener(new DeveloperPreferenceClickListener(this));
            getPreferenceManager().findPreference("nw_dev_preference_fd").setOnPreferenceChangeListener(DeveloperPreferenceChangeListener.INSTANCE);
            final Preference snPreference = getPreferenceManager().findPreference("nw_dev_preference_sn");
            // The summary reads the same key the preference saves to, and defaults to Build.SERIAL
            // when nothing is stored yet.
            snPreference.setSummary(String.format("sn：%s", snPreference.getSharedPreferences().getString("nw_dev_preference_sn", Build.SERIAL)));
            snPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                @SuppressLint("ApplySharedPref")
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    String sn = (String) newValue;
                    // 为空时恢复为设备序列号
                    if (StringUtils.isEmpty((CharSequence) sn)) {
                        String sn1 = Build.SERIAL;
                        ((EditTextPreference) preference).setText(sn1);
                        preference.setSummary(String.format("sn：%s", sn1));
                        return false;
                    }
                    preference.setSummary(String.format("sn：%s", sn));

                    return true;
                }
            });
        }

        public final boolean openEnvList(Preference preference) {
            Intent localIntent = new Intent(getActivity(), EnvListActivity.class);
            localIntent.putExtra("isPhone", true);
            startActivity(localIntent);
            return true;
        }

        public final boolean openRobustDevMode(Preference preference) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse("exampleapp://www.vendor.example/robust/devMode"));
            // Limiting the intent to this app's package means only an activity in this app can
            // handle the deep link.
            intent.setPackage(getActivity().getPackageName());
            startActivity(intent);
            return true;
        }

        public final boolean onRobustTestClick(Preference preference) {
            showHotfixToast();
            return true;
        }

        /**
         * Static, so it needs no fragment instance. The value is parsed from its text, so only
         * "true" in any case turns the monitor on. Switching on hides the window and then shows it
         * if permitted; switching off only hides it. Returning true lets the switch save the new
         * value.
         */
        public static final boolean onMonitorSwitchChange(final Preference preference, Object object) {
            if (Boolean.parseBoolean(object.toString())) {
                FloatMonitor.getInstance().hideWindow();
                FloatMonitor.getInstance().showWhenPermitted();
            } else {
                FloatMonitor.getInstance().hideWindow();
            }
            return true;
        }

        private void showHotfixToast() {
            ToastUtils.show("热修复前22");
        }
    }
}
