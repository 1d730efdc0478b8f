/*
 * Supplies extra request headers; this base version returns a new, empty map.
 */
package com.sankuai.erp.waiter.ng.tech.net.provider;

import java.util.HashMap;

public abstract class BaseMapProvider {
    public HashMap<String, String> getExtraHeaders() {
        return new HashMap<>();
    }
}
