/*
 * Returns whatever Android Context ContextHolder currently holds, satisfying the BaseConfig
 * contract.
 */
package com.sankuai.sjst.local.server.android.dcb;

import android.content.Context;

import com.sankuai.erp.wx.config.BaseConfig;
import com.sankuai.ng.common.utils.ContextHolder;

public class DcBInit implements BaseConfig {
        @Override
        public Context getContext() {
            return ContextHolder.getContext();
        }
}
