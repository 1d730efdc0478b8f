/*
 * 配置查询结果：配置版本号 cv 与各模块的配置
 */
package com.sankuai.sjst.rms.ls.config.model;

import com.sankuai.sjst.rms.cashier.thrift.model.config.ConfigsTO;

import java.io.Serializable;

import lombok.Data;

@Data
public class ConfigRespThrift implements Serializable {

    public long cv;

    private ConfigsTO configsTO;
}
