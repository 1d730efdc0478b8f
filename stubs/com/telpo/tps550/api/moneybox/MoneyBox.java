/*
 * 【替身】天波（Telpo）SDK 的钱箱（混淆名成员）：a() 开、b() 关。本机没有钱箱，两者什么也不做。
 */
package com.telpo.tps550.api.moneybox;

public final class MoneyBox {

    private MoneyBox() {
    }

    public static void a() {
    }

    public static void b() {
    }
}
