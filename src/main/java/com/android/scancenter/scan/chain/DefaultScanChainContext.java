/*
 * Acts as an immutable cursor over an ordered list of chain handlers, carrying the context,
 * callback and setting they share. Each proceed call gives the handler at the current index a new
 * context pointing one step further. A handler continues the chain by calling proceed on the
 * context it was given.
 */
package com.android.scancenter.scan.chain;

import android.content.Context;
import android.support.annotation.NonNull;

import com.android.scancenter.scan.callback.BleScanCallback;
import com.android.scancenter.scan.setting.ScanSetting;

import java.util.List;

public class DefaultScanChainContext implements ScanChainHandler.ScanChainContext {
    private final int index;
    private final List<ScanChainHandler> checkers;
    @NonNull
    private final Context context;
    private final BleScanCallback callback;
    private final ScanSetting setting;

    public DefaultScanChainContext(int index, List<ScanChainHandler> checkers, @NonNull Context context, BleScanCallback callback, ScanSetting setting) {
        this.index = index;
        this.checkers = checkers;
        this.context = context;
        this.callback = callback;
        this.setting = setting;
    }

    @Override
    @NonNull
    public Context getContext() {
        return this.context;
    }

    @Override
    public ScanSetting getSetting() {
        return this.setting;
    }

    @Override
    public BleScanCallback getCallback() {
        return this.callback;
    }

    @Override
    public boolean proceed() {
        boolean result;
        // With three handlers, starting at index 0 runs handlers 0, 1 and 2 in turn, and the
        // context at index 3 returns true without calling anything.
        if (this.index < this.checkers.size()) {
            DefaultScanChainContext defaultScanChainContext = new DefaultScanChainContext(this.index + 1, this.checkers, this.context, this.callback, this.setting);
            result = this.checkers.get(this.index).handle(defaultScanChainContext);
        } else {
            result = true;
        }
        return result;
    }
}
