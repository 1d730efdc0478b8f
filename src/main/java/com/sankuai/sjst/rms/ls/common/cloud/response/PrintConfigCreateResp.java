/*
 * Returns the Long id of a newly created print configuration, built through Lombok's builder.
 */
package com.sankuai.sjst.rms.ls.common.cloud.response;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class PrintConfigCreateResp {

    private Long id;
}
