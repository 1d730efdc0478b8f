/*
 * Table grid for pad with three columns, the same count the pad adapters divide the screen's
 * longer side by.
 */
package com.sankuai.ng.pad.table;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.sankuai.ng.mobile.table.base.TableRecyclerView;

public class PadTableRecyclerView extends TableRecyclerView {

    public PadTableRecyclerView(Context context) {
        super(context);
    }

    public PadTableRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getSpanCount() {
        return 3;
    }
}
