package com.sankuai.sjst.ls;

import com.sankuai.sjst.local.server.mns.MnsProvider;
import com.sankuai.sjst.module.AccountModule;
import com.sankuai.sjst.module.BookModule;
import com.sankuai.sjst.module.CommonModule;
import com.sankuai.sjst.module.ConfigModule;
import com.sankuai.sjst.module.ControlModule;
import com.sankuai.sjst.module.GoodsModule;
import com.sankuai.sjst.module.InvoiceModule;
import com.sankuai.sjst.module.KdsModule;
import com.sankuai.sjst.module.MarketModule;
import com.sankuai.sjst.module.OdcModule;
import com.sankuai.sjst.module.OrderModule;
import com.sankuai.sjst.module.PermissionModule;
import com.sankuai.sjst.module.PrintModule;
import com.sankuai.sjst.module.PushModule;
import com.sankuai.sjst.module.RotaModule;
import com.sankuai.sjst.module.TableModule;
import com.sankuai.sjst.module.WaiMaiModule;
import com.sankuai.sjst.rms.ls.common.cloud.CloudProvider;
import com.sankuai.sjst.rms.ls.login.offline.OfflineAccountProvider;
import dagger.internal.Preconditions;

/**
 * The nested Builder's deprecated setters only check that the given module or
 * provider instance is not null; the instance itself is not kept.
 */
public final class DaggerInjector implements Injector {

    /**
     * None of these setters writes to the builder, so calling them in any order, more than once,
     * or not at all leaves the builder unchanged.
     */
    public static final class Builder {

        /**
         * Deprecated, so callers get a warning. Dropping a call changes nothing here except that a
         * null argument no longer fails.
         */
        @Deprecated
        public Builder invoiceModule(InvoiceModule invoiceModule) {
            // A null argument throws NullPointerException from Dagger's Preconditions, so callers
            // must still pass a real instance even though it is not stored; every setter below
            // behaves the same way.
            Preconditions.checkNotNull(invoiceModule);
            // Returning this keeps chained calls working; each setter returns the same builder it
            // was called on.
            return this;
        }

        @Deprecated
        public Builder printModule(PrintModule printModule) {
            Preconditions.checkNotNull(printModule);
            return this;
        }

        @Deprecated
        public Builder rotaModule(RotaModule rotaModule) {
            Preconditions.checkNotNull(rotaModule);
            return this;
        }

        @Deprecated
        public Builder offlineAccountProvider(OfflineAccountProvider offlineAccountProvider) {
            // Provider setters such as this one, mnsProvider and cloudProvider follow the same
            // rule as the module setters: only the null check runs.
            Preconditions.checkNotNull(offlineAccountProvider);
            return this;
        }

        @Deprecated
        public Builder bookModule(BookModule bookModule) {
            Preconditions.checkNotNull(bookModule);
            return this;
        }

        @Deprecated
        public Builder waiMaiModule(WaiMaiModule waiMaiModule) {
            Preconditions.checkNotNull(waiMaiModule);
            return this;
        }

        @Deprecated
        public Builder permissionModule(PermissionModule permissionModule) {
            Preconditions.checkNotNull(permissionModule);
            return this;
        }

        @Deprecated
        public Builder pushModule(PushModule pushModule) {
            Preconditions.checkNotNull(pushModule);
            return this;
        }

        @Deprecated
        public Builder tableModule(TableModule tableModule) {
            Preconditions.checkNotNull(tableModule);
            return this;
        }

        @Deprecated
        public Builder mnsProvider(MnsProvider mnsProvider) {
            Preconditions.checkNotNull(mnsProvider);
            return this;
        }

        @Deprecated
        public Builder accountModule(AccountModule accountModule) {
            Preconditions.checkNotNull(accountModule);
            return this;
        }

        @Deprecated
        public Builder goodsModule(GoodsModule goodsModule) {
            Preconditions.checkNotNull(goodsModule);
            return this;
        }

        @Deprecated
        public Builder orderModule(OrderModule orderModule) {
            Preconditions.checkNotNull(orderModule);
            return this;
        }

        @Deprecated
        public Builder commonModule(CommonModule commonModule) {
            Preconditions.checkNotNull(commonModule);
            return this;
        }

        @Deprecated
        public Builder marketModule(MarketModule marketModule) {
            Preconditions.checkNotNull(marketModule);
            return this;
        }

        @Deprecated
        public Builder configModule(ConfigModule configModule) {
            Preconditions.checkNotNull(configModule);
            return this;
        }

        @Deprecated
        public Builder odcModule(OdcModule odcModule) {
            Preconditions.checkNotNull(odcModule);
            return this;
        }

        @Deprecated
        public Builder cloudProvider(CloudProvider cloudProvider) {
            Preconditions.checkNotNull(cloudProvider);
            return this;
        }

        @Deprecated
        public Builder controlModule(ControlModule controlModule) {
            Preconditions.checkNotNull(controlModule);
            return this;
        }

        @Deprecated
        public Builder kdsModule(KdsModule kdsModule) {
            Preconditions.checkNotNull(kdsModule);
            return this;
        }

    }
}
