/*
 * A single shared listener that forwards the uuid delivered by the uuid SDK to UuidInit.storeUuid,
 * which writes it into AppInfo.uuid.
 */
package com.sankuai.erp.waiter.init;

import android.content.Context;

import com.meituan.uuid.UUIDListener;

public class UuidNotifier implements UUIDListener {

    public static final UuidNotifier INSTANCE = new UuidNotifier();

    @Override
    public void notify(Context context, String s) {
        UuidInit.storeUuid(context, s);
    }
}
