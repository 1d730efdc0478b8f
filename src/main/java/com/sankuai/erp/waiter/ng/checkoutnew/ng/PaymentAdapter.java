package com.sankuai.erp.waiter.ng.checkoutnew.ng;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.adapter.ItemListAdapter;
import com.sankuai.erp.waiter.ng.checkoutnew.pay.PayTypeHelper;
import com.sankuai.ng.consants.enums.PayTypeEnum;
import com.sankuai.rmsconfig.config.thrift.model.payment.PosPaymentTO;

import java.util.List;

/**
 * The pay entries of the older checkout page (NewCheckoutFragment): one row per usable pay type with its
 * display name; the member stored-value entry also shows the logged-in card's balance once setBalance has
 * given it. A tap reports the PosPaymentTO through the adapter's item click listener.
 */
public class PaymentAdapter extends ItemListAdapter<PosPaymentTO> {
    private String balance;

    public PaymentAdapter(List<PosPaymentTO> items) {
        super(items);
    }

    /**
     * The card's balance, already formatted (yuan, no symbol); null hides it.
     */
    public void setBalance(String balance) {
        this.balance = balance;
    }

    @Override
    public void bindItem(ItemViewHolder holder, PosPaymentTO item, int position) {
        holder.setTextById(R.id.tv_payment_name, PayTypeHelper.getPayTypeDisplayName(item));
        TextView balanceView = holder.findView(R.id.tv_payment_balance);
        if (item != null && item.getNo() == PayTypeEnum.CRM_STORE_PAY.getTypeId() && !TextUtils.isEmpty(balance)) {
            balanceView.setText(balanceView.getContext().getString(R.string.ck_pad_vip_store_balance, balance));
            balanceView.setVisibility(View.VISIBLE);
        } else {
            balanceView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.nw_checkout_payment_item;
    }
}
