/*
 * Turns Lollipop ScanCallback events into Handler messages tagged with scannerId in arg1. A what
 * of 0 carries one BleDevice, 1 carries the error code in arg2, and 16 carries a whole batch list.
 * The last batch is kept so that repeated deliveries are dropped.
 */
package com.android.scancenter.scan.api.api21;

import android.annotation.TargetApi;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;

import com.android.scancenter.scan.data.BleDevice;

import java.util.List;

@TargetApi(Build.VERSION_CODES.LOLLIPOP) class ScanResultHandler extends ScanCallback {
  private final Handler handler;
  private final int scannerId;
  private List<android.bluetooth.le.ScanResult> lastResults;

  public ScanResultHandler(int scannerId, Handler handler) {
    this.scannerId = scannerId;
    this.handler = handler;
  }

  @Override public void onScanFailed(int errorCode) {
    Message message = handler.obtainMessage();
    message.what = 1;
    message.arg2 = errorCode;
    message.arg1 = scannerId;
    handler.sendMessage(message);
  }

  @Override public void onScanResult(int callbackType, @Nullable ScanResult result) {
    if (result != null) {
      Message message = handler.obtainMessage();
      message.what = 0;
      // A result may lack a scan record, in which case BleDevice gets a null byte array.
      byte[] scanRecord = result.getScanRecord() == null ? null : result.getScanRecord().getBytes();
      message.obj = new BleDevice(
          result.getDevice(), result.getRssi(), scanRecord,
          result.getTimestampNanos());
      message.arg1 = scannerId;
      handler.sendMessage(message);
    }
  }

  @Override public void onBatchScanResults(List<ScanResult> results) {
    if (results != null && !results.isEmpty()) {
      // A batch counts as a repeat when it has the same size and the same first timestamp as the
      // last one sent. For example, two lists of 5 whose first results share a timestamp send only
      // one message.
      if (lastResults == null || lastResults.size() != results.size() || lastResults.get(0).getTimestampNanos() != results.get(0).getTimestampNanos()) {
        lastResults = results;
        Message message = handler.obtainMessage();
        message.what = 16;
        message.obj = results;
        message.arg1 = scannerId;
        handler.sendMessage(message);
      }
    }
  }
}
