/*
 * 会员身上的一个标签：标签 ID 与名称。
 */
package com.sankuai.ng.member.verification.sdk.to;

import com.sankuai.ng.common.annotation.Keep;

import java.io.Serializable;

/**
 * Unlike LabelDTO, this label can be built directly: the two-argument constructor sets both
 * fields, and the no-argument one leaves ID 0 and name null.
 */
@Keep
public class MemberLabelDTO implements Serializable {

    private long labelId;

    private String name;

    public MemberLabelDTO() {
    }

    public MemberLabelDTO(long labelId, String name) {
        this.labelId = labelId;
        this.name = name;
    }

    public long getLabelId() {
        return labelId;
    }

    public String getName() {
        return name;
    }
}
