/*
 * 会员登录区所在的场景，创建登录区视图时传入。
 */
package com.sankuai.ng.business.mobile.member.pay.common.ui;

/**
 * Both createLoginView overloads take it as their last argument.
 */
public enum MemberSceneEnum {
}
