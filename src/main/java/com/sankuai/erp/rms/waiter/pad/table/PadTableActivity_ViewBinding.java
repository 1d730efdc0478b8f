/*
 * Binds the two views of a PadTableActivity found under a source view into its fields, after the
 * parent binding has bound its own, and clears them again on unbind. The one-argument constructor
 * binds against the activity's window decor view. Unbind clears this class's fields first and then
 * lets the parent clear its own.
 */
package com.sankuai.erp.rms.waiter.pad.table;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;
import com.sankuai.erp.rms.waiter.pad.R;

public class PadTableActivity_ViewBinding extends PadNavigateMainActivity_ViewBinding {
    private PadTableActivity target;

    @UiThread
    public PadTableActivity_ViewBinding(PadTableActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PadTableActivity_ViewBinding(PadTableActivity target, View source) {
        super(target, source);
        this.target = target;

        target.mTvShopPoiId = Utils.findRequiredViewAsType(source, R.id.tv_shop_poi_id, "field 'mTvShopPoiId'", TextView.class);
        target.mNavigationContainer = Utils.findRequiredViewAsType(source, R.id.nw_navigation_container, "field 'mNavigationContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PadTableActivity target = this.target;
        // A second unbind throws here, because the first call nulls target just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvShopPoiId = null;
        target.mNavigationContainer = null;

        super.unbind();
    }
}
