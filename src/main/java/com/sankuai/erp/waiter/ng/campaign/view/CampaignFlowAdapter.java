/*
 * Adapts a list of strings into list rows, one per string, for an adapter-backed view. The count
 * is the list size and each row shows the string at its position. Every public entry point first
 * asks PatchProxy whether a runtime patch takes over that call. If one does, the patched code runs
 * instead and the normal body below is skipped.
 */
package com.sankuai.erp.waiter.ng.campaign.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.ng.commonutils.CollectionUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.service.core.utils.NullItemAdapter;

import java.util.List;

public class CampaignFlowAdapter extends NullItemAdapter {
    /**
     * PatchProxy consults this static hook on every call. When isSupport answers true,
     * accessDispatch runs in place of the method and the body returns early.
     */
    public static ChangeQuickRedirect patchRedirect22;
    private Context context;
    private List<String> items;

    public CampaignFlowAdapter(Context context, List<String> items) {
        // A patch that takes over here leaves context and items unset, so getView would then fail
        // on this.context.
        if (PatchProxy.isSupport(new Object[]{context, items}, this, patchRedirect22, false, "af1b95e0dfc7d6fa2d4420b36979d480", 4611686018427387904L, new Class[]{Context.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, items}, this, patchRedirect22, false, "af1b95e0dfc7d6fa2d4420b36979d480", new Class[]{Context.class, List.class}, Void.TYPE);
            return;
        }
        this.context = context;
        this.items = items;
    }

    @Override // com.sankuai.erp.waiter.service.core.utils.NullItemAdapter, android.widget.Adapter
    public int getCount() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect22, false, "27e511e1515efb3278468ac340289c40", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect22, false, "27e511e1515efb3278468ac340289c40", new Class[0], Integer.TYPE)).intValue();
        }
        // The count comes from the helper rather than items.size(), and getView indexes this same
        // list. Valid positions are therefore 0 to count minus 1.
        return CollectionUtils.size(this.items);
    }

    @Override // android.widget.Adapter
    public View getView(int position, View convertView, ViewGroup parent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), convertView, parent}, this, patchRedirect22, false, "a2564a06cc6e987daf1a4221ba87104a", 4611686018427387904L, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{new Integer(position), convertView, parent}, this, patchRedirect22, false, "a2564a06cc6e987daf1a4221ba87104a", new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        }
        // A recycled row is reused as is, and only a missing one is inflated.
        if (convertView == null) {
            // The parent is passed so the row gets its layout params, with attachToRoot false
            // because the adapter view adds the row itself. The cast just below requires the
            // layout's root to be a TextView.
            convertView = ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(R.layout.nw_campaign_flow_item, parent, false);
        }
        ((TextView) convertView).setText(this.items.get(position));
        return convertView;
    }
}
