/*
 * Gives one shared WaiterUser whose getters mostly read the current session from UserCenter on
 * every call rather than keeping copies, so their values follow UserCenter as it changes. Login
 * state is derived from the token, the staff role from ConfigCenter2 by account id, and the
 * validation code by combining the login name with a record from AccountRecordStore through
 * AccountHashHelper. inflate() is the one path shown that writes back, copying the staff name into
 * UserCenter. Most methods first ask PatchProxy whether a replacement is registered and, if so,
 * return that replacement's result instead of running their own body.
 */
package com.sankuai.erp.waiter.ng.bean;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.config.ConfigCenter2;
import com.sankuai.erp.waiter.ng.entry.login.logic.AccountRecordStore;
import com.sankuai.erp.waiter.ng.load.AccountHashHelper;
import com.sankuai.ng.account.waiter.to.AccountInfoTO;
import com.sankuai.erp.waiter.ng.tech.util.AppHelper;
import com.sankuai.ng.common.info.UserCenter;

public final class WaiterUser {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static WaiterUser mUser;
    private String validation;

    public WaiterUser() {
        // When a patch handles construction, the return skips the default initialisation that
        // follows.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f88bbdd19bf209adf097702bfb3a6632", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f88bbdd19bf209adf097702bfb3a6632", new Class[0], Void.TYPE);
            return;
        }
        this.validation = "";
    }

    /**
     * Creates the instance lazily on first call; the outer check without a lock lets later calls
     * return mUser without synchronising once it is set.
     */
    public static WaiterUser getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "372c66b834617761761c107844d8d319", 4611686018427387904L, new Class[0], WaiterUser.class)) {
            return (WaiterUser) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "372c66b834617761761c107844d8d319", new Class[0], WaiterUser.class);
        }
        if (mUser == null) {
            synchronized (WaiterUser.class) {
                // Checked again under the class lock so a thread that blocked while another was
                // creating the instance does not build and publish a second one.
                if (mUser == null) {
                    mUser = new WaiterUser();
                }
            }
        }
        return mUser;
    }

    /**
     * Nothing is cached in this class, so each call reads UserCenter afresh and sees whatever
     * session it currently holds.
     */
    public String getPoiName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ec920f8c994d82e6b4e93e2f5be2cea2", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ec920f8c994d82e6b4e93e2f5be2cea2", new Class[0], String.class);
        }
        return UserCenter.getInstance().getPoiName();
    }

    public int getPoiId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "44f8140675305ffd3cf1dd074ac41927", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "44f8140675305ffd3cf1dd074ac41927", new Class[0], Integer.TYPE)).intValue();
        }
        return UserCenter.getInstance().getPoiId();
    }

    public String getLoginName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1a100f31828f0136797f609f3793706a", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1a100f31828f0136797f609f3793706a", new Class[0], String.class);
        }
        return UserCenter.getInstance().getUserName();
    }

    public String getToken() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3e0a5d18f330c4330853eea58b70712b", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3e0a5d18f330c4330853eea58b70712b", new Class[0], String.class);
        }
        return UserCenter.getInstance().getLoginToken();
    }

    public int getId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2e160fab4bd85f2acd77ecb690b42085", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2e160fab4bd85f2acd77ecb690b42085", new Class[0], Integer.TYPE)).intValue();
        }
        // The account id read here also feeds getStaffRole, which widens it to long for its
        // lookup.
        return UserCenter.getInstance().getAccountId();
    }

    public boolean isLogin() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c570c0deae8e061585fb07bfd946e35f", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c570c0deae8e061585fb07bfd946e35f", new Class[0], Boolean.TYPE)).booleanValue();
        }
        // Login is decided by the token alone: TextUtils.isEmpty treats null and "" alike, so
        // either means logged out and any other string means logged in.
        return !TextUtils.isEmpty(getToken());
    }

    public String getStaffName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "926ec166a7305b5e0e9596858c057c7d", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "926ec166a7305b5e0e9596858c057c7d", new Class[0], String.class);
        }
        return UserCenter.getInstance().getStaffName();
    }

    public String getStaffRole() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b56a8086fedcb93d707f3efea077c4ec", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b56a8086fedcb93d707f3efea077c4ec", new Class[0], String.class);
        }
        // The int id is widened to long for ConfigCenter2; for example account id 42 looks up the
        // role name stored for 42L.
        return ConfigCenter2.getInstance().getAccountRoleName((long) getId());
    }

    public int getDeviceId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "afa782f18f4c623d87ceeb86fedfcd3e", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "afa782f18f4c623d87ceeb86fedfcd3e", new Class[0], Integer.TYPE)).intValue();
        }
        // Returns whatever AppHelper.getLoginStatus yields; no device value is stored in this
        // class.
        return AppHelper.getLoginStatus();
    }

    public String getValidation() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "624f205460db0c19e83712c0555321e5", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "624f205460db0c19e83712c0555321e5", new Class[0], String.class);
        }
        String loginName = getLoginName();
        // The record is looked up before either value is checked, so getRecord is called with the
        // login name even when that name is null or empty.
        String record = AccountRecordStore.getRecord(loginName);
        // Both parts must be non-empty to build a code; for example a known login name with no
        // stored record falls through and yields "" rather than a partial code.
        if (!TextUtils.isEmpty(loginName) && !TextUtils.isEmpty(record)) {
            return AccountHashHelper.buildAccountCode(loginName, record);
        }
        return "";
    }

    /**
     * A null argument or a null accountInfo is ignored without error; otherwise only
     * accountInfo.name is copied into UserCenter as the staff name, and no other field of the
     * account info is stored.
     */
    public void inflate(AccountInfoTO accountInfoTO) {
        if (PatchProxy.isSupport(new Object[]{accountInfoTO}, this, changeQuickRedirect, false, "c2b7fd905e3f7aa079f451325bed5929", 4611686018427387904L, new Class[]{AccountInfoTO.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{accountInfoTO}, this, changeQuickRedirect, false, "c2b7fd905e3f7aa079f451325bed5929", new Class[]{AccountInfoTO.class}, Void.TYPE);
        } else if (accountInfoTO == null || accountInfoTO.accountInfo == null) {
        } else {
            UserCenter.getInstance().setStaffName(accountInfoTO.accountInfo.name);
        }
    }

    public String getStaffAvatarUrl() {
        return "";
    }
}
