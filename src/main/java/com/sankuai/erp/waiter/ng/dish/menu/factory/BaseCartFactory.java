/*
 * Subclass of OrderCartFactory that adds and overrides nothing, so it behaves exactly like its
 * parent.
 */
package com.sankuai.erp.waiter.ng.dish.menu.factory;

public class BaseCartFactory extends OrderCartFactory {
}
