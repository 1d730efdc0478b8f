package com.meituan.android.common.holmes.db;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * Stand-in for the diagnosis SDK's database context (not in the tree): a plain wrapper, so the
 * trace database lives in the app's usual database folder.
 */
public class DatabaseContext extends ContextWrapper {

    public DatabaseContext(Context base) {
        super(base);
    }
}
