package com.meituan.android.common.sniffer.behavior;

/**
 * Stand-in for the sniffer SDK's app-state callback (not in the tree).
 */
public interface AppStateListener {

    void onAppStateChanged(boolean background);

    void onAppForeground();
}
