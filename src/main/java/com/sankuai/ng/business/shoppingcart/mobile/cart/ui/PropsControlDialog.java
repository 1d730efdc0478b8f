/*
 * A dialog fragment that lists goods whose props check failed and lets the user cancel or confirm.
 * setCheckResults stores the title and results, and initViews reads them once when the view is
 * built, so they must be set before the dialog is shown. The adapter flattens the results into
 * rows, turning a result with failed children into one row per child. Confirm posts a
 * PropsControlEvent for the first result on RxBus so other code can react after the dialog closes.
 */
package com.sankuai.ng.business.shoppingcart.mobile.cart.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.goods.model.helper.GoodsHelper;
import com.sankuai.ng.business.shoppingcart.logic.control.CartControl;
import com.sankuai.ng.common.widget.mobile.base.BaseDialogFragment;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.deal.data.sdk.bean.event.PropsControlEvent;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.PropsControlCheckResult;
import com.sankuai.ng.deal.sdk.utils.CartReportHelper;
import com.sankuai.ng.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PropsControlDialog extends BaseDialogFragment {

    private static final String TAG = "PropsControlDialog";

    private TextView titleView;
    private List<PropsControlCheckResult> checkResults;
    private String dialogTitle;

    /**
     * A null or empty list is ignored, so any earlier title and list stay in place. A non-empty
     * list sets the fixed title asking the user to choose cooking methods or add-ons before
     * placing the order.
     */
    public void setCheckResults(List<PropsControlCheckResult> checkResults) {
        if (!CollectionUtils2.isEmpty(checkResults)) {
            this.dialogTitle = "以下菜品需选择做法或加料，请处理后再下单";
            this.checkResults = checkResults;
        }
    }

    private RecyclerView propsListView;
    private TextView leftButton;
    private TextView rightButton;
    private PropsControlAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shopping_mobile_props_control_dialog, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    /**
     * Finds the layout views first. Only when the fragment has a context does it set the title,
     * attach a vertical linear list and adapter, load the stored results and wire both buttons;
     * with no context the buttons get no listeners.
     */
    private void initViews(View view) {
        CartReportHelper.reportView("");
        propsListView = view.findViewById(R.id.props_control_list);
        titleView = view.findViewById(R.id.props_control_title);
        leftButton = view.findViewById(R.id.props_control_btn_left);
        rightButton = view.findViewById(R.id.props_control_btn_right);

        Context context = getContext();
        if(context != null) {
            titleView.setText(dialogTitle);
            adapter = new PropsControlAdapter(context);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            propsListView.setLayoutManager(manager);
            propsListView.setAdapter(adapter);
            adapter.loadItems(checkResults);
            leftButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
            // Confirm closes the dialog and then runs onConfirm, while cancel only closes it.
            rightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                    onConfirm();
                }
            });
        }
    }

    /**
     * Only the first check result is sent, and only when it and its goods are non-null; a null or
     * empty list posts nothing. The event wraps that whole result for subscribers on the RxBus.
     */
    private void onConfirm() {
        CartReportHelper.reportClickWithCurrentCid("");
        Log.d(TAG, "");
        if(checkResults != null && checkResults.size() > 0) {
            PropsControlCheckResult checkResult = checkResults.get(0);
            if (checkResult != null && checkResult.getGoods() != null) {
                IGoods goods = checkResult.getGoods();
                Log.d(TAG, "" + goods.getName());
                PropsControlEvent event = new PropsControlEvent(checkResult);
                RxBus.getInstance().post(event);
                dismiss();
            }
        }
    }

    @Override
    public int getTheme() {
        return super.getTheme();
    }

    /**
     * Holds the flattened rows. The list starts empty and loadItems only appends, so each call
     * adds rows after those already present.
     */
    private class PropsControlAdapter extends RecyclerView.Adapter {

        private List<PropsControlItem> items = new ArrayList<>();
        private Context context;

        public PropsControlAdapter(Context context) {
            this.context = context;
        }

        /**
         * CartControl.getFailedChildren decides the shape of each result. With no failed children,
         * the result becomes one row titled with its goods' display name. Otherwise each failed
         * child that has goods becomes a row whose title is formatted from the parent and child
         * names, and null children or children without goods are skipped. For example, a result
         * with two failed children yields two rows and no row for the parent. A null or empty
         * input adds nothing and skips the refresh.
         */
        public void loadItems(List<PropsControlCheckResult> checkResults) {
            if(!CollectionUtils2.isEmpty(checkResults)) {
                for(PropsControlCheckResult checkResult : checkResults) {
                    List<PropsControlCheckResult> subResults = CartControl.getFailedChildren(checkResult);
                    if(CollectionUtils3.isEmpty(subResults)) {
                        String goodsName = GoodsHelper.getDisplayName(checkResult.getGoods());
                        PropsControlItem item = new PropsControlItem(goodsName, checkResult);
                        items.add(item);
                    } else {
                        // a result with sub-results is listed once per sub-result
                        String goodsName = GoodsHelper.getDisplayName(checkResult.getGoods());
                        for(PropsControlCheckResult subResult : subResults) {
                            if(subResult != null && subResult.getGoods() != null){
                                String fullName = String.format(Locale.getDefault(), "", goodsName, GoodsHelper.getDisplayName(subResult.getGoods()));
                                PropsControlItem item = new PropsControlItem(fullName, subResult);
                                items.add(item);
                            }
                        }
                    }
                }
                notifyDataSetChanged();
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return PropsControlCellHolder.create(context, viewGroup);
        }

        /**
         * Only PropsControlCellHolder rows are bound, and onCreateViewHolder always creates that
         * type.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            if(viewHolder instanceof PropsControlCellHolder) {
                ((PropsControlCellHolder)viewHolder).bind(items.get(i));
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

}
