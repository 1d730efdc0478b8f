/*
 * Wraps one Boolean result, left null if the builder never sets it.
 */
package com.sankuai.sjst.rms.ls.common.cloud.response;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class UploadInterimAuthResp {

    private Boolean result;

}
