/*
 * Has no overrides, so its extra headers are the base class's empty map.
 */
package com.sankuai.erp.waiter.ng.tech.net.provider;

public class DefaultNetProvider extends BaseMapProvider {

}
