/*
 * 门店的会员标签（标签库里的一项）：标签 ID 与名称。
 */
package com.sankuai.ng.member.verification.sdk.to;

import com.sankuai.ng.common.annotation.Keep;

import java.io.Serializable;

/**
 * Label with an ID and a name, both private with getters and no setters, so they are filled
 * reflectively or keep their defaults.
 */
@Keep
public class LabelDTO implements Serializable {

    private long id;

    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
