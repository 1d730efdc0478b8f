/*
 * Declares the Android driver entries through annotations that the core @PrinterRegistry handling
 * reads. Each ConnectionSettings constant pairs a driver type with the models it serves and may
 * override instruction, connection and bitmap tuning values. The constants themselves are null and
 * carry nothing; every setting lives in their annotations.
 */
package com.sankuai.erp.print.v2;

import com.sankuai.erp.core.bean.DriverModel;
import com.sankuai.erp.core.bean.DriverType;
import com.sankuai.erp.core.driver.ConnectionSettings;
import com.sankuai.erp.core.registry.BitmapParams;
import com.sankuai.erp.core.registry.ConnectionParams;
import com.sankuai.erp.core.registry.Driver;
import com.sankuai.erp.core.registry.InstructionParams;
import com.sankuai.erp.core.registry.PrinterRegistry;
import com.sankuai.erp.core.registry.Type;

/**
 * 打印机注册接口
 */
@PrinterRegistry
public interface PrinterDriverRegistry extends com.sankuai.erp.core.registry.PrinterDriverRegistry {

    /**
     * The instruction retry delay and the bitmap timeout are written as multiples of 1024: 100 *
     * 1024 = 102400. The connection retry delay is 3 * 1000 = 3000, and the pool size is 50.
     */
    @Type(driverType = DriverType.VELLEREL)
    @Driver(models = {DriverModel.VELLEREL, DriverModel.VELLEREL_APOS_A8, DriverModel.VELLEREL_OTHER})
    @InstructionParams(retryDelay = 100 * 1024)
    @ConnectionParams(retryDelay = 3 * 1000, poolSize = 50)
    @BitmapParams(timeoutMillis = 100 * 1024)
    ConnectionSettings VELLEREL = null;

    /**
     * Only the connection pool size, 100, is set; everything else comes from the annotation
     * defaults.
     */
    @Type(driverType = DriverType.ACR)
    @Driver(models = {DriverModel.ACR_2, DriverModel.ACR_OTHER})
    @ConnectionParams(poolSize = 100)
    ConnectionSettings ACR = null;

    /**
     * batchSize 0 and bitmap poolSize 0 are given explicitly. The retry delay and the bitmap
     * timeout are both 16 * 1024 = 16384, and the connect timeout is 5 * 1000 = 5000.
     */
    @Type(driverType = DriverType.SUNMI)
    @Driver(models = {
            DriverModel.SUNMI_T1, DriverModel.SUNMI_V1, DriverModel.SUNMI_P2,
            DriverModel.SUNMI_V1s_G, DriverModel.SUNMI_V1s,
            DriverModel.SUNMI_L1531, DriverModel.SUNMI_L1531_D,
            DriverModel.SUNMI_T2, DriverModel.SUNMI_OTHER
    })
    @InstructionParams(batchSize = 0, retryDelay = 16 * 1024)
    @ConnectionParams(connectTimeout = 5 * 1000, poolSize = 50)
    @BitmapParams(poolSize = 0, timeoutMillis = 16 * 1024)
    ConnectionSettings SUNMI = null;

    /**
     * Shares two models with VELLEREL, so the driver type, not the model alone, selects this entry.
     * The values are 5120 (5 × 1024) and retryDelay 3000.
     */
    @Type(driverType = DriverType.BLUETOOTH)
    @Driver(models = {DriverModel.OTHER, DriverModel.VELLEREL, DriverModel.VELLEREL_APOS_A8})
    @InstructionParams(batchSize = 10, retryDelay = 5 * 1024)
    @ConnectionParams(retryDelay = 3 * 1000, poolSize = 10)
    @BitmapParams(timeoutMillis = 5 * 1024)
    ConnectionSettings BLUETOOTH = null;

    /**
     * This entry and SABAO_SERIAL share DriverType.SERIAL and differ only in their model lists.
     * The batch size 500 and retry delay 512 apply to the Telpo and MTDP models here.
     */
    @Type(driverType = DriverType.SERIAL)
    @Driver(models = {
            DriverModel.TELPO_618A, DriverModel.MTDP_618A,
            DriverModel.TELPO_619A, DriverModel.MTDP_619A,
            DriverModel.TELPO_650, DriverModel.TELPO_650_mt1, DriverModel.TELPO_OTHER
    })
    @InstructionParams(batchSize = 500, retryDelay = 512)
    @ConnectionParams(poolSize = 100)
    ConnectionSettings TELPO_SERIAL = null;

    /**
     * Covers the S12, S23, S25 and S26 models plus Sb_OTHER; only the connection pool size is set.
     */
    @Type(driverType = DriverType.SERIAL)
    @Driver(models = {
            DriverModel.S12, DriverModel.S23, DriverModel.S25, DriverModel.S26, DriverModel.Sb_OTHER
    })
    @ConnectionParams(poolSize = 100)
    ConnectionSettings SABAO_SERIAL = null;
}
