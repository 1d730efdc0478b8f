/*
 * Lets the scan continue only when the app's own package holds both BLUETOOTH and BLUETOOTH_ADMIN.
 * Otherwise it reports a BlePermissionException to the callback and returns false.
 */
package com.android.scancenter.scan.chain;

import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;

import com.android.scancenter.scan.exception.BlePermissionException;

public class BluetoothPermissionChecker implements ScanChainHandler {
    @Override
    @SuppressLint({"UseCheckPermission"})
    public boolean handle(@NonNull ScanChainHandler.ScanChainContext ctx) {
        if (hasBluetoothPermissions(ctx)) {
            return ctx.proceed();
        }
        ctx.getCallback().onScanFailed(new BlePermissionException());
        return false;
    }

    private boolean hasBluetoothPermissions(@NonNull ScanChainHandler.ScanChainContext ctx) {
        PackageManager packageManager = ctx.getContext().getPackageManager();
        String packageName = ctx.getContext().getPackageName();
        // A null PackageManager counts as not granted. 0 is PackageManager.PERMISSION_GRANTED, so
        // both checks must return it.
        return packageManager != null
                && packageManager.checkPermission("android.permission.BLUETOOTH", packageName) == 0
                && packageManager.checkPermission("android.permission.BLUETOOTH_ADMIN", packageName) == 0;
    }
}
