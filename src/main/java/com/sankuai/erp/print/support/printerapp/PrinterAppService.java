/*
 * Starts the Android printing environment and, in print-app mode, swaps in the print-app driver
 * manager, driver factory and cash box, tying the print app manager's init and release to the
 * environment's lifecycle. The mode is a static flag that each getter reads on every call.
 */
package com.sankuai.erp.print.support.printerapp;

import android.content.Context;
import android.support.annotation.NonNull;

import com.sankuai.erp.core.CashBox.PrinterService2;
import com.sankuai.erp.core.DriverFactory.DriverCreator;
import com.sankuai.erp.core.DriverManager2.DriverBackend;
import com.sankuai.erp.core.bean.PrinterConfig;
import com.sankuai.erp.peripheral.monitor.PeripheralInfoCallback;
import com.sankuai.erp.print.v2.AndroidEnvironment;
import com.sankuai.print.log.impl.LogConfig;

/**
 * PrintApp 打印服务
 *
 */

public class PrinterAppService extends AndroidEnvironment {

    public static volatile PrinterAppService INSTANCE = new PrinterAppService();

    /**
     * Defaults to true, so the print-app components are returned until a start call passes false.
     */
    private static boolean printAppMode = true;

    @Override
    public void init6(Context context) {
        super.init6(context);
        // This runs after the parent's init6 regardless of the mode flag.
        PrintAppManager.getInstance().init();
    }

    private PrinterAppService() {
    }

    public void startWithDefaults(Context context, boolean printAppMode) {
        startWithConfig(context, new PrinterConfig.Builder().build(), new LogConfig.LogConfigBuilder().build(), printAppMode);
    }

    @Override
    public void init5(@NonNull Context context, @NonNull PrinterConfig config, @NonNull LogConfig logConfig) {
        // This entry point always selects print-app mode.
        startWithConfig(context, config, logConfig, true);
    }

    public void startWithConfig(@NonNull Context context, @NonNull PrinterConfig config, @NonNull LogConfig logConfig, boolean printAppMode) {
        // The monitor callback is passed as null on this path.
        startWithMonitor(context, config, logConfig, null, printAppMode);
    }

    public void startWithMonitor(@NonNull Context context, @NonNull PrinterConfig config,
                                 @NonNull LogConfig logConfig, @NonNull PeripheralInfoCallback callback, boolean printAppMode) {
        // Stored before super.init4, so the manager, factory and cash-box lookups it makes see
        // this call's value.
        this.printAppMode = printAppMode;
        super.init4(context, config, logConfig, callback);
        // The manager starts only after the parent's init4 has finished.
        if (this.printAppMode) {
            PrintAppManager.getInstance().init();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Release follows the flag's value at destroy time, which a later start call may have
        // changed.
        if (this.printAppMode) {
            PrintAppManager.getInstance().release();
        }
    }


    @Override
    protected DriverBackend getDriverManager() {
        return printAppMode ? PrinterAppDriverManager.INSTANCE : super.getDriverManager();
    }

    @Override
    protected DriverCreator getDriverFactory() {
        return printAppMode ? PrintAppDriverFactory.INSTANCE : super.getDriverFactory();
    }

    @Override
    protected PrinterService2 getCashBox() {
        return printAppMode ? PrintAppCashBox.INSTANCE : super.getCashBox();
    }


}
