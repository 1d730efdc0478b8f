/*
 * Starts and destroys loaders through a LoaderManager, using each callbacks object's hashCode as
 * the loader id.
 */
package com.sankuai.erp.platform;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.LoaderManager;

public class LoaderController implements LoaderOperations {
    protected final LoaderManager loaderManager;

    public LoaderController(LoaderManager loaderManager) {
        this.loaderManager = loaderManager;
    }

    @Override
    public <T> void startLoader(@NonNull LoaderManager.LoaderCallbacks<T> callbacks) {
        // restartLoader discards any loader already under that id and starts a new one, so calling
        // startLoader twice with the same callbacks restarts it. null means no arguments.
        loaderManager.restartLoader(callbacks.hashCode(), null, callbacks);
    }

    @Override
    public <T> void startLoaderWithArgs(@NonNull Bundle args, @NonNull LoaderManager.LoaderCallbacks<T> callbacks) {
        loaderManager.restartLoader(callbacks.hashCode(), args, callbacks);
    }

    @Override
    public void destroyLoader(LoaderManager.LoaderCallbacks callbacks) {
        // Uses the same hashCode id, so it finds the loader started with these callbacks.
        loaderManager.destroyLoader(callbacks.hashCode());
    }
}
