/*
 * 配置模块 printConfig（printConfig）：门店的打印配置列表，老一代点菜端按字段读取。
 */
package com.sankuai.sjst.rms.print.thrift.model.sync;

import java.io.Serializable;
import java.util.List;

public class PrintSyncConfigsRespTO implements Serializable {

    /**
     * A public field with no accessors, read and written directly; it is null unless assigned.
     */
    public List<PrintConfigSyncTO> printConfigs;
}
