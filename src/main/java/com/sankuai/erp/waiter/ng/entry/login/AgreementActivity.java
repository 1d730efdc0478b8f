/*
 * Agreement page with an About title bar: it reuses the parent's loading of the bundled web page,
 * then restyles the toolbar with a white background, a black 21sp title and a back icon.
 */
package com.sankuai.erp.waiter.ng.entry.login;

import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;

/**
 * 单独页面显示内置html文件
 */

public class AgreementActivity extends BaseAgreementActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    public AgreementActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c942ace43c027de00e6f0fd47a20a22b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c942ace43c027de00e6f0fd47a20a22b", new Class[0], Void.TYPE);
        }
    }

    /**
     * Called from the parent's onCreate after setContentView, so findViewById can already reach
     * the toolbar views.
     */
    @Override
    public void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "aa8fe1981dc1ec1eb3eeb462e973b654", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "aa8fe1981dc1ec1eb3eeb462e973b654", new Class[0], Void.TYPE);
            return;
        }
        // Runs first so the intent's page is loaded, or finish() requested, before the toolbar is
        // restyled; after finish() the styling below still runs on the inflated layout.
        super.initView();
        showTitlebarLeftView(true);
        setTitlebarBackgroundColor(R.color.NcWhite);
        TextView textView = (TextView) findViewById(R.id.tv_toolbar_title);
        textView.setText(R.string.nw_main_menu_about);
        textView.setTextColor(ContextCompat.getColor(this, R.color.nw_pad_black_color));
        // COMPLEX_UNIT_SP makes the 21 scale with the user's font size setting.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);

        ((ImageView) findViewById(R.id.iv_toolbar_back)).setImageResource(R.mipmap.nw_pad_ic_back);
    }
}
