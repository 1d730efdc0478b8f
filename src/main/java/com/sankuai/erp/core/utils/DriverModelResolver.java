/*
 * Maps a device path to a DriverModel by looking for known path fragments, and returns null for an
 * empty path or when no fragment matches.
 */
package com.sankuai.erp.core.utils;

import com.sankuai.erp.core.bean.DriverBrand;
import com.sankuai.erp.core.bean.DriverModel;

public class DriverModelResolver {

    private static final String gp58MbiiiPath = "/26728/1536";
    private static final String gpA2Path = "/26728/512";
    private static final String sp587uPath = "/1155/22304";
    private static final String hs58901Path = "/1155/1803";
    private static final String fkPos80Path = "/4070/33054/42311656";
    private static final String rp58aPath = "/4070/33054";

    public static DriverModel resolveDriverModel(String path, String brand) {
        DriverModel driverModel = null;

        if (PrinterTextUtils.isEmpty(path)) {
            return null;
        }

        // Only the first matching fragment counts, so order matters: the FK_POS80 fragment begins
        // with the RP58A fragment, and testing RP58A first would claim every FK_POS80 path. The
        // first fragment gives GP_58MBIII only when brand equals the GPrinter brand, and
        // MTDP_58MBIII otherwise.
        if (path.contains(gp58MbiiiPath))
            driverModel = CommonUtils.isEqual(DriverBrand.GPrinter.getBrand(), brand) ? DriverModel.GP_58MBIII : DriverModel.MTDP_58MBIII;
        else if (path.contains(gpA2Path))
            driverModel = DriverModel.GP_A2;
        else if (path.contains(sp587uPath))
            driverModel = DriverModel.SP_POS587U;
        else if (path.contains(hs58901Path))
            driverModel = DriverModel.HS_58901;
        else if (path.contains(fkPos80Path))
            driverModel = DriverModel.FK_POS80;
        else if (path.contains(rp58aPath))
            driverModel = DriverModel.RP58A;
        return driverModel;
    }

}
