/*
 * Declares an empty final class that has no members.
 */
package com.meituan.android.common.mtguard;

public final class MTGuardStub {
}
