/*
 * Lays the table list out in three columns by returning 3 from getSpanCount; both constructors
 * only pass through to the parent.
 */
package com.sankuai.erp.rms.waiter.pad.table;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.sankuai.erp.waiter.ng.table.base.TableRecyclerView;

public class PadTableRecyclerView extends TableRecyclerView {

    public PadTableRecyclerView(Context context) {
        super(context);
    }

    public PadTableRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getSpanCount() {
        return 3;
    }
}
