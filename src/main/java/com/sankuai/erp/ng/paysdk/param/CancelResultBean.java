/*
 * Holds the result of a cancel-payment call: a message, a cancel state and a pay/cancel status.
 * Both status fields are boxed Integers, so the public fields can stay null. The int getters turn
 * null into 0, and the int setters always store a boxed value. toString prints the raw fields, so
 * it shows null where the getters would report 0.
 */
package com.sankuai.erp.ng.paysdk.param;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.ng.common.annotation.Keep;

/**
 * Description : 取消支付Resp
 *
 */
@Keep
public class CancelResultBean {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 取消状态提示消息
     */
    public String stateMessage;

    /**
     * 取消状态
     */
    public Integer state;

    /**
     * 支付/取消状态
     */
    public Integer payStatus;

    public int getState() {
        // A redirected call returns the dispatched value cast to int instead of reading the field.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "99f4cbdabef36576c5dc3c63f095bdf9", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "99f4cbdabef36576c5dc3c63f095bdf9");
        }

        // A present state is unboxed; a null state reports 0, so through this getter an unset
        // state cannot be told apart from an explicit 0.
        if (null != state) {
            return state;
        }

        return 0;
    }

    public void setState(int state) {
        if (PatchProxy.isSupport(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, "18f991f3691d2cdc174f750e819befb1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, "18f991f3691d2cdc174f750e819befb1");
            return;
        }

        // The int is autoboxed, so after any setState call the field is non-null.
        this.state = state;
    }

    public String getStateMessage() {
        return stateMessage;
    }

    public void setStateMessage(String stateMessage) {
        this.stateMessage = stateMessage;
    }

    public int getPayStatus() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "01ad3d297baa86332ecef850894cb35d", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "01ad3d297baa86332ecef850894cb35d");
        }

        // Same rule as getState: a null payStatus reads as 0.
        if (null != payStatus) {
            return payStatus;
        }
        return 0;
    }

    public void setPayStatus(int payStatus) {
        if (PatchProxy.isSupport(new Object[]{new Integer(payStatus)}, this, changeQuickRedirect, false, "c0eee4a81110986158f5577afed41a21", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(payStatus)}, this, changeQuickRedirect, false, "c0eee4a81110986158f5577afed41a21");
            return;
        }

        this.payStatus = payStatus;
    }

    @Override
    public String toString() {
        return "CancelResultBean{" +
                "stateMessage='" + stateMessage + '\'' +
                ", state=" + state +
                ", payStatus=" + payStatus +
                '}';
    }
}
