/*
 * Maps a driver puid to a DriverModel by testing, in a fixed order, whether the puid contains one
 * of six key substrings, and returns the first match. The brand argument matters only for the
 * first key, where it picks between two models. A null or empty puid, or one containing no key,
 * gives null.
 */
package com.sankuai.erp.core.utils;

import com.sankuai.erp.core.bean.DriverBrand;
import com.sankuai.erp.core.bean.DriverModel;

public class DriverModelMapper {

    /*58MB3*/
    private static final String GP_58MBIII_KEY = "/26728/1536";
    /*A2*/
    private static final String GP_A2_KEY = "/26728/512";
    /*SP_POS587U*/
    private static final String SP_POS587U_KEY = "/1155/22304";
    /*HS_58901*/
    private static final String HS_58901_KEY = "/1155/1803";
    /*FK_POS80*/
    private static final String FK_POS80_KEY = "/4070/33054/42311656";
    /*RP58A*/
    private static final String RP58A_KEY = "/4070/33054";

    public static DriverModel getDriverModel(String puid, String brand) {
        if (StringUtils2.isEmpty(puid)) {
            return null;
        }
        if (puid.contains(GP_58MBIII_KEY)) {
            // Only the GPrinter brand gives GP_58MBIII; any other brand value for this key gives
            // MTDP_58MBIII.
            if (CommonUtils.isEqual(DriverBrand.GPrinter.getBrand(), brand)) {
                return DriverModel.GP_58MBIII;
            } else {
                return DriverModel.MTDP_58MBIII;
            }
        } else if (puid.contains(GP_A2_KEY)) {
            return DriverModel.GP_A2;
        } else if (puid.contains(SP_POS587U_KEY)) {
            return DriverModel.SP_POS587U;
        } else if (puid.contains(HS_58901_KEY)) {
            return DriverModel.HS_58901;
        } else if (puid.contains(FK_POS80_KEY)) {
            return DriverModel.FK_POS80;
        } else if (puid.contains(RP58A_KEY)) {
            return DriverModel.RP58A;
        }

        return null;
    }
}
