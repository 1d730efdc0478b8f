/*
 * Exposes a bridge method named getDimenScale under the app_waiter scope that returns one scale
 * factor, used for both axes. createDimenScaleMethod registers it with a Void parameter, a
 * Map<String, Double> result type and MrnDimenScaleCallback.INSTANCE as the handler. Each bridge
 * call then comes back through getDimenScale into computeDimenScale, which reads the dp_100
 * dimension from the application resources.
 */
package com.sankuai.erp.waiter.init.mrn.msi;

import com.facebook.react.uimanager.v;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.common.mrnbridge.MrnBridgeHelper;
import com.sankuai.ng.business.common.mrnbridge.api.BridgeMethod;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.utils.AppContextHolder;

import java.util.HashMap;
import java.util.Map;

public class MrnDimenScaleProvider {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static BridgeMethod createDimenScaleMethod() {
        // When a patch set on changeQuickRedirect supports this method, PatchProxy runs it and its
        // result is returned instead of the body below; the same check guards computeDimenScale.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "46936021f7d94eb8a5576196a80af7fb", 4611686018427387904L)) {
            return (BridgeMethod) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "46936021f7d94eb8a5576196a80af7fb");
        }
        return MrnBridgeHelper.createMethod("getDimenScale", "app_waiter", Void.class, new TypeToken<Map<String, Double>>() {
        }.getType(), MrnDimenScaleCallback.INSTANCE);
    }

    private static Map computeDimenScale(Void param) {
        if (PatchProxy.isSupport(new Object[]{param}, null, changeQuickRedirect, true, "e96fee5a041111af7711925e1333bc26", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{param}, null, changeQuickRedirect, true, "e96fee5a041111af7711925e1333bc26");
        }
        float dimens = AppContextHolder.getContext().getResources().getDimension(R.dimen.dp_100);
        // 以 dp_100 的换算结果求缩放比例
        double d = v.d(dimens);
        // Dividing by 100 turns the converted size of the 100-unit dimension into a per-unit
        // ratio; for example, a converted value of 150.0 gives 1.5.
        double d2 = d / 100.0;
        Map<String, Double> hashMap = new HashMap<>();
        // x and y always get the same value, so callers never see different horizontal and
        // vertical scales.
        hashMap.put("x", Double.valueOf(d2));
        hashMap.put("y", Double.valueOf(d2));
        Logger2.log("WaiterMrnScreenHelper", "getDimenScaleMethod:result=" + hashMap);
        return hashMap;
    }

    /**
     * Public entry used by the callback; the Void argument is passed through and never read.
     */
    public static Map getDimenScale(Void param) {
        return computeDimenScale(param);
    }
}
