/*
 * Builds a flat record of username, account id and access token from either of two user models, so
 * later code can work with one shape whichever source supplied the user. The public fields are
 * plain mutable values, and each factory fills all three on a new instance.
 */
package com.sankuai.erp.waiter.ng.entry.login.base;

import com.meituan.epassport.modules.login.model.User;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.platform.component.net.base.NoProGuard;
import com.sankuai.erp.waiter.ng.entry.login.logic.PoiUserPersistHelper;
import com.sankuai.sjst.rms.ls.login.to.UserTO;

@NoProGuard
public class UserBindInfo {

    /**
     * Every method here first asks PatchProxy whether this redirect handles the call; if so, the
     * call goes through accessDispatch and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public String username;
    public int accountId;
    public String accessToken;

    public UserBindInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b59e7407d08e9b54c352e22c99eaa2f9", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b59e7407d08e9b54c352e22c99eaa2f9", new Class[0], Void.TYPE);
            return;
        }
    }

    public static UserBindInfo create(User user) {
        if (PatchProxy.isSupport(new Object[]{user}, null, changeQuickRedirect, true, "afe2b8ade92ac2e461d562d1199c1dd4", 4611686018427387904L, new Class[]{User.class}, UserBindInfo.class)) {
            return (UserBindInfo) PatchProxy.accessDispatch(new Object[]{user}, null, changeQuickRedirect, true, "afe2b8ade92ac2e461d562d1199c1dd4", new Class[]{User.class}, UserBindInfo.class);
        }
        UserBindInfo userBindInfo = new UserBindInfo();
        // Only this factory passes the login through PoiUserPersistHelper.normalizeKey; the UserTO
        // factory stores its login unchanged.
        userBindInfo.username = PoiUserPersistHelper.normalizeKey(user.getLogin());
        userBindInfo.accessToken = user.getAccessToken();
        // The account id comes from the business account id of this model; a null user has already
        // thrown NullPointerException at getLogin().
        userBindInfo.accountId = user.getBizAcctId();
        return userBindInfo;
    }

    public static UserBindInfo create(UserTO user) {
        if (PatchProxy.isSupport(new Object[]{user}, null, changeQuickRedirect, true, "cb6a7d8c67ea1408468e5378575f48c2", 4611686018427387904L, new Class[]{UserTO.class}, UserBindInfo.class)) {
            return (UserBindInfo) PatchProxy.accessDispatch(new Object[]{user}, null, changeQuickRedirect, true, "cb6a7d8c67ea1408468e5378575f48c2", new Class[]{UserTO.class}, UserBindInfo.class);
        }
        UserBindInfo userBindInfo = new UserBindInfo();
        userBindInfo.username = user.getLogin();
        userBindInfo.accessToken = user.getToken();
        userBindInfo.accountId = user.getAccountId();
        return userBindInfo;
    }

    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7e86c82368fd5a56104b4ba1cacec56c", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7e86c82368fd5a56104b4ba1cacec56c", new Class[0], String.class);
        }
        // Null fields print as the text null, and an unset accountId prints as 0.
        return "UserBindInfo{" +
                "username='" + username + '\'' +
                ", accountId=" + accountId +
                ", accessToken='" + accessToken + '\'' +
                '}';
    }
}
