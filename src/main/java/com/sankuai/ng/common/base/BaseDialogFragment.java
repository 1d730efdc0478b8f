/*
 * Base dialog fragment that applies a no-title style with a shared dialog theme and inflates the
 * subclass layout. Once the activity exists, it sets the dialog window's gravity, background and
 * size from getters that subclasses can override. show, dismiss and dismissAllowingStateLoss catch
 * any Exception and log it instead of letting it propagate.
 */
package com.sankuai.ng.common.base;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.sankuai.erp.rms.waiter.pad.R;

public abstract class BaseDialogFragment extends DialogFragment {
    private static final String TAG = BaseDialogFragment.class.getSimpleName();

    public abstract
    @LayoutRes
    int getLayoutId();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, and onCreate comes before
        // onCreateDialog, so the style takes effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.commonColorDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Window setup waits for onActivityCreated because it needs the dialog and its window to
        // exist; isAlive skips the setup if the activity, the dialog or the window is missing.
        if (isAlive()) {
            Window window = getDialog().getWindow();
            window.setGravity(getGravity());
            applyWindowStyle(window);
        }
    }

    /**
     * By default the window gets the rounded background drawable and a size from getWidth and
     * getHeight, which are WRAP_CONTENT unless overridden; subclasses override this method to
     * style the window differently.
     */
    protected void applyWindowStyle(@NonNull Window window) {
        window.setBackgroundDrawable(getResources().getDrawable(R.drawable.widget_dialog_cornor_bg));
        window.setLayout(getWidth(), getHeight());
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // A show that throws, for example an IllegalStateException after the host has saved
            // its state, is logged instead of crashing the caller.
            super.show(manager, tag);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            if (e != null) {
                Log.e(TAG, e.toString());
            }
        }
    }

    @Override
    public void dismissAllowingStateLoss() {
        try {
            super.dismissAllowingStateLoss();
        } catch (Exception e) {
            if (e != null) {
                Log.e(TAG, "", e);
            }
        }

    }

    /**
     * True only while an activity is attached and the dialog has a window.
     */
    public boolean isAlive() {
        return getActivity() != null && getDialog() != null && getDialog().getWindow() != null;
    }

    public int getWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public int getGravity() {
        return Gravity.CENTER;
    }

}
