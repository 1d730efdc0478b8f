/*
 * Adapter base whose rows carry no item object and no id. getItem and getItemId are final, so a
 * subclass supplies only getCount and getView and cannot give rows distinct ids.
 */
package com.sankuai.erp.waiter.service.core.utils;

import android.widget.BaseAdapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

// 为 getItem/getItemId 提供默认实现
public abstract class NullItemAdapter extends BaseAdapter {
    public static ChangeQuickRedirect patchRedirect;

    public NullItemAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "7f42b231f167471a8669ea1a6e00e707", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "7f42b231f167471a8669ea1a6e00e707", new Class[0], Void.TYPE);
        }
    }

    @Override
    public final Object getItem(int position) {
        return null;
    }

    /**
     * Every row reports id 0.
     */
    @Override
    public final long getItemId(int position) {
        return 0;
    }
}
