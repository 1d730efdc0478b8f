/*
 * Carries one business type's activation status and its active date window as a serializable value
 * object, with Lombok-generated accessors, builder and constructors.
 */
package com.sankuai.sjst.rms.kds.facade.dto;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.TypeDoc;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;
import java.util.Date;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
@TypeDoc(description = "业务类型、开通状态和过期时间")
public class BusinessStatusDTO implements Serializable {

    @FieldDoc(description = "业务类型，1：CallOrder，2：TVMenu，参见：BizTypeEnum")
    private int bizType;

    /**
     * As a primitive int, status reads 0 when left unset, which matches neither documented code.
     */
    @FieldDoc(description = "业务开通状态, 1：开通，2：未开通，参见：BizStatusCode")
    private int status;

    @FieldDoc(description = "业务开通开始日期")
    private Date beginTime;

    @FieldDoc(description = "业务开通过期日期")
    private Date expireTime;
}
