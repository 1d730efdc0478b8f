/*
 * Adapts the bridge callback interface to MrnDimenScaleProvider.getDimenScale, casting whatever
 * argument arrives to Void before passing it on.
 */
package com.sankuai.erp.waiter.init.mrn.msi;

import com.sankuai.ng.business.common.mrnbridge.BridgeFunction;

/**
 * mrn 尺寸单位转换
 */
public class MrnDimenScaleCallback implements BridgeFunction {

    public static final MrnDimenScaleCallback INSTANCE = new MrnDimenScaleCallback();

    @Override
    public Object invoke(Object obj) {

        return MrnDimenScaleProvider.getDimenScale((Void) obj);
    }
}
