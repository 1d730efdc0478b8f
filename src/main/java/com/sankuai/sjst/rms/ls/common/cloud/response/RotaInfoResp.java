/*
 * Holds rota base records and rota summary records as two separate lists.
 */
package com.sankuai.sjst.rms.ls.common.cloud.response;

import java.util.List;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class RotaInfoResp {

    private List<RotaBaseTo> rotaBaseInfoList;
    private List<RotaSummaryTo> rotaSummaryInfoList;
}
