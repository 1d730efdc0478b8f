/*
 * Shows a horizontal row of tappable price strings and reports the tapped string to a listener.
 * The view wraps an inner horizontal LinearLayout, flowContainer, that holds one TextView per
 * string. setArray swaps the whole row: it returns the old TextViews to an ObjectPool and then
 * builds new ones, reusing pooled views before inflating fresh ones. Each TextView carries its
 * string as both text and tag, and onClick reads the tag back to call OnQuickNumClickListener. An
 * empty list hides the whole layout; a non-empty one makes it visible again.
 */
package com.sankuai.erp.waiter.service.actions.pay;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.erp.waiter.service.core.utils.ObjectPool;

import java.util.List;

public class PriceArrayFlowLayout extends LinearLayout implements View.OnClickListener {

    public static ChangeQuickRedirect quickRedirect;
    /**
     * Receives the exact string shown on the tapped item, and is only called for non-empty
     * strings.
     */
    interface OnQuickNumClickListener {
        void onNumberClick(String number);
    }

    private LinearLayout flowContainer;
    private List<String> array;
    /**
     * Holds detached item views between setArray calls so that a refresh can reuse them instead of
     * inflating again.
     */
    private ObjectPool<View> viewPool;
    private OnQuickNumClickListener quickNumClickListener;
    private LayoutInflater inflater;

    public PriceArrayFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // When PatchProxy reports a handler, the call goes to accessDispatch and none of the
        // fields below are set.
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, quickRedirect, false, "7d704beaff20c279578a3b461c708577", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, quickRedirect, false, "7d704beaff20c279578a3b461c708577", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        } else {
            array = null;
            viewPool = new ObjectPool<>(4);
            inflater = null;
            flowContainer = new LinearLayout(context);
            // flowContainer is the only child this class adds; all item views go into it, not into
            // this layout.
            addView(flowContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            flowContainer.setOrientation(HORIZONTAL);
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Starts with no items by running the same clear-then-populate path that later updates
            // use.
            setArray(null);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, quickRedirect, false, "4896f9cc4b9259345d2ac8d3c9b98a33", 4611686018427387904L, new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, quickRedirect, false, "4896f9cc4b9259345d2ac8d3c9b98a33", new Class[]{Canvas.class}, Void.TYPE);
        } else {
            super.onDraw(canvas);
        }
    }

    public final void setArray(List<String> items) {
        if (PatchProxy.isSupport(new Object[]{items}, this, quickRedirect, false, "0e36fd79134ba54b894e7e808c50f906", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{items}, this, quickRedirect, false, "0e36fd79134ba54b894e7e808c50f906", new Class[]{List.class}, Void.TYPE);
            return;
        }
        // Order matters: the old views go back to the pool before populateItems acquires from it,
        // so recycled views are available to the rebuild.
        this.array = items;
        removeAllItems();
        populateItems();
    }

    private void removeAllItems() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "ec342ff826eab084e0ef2cf19c458f70", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "ec342ff826eab084e0ef2cf19c458f70", new Class[0], Void.TYPE);
        } else {
            // Return the current item views to the pool so they can be reused
            for (int i= flowContainer.getChildCount() - 1; i >=0; --i) {
                final View view = flowContainer.getChildAt(i);
                viewPool.release(view);
            }
            // Detaches every child without requesting layout; the population that follows brings
            // the relayout.
            flowContainer.removeAllViewsInLayout();
        }
    }

    private TextView createItemView() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "21d3e4b31d151fc63fe799962fca3d9e", 4611686018427387904L, new Class[0], TextView.class)) {
            return (TextView) PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "21d3e4b31d151fc63fe799962fca3d9e", new Class[0], TextView.class);
        } else {
            View view = viewPool.acquire();
            // Inflating with flowContainer as parent but without attaching gives the view that
            // container's layout params, and populateItems attaches it itself; the layout's root
            // must be a TextView for the cast.
            return (TextView) ((view != null) ? view : inflater.inflate(R.layout.nw_inner_guess_price_item_layout, flowContainer, false));
        }
    }

    private void populateItems() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "3a442d299b3867f9ccbc4b6f3573bbc7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "3a442d299b3867f9ccbc4b6f3573bbc7", new Class[0], Void.TYPE);
        } else {
            // An empty list hides the whole view, not just the row.
            if (CollectionUtils2.isEmpty(array)) {
                setVisibility(GONE);
            } else {
                for (String item : array) {
                    final TextView textView = createItemView();
                    textView.setText(item);
                    // The tag carries the price string back to onClick, which reads it instead of
                    // the displayed text.
                    textView.setTag(item);
                    textView.setOnClickListener(this);
                    flowContainer.addView(textView);
                }
                setVisibility(VISIBLE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, quickRedirect, false, "d4b39fdc09bc710ef2c69d195a6f1c98", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, quickRedirect, false, "d4b39fdc09bc710ef2c69d195a6f1c98", new Class[]{View.class}, Void.TYPE);
            return;
        }
        final String priceNum = (String) view.getTag();
        // Taps on items with an empty tag, or taps while no listener is set, are ignored.
        if ((!TextUtils.isEmpty(priceNum)) && (quickNumClickListener != null)) {
            quickNumClickListener.onNumberClick(priceNum);
        }
    }

    /**
     * Replaces any previous listener; passing null stops tap reporting, since onClick checks for
     * it.
     */
    public void setOnQuickNumClickListener(OnQuickNumClickListener quickNumClickListener) {
        this.quickNumClickListener = quickNumClickListener;
    }
}
