/*
 * Carries a single logout result flag, false until set; @Data generates its accessors.
 */
package com.sankuai.sjst.rms.ls.common.cloud.response;

import lombok.Data;

@Data
public class LogoutResponse {
    boolean result;
}
