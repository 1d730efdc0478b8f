/*
 * 备注弹框的参数：单品备注与整单备注的常用备注项。
 */
package com.sankuai.ng.business.shoppingcart.vo;

import java.util.List;

/**
 * Public mutable fields with no defaults, so both lists stay null until a caller assigns them.
 */
public class CommentParams {

    /**
     * 单品备注的常用备注项
     */
    public List<String> sigleComments;

    /**
     * 整单备注的常用备注项
     */
    public List<String> wholeCommnets;
}
