/*
 * 门店会员标签库的查询结果。
 */
package com.sankuai.ng.member.verification.sdk.to;

import com.sankuai.ng.common.annotation.Keep;

import java.io.Serializable;
import java.util.List;

/**
 * Exposes the label list through a getter alone; with no setter, it stays null unless filled
 * reflectively.
 */
@Keep
public class TaglibResp implements Serializable {

    private List<LabelDTO> labels;

    public List<LabelDTO> getLabels() {
        return labels;
    }
}
