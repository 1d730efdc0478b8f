/*
 * Pad version of the printer settings screen, opened through the router path in its annotation. It
 * keeps the base activity's behaviour but swaps in the pad layout, a pad toolbar style, no list
 * decoration and the pad list adapter.
 */
package com.sankuai.ng.business.setting.pad.printer;

import android.support.annotation.DimenRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.setting.ui.mobile.printer.BasePrinterSettingsActivity;
import com.sankuai.ng.business.setting.ui.mobile.printer.PrinterListAdapter;
import com.sankuai.waimai.router.annotation.RouterPage;

/**
 * 打印机设置页面
 *
 */

@RouterPage(path = "/setting/printer/setting")
public class PrinterSettingsActivity extends BasePrinterSettingsActivity {

    @Override
    public void initView() {
        // Styling runs after super.initView so it overrides the base toolbar setup; the pad layout
        // must contain tv_toolbar_title and iv_toolbar_back.
        super.initView();
        getToolBar().setBackgroundColor(getResources().getColor(R.color.NcWhite));
        TextView title = (TextView) findViewById(R.id.tv_toolbar_title);
        title.setText(R.string.nw_main_menu_print_setting);
        title.setTextColor(ContextCompat.getColor(this , R.color.nw_pad_black_color));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
        ImageView back = (ImageView) findViewById(R.id.iv_toolbar_back);
        back.setImageResource(R.mipmap.nw_pad_ic_back);
        // Padding is cleared so the icon fills the whole dp_20 box.
        back.setPadding(0, 0, 0, 0);
        // The cast needs the back icon's parent to be a RelativeLayout, otherwise it throws
        // ClassCastException.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) back.getLayoutParams();
        params.width = getDimensionPixelOffset(R.dimen.dp_20);
        params.height = getDimensionPixelOffset(R.dimen.dp_20);
        params.setMarginStart(getDimensionPixelOffset(R.dimen.dp_25));
        // Setting the params back applies the new size and start margin.
        back.setLayoutParams(params);
    }

    @Override
    public int getLayoutId() {
        return R.layout.setting_activity_pad_printer;
    }

    /**
     * Left empty so the pad printer list gets no item decoration.
     */
    @Override
    protected void initPrinterListDecoration(RecyclerView rvPrinter) {

    }

    @Override
    protected PrinterListAdapter getAdapter() {
        return new PrinterSettingsAdapter(this);
    }

    /**
     * Converts a dimension resource to whole pixels for the layout params in initView.
     */
    public int getDimensionPixelOffset(@DimenRes int res) {
        return getResources().getDimensionPixelOffset(res);
    }

}
