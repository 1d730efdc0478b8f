/*
 * 岗位卡片的版式：按卡片在模板中所占宽度分小、中、大三种（见 PadPostCardVO.getPostCardType）。
 */
package com.sankuai.ng.business.goods.common.bean;

/**
 * No widths or codes are attached; the declaration order runs from small to large.
 */
public enum PostCardType {
    SMALL,
    MEDIUM,
    LARGE
}
