/*
 * Holds two lists of Merchant entries, orgs and pois, each entry carrying a merchantNo and a name
 * as public fields with no logic; either list stays null until assigned.
 */
package com.sankuai.erp.waiter.ng.bean;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.erp.platform.component.net.base.NoProGuard;

import java.util.List;

@NoProGuard
public class PoiListTo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<Merchant> orgs;
    public List<Merchant> pois;

    public static class Merchant {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String merchantNo;
        public String name;
    }
}
