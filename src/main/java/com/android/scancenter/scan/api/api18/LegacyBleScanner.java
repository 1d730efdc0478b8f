/*
 * Shares one legacy LE scan among all registered requests on pre-Lollipop devices. Each
 * ScanSetting maps to a listener built by ScanCallbackFactory. The first request starts the
 * hardware scan and later ones only join the map. Removing the last listener, whether by setting,
 * by tag or on failure, stops the scan. Results arrive on scanHandler through
 * LegacyLeScanCallback, and every type shares the single map, so getListeners ignores its type
 * argument.
 */
package com.android.scancenter.scan.api.api18;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.android.scancenter.scan.ScanDispatcher;
import com.android.scancenter.scan.api.BaseBleScanner;
import com.android.scancenter.scan.api.api21.ScanCallbackFactory;
import com.android.scancenter.scan.callback.BleScanCallback;
import com.android.scancenter.scan.callback.ScanResultListener;
import com.android.scancenter.scan.exception.BleDisableScanError;
import com.android.scancenter.scan.exception.BleRepetitionScanRequestError;
import com.android.scancenter.scan.exception.BleScanCallBackException;
import com.android.scancenter.scan.setting.ScanSetting;
import com.android.scancenter.scan.util.BluetoothAdapterHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2) public class LegacyBleScanner extends BaseBleScanner {

  /**
   * True while the hardware scan is running; it is set from the result of startLeScan and cleared
   * only by the private stopScan.
   */
  private boolean scanning = false;
  private final LegacyLeScanCallback leScanCallback;
  private final ConcurrentHashMap<ScanSetting, ScanResultListener> callbacks;

  public LegacyBleScanner(@NonNull BluetoothAdapterHelper helper) {
    super(helper);
    callbacks = new ConcurrentHashMap<>();
    leScanCallback = new LegacyLeScanCallback(scanHandler);
  }

  @NonNull @Override public ScanDispatcher createDispatcher() {
    return new ScanDispatcher(this);
  }

  @Nullable @Override public ConcurrentHashMap<ScanSetting, ScanResultListener> getListeners(int type) {
    return callbacks; //only one key type
  }

  @Override public void onScanFailed(int type, int errorCode) {
    // Every listener is told and removed, since all requests share the one scan; the hardware scan
    // is then stopped even if the map was already empty.
    Iterator<Map.Entry<ScanSetting, ScanResultListener>> it = callbacks.entrySet().iterator();
    while (it.hasNext()) {
      it.next().getValue().onScanFailed(new BleScanCallBackException(errorCode));
      it.remove();
    }
    stopScan();
  }

  /**
   * Returns whether the shared scan is running, so a repeated setting still returns true once the
   * scan is up, after its callback has received a repetition error.
   */
  @Override public boolean startScan(ScanSetting setting, BleScanCallback callback) {
    if (!scanning) {
      scanning = bluetoothHelper.startLeScan(leScanCallback);
    }
    if (scanning) {
      if (!callbacks.containsKey(setting)) {
        ScanResultListener iCallback =
            ScanCallbackFactory.create(setting, callback, mainThreadPoster, scanHandler);
        // A null listener means the factory has already sent onScanStart(false) and a failure to
        // the callback, so nothing is registered here.
        if (iCallback != null) {
          callbacks.put(setting, iCallback);
          notifyScanStarted(setting);
          callback.onScanStart(true);
        } else if (callbacks.isEmpty()) {
          stopScan();
        }
      } else {
        callback.onScanStart(false);
        callback.onScanFailed(new BleRepetitionScanRequestError());
      }
    } else {
      callback.onScanStart(false);
      callback.onScanFailed(new BleDisableScanError(bluetoothHelper.getAdapterState(), null));
    }
    return scanning;
  }

  @MainThread  @Override public void stopScan(ScanSetting setting) {
    // With no listeners there is nothing to stop, which also avoids a second stopScan after
    // onScanFailed has emptied the map.
    if (callbacks.size() == 0) {
      return;
    }
    ScanResultListener listener = callbacks.remove(setting);
      if (listener != null) {
      listener.onScanStopped();
    }
    if (callbacks.isEmpty()) {
      stopScan();
    }
  }

  @Override public void stopScanByTag(String tag) {
    List<ScanSetting> scanSettingList = findSettingsByTag(tag);
    if (!scanSettingList.isEmpty()) {
      for (ScanSetting setting : scanSettingList) {
        stopScan(setting);
      }
    }
  }

  /**
   * Stops the adapter scan, then drops queued result messages so no result reaches listeners after
   * the stop.
   */
  private void stopScan() {
    bluetoothHelper.stopLeScan(leScanCallback);
    leScanCallback.clearMessages();
    scanning = false;
    notifyScanStopped();
  }

  @NonNull private List<ScanSetting> findSettingsByTag(String tag) {
    List<ScanSetting> scanSettingList = new ArrayList<>();
    for (Map.Entry<ScanSetting, ScanResultListener> entry : callbacks.entrySet()) {
      if (entry != null && entry.getKey().getTag() != null && entry.getKey().getTag().equals(tag)) {
        scanSettingList.add(entry.getKey());
      }
    }
    return scanSettingList;
  }
}
