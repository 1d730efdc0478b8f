/*
 * Shows a list footer whose progress bar and text reflect paging state, and turns taps into
 * load-more requests. setStatus writes the bar visibility and a string resource into the text
 * view. getStatus and onClick recover the state by comparing the shown text with the same
 * resources, so the text is the only stored status. footerType is fixed at construction and only
 * picks the no-more text.
 */
package com.sankuai.erp.waiter.ng.odc.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.rms.waiter.pad.R;

public class FooterView extends RelativeLayout implements View.OnClickListener {
    public static final int STATUS_MORE = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_NO_MORE = 3;

    //尾部类型，决定没有更多时显示的文案
    public static final int TYPE_TO_FOOTER = 1;
    public static final int TYPE_FOOTER = 2;

    private ProgressBar progressBar;
    //更多
    private TextView textView;
    //加载更多监听事件
    private View.OnClickListener loadMoreListener;

    /**
     * Overwritten by the constructor; a value other than the two TYPE_ constants leaves the text
     * unchanged when no-more is set.
     */
    private int footerType = TYPE_TO_FOOTER;

    public FooterView(@NonNull Context context, int footerType) {
        super(context);
        this.footerType = footerType;
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.nw_adapter_odc_footer, this, true);
        progressBar = (ProgressBar) findViewById(R.id.nw_pb);
        textView = (TextView) findViewById(R.id.nw_tv);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Loading only fires while the text equals the more string, so taps while loading or after
        // no-more are dropped, as are taps with no listener set.
        if (TextUtils.equals(AppUtils.getString(R.string.nw_odc_footer_more_more, new Object[0]), textView.getText()) && loadMoreListener != null) {
            loadMoreListener.onClick(v);
        }
    }

    /**
     * Unknown codes are ignored. Example: STATUS_LOADING shows the bar and loading text, so
     * getStatus returns STATUS_LOADING and taps do nothing until STATUS_MORE restores the more
     * text.
     */
    public void setStatus(int status) {
        switch (status) {
            case STATUS_LOADING:
                showLoading();
                break;
            case STATUS_MORE:
                hideLoading();
                break;
            case STATUS_NO_MORE:
                showNoMore();
                break;
            default:
                break;
        }
    }

    private void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        textView.setText(R.string.nw_odc_footer_more_loading);
    }

    private void hideLoading() {
        progressBar.setVisibility(View.GONE);
        textView.setText(R.string.nw_odc_footer_more_more);
    }

    private void showNoMore() {
        progressBar.setVisibility(View.GONE);
        if (footerType == TYPE_TO_FOOTER) {
            textView.setText(R.string.nw_odc_to_footer_more_no_more);
        } else if (footerType == TYPE_FOOTER) {
            textView.setText(R.string.nw_odc_footer_more_no_more);
        }
    }

    /**
     * Any text other than the more or loading strings, such as either no-more string, reads as
     * STATUS_NO_MORE.
     */
    public int getStatus() {
        if (TextUtils.equals(AppUtils.getString(R.string.nw_odc_footer_more_more, new Object[0]), textView.getText())) {
            return STATUS_MORE;
        } else if (TextUtils.equals(AppUtils.getString(R.string.nw_odc_footer_more_loading, new Object[0]), textView.getText())) {
            return STATUS_LOADING;
        } else {
            return STATUS_NO_MORE;
        }
    }

    public void setOnClickLoadMoreListener(View.OnClickListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }
}
