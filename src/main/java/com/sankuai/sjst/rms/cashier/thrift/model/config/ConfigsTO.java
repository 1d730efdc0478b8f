/*
 * 门店配置的各模块（字段名为 ConfigModuleEnum 的存储名）。本地服务把各模块的配置按 json 存库，取出时按
 * 存储名拼成本对象；已有类型的模块在此列出，其余模块的类型就位后按同样的存储名加入。
 */
package com.sankuai.sjst.rms.cashier.thrift.model.config;

import com.sankuai.sjst.rms.ls.config.model.TableServiceFeeResp;
import com.sankuai.sjst.rms.ls.table.model.TableAreaConfigs;

import java.io.Serializable;

import lombok.Data;

@Data
public class ConfigsTO implements Serializable {

    private TableAreaConfigs tableConfig;

    private TableServiceFeeResp serviceFeeConfig;
}
