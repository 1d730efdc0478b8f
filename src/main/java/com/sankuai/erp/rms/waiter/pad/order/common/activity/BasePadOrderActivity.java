/*
 * Base order screen. It inflates the order layout through data binding and reacts to order-change
 * callbacks. When an order changes underneath the user, dealChanged shows a dialog that cannot be
 * cancelled and has a single button. Its message comes from getWarningContentById. Pressing the
 * button posts an ExtraDishEvent and then either returns to the table screen, when the order is
 * settled, or calls refreshOrder. refreshOrder and getOrderId are empty defaults here, for
 * subclasses to fill in.
 */
package com.sankuai.erp.rms.waiter.pad.order.common.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.rms.waiter.pad.order.common.view.OrderChangedListener;
import com.sankuai.erp.rms.waiter.pad.table.PadTableActivity;
import com.sankuai.erp.waiter.ng.base.MsgCompatActivity;
import com.sankuai.erp.waiter.ng.databinding.ActivityOrderBinding;
import com.sankuai.erp.waiter.ng.dish.menu.data.event.DishEventTypes;
import com.sankuai.erp.waiter.ng.widget.ConfirmDialogUtils;
import com.sankuai.erp.waiter.ng.widget.dialog.ConfirmDialogFragment;
import com.sankuai.erp.waiter.utils.ResourceUtils;
import com.sankuai.erp.waiter.widget.ThrottledClickListener;
import com.sankuai.ng.rxbus.RxBus;

public class BasePadOrderActivity extends MsgCompatActivity implements OrderChangedListener {

    protected ActivityOrderBinding binding;
    protected ConfirmDialogFragment jumpTableDialogFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.nw_pad_activity_order);
        // Setting the lifecycle owner lets bound LiveData values in the layout update the views
        // while the activity is active.
        binding.setLifecycleOwner(this);
    }

    @Override
    public void onOrderChanged(boolean isExistNotPayOrder, int from) {
        super.onOrderChanged(isExistNotPayOrder, from);
    }

    @Override
    public void dealChanged(boolean isSettled, int from) {
        // The dialog is created lazily once and reused afterwards, so later calls only change its
        // message and button listener.
        if (jumpTableDialogFragment == null) {
            jumpTableDialogFragment = new ConfirmDialogFragment();
            jumpTableDialogFragment.setButtonMode(2);
            // Not cancelable, so the user can only dismiss the dialog through the button below.
            jumpTableDialogFragment.setCancelable(false);
            jumpTableDialogFragment.setRightButtonText(R.string.nw_messages_button_i_know);
        }
        jumpTableDialogFragment.setMessage(getWarningContentById(isSettled, from));
        // The listener is replaced on every call because it captures the isSettled value of the
        // current change.
        jumpTableDialogFragment.setRightButtonListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                // The event is posted first, in both branches, before leaving the screen or
                // refreshing it.
                RxBus.getInstance().post(new DishEventTypes.ExtraDishEvent());
                if (isSettled) {
                    jumpToTable();
                } else {
                    refreshOrder();
                }

            }
        });
        ConfirmDialogUtils.showFragment(this, jumpTableDialogFragment);
    }

    @Override
    public void jumpToTable() {
        PadTableActivity.launch(this, true);
        // Finishing after the launch takes this order screen off the back stack, so pressing back
        // does not return to an order that has changed.
        finish();
    }

    /**
     * The base version treats from as a string resource id and ignores isSettled. Subclasses can
     * override it to choose the text themselves.
     */
    protected String getWarningContentById(boolean isSettled, int from) {
        return ResourceUtils.getString(from);
    }


    @Override
    public void refreshOrder() {

    }

    @Override
    public String getOrderId() {
        return null;
    }
}
