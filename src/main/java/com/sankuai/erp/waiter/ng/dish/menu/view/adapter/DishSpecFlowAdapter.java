/*
 * Adapts a list of PosGoodsSkuV1TO entries for the AttrFlowAdapter flow layout so they show as
 * selectable spec labels. The base class's untyped item callbacks are cast to PosGoodsSkuV1TO and
 * routed to notifyChanged or onSkuSelected; both notify the one optional SelectionListener, and
 * selection also logs an analytics click. getSpec supplies each label's text, and getFirstSku
 * reads the inherited selectedItems back out. The constructor and the SKU methods first ask
 * PatchProxy whether a replacement is registered under their key and, if so, run that instead of
 * the local body.
 */
package com.sankuai.erp.waiter.ng.dish.menu.view.adapter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.dish.menu.view.widget.AttrFlowAdapter;
import com.sankuai.erp.waiter.ng.tech.util.AppHelper;
import com.sankuai.erp.waiter.service.core.utils.AnalyticsUtils;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSkuV1TO;

import java.util.List;

public class DishSpecFlowAdapter extends AttrFlowAdapter {
    public static ChangeQuickRedirect redirectTarget;
    /**
     * Null until setSelectionListener is called; each notify path skips it while null, and setting
     * a new one replaces the old.
     */
    private SelectionListener listener;

    public interface SelectionListener {
        void onSelected();
    }

    @Override
    public void onItemChanged(Object data, int position) {
        // The cast throws ClassCastException if the flow adapter passes anything but a
        // PosGoodsSkuV1TO.
        notifyChanged((PosGoodsSkuV1TO) data, position);
    }

    @Override
    public void onItemSelected(Object data, int position) {
        onSkuSelected((PosGoodsSkuV1TO) data, position);
    }

    public void setSelectionListener(SelectionListener listener) {
        this.listener = listener;
    }

    public DishSpecFlowAdapter(List<PosGoodsSkuV1TO> data) {
        super(data);
        if (PatchProxy.isSupport(new Object[]{data}, this, redirectTarget, false, "dafaa74a2b3b00e9a5948dac1473b79a", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, redirectTarget, false, "dafaa74a2b3b00e9a5948dac1473b79a", new Class[]{List.class}, Void.TYPE);
        }
    }

    public void onSkuSelected(PosGoodsSkuV1TO sku, int position) {
        // When a patch is registered, its dispatch replaces the whole body, so neither the
        // listener nor the analytics event fires.
        if (PatchProxy.isSupport(new Object[]{sku, new Integer(position)}, this, redirectTarget, false, "1dd4432f5a52880b3efd7245bbcc9c87", 4611686018427387904L, new Class[]{PosGoodsSkuV1TO.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sku, new Integer(position)}, this, redirectTarget, false, "1dd4432f5a52880b3efd7245bbcc9c87", new Class[]{PosGoodsSkuV1TO.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        if (listener != null) {
            listener.onSelected();
        }
        // Runs after the listener, so a listener that throws stops the click from being logged.
        AnalyticsUtils.reportEvent(AppHelper.encodeStatsData(this), "b_eco_nred52ue_mc", null, "c_eco_iwpi9wuc");
    }

    public void notifyChanged(PosGoodsSkuV1TO sku, int position) {
        if (PatchProxy.isSupport(new Object[]{sku, new Integer(position)}, this, redirectTarget, false, "b75d01eeb6ec07973c0568ad9c0728fe", 4611686018427387904L, new Class[]{PosGoodsSkuV1TO.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sku, new Integer(position)}, this, redirectTarget, false, "b75d01eeb6ec07973c0568ad9c0728fe", new Class[]{PosGoodsSkuV1TO.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // Same listener call as onSkuSelected but with no analytics event, so item changes are not
        // counted as clicks.
        if (listener != null) {
            listener.onSelected();
        }
    }

    @Override
    public String getSpec(int position) {
        // Label text is the SKU's spec field; getItem(position) must return a PosGoodsSkuV1TO or
        // the cast fails.
        return PatchProxy.isSupport(new Object[]{new Integer(position)}, this, redirectTarget, false, "be0cfd6e71ef2c7434411f35b8c60cc6", 4611686018427387904L, new Class[]{Integer.TYPE}, String.class) ? (String) PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, redirectTarget, false, "be0cfd6e71ef2c7434411f35b8c60cc6", new Class[]{Integer.TYPE}, String.class) : ((PosGoodsSkuV1TO) getItem(position)).spec;
    }

    public PosGoodsSkuV1TO getFirstSku() {
        // Null when selectedItems is null or empty; otherwise whichever element its iterator
        // yields first, so with several selected the result depends on the collection's order.
        return PatchProxy.isSupport(new Object[0], this, redirectTarget, false, "13fe34eae6e33860bd8172bcf5b2545c", 4611686018427387904L, new Class[0], PosGoodsSkuV1TO.class) ? (PosGoodsSkuV1TO) PatchProxy.accessDispatch(new Object[0], this, redirectTarget, false, "13fe34eae6e33860bd8172bcf5b2545c", new Class[0], PosGoodsSkuV1TO.class) : (selectedItems == null || selectedItems.size() <= 0) ? null : (PosGoodsSkuV1TO) selectedItems.iterator().next();
    }
}
