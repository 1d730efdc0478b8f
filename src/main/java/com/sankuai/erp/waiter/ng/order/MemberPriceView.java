package com.sankuai.erp.waiter.ng.order;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;

/**
 * The 会员价 mark of the older order page: orange while the order's member prices apply (a member card is on the
 * order), grey while they don't (no card, or a union table).
 */
public class MemberPriceView extends TextView {

    public MemberPriceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setText(R.string.nw_member_vip_price);
        setMemberPriceEnabled(false);
    }

    public void setMemberPriceEnabled(boolean enabled) {
        setEnabled(enabled);
        setTextColor(ContextCompat.getColor(getContext(), enabled ? R.color.NcBrandColor : R.color.NcSubTitleColor));
    }
}
