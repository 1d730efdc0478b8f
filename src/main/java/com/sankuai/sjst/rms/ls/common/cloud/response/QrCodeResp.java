/*
 * Holds one url string; @Data alone already generates the getters, setters and toString that are
 * also declared separately.
 */
package com.sankuai.sjst.rms.ls.common.cloud.response;

import lombok.Data;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@NoArgsConstructor
@Data
public class QrCodeResp {
    String url;
}
