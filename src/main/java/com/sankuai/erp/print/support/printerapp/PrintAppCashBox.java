package com.sankuai.erp.print.support.printerapp;

import android.os.Build;

import com.sankuai.erp.core.PrintDriver;
import com.sankuai.erp.print.v2.AndroidCashBox;
import com.sankuai.erp.print.v2.AndroidEnvironment;
import com.sankuai.print.log.Logger;
import com.sankuai.print.log.LoggerFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * 打印APP版本开钱箱功能支持。
 * 开钱箱方式：打印机连接或者打印机发送控制指令。
 * 打印APP版本，优先采用打印指令的方式，如果不满足，采用打印机连接的方式
 */

public class PrintAppCashBox extends AndroidCashBox {
    private final static Logger log = LoggerFactory.getLogger("PrintAppAndroidCashBox");

    /**
     * Keys are matched exactly against Build.MODEL, so "D1s" and "D1s_d" are separate entries; on
     * older print-app versions, a model missing from the table never opens through the print app.
     */
    private final static Map<String, Integer> modelVersions = new HashMap<>();

    static {
        modelVersions.put("dpos", PrintAppVersion.VERSION_1_2_0_2.versionCode);
        modelVersions.put("TPS650", PrintAppVersion.VERSION_1_2_0_2.versionCode);
        modelVersions.put("TPS615", PrintAppVersion.VERSION_1_2_0_2.versionCode);
        modelVersions.put("D1", PrintAppVersion.VERSION_1_2_0_2.versionCode);
        modelVersions.put("ACR1.1", PrintAppVersion.VERSION_1_2_0_3.versionCode);
        modelVersions.put("T1Host-P-A-CM", PrintAppVersion.VERSION_1_2_0_3.versionCode);
        modelVersions.put("ACR2.0", PrintAppVersion.VERSION_1_2_0_4.versionCode);
        modelVersions.put("MT-A4", PrintAppVersion.VERSION_1_2_0_4.versionCode);

        modelVersions.put("MT-A5", PrintAppVersion.VERSION_1_2_0_4.versionCode);
        modelVersions.put("MTDP-618A", PrintAppVersion.VERSION_1_2_0_4.versionCode);
        modelVersions.put("MTDP-619A", PrintAppVersion.VERSION_1_2_0_4.versionCode);
        modelVersions.put("TPS650mt1", PrintAppVersion.VERSION_1_2_0_4.versionCode);

        modelVersions.put("MT-A1", PrintAppVersion.VERSION_1_2_0_4.versionCode);
        modelVersions.put("TPS680", PrintAppVersion.VERSION_1_2_0_4.versionCode);
        modelVersions.put("D1s", PrintAppVersion.VERSION_1_2_0_4.versionCode);
        modelVersions.put("T2", PrintAppVersion.VERSION_1_2_0_4.versionCode);
        modelVersions.put("L1531", PrintAppVersion.VERSION_1_2_0_4.versionCode);
        modelVersions.put("D1s_d", PrintAppVersion.VERSION_1_2_0_4.versionCode);
        modelVersions.put("N2", PrintAppVersion.VERSION_1_2_0_4.versionCode);
        modelVersions.put("N2_d", PrintAppVersion.VERSION_1_2_0_4.versionCode);
        modelVersions.put("S12", PrintAppVersion.VERSION_1_2_0_4.versionCode);
        modelVersions.put("S25", PrintAppVersion.VERSION_1_2_0_4.versionCode);
        modelVersions.put("S25X", PrintAppVersion.VERSION_1_2_0_4.versionCode);
        modelVersions.put("ZQ-A8056", PrintAppVersion.VERSION_1_2_0_4.versionCode);

        modelVersions.put("DCS-S1", PrintAppVersion.VERSION_2_0_0_0.versionCode);
        modelVersions.put("DCS-26D", PrintAppVersion.VERSION_2_0_0_0.versionCode);
    }


    final static PrintAppCashBox INSTANCE = new PrintAppCashBox();

    private PrintAppCashBox() {
    }

    @Override
    public void openCashBox() {
        // With no model string nothing is opened at all, not even through the parent.
        if (android.os.Build.MODEL == null) {
            return;
        }
        try {
            if (PrintAppHelper.isPrintAppInstalled(AndroidEnvironment.getAppContext())) {
                PrintAppManager.getInstance().resetConfig();
                if(!openMtCashBox()){
                    super.openCashBox();
                }
            } else {
                super.openCashBox();
            }
        } catch (Exception e) {
            // Any exception from the installed check, the manager or the version lookup ends in
            // the parent's opening, and the failure is then logged.
            super.openCashBox();
            log.error("PrintAppAndroidCashBox->openCashBox ->开钱箱失败", e);
        }

    }

    @Override
    public boolean isDriverReady(PrintDriver driver) {
        // Service drivers made by PrintAppDriverFactory are reported as not ready, as is a null
        // driver.
        return driver != null && !(driver instanceof PrintAppServiceDriver);
    }


    /**
     * 判断是否由打印APP打开钱箱：
     * 打印APP版本低于 2.1.0.0 时按机型及其最低版本判断，否则由打印APP判断是否支持钱箱
     *
     * @return true，由打印APP打开钱箱  false:采用连接模式打开钱箱
     */
    private boolean openMtCashBox() {
        int ver = PrintAppHelper.getPrintAppVersionCode(AndroidEnvironment.getAppContext());
        if (ver < PrintAppVersion.VERSION_2_1_0_0.versionCode) {
            // The containsKey check keeps a missing entry from being unboxed; for example "ACR1.1"
            // maps to VERSION_1_2_0_3, so an installed version code below that returns false and
            // the connection path is used.
            return modelVersions.containsKey(Build.MODEL) &&
                    modelVersions.get(Build.MODEL) <= ver;
        } else {
            return PrintAppManager.getInstance().isSupportCashBox();
        }
    }
}
