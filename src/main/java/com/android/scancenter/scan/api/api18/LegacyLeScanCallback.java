/*
 * Bridges the pre-Lollipop LE scan callback onto a Handler: each non-null device becomes a message
 * with what 0 carrying a BleDevice. Because onLeScan supplies no timestamp, the arrival time from
 * elapsedRealtimeNanos is used instead.
 */
package com.android.scancenter.scan.api.api18;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import com.android.scancenter.scan.data.BleDevice;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2) class LegacyLeScanCallback implements BluetoothAdapter.LeScanCallback {
  private final Handler handler;

  public LegacyLeScanCallback(Handler handler) {
    this.handler = handler;
  }

  @Override public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
    if (device != null) {
      Message message = handler.obtainMessage();
      message.what = 0;
      message.obj = new BleDevice(device, rssi, scanRecord, SystemClock.elapsedRealtimeNanos());
      handler.sendMessage(message);
    }
  }

  /**
   * Only what 0 is removed, which is the only code this class sends.
   */
  final void clearMessages() {
    handler.removeMessages(0);
  }
}
