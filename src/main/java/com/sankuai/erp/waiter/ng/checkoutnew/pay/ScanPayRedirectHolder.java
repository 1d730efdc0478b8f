/*
 * Declares an empty final subclass of PayListener with no members of its own.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.pay;

public final class ScanPayRedirectHolder extends PayListener {
}
