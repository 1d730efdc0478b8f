/*
 * 保存叫号器设置的请求，带一份叫号设置。
 */
package com.sankuai.ng.business.callnumber.bean.setting;

import com.sankuai.sjst.rms.ls.callorder.to.CallOrderSetting;

import lombok.Data;

@Data
public class CallOrderSettingModifyReq {

    /**
     * The whole setting object is sent, not just individual fields.
     */
    private CallOrderSetting callOrderSetting;
}
