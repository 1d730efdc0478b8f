/*
 * Wraps a list of print configurations, which stays null until set.
 */
package com.sankuai.sjst.rms.ls.common.cloud.response;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class PrintConfigsResp {

    private List<PrintConfigInfoTO> printConfigs;

}
