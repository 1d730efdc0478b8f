/*
 * Concrete printer settings screen on top of BasePrinterSettingsActivity. initView lets the base
 * set up the view, then restyles the title bar: white background, a title text at 21sp, and a
 * smaller back icon. getAdapter supplies a PrinterStatusAdapter for the printer list, and
 * initPrinterListDecoration is left empty, so no decoration is added to that list.
 */
package com.sankuai.erp.waiter.ng.navigate.printer;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.base.service.utils.UiUtils;
import com.sankuai.erp.rms.waiter.pad.R;

/**
 * 打印机设置列表页
 */
public class PrinterSettingsActivity extends BasePrinterSettingsActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PrinterSettingsActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1e9be489eb6bef73436b2c88b63d5759", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1e9be489eb6bef73436b2c88b63d5759", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9d43725f2060ba0d2ca844de07fbc675", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9d43725f2060ba0d2ca844de07fbc675", new Class[0], Void.TYPE);
            return;
        }
        // The base setup runs first, so the restyling below applies on top of whatever it set.
        super.initView();
        showTitlebarLeftView(true);
        setTitlebarBackgroundColor(R.color.NcWhite);
        TextView tvTitle = findViewById(R.id.tv_toolbar_title);
        tvTitle.setText(R.string.nw_main_menu_print_setting);
        tvTitle.setTextColor(ContextCompat.getColor(this, R.color.nw_pad_black_color));
        // The size is in sp, so the title still scales with the user's font size setting.
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);

        ImageView ivBack = findViewById(R.id.iv_toolbar_back);
        ivBack.setImageResource(R.mipmap.nw_pad_ic_back);
        // The cast assumes the back icon sits in a RelativeLayout; any other parent throws
        // ClassCastException. The icon becomes a 20dp square with a 25dp start margin, and
        // setLayoutParams is needed so the edited params take effect.
        ivBack.setPadding(0, 0, 0, 0);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivBack.getLayoutParams();
        layoutParams.width = UiUtils.getDimenPixelOffset(R.dimen.dp_20);
        layoutParams.height = UiUtils.getDimenPixelOffset(R.dimen.dp_20);
        layoutParams.setMarginStart(UiUtils.getDimenPixelOffset(R.dimen.dp_25));
        ivBack.setLayoutParams(layoutParams);
    }

    @Override
    public PrinterInfoAdapter getAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2054c1c75000b83da958dcc2d09054c5", 4611686018427387904L, new Class[0], PrinterInfoAdapter.class)) {
            return (PrinterInfoAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2054c1c75000b83da958dcc2d09054c5", new Class[0], PrinterInfoAdapter.class);
        }
        return new PrinterStatusAdapter(this);
    }

    /**
     * Left empty on purpose, so the list gets no item decoration.
     */
    @Override
    public void initPrinterListDecoration(RecyclerView recyclerView) {
    }
}
