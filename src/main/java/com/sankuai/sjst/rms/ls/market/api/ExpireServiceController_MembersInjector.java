/*
 * Sets the controller's DAO field from a provider. injectMembers is what the factory calls after
 * constructing a controller, and injectServiceExpireDao performs the same assignment for a
 * caller-supplied provider.
 */
package com.sankuai.sjst.rms.ls.market.api;

import com.sankuai.sjst.rms.ls.market.db.dao.ServiceExpireDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExpireServiceController_MembersInjector implements MembersInjector<ExpireServiceController> {
    private final Provider<ServiceExpireDao> serviceExpireDaoProvider;

    public ExpireServiceController_MembersInjector(Provider<ServiceExpireDao> provider) {
        assert provider != null;
        this.serviceExpireDaoProvider = provider;
    }

    public static MembersInjector<ExpireServiceController> create(Provider<ServiceExpireDao> provider) {
        return new ExpireServiceController_MembersInjector(provider);
    }

    @Override
    public void injectMembers(ExpireServiceController expireServiceController) {
        // A null target raises NullPointerException with a message instead of being skipped.
        if (expireServiceController != null) {
            // The provider is asked on every injection, so each controller receives whatever the
            // provider returns at that moment.
            expireServiceController.serviceExpireDao = this.serviceExpireDaoProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }

    /**
     * Unlike injectMembers there is no null check, so a null controller fails on the field
     * assignment itself.
     */
    public static void injectServiceExpireDao(ExpireServiceController expireServiceController, Provider<ServiceExpireDao> provider) {
        expireServiceController.serviceExpireDao = provider.get();
    }
}
