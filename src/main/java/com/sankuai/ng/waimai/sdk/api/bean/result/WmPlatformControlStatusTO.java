/*
 * Holds a takeout platform's service-package control status, with a helper that turns the numeric
 * operability flag into a boolean.
 */
package com.sankuai.ng.waimai.sdk.api.bean.result;

import com.sankuai.ng.common.annotation.Keep;
import com.sankuai.ng.waimai.sdk.api.bean.FieldDoc;
import com.sankuai.ng.waimai.sdk.api.bean.TypeDoc;
import lombok.Builder;
import lombok.Data;

@Data
@Builder
@TypeDoc(description = "外卖平台服务包卡控状态")
@Keep
public class WmPlatformControlStatusTO {

    @FieldDoc(description = "能否操作 1, 可操作，2 不可操作")
    public Integer canOperable;

    @FieldDoc(description = "卡控时间，例：2022-07-01")
    public String controlTime;

    @FieldDoc(description = "业务类型")
    public Integer bizType;

    public boolean canOperable() {
        // Comparing with 1 unboxes the field, so a null canOperable throws NullPointerException,
        // and any other value, such as 2, gives false.
        return canOperable == 1;
    }
}
