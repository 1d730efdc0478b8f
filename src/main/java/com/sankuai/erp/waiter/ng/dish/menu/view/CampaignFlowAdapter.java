/*
 * Shows a list of strings in a RecyclerView, one text label per string. RecyclerView calls
 * onCreateViewHolder and onBindViewHolder, and these hand off to createItemViewHolder and
 * bindItemViewHolder. The row count comes from the list passed to the constructor, which the
 * adapter holds by reference. The constructor, createItemViewHolder, bindItemViewHolder and
 * getItemCount first ask Robust's PatchProxy.isSupport about a redirect. If it reports one, the
 * call goes to accessDispatch and the method's own body is skipped.
 */
package com.sankuai.erp.waiter.ng.dish.menu.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;

import java.util.List;

public class CampaignFlowAdapter extends RecyclerView.Adapter {
    /**
     * Passed to PatchProxy by each guarded method of the adapter; the nested holder has its own
     * separate field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private List<String> items;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast matches because onCreateViewHolder returns what createItemViewHolder builds,
        // which is a CampaignFlowViewHolder.
        bindItemViewHolder((CampaignFlowViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The view type i is passed on but not used, so every row gets the same layout.
        return createItemViewHolder(viewGroup, i);
    }

    public CampaignFlowAdapter(Context context, List<String> items) {
        if (PatchProxy.isSupport(new Object[]{context, items}, this, changeQuickRedirect, false, "422e5cace46f6010c929285cad99d943", 4611686018427387904L, new Class[]{Context.class, List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, items}, this, changeQuickRedirect, false, "422e5cace46f6010c929285cad99d943", new Class[]{Context.class, List.class}, Void.TYPE);
            return;
        }
        // context is used later only to get a LayoutInflater for new rows.
        this.context = context;
        // items may be null; getItemCount then reports zero rows.
        this.items = items;
    }

    @NonNull
    public CampaignFlowViewHolder createItemViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (PatchProxy.isSupport(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, "94f898dbe936fced6a269685fe28f0c3", 4611686018427387904L, new Class[]{ViewGroup.class, int.class}, CampaignFlowViewHolder.class)) {
            return (CampaignFlowViewHolder) PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, "94f898dbe936fced6a269685fe28f0c3", new Class[]{ViewGroup.class, int.class}, CampaignFlowViewHolder.class);
        }
        // The parent is passed so the RecyclerView's layout params apply to the row, with
        // attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.nw_campaign_flow_item, viewGroup, false);
        return new CampaignFlowViewHolder(view);
    }

    public void bindItemViewHolder(@NonNull CampaignFlowViewHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "6c1c0bd5ed2802cf82162b5ce946835b", 4611686018427387904L, new Class[]{CampaignFlowViewHolder.class, int.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, "6c1c0bd5ed2802cf82162b5ce946835b", new Class[]{CampaignFlowViewHolder.class, int.class}, Void.TYPE);
            return;
        }
        // position is below getItemCount, so items is non-null here; with three strings, position
        // 2 shows the third one.
        String msg = items.get(position);
        holder.label.setText(msg);
    }

    @Override
    public int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0452b32c698565571fe0ff6a49294ba1", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0452b32c698565571fe0ff6a49294ba1", new Class[0], Integer.TYPE);
        }
        // A null list counts as empty, so no row is bound and items is not read.
        return items == null ? 0 : items.size();
    }

    static class CampaignFlowViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public TextView label;

        public CampaignFlowViewHolder(@NonNull View itemView) {
            super(itemView);
            // The label is looked up once per inflated row, so rebinding only calls setText.
            label = (TextView) itemView.findViewById(R.id.campaign_flow_item);
        }
    }
}
