package com.meituan.android.aurora;

import android.app.Application;

/**
 * Stand-in for the start-up framework's init contract (not in the tree): the members its Init
 * adapter implements.
 */
public interface IInit {

    String tag();

    void init(Application application);

    void asyncInit(Application application);
}
