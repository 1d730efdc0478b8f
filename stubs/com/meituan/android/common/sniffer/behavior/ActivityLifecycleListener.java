package com.meituan.android.common.sniffer.behavior;

import android.os.Bundle;

/**
 * Stand-in for the sniffer SDK's page lifecycle callback (not in the tree): the page is the
 * activity's class name, the hash tells two instances apart.
 */
public interface ActivityLifecycleListener {

    void onPageCreate(String pageName, int hashCode, Bundle savedInstanceState);

    void onPageStart(String pageName, int hashCode);

    void onPageResume(String pageName, int hashCode);

    void onPageLeave(String pageName, int hashCode);

    void onPageStop(String pageName, int hashCode);

    void onPageSaveInstanceState(String pageName, int hashCode, Bundle outState);

    void onPageDestroy(String pageName, int hashCode);
}
