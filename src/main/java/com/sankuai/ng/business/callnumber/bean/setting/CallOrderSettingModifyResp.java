/*
 * 保存叫号器设置的应答。
 */
package com.sankuai.ng.business.callnumber.bean.setting;

import lombok.Data;

/**
 * Has no fields, so the reply itself is the only result.
 */
@Data
public class CallOrderSettingModifyResp {
}
