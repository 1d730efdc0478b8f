/*
 * 门店配置的各模块（字段名为 ConfigModuleEnum 的存储名）。本地服务把各模块的配置按 json 存库，取出时按
 * 存储名拼成本对象；与应用读取的同步结果同一形状（父类），这里加本地服务自用的管控与计费模块，
 * 以及老一代点菜端按字段读取的打印配置模块（平板配置模块 padConfig 在父类）。
 */
package com.sankuai.sjst.rms.cashier.thrift.model.config;

import com.sankuai.sjst.rms.controlcenter.model.verify.PosControlSettingsTO;
import com.sankuai.sjst.rms.ls.common.cloud.response.LSConfigRuleResq;
import com.sankuai.sjst.rms.print.thrift.model.sync.PrintSyncConfigsRespTO;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * callSuper = true makes equals and hashCode cover the parent's module fields as well as the three
 * added here.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class ConfigsTO extends com.sankuai.sjst.rms.localserver.sync.client.to.ConfigsTO {

    private PosControlSettingsTO posControlConfig;

    private LSConfigRuleResq billingConfig;

    /**
     * Public, unlike the private Lombok-backed fields, so callers can read it directly as a field.
     */
    public PrintSyncConfigsRespTO printConfig;
}
