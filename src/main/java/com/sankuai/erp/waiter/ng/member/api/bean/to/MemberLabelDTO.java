/*
 * A Serializable id-and-name pair; the no-arg constructor leaves labelId 0 and name null, the
 * other sets both.
 */
package com.sankuai.erp.waiter.ng.member.api.bean.to;

import java.io.Serializable;

/**
 * 会员画像里的一个标签：标签 id 与名称
 */
public class MemberLabelDTO implements Serializable {

    public long labelId;

    public String name;

    public MemberLabelDTO() {
    }

    public MemberLabelDTO(long labelId, String name) {
        this.labelId = labelId;
        this.name = name;
    }
}
