/*
 * Developer settings page opened through router path /devlop/test; the activity only hosts a
 * PreferenceFragment that loads preferences_developer and attaches a handler to each keyed
 * preference. Handlers open routed pages or deep links, restart or stop FdMonitor, write sample
 * log lines at every level, and edit an sn value that falls back to the device serial.
 * bindPreferences must run after the XML is loaded, because each lookup by key needs that
 * preference to exist.
 */
package com.sankuai.ng.business.common.devtools;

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
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.DateUtils;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.waimai.router.annotation.RouterPage;
import com.sankuai.waimai.router.common.DefaultUriRequest;

@RouterPage(path = "/devlop/test")
public class DeveloperActivity extends AppCompatActivity {

    public static final  int  REQUEST_CODE_SHOW_FD = 2;
    private static final String TAG                = "DeveloperActivity";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_developer);
        // replace swaps out any fragment already in nw_fl_dev, including one restored after
        // recreation, so only one settings list is shown.
        getFragmentManager().beginTransaction()
                .replace(R.id.nw_fl_dev, new DeveloperFragment())
                .commit();
    }

    /**
     * Static nested so the framework can recreate the fragment without a reference to the outer
     * activity.
     */
    public static class DeveloperFragment extends PreferenceFragment {

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.preferences_developer);
            bindPreferences();
        }

        /**
         * 为 preference 绑定监听器。
         */
        private void bindPreferences() {
            /* 环境选择 */
            getPreferenceManager().findPreference("nw_dev_preference_env")
                    .setOnPreferenceClickListener(this::openEnvList);
            // Results of findPreference are used without null checks, so every key bound here must
            // exist in preferences_developer, or onCreate throws.
            getPreferenceManager().findPreference("nw_dev_preference_robust_dev")
                    .setOnPreferenceClickListener(this::openRobustDevMode);
            getPreferenceManager().findPreference("nw_dev_preference_robust_test")
                    .setOnPreferenceClickListener(this::onRobustTestClicked);
            getPreferenceManager().findPreference("nw_dev_preference_fd")
                    .setOnPreferenceChangeListener(DeveloperFragment::onMonitorToggled);
            getPreferenceManager().findPreference("nw_dev_preference_ui")
                    .setOnPreferenceClickListener(this::openPxeUi);

            getPreferenceManager().findPreference("nw_dev_preference_log")
                    .setOnPreferenceClickListener(DeveloperFragment::writeLogSamples);
            final Preference preference = getPreferenceManager().findPreference("nw_dev_preference_sn");
            // The summary shows the saved sn, or Build.SERIAL when nothing has been saved under
            // that key.
            preference.setSummary(String.format("sn：%s", preference.getSharedPreferences().getString("nw_dev_preference_sn", Build.SERIAL)));
            preference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @SuppressLint("ApplySharedPref")
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {
                    // An empty entry is rejected: the field is reset to Build.SERIAL, which
                    // setText persists, and returning false keeps the empty text from being
                    // stored. Any non-empty text is accepted and shown in the summary.
                    final String val = (String) newValue;
                    boolean flag;
                    if (StringUtils2.isEmpty((CharSequence) val)) {
                        final String sn = Build.SERIAL;
                        ((EditTextPreference) preference).setText(sn);
                        preference.setSummary(String.format("sn：%s", sn));
                        flag = false;
                    } else {
                        preference.setSummary(String.format("sn：%s", val));
                        flag = true;
                    }
                    return flag;
                }
            });

            getPreferenceManager().findPreference("nw_dev_loading_log")
                    .setOnPreferenceClickListener(this::openAccountDebug);
        }

        /**
         * Each click handler returns true to mark the click as consumed, so no further handling
         * runs.
         */
        final boolean openEnvList(Preference preference) {
            new DefaultUriRequest(getActivity(), "/env/list")
                    .putExtra("isPhone", true)
                    .l();
            return true;
        }

        final boolean openRobustDevMode(Preference preference) {
            final Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // setPackage limits resolution of this VIEW intent to this app's own components.
            intent.setData(Uri.parse("exampleapp://www.app.example/robust/devMode"));
            intent.setPackage(getActivity().getPackageName());
            startActivity(intent);
            return true;
        }

        final boolean onRobustTestClicked(Preference preference) {
            doNothing();
            return true;
        }

        /**
         * newValue is parsed from its string form, so anything other than "true", ignoring case,
         * counts as off. Enabling always calls stop before start, so the monitor begins from a
         * stopped state each time.
         */
        static boolean onMonitorToggled(Preference preference, Object newValue) {
            if (Boolean.parseBoolean(newValue.toString())) {
                 com.sankuai.ng.business.common.devtools.monitor.FdMonitor.getInstance().stop();
                 com.sankuai.ng.business.common.devtools.monitor.FdMonitor.getInstance().start();
            } else {
                 com.sankuai.ng.business.common.devtools.monitor.FdMonitor.getInstance().stop();
            }
            return true;
        }

        final boolean openPxeUi(Preference preference) {
            try {
                // Any exception from parsing or launching is logged, for example no activity
                // handling the link, and the click still counts as handled.
                Uri uri = Uri.parse("exampleapp://www.app.example/food/pxe?&functionType=7");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            } catch (Exception e) {
                Logger2.error(TAG, "nw_dev_preference_ui", e);
            }
            return true;
        }

        /**
         * Writes a marker line and then one line each at debug, info, warn and error under tag
         * LOG_TEST, all stamped with the same time. The exception is never thrown; it only
         * supplies a stack trace to the warn and error lines.
         */
        static boolean writeLogSamples(Preference preference) {
            String time = DateUtils.formatTime(System.currentTimeMillis());
            UnsupportedOperationException exception = new UnsupportedOperationException("模拟错误异常");
            Logger2.info("LOG_TEST", "============模拟日志-LogHelper==========");
            Logger2.debug("LOG_TEST", "日志测试-LogHelper.d-" + time);
            Logger2.info("LOG_TEST", "日志测试-LogHelper.i-" + time);
            Logger2.warn("LOG_TEST", "日志测试-LogHelper.w-" + time, exception);
            Logger2.error("LOG_TEST", "日志测试-LogHelper.e-" + time, exception);
            return true;
        }

        /**
         * Opens route /account/debug even though the key it is bound to is nw_dev_loading_log.
         */
        final boolean openAccountDebug(Preference preference) {
            new DefaultUriRequest(getActivity(), "/account/debug").l();
            return true;
        }

        /**
         * Called by onRobustTestClicked, so that click is consumed without any effect.
         */
        private void doNothing() {
            // nothing to do
        }
    }
}
