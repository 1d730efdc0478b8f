/*
 * Binds a client to the print service through a Context. The three bind methods differ only in the
 * service action they target. On devices whose Build.MANUFACTURER equals VELLEREL (ignoring case),
 * the caller's intent is discarded and replaced by one with a fixed package and action. On other
 * devices the caller's intent is used as given. Either way, resolveServiceIntent turns it into an
 * explicit intent with a pkgName extra. Binding returns false when any argument is null or no
 * usable service resolves.
 */
package com.vellerel.print.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.util.Log;

import java.util.List;

public class PrintBinder {
    private static final String TAG = "PrintBinder";

    @Deprecated
    public static boolean bindPrintService(Context context, Intent i, ServiceConnection sc, int flags) {
        boolean res = false;
        // Any null argument skips binding and returns false; the intent's contents are not checked
        // here.
        if ((i != null) && (context != null) && (sc != null)) {
            Log.d(TAG, "///  bindPrintService | packpage = " + context.getPackageName());

            // On VELLEREL devices the caller's intent is replaced by the system print service intent
            if ("VELLEREL".equalsIgnoreCase(Build.MANUFACTURER)) {
                i = new Intent();
                i.setPackage("com.vellerel.print.service");
                i.setAction("com.vellerel.print.service.Printer");
                i = resolveServiceIntent(context, i);
            } else {
                i = resolveServiceIntent(context, i);
            }

            // Null means no service matched, or several matched without a package; bindService is
            // then not called.
            if (i != null) {
                res = context.bindService(i, sc, flags);
            }
        }
        return res;
    }

    public static boolean bindVellerelPrintService(Context context, Intent i, ServiceConnection sc, int flags) {
        boolean res = false;
        if ((i != null) && (context != null) && (sc != null)) {
            Log.d(TAG, "///  bindVellerelPrintService | packpage = " + context.getPackageName());

            if ("VELLEREL".equalsIgnoreCase(Build.MANUFACTURER)) {
                i = new Intent();
                i.setPackage("com.vellerel.print.service");
                // Only this action differs from the intents built by bindPrintService and
                // bindEscPrintService.
                i.setAction("com.vellerel.print.service.landiprinterservice");
                i = resolveServiceIntent(context, i);
            } else {
                i = resolveServiceIntent(context, i);
            }

            if (i != null) {
                res = context.bindService(i, sc, flags);
            }
        }
        return res;
    }

    public static boolean bindEscPrintService(Context context, Intent i, ServiceConnection sc, int flags) {
        boolean res = false;
        if ((i != null) && (context != null) && (sc != null)) {
            Log.d(TAG, "///  bindEscPrintService | packpage = " + context.getPackageName());

            if ("VELLEREL".equalsIgnoreCase(Build.MANUFACTURER)) {
                i = new Intent();
                i.setPackage("com.vellerel.print.service");
                // Targets the ESC service action; the rest matches the other bind methods.
                i.setAction("com.vellerel.print.service.escprinterservice");
                i = resolveServiceIntent(context, i);
            } else {
                i = resolveServiceIntent(context, i);
            }

            if (i != null) {
                res = context.bindService(i, sc, flags);
            }
        }
        return res;
    }

    @Deprecated
    public static void unbindPrintService(Context context, ServiceConnection sc) {
        Log.d(TAG, "解绑Service");
        // There is no null check here. Context.unbindService throws IllegalArgumentException for a
        // connection that is not bound.
        context.unbindService(sc);
    }

    private static Intent resolveServiceIntent(Context context, Intent baseIntent) {
        PackageManager pm = context.getPackageManager();
        ComponentName componentName = null;
        // Flag 0 requests no extra resolve filtering.
        List<ResolveInfo> resolveList = pm.queryIntentServices(baseIntent, 0);
        if ((resolveList == null) || (resolveList.size() == 0)) {
            return null;
        }
        // Several matches are only accepted with an explicit package; no component is set then
        if (resolveList.size() > 1) {
            if (baseIntent.getPackage() == null)
                return null;
        } else {
            ResolveInfo serviceInfo = resolveList.get(0);
            String packageName = serviceInfo.serviceInfo.packageName;
            String className = serviceInfo.serviceInfo.name;
            // With exactly one match, the intent names that component, so bindService receives a
            // fully explicit intent.
            componentName = new ComponentName(packageName, className);
        }
        // Copying keeps the base intent's action, package and extras. When several services match,
        // only the package makes the intent explicit, because the component stays null.
        Intent res = new Intent(baseIntent);
        res.setComponent(componentName);
        // pkgName passes the binding app's package name to the service.
        res.putExtra("pkgName", context.getPackageName());
        return res;
    }
}
