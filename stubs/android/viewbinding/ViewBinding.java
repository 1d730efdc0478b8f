package android.viewbinding;

import android.view.View;

/**
 * Stand-in for the view-binding runtime interface (com.android.databinding:viewbinding is not served
 * on Maven Central); the served android.databinding.ViewDataBinding implements it.
 */
public interface ViewBinding {
    View getRoot();
}
