/*
 * Describes one integrating partner, with its key, credentials, name, tenant scope and
 * availability, as a serializable Lombok value object with builder and constructors.
 */
package com.sankuai.sjst.rms.kds.facade.dto;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.TypeDoc;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.io.Serializable;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
@TypeDoc(description = "接入方信息")
public class PartnerDTO implements Serializable {

    @FieldDoc(description = "主键")
    private long id;

    @FieldDoc(description = "接入方唯一表示")
    private String appId;

    @FieldDoc(description = "接入方秘钥")
    private String appSecret;

    @FieldDoc(description = "接入方名称")
    private String name;

    /**
     * Both int codes read 0 when left unset, which matches neither documented value.
     */
    @FieldDoc(description = "接入方类型，1：全租户，2：指定租户，参见：ScoreTypeCode")
    private int scopeType;

    @FieldDoc(description = "接入方状态，1：可用，2：冻结")
    private int status;
}
