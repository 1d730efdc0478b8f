/*
 * KDS 通用配置列表（/api/v1/kds/config/list）中的一项。
 */
package com.sankuai.sjst.rms.ls.kds.to;

import lombok.Data;

/**
 * Having no fields, any two instances are equal under Lombok's equals.
 */
@Data
public class CommonConfigTO {
}
