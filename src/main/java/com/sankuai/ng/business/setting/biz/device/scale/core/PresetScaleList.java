/*
 * Builds, once at class load, the fixed list of scale models offered for selection, with entries
 * that depend on the platform. Every entry sets a display name, a weight type, a brand type taken
 * from that weight type, and automatic connection. Windows gets nine entries, Android five or six,
 * and any other platform only the four shared ones. Entries keep insertion order, which is the
 * order callers receive.
 */
package com.sankuai.ng.business.setting.biz.device.scale.core;

import com.sankuai.erp.device.serial.weight.ConnectTypeEnum;
import com.sankuai.erp.device.serial.weight.EScaleSDK;
import com.sankuai.erp.device.serial.weight.WeightTypeEnum;
import com.sankuai.ng.business.setting.biz.device.scale.SettingEScale;
import com.sankuai.ng.business.setting.util.PlatformUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 支持的电子秤列表
 */
public final class PresetScaleList {

    private PresetScaleList() {
    }

    /**
     * Written only during class initialization, which the JVM runs once per class loader.
     */
    private static final List<SettingEScale> PRESET_SCALES = new ArrayList<>();

    static {
        if (PlatformUtils2.isAndroid()) {
            // 判断是否是L4一体机集成的电子秤
            WeightTypeEnum intergratedEscale = EScaleSDK.getInstance().getIntergratedEscale();
            // Compares codes rather than enum identity, so any WeightTypeEnum sharing MEITUAN_L4's
            // code also qualifies; a null result skips the entry.
            if (intergratedEscale != null && intergratedEscale.getCode() == WeightTypeEnum.MEITUAN_L4.getCode()) {
                SettingEScale eScaleL4 = new SettingEScale();
                eScaleL4.name = "Acme收银称重一体机L4";
                eScaleL4.weightType = WeightTypeEnum.MEITUAN_L4;
                eScaleL4.brandType = WeightTypeEnum.MEITUAN_L4.getType();
                eScaleL4.connectType = ConnectTypeEnum.AUTO_CONNECT_TYPE;
                PRESET_SCALES.add(eScaleL4);
            }
            // Added on every Android device, whether or not a scale is integrated, so Android has
            // five entries without the integrated one and six with it.
            SettingEScale sppSettingEScale = new SettingEScale();
            sppSettingEScale.name = "收银称重套装L1-电子秤";
            sppSettingEScale.weightType = WeightTypeEnum.BPS_C01;
            sppSettingEScale.brandType = WeightTypeEnum.BPS_C01.getType();
            sppSettingEScale.connectType = ConnectTypeEnum.AUTO_CONNECT_TYPE;
            PRESET_SCALES.add(sppSettingEScale);
        }

        // On Windows these three models come first, before the shared entries below.
        if (PlatformUtils2.isWindows()) {
            SettingEScale longFlyEscale = new SettingEScale();
            longFlyEscale.name = "龙飞电子秤 ACS-15-C2";
            longFlyEscale.weightType = WeightTypeEnum.LF_ACS15C2;
            longFlyEscale.brandType = WeightTypeEnum.LF_ACS15C2.getType();
            longFlyEscale.connectType = ConnectTypeEnum.AUTO_CONNECT_TYPE;
            PRESET_SCALES.add(longFlyEscale);

            SettingEScale weishijiaScale = new SettingEScale();
            weishijiaScale.name = "壹加一电子秤 C-P8W";
            weishijiaScale.weightType = WeightTypeEnum.C_P8W;
            weishijiaScale.brandType = WeightTypeEnum.C_P8W.getType();
            weishijiaScale.connectType = ConnectTypeEnum.AUTO_CONNECT_TYPE;
            PRESET_SCALES.add(weishijiaScale);

            SettingEScale wTecScale = new SettingEScale();
            wTecScale.name = "中科英泰ACS_S373";
            wTecScale.weightType = WeightTypeEnum.WINTEC_S373;
            wTecScale.brandType = WeightTypeEnum.WINTEC_S373.getType();
            wTecScale.connectType = ConnectTypeEnum.AUTO_CONNECT_TYPE;
            PRESET_SCALES.add(wTecScale);
        }

        // Entries from here on that have no platform check appear on every platform, including
        // ones that are neither Android nor Windows.
        SettingEScale dahuaEscale1 = new SettingEScale();
        dahuaEscale1.name = "大华电子秤 ACS_15Ab";
        dahuaEscale1.weightType = WeightTypeEnum.DAHUA_15Ab;
        dahuaEscale1.brandType = WeightTypeEnum.DAHUA_15Ab.getType();
        dahuaEscale1.connectType = ConnectTypeEnum.AUTO_CONNECT_TYPE;
        PRESET_SCALES.add(dahuaEscale1);

        SettingEScale dahuaEscale2 = new SettingEScale();
        dahuaEscale2.name = "大华电子秤 ACS_30Ab";
        dahuaEscale2.weightType = WeightTypeEnum.DAHUA_30AB;
        dahuaEscale2.brandType = WeightTypeEnum.DAHUA_30AB.getType();
        dahuaEscale2.connectType = ConnectTypeEnum.AUTO_CONNECT_TYPE;
        PRESET_SCALES.add(dahuaEscale2);

        SettingEScale dingjianOS2CX = new SettingEScale();
        dingjianOS2CX.name = "顶尖电子秤 ACS_PBX_OS2系列";
        dingjianOS2CX.weightType = WeightTypeEnum.DINGJIAN_OS2CX;
        dingjianOS2CX.brandType = WeightTypeEnum.DINGJIAN_OS2CX.getType();
        dingjianOS2CX.connectType = ConnectTypeEnum.AUTO_CONNECT_TYPE;
        PRESET_SCALES.add(dingjianOS2CX);

        // Inserted between the shared DINGJIAN_OS2CX and KAISHI_PR_PLUS entries, so on Windows it
        // sits directly after DINGJIAN_OS2CX.
        if (PlatformUtils2.isWindows()) {
            SettingEScale dingjianPS12X = new SettingEScale();
            dingjianPS12X.name = "顶尖电子秤 ACS_PS1X系列";
            dingjianPS12X.weightType = WeightTypeEnum.DINGJIAN_PS1X;
            dingjianPS12X.brandType = WeightTypeEnum.DINGJIAN_PS1X.getType();
            dingjianPS12X.connectType = ConnectTypeEnum.AUTO_CONNECT_TYPE;
            PRESET_SCALES.add(dingjianPS12X);
        }

        SettingEScale kaishiprPlus = new SettingEScale();
        kaishiprPlus.name = "凯式电子秤 CAS_PR_PLUS";
        kaishiprPlus.weightType = WeightTypeEnum.KAISHI_PR_PLUS;
        kaishiprPlus.brandType = WeightTypeEnum.KAISHI_PR_PLUS.getType();
        kaishiprPlus.connectType = ConnectTypeEnum.AUTO_CONNECT_TYPE;
        PRESET_SCALES.add(kaishiprPlus);

        // Last on Windows, giving this order: three Windows models, DAHUA_15Ab, DAHUA_30AB,
        // DINGJIAN_OS2CX, DINGJIAN_PS1X, KAISHI_PR_PLUS, ZQ_SMART_A182.
        if (PlatformUtils2.isWindows()) {
            SettingEScale smartSample = new SettingEScale();
            smartSample.name = "智崎SMART-A182";
            smartSample.weightType = WeightTypeEnum.ZQ_SMART_A182;
            smartSample.brandType = WeightTypeEnum.ZQ_SMART_A182.getType();
            smartSample.connectType = ConnectTypeEnum.AUTO_CONNECT_TYPE;
            PRESET_SCALES.add(smartSample);
        }

    }

    /**
     * 获取固定列表的电子秤选择项
     */
    public static List<SettingEScale> getPresetScales() {
        return PRESET_SCALES;
    }
}
