/*
 * Runs one Lollipop LE scan per scan type and lets many ScanSettings share each. The first request
 * of a type builds ScanSettings and starts a scan with that type's ScanResultHandler; later
 * requests only add a listener through addCallback. When a type's last listener is removed, by
 * setting, by tag or on failure, that type's scan is stopped. The dispatcher reads listeners by
 * type through getListeners, matching the type that ScanResultHandler puts in arg1.
 */
package com.android.scancenter.scan.api.api21;

import android.annotation.TargetApi;
import android.bluetooth.le.ScanFilter;
import android.os.Build;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.android.scancenter.scan.ScanDispatcher;
import com.android.scancenter.scan.api.BaseBleScanner;
import com.android.scancenter.scan.callback.BleScanCallback;
import com.android.scancenter.scan.callback.ScanResultListener;
import com.android.scancenter.scan.exception.BleDisableScanError;
import com.android.scancenter.scan.exception.BleRepetitionScanRequestError;
import com.android.scancenter.scan.exception.BleScanCallBackException;
import com.android.scancenter.scan.setting.ScanSetting;
import com.android.scancenter.scan.util.BluetoothAdapterHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@TargetApi(Build.VERSION_CODES.LOLLIPOP) public class LollipopBleScanner
    extends BaseBleScanner {
  private static final int BATCH_SCAN_TYPE = 3;
  /**
   * Listeners grouped by scan type. An entry is created only when its first listener is stored,
   * and onScanFailed removes the whole entry.
   */
  private final HashMap<Integer, ConcurrentHashMap<ScanSetting, ScanResultListener>> callbacksByType =
      new HashMap(3);
  /**
   * Whether the hardware scan for a type is running; null means it has never started.
   */
  private final ConcurrentHashMap<Integer, Boolean> scanningByType = new ConcurrentHashMap(3);
  /**
   * One ScanResultHandler per type, kept so that stopScanForType hands the adapter the same
   * callback object the scan was started with.
   */
  private final ConcurrentHashMap<Integer, ScanResultHandler> handlersByType =
      new ConcurrentHashMap(3);

  public LollipopBleScanner(@NonNull BluetoothAdapterHelper helper) {
    super(helper);
  }

  /**
   * The type is used as scannerId, so every message from this handler names its scan type.
   */
  @NonNull private ScanResultHandler getOrCreateHandler(int type) {
    ScanResultHandler handler = handlersByType.get(type);
    if (handler == null) {
      handler = new ScanResultHandler(type, scanHandler);
      handlersByType.put(type, handler);
    }
    return handler;
  }

  @NonNull @Override public ScanDispatcher createDispatcher() {
    return new ScanDispatcher(this);
  }

  @Nullable @Override
  public ConcurrentHashMap<ScanSetting, ScanResultListener> getListeners(int type) {
    return callbacksByType.get(type);
  }

  /**
   * The type's map is removed before its listeners are notified, which leaves the type with no
   * listeners; its scan is then stopped.
   */
  @Override public void onScanFailed(int type, int errorCode) {
    final ConcurrentHashMap<ScanSetting, ScanResultListener> callbacks =
        callbacksByType.remove(type);
    if (callbacks != null) {
      for (Map.Entry<ScanSetting, ScanResultListener> entry : callbacks.entrySet()) {
        entry.getValue().onScanFailed(new BleScanCallBackException(errorCode));
      }
    }
    stopScanForType(type);
  }

  /**
   * Returns true only when this call started a new hardware scan. Joining a running scan returns
   * false even when the listener is added.
   */
  @Override public boolean startScan(ScanSetting setting, BleScanCallback callback) {
    Boolean scanning = scanningByType.get(setting.getScanType());
    if (scanning == null || !scanning) {

      android.bluetooth.le.ScanSettings scanSettings =
          new android.bluetooth.le.ScanSettings.Builder().setScanMode(toScanMode(setting))
              .setReportDelay(toReportDelay(setting))
              .build();

      // No filters are passed to the adapter; the listeners are built with the setting's filter
      // instead.
      scanning = bluetoothHelper.startScan(new ArrayList<ScanFilter>(), scanSettings, getOrCreateHandler(setting.getScanType()));

      scanningByType.put(setting.getScanType(), scanning);
      if (scanning) {
        addCallback(setting, callback);
        ConcurrentHashMap<ScanSetting, ScanResultListener> added = callbacksByType.get(setting.getScanType());
        if (added == null || added.isEmpty()) {
          stopScanForType(setting.getScanType());
          scanning = false;
        }
      } else {
        callback.onScanStart(false);
        callback.onScanFailed(
            new BleDisableScanError(bluetoothHelper.getAdapterState(), bluetoothHelper.isScannerAvailable()));
      }
    } else {
      addCallback(setting, callback);
      scanning = false;
    }
    return scanning;
  }

  /**
   * Scan type 2 runs in low-latency mode, every other type in balanced mode.
   */
  private int toScanMode(ScanSetting setting) {
    if (setting.getScanType() != 2) {
      return android.bluetooth.le.ScanSettings.SCAN_MODE_BALANCED;
    } else {
      return android.bluetooth.le.ScanSettings.SCAN_MODE_LOW_LATENCY;
    }
  }

  /**
   * Only batch scans on hardware that supports batching get a delay from the setting's batch
   * config. Zero asks for each result at once, so type 3 on hardware without batching still scans,
   * with immediate results.
   */
  private long toReportDelay(ScanSetting setting) {
    if (setting.getScanType() == BATCH_SCAN_TYPE && bluetoothHelper.isBatchScanSupported()) return setting.getBatchConfig().getReportDelay() ;
    return 0;
  }

  @MainThread @Override public void stopScan(ScanSetting setting) {
    ConcurrentHashMap<ScanSetting, ScanResultListener> callbacks =
        callbacksByType.get(setting.getScanType());
    // If nothing is registered for this type, there is no scan to stop.
    if (callbacks == null || callbacks.isEmpty()) {
      return;
    }
    ScanResultListener listener = callbacks.remove(setting);
    if (listener != null) {
      listener.onScanStopped();
    }
    if (callbacks.isEmpty()) {
      stopScanForType(setting.getScanType());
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
   * Searches every type's map. A setting with a null tag never matches, because the comparison
   * starts from tag.
   */
  @NonNull private List<ScanSetting> findSettingsByTag(@NonNull String tag) {
    List<ScanSetting> scanSettingList = new ArrayList<>();
    for (ConcurrentHashMap<ScanSetting, ScanResultListener> map : callbacksByType.values()) {
      if (map != null) {
        for (ScanSetting setting : map.keySet()) {
          if (tag.equals(setting.getTag())) {
            scanSettingList.add(setting);
          }
        }
      }
    }
    return scanSettingList;
  }

  /**
   * Marks the type idle so that the next startScan for it starts a fresh scan.
   */
  private void stopScanForType(int type) {
    bluetoothHelper.stopScan(getOrCreateHandler(type));
    scanningByType.put(type, false);
    notifyScanStopped();
  }

  /**
   * Synchronized so that two requests of the same type cannot both find no map and each store a
   * new one. The map is stored only when the factory returns a listener, so a rejected batch
   * callback leaves no empty entry.
   */
  private synchronized void addCallback(@NonNull ScanSetting scanSetting, BleScanCallback callback) {
    final ScanResultListener iCallback;

    ConcurrentHashMap<ScanSetting, ScanResultListener> listeners =
        callbacksByType.get(scanSetting.getScanType());
    if (listeners == null) {
      listeners = new ConcurrentHashMap<>(2);
      iCallback = ScanCallbackFactory.create(scanSetting, callback, mainThreadPoster, scanHandler);
      if (iCallback != null) {
        listeners.put(scanSetting, iCallback);
        callbacksByType.put(scanSetting.getScanType(), listeners);
        callback.onScanStart(true);
        notifyScanStarted(scanSetting);
      }
    } else if (!listeners.containsKey(scanSetting)) {
      iCallback =
           ScanCallbackFactory.create(scanSetting, callback, mainThreadPoster, scanHandler);
      if (iCallback != null) {
        listeners.put(scanSetting, iCallback);
        callback.onScanStart(true);
        notifyScanStarted(scanSetting);
      }
    } else {
      callback.onScanStart(false);
      callback.onScanFailed(new BleRepetitionScanRequestError());
    }
  }
}
