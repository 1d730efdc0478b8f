/*
 * Request for checking a stored-value card password: it pairs the card id with the password after
 * that password passes through MemberPassWordUtil.md5.
 */
package com.sankuai.erp.waiter.ng.member.api.bean.req;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.ng.business.mobile.member.pay.api.bean.req.BaseReq;
import com.sankuai.erp.waiter.ng.member.utils.MemberPassWordUtil;

/**
 * Fields are public and written directly, so a bare constructor leaves cardId at 0 and password
 * null.
 */
public class AccurateCheckReq extends BaseReq {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 储值卡编号
     */
    public long cardId;
    /**
     * 密码
     */
    public String password;

    public AccurateCheckReq() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a0cf6df018ebf65400b5b6178d951ab5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a0cf6df018ebf65400b5b6178d951ab5", new Class[0], Void.TYPE);
        }
    }

    /**
     * Factory that runs the patch check first and returns the patched result when the call is
     * dispatched; otherwise it builds the request here.
     */
    public static AccurateCheckReq createTO(long cardId, String password) {
        if (PatchProxy.isSupport(new Object[]{new Long(cardId), password}, null, changeQuickRedirect, true, "344c9533ecc874beab9e778c8f26151f", 4611686018427387904L, new Class[]{Long.TYPE, String.class}, AccurateCheckReq.class)) {
            return (AccurateCheckReq) PatchProxy.accessDispatch(new Object[]{new Long(cardId), password}, null, changeQuickRedirect, true, "344c9533ecc874beab9e778c8f26151f", new Class[]{Long.TYPE, String.class}, AccurateCheckReq.class);
        }
        AccurateCheckReq req = new AccurateCheckReq();
        req.cardId = cardId;
        // Only the md5 result is stored, not the plain text. Callers must pass the raw password,
        // not one already hashed, or it is hashed twice.
        req.password = MemberPassWordUtil.md5(password);
        return req;
    }
}
