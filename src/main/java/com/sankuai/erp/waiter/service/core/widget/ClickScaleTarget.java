/*
 * Lets a widget receive the helper that its clicks go through.
 */
package com.sankuai.erp.waiter.service.core.widget;

public interface ClickScaleTarget{

	public void setFeatureParams(ClickScaleHelper helper);
}
