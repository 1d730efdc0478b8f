/*
 * Maps the JSON keys ePoiId, token, signKey and business to public fields through Gson's
 * @SerializedName, and toString returns the JSON form produced by JsonUtils. business is an int
 * for which the BUSINIESS_TYPE_ constants 1 to 3 name values.
 */
package com.sankuai.erp.waiter.service.actions.pay;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.net.base.NoProGuard;
import com.sankuai.erp.waiter.service.core.utils.JsonUtils;

@NoProGuard
public class TokenConfig {

    public static final int BUSINIESS_TYPE_TAKE_OUT = 1;

    public static final int BUSINIESS_TYPE_COUPON = 2;

    public static final int BUSINIESS_TYPE_PIGEON = 3;

    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("ePoiId")
    public String ePoiId;

    @SerializedName("token")
    public String token;

    @SerializedName("signKey")
    public String signKey;

    @SerializedName("business")
    public int business;

    /**
     * Beyond the PatchProxy check the constructor has no body, so the fields start at Java
     * defaults: null strings and business 0 until they are set.
     */
    public TokenConfig() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "162b4c624bae456eae9266460110f5cf", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "162b4c624bae456eae9266460110f5cf", new Class[0], Void.TYPE);
        }
    }

    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1c0811b690997bf04b818ac82107d593", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1c0811b690997bf04b818ac82107d593", new Class[0], String.class);
        }
        return JsonUtils.toJson(this);
    }
}
