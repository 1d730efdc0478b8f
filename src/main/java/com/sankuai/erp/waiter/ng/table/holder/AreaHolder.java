/*
 * Binds an area row in the table list: the constructor looks up the name TextView once, and bind
 * writes the area name into it when the item is an NgAreaVO. Each method first asks
 * PatchProxy.isSupport, using the class's changeQuickRedirect slot, whether a redirect should
 * handle the call. If it should, accessDispatch runs in place of the normal body.
 */
package com.sankuai.erp.waiter.ng.table.holder;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.ng.table.base.ViewModelHolder;
import com.sankuai.erp.waiter.ng.table.bean.NgAreaVO;
import com.sankuai.erp.waiter.ng.table.bean.NgAreaViewModel;

/**
 * 区域Holder
 */
public class AreaHolder extends BaseTableHolder {
    /**
     * Static slot passed to every PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Found once in the constructor, so bind does not search the view tree on each recycle. The
     * constructor does not assign it when the redirect path runs.
     */
    private TextView nameView;

    public AreaHolder(@NonNull View view) {
        super(view);
        if (!PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "3ef0d0265f6532dd001a2cc937931acb", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            nameView = (TextView) view.findViewById(R.id.tv_name);
        } else {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "3ef0d0265f6532dd001a2cc937931acb", new Class[]{View.class}, Void.TYPE);
        }
    }

    @Override
    public void bind(ViewModelHolder itemModel) {
        if (!PatchProxy.isSupport(new Object[]{itemModel}, this, changeQuickRedirect, false, "70f018cb3e0a8afc9abff3bb88b27e19", 4611686018427387904L, new Class[]{ViewModelHolder.class}, Void.TYPE)) {
            // Items of any other type are ignored, so a recycled row keeps its previous text.
            if (itemModel instanceof NgAreaVO) {
                NgAreaViewModel viewModel = ((NgAreaVO) itemModel).viewModel();
                nameView.setText(viewModel.areaName);
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{itemModel}, this, changeQuickRedirect, false, "70f018cb3e0a8afc9abff3bb88b27e19", new Class[]{ViewModelHolder.class}, Void.TYPE);
        }
    }
}
