/*
 * Fragment that forwards activity results to a single settable listener. Results are passed on 300
 * ms later on the scheduler from SchedulerUtils instead of inside onActivityResult, and a result
 * is dropped when no listener is set at the moment it arrives or when it is dispatched.
 */
package com.sankuai.ng.business.shoppingcart.mobile;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.sankuai.ng.commonutils.SchedulerUtils;

import java.util.concurrent.TimeUnit;

public final class ListenActivityResultFragment extends Fragment {
    public static final String TAG = "ListenActivityResultFragment";

    private ResultListener listener;

    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (listener != null) {
            // requestCode, resultCode and data are final captures, so the delayed call receives
            // the same values the fragment got.
            SchedulerUtils.getScheduler().scheduleDirect(
                    () -> dispatchActivityResult(requestCode, resultCode, data), 300L, TimeUnit.MILLISECONDS);
        }
    }

    final void dispatchActivityResult(final int requestCode, final int resultCode, final Intent data) {
        final ResultListener current = listener;
        if (current != null) {
            current.onResult(requestCode, resultCode, data);
        }
    }

    public interface ResultListener {
        void onResult(int requestCode, int resultCode, Intent data);
    }

}
