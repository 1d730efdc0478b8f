/*
 * 【替身】天波（Telpo）SDK 的串口热敏打印机（混淆名成员）：h() 关闭、f() 打开、g() 复位、i() 读状态、a(数据, 长度) 发送。
 * 本机没有天波打印机：关闭什么也不做，其余都抛 DeviceNotOpenException。
 */
package com.telpo.tps550.api.printer;

import com.telpo.tps550.api.DeviceNotOpenException;
import com.telpo.tps550.api.TelpoException;

public final class ThermalPrinter {

    private ThermalPrinter() {
    }

    public static void h() {
    }

    public static void f() throws TelpoException {
        throw new DeviceNotOpenException("no Telpo printer");
    }

    public static void g() throws TelpoException {
        throw new DeviceNotOpenException("no Telpo printer");
    }

    public static int i() throws TelpoException {
        throw new DeviceNotOpenException("no Telpo printer");
    }

    public static void a(byte[] data, int length) throws TelpoException {
        throw new DeviceNotOpenException("no Telpo printer");
    }
}
