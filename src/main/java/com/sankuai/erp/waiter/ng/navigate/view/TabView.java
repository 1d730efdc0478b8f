/*
 * A tab made of an icon, a text label and a tip badge, built in code from a string resource and an
 * icon resource. The constructor inflates the tab layout into the view itself and binds the three
 * child fields. Every later setter works on those fields, so it needs that binding to have run.
 * The label can be swapped for plain text and read back, the icon can be replaced, and the badge
 * can be filled or hidden; filling it also makes it visible again.
 */
package com.sankuai.erp.waiter.ng.navigate.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.widget.mobile.view.TipView;

public class TabView extends RelativeLayout {
    /**
     * Passed to each PatchProxy guard below; a true isSupport result sends the call to
     * accessDispatch and skips the body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.nw_vw_tab_iv)
    public ImageView iv;
    @BindView(R.id.nw_vw_tab_tip)
    public TipView tipView;
    @BindView(R.id.nw_vw_tab_tv)
    public TextView tv;

    public TabView(@NonNull Context context, int stringRes, int iconRes) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, new Integer(stringRes), new Integer(iconRes)}, this, changeQuickRedirect, false, "25a1b3f121aca7e1702590df1ca7c7ae", 4611686018427387904L, new Class[]{Context.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(stringRes), new Integer(iconRes)}, this, changeQuickRedirect, false, "25a1b3f121aca7e1702590df1ca7c7ae", new Class[]{Context.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // initView must run first: tv and iv are null until it binds them, and the next two lines
        // would otherwise throw a NullPointerException.
        initView(context);
        this.tv.setText(stringRes);
        this.iv.setImageResource(iconRes);
    }

    private void initView(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "3ec1b34e65924cd6d741668e09ee24e8", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "3ec1b34e65924cd6d741668e09ee24e8", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.nw_activity_navigate_tab, this, true);
        // Target and source are both this view, so the lookups search the children just inflated.
        ButterKnife.bind(this, this);
    }

    public void setTabName(String name) {
        if (PatchProxy.isSupport(new Object[]{name}, this, changeQuickRedirect, false, "ad25d3d50179d4b51231493b37a6cddd", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{name}, this, changeQuickRedirect, false, "ad25d3d50179d4b51231493b37a6cddd", new Class[]{String.class}, Void.TYPE);
        } else {
            // Unlike the constructor, which takes a resource id, this takes literal text and
            // replaces whatever label was shown.
            this.tv.setText(name);
        }
    }

    public String getTabName() {
        // Reads the label's current text back as a String, whether it came from the constructor's
        // resource or from setTabName.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b8237086b3b2932bc2826182b5dd6fb4", 4611686018427387904L, new Class[0], String.class) ? (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b8237086b3b2932bc2826182b5dd6fb4", new Class[0], String.class) : this.tv.getText().toString();
    }

    public void setIcon(int iconRes) {
        if (PatchProxy.isSupport(new Object[]{new Integer(iconRes)}, this, changeQuickRedirect, false, "8ebecd9922e59436bab33aa02e838df5", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(iconRes)}, this, changeQuickRedirect, false, "8ebecd9922e59436bab33aa02e838df5", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            this.iv.setImageResource(iconRes);
        }
    }

    public void setTip(String num, boolean isTable) {
        if (PatchProxy.isSupport(new Object[]{num, new Byte(isTable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "8e3446f383768b636d52f5e5446de3dc", 4611686018427387904L, new Class[]{String.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{num, new Byte(isTable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "8e3446f383768b636d52f5e5446de3dc", new Class[]{String.class, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // setTip always shows the tip, even if setTipVisible(false) hid it before.
        this.tipView.setVisibility(View.VISIBLE);
        // The count text and the isTable flag go to TipView unchanged; how they are drawn is up to
        // TipView.
        this.tipView.setTip(num, isTable);
    }

    public void setTipVisible(boolean visible) {
        if (PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "5ae89f95330e7ff2fe2ef8756b569889", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "5ae89f95330e7ff2fe2ef8756b569889", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else {
            // A hidden tip is GONE, so it takes no space in the layout.
            this.tipView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
