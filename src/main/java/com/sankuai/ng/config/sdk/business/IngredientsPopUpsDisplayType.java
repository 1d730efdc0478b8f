/*
 * 配菜弹框的显示尺寸：大尺寸；未配置时按普通尺寸显示。
 */
package com.sankuai.ng.config.sdk.business;

/**
 * BIG is the only constant, so normal size is expressed by a null type rather than by a constant.
 */
public enum IngredientsPopUpsDisplayType {
    BIG
}
