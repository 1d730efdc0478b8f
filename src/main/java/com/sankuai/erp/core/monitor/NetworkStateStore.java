/*
 * Buffers NetworkState samples per key in a shared LRU cache. addNetworkState appends a sample to
 * the key's list. drainNetworkStates hands back a copy of that list and deletes the entry, so each
 * sample is returned by at most one drain.
 */
package com.sankuai.erp.core.monitor;

import com.sankuai.erp.core.bean.LruCache;
import com.sankuai.erp.peripheral.monitor.bean.NetworkState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NetworkStateStore {
    /**
     * Also serves as the lock that both methods synchronize on.
     */
    private static final LruCache<String, List<NetworkState>> networkStates = new LruCache<>(1024);

    static List<NetworkState> drainNetworkStates(String printerName) {
        synchronized (networkStates) {
            List<NetworkState> networkState = networkStates.get(printerName);
            List<NetworkState> states;
            if (networkState == null) {
                // With no entry, an empty immutable list is returned and nothing is removed.
                states = Collections.emptyList();
            } else {
                // The copy is taken before the entry is removed, so the caller owns a list
                // unaffected by later adds.
                states = new ArrayList<>(networkState);
                networkStates.remove(printerName);
            }
            return states;
        }
    }

    static void addNetworkState(String puid, NetworkState state) {
        synchronized (networkStates) {
            // Null samples are dropped and create no entry.
            if (state != null) {
                List<NetworkState> networkState = networkStates.get(puid);
                if (networkState == null) {
                    networkState = new ArrayList<>();
                }
                networkState.add(state);
                // The list is put back every time, which stores a newly created list on the key's
                // first sample.
                networkStates.put(puid, networkState);
            }
        }
    }

}
