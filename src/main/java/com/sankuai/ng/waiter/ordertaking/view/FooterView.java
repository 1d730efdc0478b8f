/*
 * Builds a list footer with a progress bar and a status text, and uses it to show the states
 * "more", "loading" and "no more". The current state is not kept in a field. setStatus writes a
 * string resource into the text, and getStatus and onClick read the state back by comparing that
 * text with the resource strings. A tap reaches the load-more listener only while the "more" text
 * is showing. The footer type only chooses which "no more" string is shown.
 */
package com.sankuai.ng.waiter.ordertaking.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.utils.ResourceUtils;

/**
 * 列表底部的加载更多视图，布局相同，通过type区分没有更多数据时的文案
 */
public class FooterView extends RelativeLayout implements View.OnClickListener {

    /**
     * Footer types used by showNoMore to choose the text shown when there is no more data.
     */
    public static final int TYPE_TO_FOOTER = 1;
    public static final int TYPE_DEFAULT = 2;
    /**
     * The same numbers that setStatus accepts and getStatus returns.
     */
    public static final int STATUS_MORE = 1;
    public static final int STATUS_LOADING = 2;
    public static final int STATUS_NO_MORE = 3;
    private ProgressBar progressBar;
    private TextView statusText;
    private OnClickListener loadMoreListener;
    /**
     * The constructor always overwrites this default.
     */
    private int footerType = TYPE_TO_FOOTER;

    public FooterView(@NonNull Context context, int footerType) {
        super(context);
        this.footerType = footerType;
        initView(context);
    }

    private void initView(Context context) {

        LayoutInflater inflate = (LayoutInflater) (context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        // The layout is attached to this view, so the findViewById calls below find its children.
        inflate.inflate(R.layout.ordertaking_adapter_odc_footer, this, true);

        progressBar = (ProgressBar) findViewById(R.id.nw_pb);
        statusText = (TextView) findViewById(R.id.nw_tv);

        // The whole footer is the tap target, not only the text.
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored while loading, when there is no more data, and when no listener is set,
        // so a load cannot be triggered twice during a load.
        if (TextUtils.equals(ResourceUtils.getString(R.string.nw_odc_footer_more_more), statusText.getText()) && loadMoreListener != null) {
            loadMoreListener.onClick(v);
        }
    }

    /**
     * 设置footview显示状态
     * 1:查看更多状态
     * 2:加载中状态
     * 3:没有更多状态
     *
     * @param status 状态
     */
    public void setStatus(int status) {
        // Unknown codes are ignored and leave the view unchanged.
        switch (status) {
            case STATUS_MORE:
                showMore();
                break;
            case STATUS_LOADING:
                showLoading();
                break;
            case STATUS_NO_MORE:
                showNoMore();
                break;
        }
    }

    private void showLoading() {
        progressBar.setVisibility(VISIBLE);
        statusText.setText(R.string.nw_odc_footer_more_loading);
    }

    private void showMore() {
        progressBar.setVisibility(GONE);
        statusText.setText(R.string.nw_odc_footer_more_more);
    }

    private void showNoMore() {
        progressBar.setVisibility(GONE);
        // Any other footer type keeps whatever text was shown before.
        if (footerType == TYPE_TO_FOOTER) {
            statusText.setText(R.string.nw_odc_to_footer_more_no_more);
        } else if (footerType == TYPE_DEFAULT) {
            statusText.setText(R.string.nw_odc_footer_more_no_more);
        }
    }

    /**
     * Any text other than the "more" or "loading" strings, including both "no more" strings,
     * counts as 3.
     */
    public int getStatus() {
        if (TextUtils.equals(ResourceUtils.getString(R.string.nw_odc_footer_more_more), statusText.getText())) {
            return 1;
        }

        if (TextUtils.equals(ResourceUtils.getString(R.string.nw_odc_footer_more_loading), statusText.getText())) {
            return 2;
        }

        return 3;
    }

    public void setOnClickLoadMoreListener(OnClickListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }
}
