/*
 * 配置模块 takeaway（takeawayConfig）：自营外卖设置；端上尚无读取其中项的调用方，故不列字段（随调用方加入）。
 */
package com.sankuai.sjst.rms.localserver.sync.client.to;

import java.io.Serializable;

import lombok.Data;

/**
 * No fields: a parsed instance is non-null when present but holds no settings.
 */
@Data
public class TakeawayConfigTO implements Serializable {
}
