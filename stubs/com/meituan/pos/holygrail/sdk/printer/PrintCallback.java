/*
 * 【替身】美团 POS（holygrail）SDK 的打印结果回调：onPrintResult(码)。
 */
package com.meituan.pos.holygrail.sdk.printer;

import android.os.IInterface;
import android.os.RemoteException;

public interface PrintCallback extends IInterface {

    void onPrintResult(int code) throws RemoteException;
}
