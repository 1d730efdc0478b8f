/*
 * Horizontal row of tappable quick-amount chips. setArray replaces the list of strings and moves
 * the old TextViews into a small pool. It then reuses or inflates one chip per string, and hides
 * the whole layout when the list is null or empty. Each chip carries its string as its tag, and a
 * tap passes that string to the OnQuickNumClickListener.
 */
package com.sankuai.ng.checkout.pad.pay;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.common.widget.mobile.view.BoundedPool;

import java.util.List;

public class PadPriceArrayFlowLayout extends LinearLayout implements View.OnClickListener {

    private List<String> array = null;
    /**
     * Pool of detached chip views, created with a bound of 4, so that repeated setArray calls
     * reuse chips instead of inflating new ones.
     */
    private BoundedPool<View> viewPool = new BoundedPool<>(4);
    private LinearLayout container;
    private LayoutInflater inflater = null;

    private OnQuickNumClickListener quickNumListener;

    public PadPriceArrayFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Chips go into this inner horizontal container rather than into this view, so clearViews
        // recycles only chips.
        container = new LinearLayout(context);
        LayoutParams layoutParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        this.addView(container, layoutParam);
        container.setOrientation(LinearLayout.HORIZONTAL);
        inflater = LayoutInflater.from(context);
        // Starting with a null array leaves the layout GONE until a non-empty array is set.
        setArray(null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public final void setArray(List<String> array) {
        this.array = array;

        clearViews();

        populateViews();
    }

    private void clearViews() {
        // Each child is released to the pool before the container is emptied.
        // removeAllViewsInLayout does not request a layout itself; the later addView calls or the
        // visibility change do that.
        for (int i = container.getChildCount() - 1; i >= 0; i--) {
            viewPool.release(container.getChildAt(i));
        }
        container.removeAllViewsInLayout();
    }

    private TextView obtainItemView() {
        View converView = viewPool.acquire();
        if (converView == null) {
            // Inflated against the container for its layout params but not attached. The layout's
            // root must be a TextView, or the cast below fails.
            converView = inflater.inflate(R.layout.ck_pad_inner_guess_price_item_layout, container, false);
        }
        return (TextView) converView;
    }

    private void populateViews() {
        if (CollectionUtils2.isEmpty(array)) {
            setVisibility(GONE);
        } else {
            for (String item : array) {
                TextView itemView = obtainItemView();
                itemView.setText(item);
                // The tag stores the value so that onClick can read it back from a chip that was
                // reused.
                itemView.setTag(item);
                itemView.setOnClickListener(this);
                container.addView(itemView);
            }
            setVisibility(VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        String quickNum = (String) v.getTag();
        // Chips with an empty value are ignored and do not reach the listener.
        if (!TextUtils.isEmpty(quickNum)) {
            if (quickNumListener != null) {
                quickNumListener.onClick(quickNum);
            }
        }
    }


    public void setOnQuickNumClickListener(OnQuickNumClickListener quickNumClickListener) {
        this.quickNumListener = quickNumClickListener;
    }

    public interface OnQuickNumClickListener {
        void onClick(String value);
    }
}
