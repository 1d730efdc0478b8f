/*
 * Chooses the listener that wraps a client's BleScanCallback for a ScanSetting. Scan type 3 needs
 * a batch callback and yields a BatchScanCallback2 built with the setting's filter and options.
 * Every other type yields a ScanCallbackDispatcher. A null result means the callback was
 * unsuitable and has already been told of the failure, so callers register nothing.
 */
package com.android.scancenter.scan.api.api21;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.android.scancenter.scan.api.BaseBleScanner;
import com.android.scancenter.scan.callback.BatchScanCallback;
import com.android.scancenter.scan.callback.BatchScanCallback2;
import com.android.scancenter.scan.callback.BleScanCallback;
import com.android.scancenter.scan.callback.ScanCallbackDispatcher;
import com.android.scancenter.scan.callback.ScanResultListener;
import com.android.scancenter.scan.exception.BleIllegalTypeError;
import com.android.scancenter.scan.setting.ScanSetting;
import com.android.scancenter.scan.statistics.StatisticsScanCallback;

public class ScanCallbackFactory {
  @Nullable
  public static ScanResultListener create(ScanSetting setting,
                                                    BleScanCallback scanCallback,
                                                    @NonNull BaseBleScanner.MainThreadPoster poster,
                                                    BaseBleScanner.ScanCallbackOptions options) {
    final ScanResultListener iCallback;
    switch (setting.getScanType()) {
      case 3:
        // A StatisticsScanCallback wrapper is unwrapped so the batch check sees the inner
        // callback. From then on the wrapper is bypassed: the inner callback is what
        // BatchScanCallback2 wraps and what receives any failure.
        if (scanCallback instanceof StatisticsScanCallback) {
          iCallback =
              createBatch(setting, ((StatisticsScanCallback) scanCallback).getWrappedCallback(),
                  poster, options);
        } else {
          iCallback = createBatch(setting, scanCallback, poster, options);
        }
        break;
      default:
        iCallback =
            new ScanCallbackDispatcher(scanCallback, poster, setting.getFilter());
        break;
    }
    return iCallback;
  }

  @Nullable
  private static ScanResultListener createBatch(
      ScanSetting setting,
      BleScanCallback scanCallback,
      @NonNull BaseBleScanner.MainThreadPoster poster,
      BaseBleScanner.ScanCallbackOptions options) {
    if (scanCallback instanceof BatchScanCallback) {
      return new BatchScanCallback2((BatchScanCallback) scanCallback, poster,
          setting.getFilter(), options);
    } else {
      // The failed start is reported on the callback itself before returning null.
      scanCallback.onScanStart(false);
      scanCallback.onScanFailed(new BleIllegalTypeError(" batch scan callback ,please use AbsBleBatchScanCallBack "));
      return null;
    }
  }
}
