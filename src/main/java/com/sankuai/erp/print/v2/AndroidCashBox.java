/*
 * Opens the cash drawer of the device the app runs on, choosing one hardware-specific method from
 * Build.MODEL and reporting every attempt. One shared instance is used. The static block prepares
 * the cash-box SDK once at class load, so a later open on a supported model only calls open.
 * Methods that pulse a line with a sleep run on the executor pool, so the caller is not held for
 * the pulse. The exception is the broadcast-plus-shell path, which sleeps on the calling thread.
 */
package com.sankuai.erp.print.v2;

import android.content.Intent;
import android.os.Build;

import com.sankuai.erp.core.AsyncTask;
import com.sankuai.erp.core.CashBox;
import com.sankuai.erp.core.Driver2;
import com.sankuai.erp.core.ExecutorPool;
import com.sankuai.erp.core.monitor.PrinterMonitorReporter;
import com.sankuai.erp.core.utils.CommonUtils;
import com.sankuai.erp.print.utils.OpenBoxGpioUtil;
import com.sankuai.erp.print.utils.PlatformUtils2;
import com.sankuai.erp.print.utils.ShellUtils;
import com.sankuai.mtcashboxsdk.CashBoxManager;
import com.sankuai.print.log.Logger2;
import com.sankuai.print.log.LoggerFactory2;
import com.telpo.tps550.api.moneybox.MoneyBox;

public class AndroidCashBox implements CashBox.PrinterService {
    private static final Logger2 LOG = LoggerFactory2.getLogger("AndroidCashBox");

    static final AndroidCashBox INSTANCE = new AndroidCashBox();

    static {
        // 初始化钱箱SDK
        if (PlatformUtils2.isSupportedModelA(Build.MODEL)) {
            CashBoxManager.create();
        }
    }

    protected AndroidCashBox() {
        // do nothing
    }

    @Override
    public void openBox() {
        // Without a model name no branch can be chosen, and nothing is reported.
        if (Build.MODEL == null) {
            return;
        }
        // Checks run in this order and the first match wins. The openSaoBaoDrawer branch is also
        // taken for any model when isCashBoxConnected holds, but only after the earlier model
        // checks fail. When no branch matches, the report below is still sent.
        if (PlatformUtils2.isSupportedModelA(Build.MODEL)) {
            openSdkCashBox();
        } else if (PlatformUtils2.isSupportedModelB(Build.MODEL)) {
            openTelpoCashBox();
        } else if (PlatformUtils2.isSupportedModelC(Build.MODEL)) {
            openSunmiDrawer();
        } else if (PlatformUtils2.isSupportedModelD(Build.MODEL) || PlatformUtils2.isCashBoxConnected()) {
            openSaoBaoDrawer();
        } else if (PlatformUtils2.isZqA8056Model(Build.MODEL)) {
            openPrintUtilDrawer();
        } else if (PlatformUtils2.isAecrModel(Build.MODEL)) {
            openVellerelDrawer();
        } else if (PlatformUtils2.isDeliModel(Build.MODEL)) {
            openGpioCashBox();
        } else if (PlatformUtils2.isHs3203Device(Build.MODEL)) {
            openHaoShunCashBox();
        }
        PrinterMonitorReporter.getInstance().reportMoneyboxOpenByPos(Build.BRAND, Build.MODEL);
    }

    @Override
    public boolean canOpenBox(Driver2 driver) {
        // Every driver is allowed to open the drawer; the method used depends only on the device.
        return true;
    }

    /**
     * 钱箱SDK接口
     */
    private void openSdkCashBox() {
        CashBoxManager.open();
    }

    /**
     * Telpo钱箱方案
     */
    private void openTelpoCashBox() {
        ExecutorPool.execute(new AsyncTask() {
            @Override
            public void runTask() {
                // The 500 ms gap between the two calls is spent on a pool thread rather than on
                // the caller's.
                MoneyBox.a();
                CommonUtils.quietSleep(500L);
                MoneyBox.b();
            }
        });
    }

    /**
     * 商米钱箱接口
     */
    private void openSunmiDrawer() {
        PrinterService.openCashBox();
    }

    /**
     * 联迪钱箱
     */
    private void openVellerelDrawer() {
        VellerelPrinterManager.openCashBox();
    }

    /**
     * 商宝钱箱接口2
     */
    private void openSaoBaoDrawer() {
        if (AndroidEnvironment.getAppContext() == null) {
            LOG.error("openPosDrawer CONTEXT is null");
        } else {
            try {
                Intent intent = new Intent();
                intent.setAction("android.intent.money_test.action");
                AndroidEnvironment.getAppContext().sendBroadcast(intent);
            } catch (Exception e) {
                LOG.error("openSaoBaoDrawer()->sendBroadcast", e);
            }
            // The shell writes run even when the broadcast threw. They write 0 then 1, with a 500
            // ms gap on the calling thread.
            ShellUtils.exec("echo 0 > /sys/devices/platform/att_test/test");
            CommonUtils.quietSleep(500L);
            ShellUtils.exec("echo 1 > /sys/devices/platform/att_test/test");
        }
    }

    private void openPrintUtilDrawer() {
        ExecutorPool.execute(new AsyncTask() {
            @Override
            public void runTask() {
                OpenBoxGpioUtil.pulseOpenBoxGpio();
            }
        });
    }

    /**
     * GPIO 钱箱方案
     */
    private void openGpioCashBox() {
        ExecutorPool.execute(new AsyncTask() {
            @Override
            public void runTask() {

                // Writes 1, waits 500 ms, then writes 0, so the control file is left at 0 after
                // each open.
                ShellUtils.exec("echo 1 > /sys/class/neostra_gpioctl/dev/gpioctl \n");
                CommonUtils.quietSleep(500L);
                ShellUtils.exec("echo 0 > /sys/class/neostra_gpioctl/dev/gpioctl \n");

            }
        });
    }

    /**
     * 昊顺钱箱方案
     */
    private void openHaoShunCashBox() {
        if (AndroidEnvironment.getAppContext() == null) {
            LOG.error("openHaoShunCashBox CONTEXT is null");
        } else {
            try {
                Intent intent = new Intent("android.intent.action.CASHBOX");
                intent.putExtra("cashbox_open", true);
                AndroidEnvironment.getAppContext().sendBroadcast(intent);
            } catch (Exception e) {
                LOG.error("openHaoShunCashBox()->sendBroadcast", e);
            }
        }
    }
}
