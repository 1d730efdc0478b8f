/*
 * Holds only a public static ChangeQuickRedirect field and no constants.
 */
package com.sankuai.erp.component.qrcode;

import com.meituan.robust.ChangeQuickRedirect;

public final class QrCodeConstants {
    public static ChangeQuickRedirect changeQuickRedirect;
}
