/*
 * Two string route keys, one for going back and one for the table route.
 */
package com.sankuai.erp.waiter.ng.load;

public final class RouteKeys {

    public static final String ROUTE_BACK = "route_back";
    public static final String ROUTE_TABLE = "route_table";

}
