/*
 * 配置模块 secondScreen（secondScreenConfig）：副屏设置；端上尚无读取其中项的调用方，故不列字段（随调用方加入）。
 */
package com.sankuai.sjst.rms.localserver.sync.client.to;

import java.io.Serializable;

import lombok.Data;

/**
 * Empty, so a parsed instance only shows whether the module was present.
 */
@Data
public class SecondScreenConfigTO implements Serializable {
}
