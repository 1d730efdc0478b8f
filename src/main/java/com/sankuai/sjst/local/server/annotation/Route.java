/*
 * Contract for decorating three raw maps of routes, paths and names.
 */
package com.sankuai.sjst.local.server.annotation;

import java.util.Map;

public interface Route {

    void decorateRouteMap(final Map routeMap, final Map pathMap,final Map nameMap);

}
