/*
 * Developer screen that first checks whether a fixed host is reachable, then either closes itself
 * or wires its buttons. The mns buttons record a type through GroupCodeScanRunnable and broadcast
 * it. Another button hands today's date and a shop-tagged name to Logan's upload. The last one
 * moves a stored config-change time back by one day. Listeners are attached only after the
 * reachability result arrives on the main thread.
 */
package com.sankuai.ng.business.common.devtools;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.preference.Preference2;
import com.sankuai.ng.common.preference.PreferenceFactory;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.commonutils.NetworkUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DevToolsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dev_tools);
        checkNetWork();
    }

    private void checkNetWork() {
        // The source emits a single value and never completes, so the subscriber runs exactly once
        // per check.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
                    @Override
                    public void subscribe(ObservableEmitter<Boolean> emitter) {
                        emitter.onNext(NetworkUtils.ping("devtools-check.example"));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean result) throws Exception {
                         handleNetworkResult(result);
                    }

                    private void handleNetworkResult(Boolean b) {
                        // A false result closes the screen before any button has a listener, so
                        // none of the tools can be used without a reachable host.
                        if (!b) {
                            DevToolsActivity.this.finish();
                        } else {
                            initView();
                        }
                    }
                });
    }

    /**
     * Each mns button passes a fixed code to onMnsTypeChanged: start gives 0, pull stop gives 1,
     * push stop gives 2 and stop gives 3.
     */
    private void initView() {
        findViewById(R.id.btn_mns_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMnsTypeChanged(0);
            }
        });
        findViewById(R.id.btn_mns_stop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMnsTypeChanged(3);
            }
        });
        findViewById(R.id.btn_mns_pull_stop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMnsTypeChanged(1);
            }
        });
        findViewById(R.id.btn_mns_push_stop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMnsTypeChanged(2);
            }
        });
        findViewById(R.id.btn_shark_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These defaults survive if ShopInfoManager throws, so the report is still sent.
                // If both calls fail, the tag becomes "logan-report--1".
                String shopName = "";
                int shopId = -1;
                try {
                    shopName = ShopInfoManager.getInstance().getShopName();
                    shopId = ShopInfoManager.getInstance().getShopId();
                } catch (Exception ignored) {
                }
                // Only the current day is passed, formatted yyyy-MM-dd in the device's default
                // time zone, as the single element of the array.
                String logDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
                com.dianping.networklog.Logan.upload(new String[]{logDate}, "logan-report-" + shopName + "-" + shopId);
            }
        });
        final TextView lastTimeText = (TextView) findViewById(R.id.tv_config_time_change_lasttime);
        findViewById(R.id.btn_config_time_change_one_day).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Preference2 preference = PreferenceFactory.getInstance().getDefaultPreference();
                // The key must already exist. Otherwise nothing is written and a toast asks the
                // user to check the ls version.
                if (preference.contains("config_change_time")) {
                    long time = preference.getLong("config_change_time", System.currentTimeMillis());
                    // Each tap subtracts 86,400,000 ms from the stored value, so three taps move
                    // it back three days.
                    preference.putLong("config_change_time", time - 24 * 60 * 60 * 1000).apply();
                    // The label shows the value read before the subtraction, not the one just
                    // stored.
                    lastTimeText.setText("上次更新时间:"+time);
                } else {
                    ToastUtils.show("没有这个值，请确认ls版本");
                }
            }
        });
    }

    /**
     * The type is set on GroupCodeScanRunnable before the broadcast goes out, so both carry the
     * same value.
     */
    private void onMnsTypeChanged(int type) {
        GroupCodeScanRunnable.setMnsType(type);
        sendMnsBroadCast(type);

    }

    /**
     * Receivers must register for action "LsDev" and read the int extra "push_type". No package is
     * set on this intent.
     */
    private void sendMnsBroadCast(int type) {
        Intent planCBroadCast = new Intent("LsDev");
        planCBroadCast.putExtra("push_type", type);
        sendBroadcast(planCBroadCast);
    }
}
