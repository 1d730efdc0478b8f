/*
 * Base for a two-choice dialog with a title, positive and negative buttons, and an optional skip
 * link. It inflates a fixed layout and fills it from abstract hooks that subclasses implement.
 * onViewCreated calls every hook once each time the view is created, so texts and listeners are
 * read at that moment and later changes do not reach the views.
 */
package com.sankuai.ng.common.widget.mobile.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.common.widget.mobile.base.BaseDialogFragment;

/**
 * 模式选择弹框基类
 */
public abstract class BaseModeChoiceDialog extends BaseDialogFragment {


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.widget_mobile_mode_choice, container, false);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        // Both buttons contain a child with the id tv_title. The lookup starts from each button so
        // it reaches that button's own label, not the top title.
        TextView tvPositiveText = view.findViewById(R.id.btn_positive).findViewById(R.id.tv_title);
        TextView tvNegativeText = view.findViewById(R.id.btn_negative).findViewById(R.id.tv_title);
        TextView tvSkip = view.findViewById(R.id.tv_skip);
        tvTitle.setText(getTitleText());

        // GONE rather than INVISIBLE, so a hidden skip link takes up no layout space.
        if (isSkipVisible()) {
            tvSkip.setVisibility(View.VISIBLE);
        } else {
            tvSkip.setVisibility(View.GONE);
        }

        tvPositiveText.setText(getPositiveText());
        tvNegativeText.setText(getNegativeText());

        // The listeners go on the label TextViews inside the buttons, not on the button
        // containers.
        tvPositiveText.setOnClickListener(getPositiveClickListener());
        tvNegativeText.setOnClickListener(getNegativeClickListener());
        tvSkip.setOnClickListener(getSkipClickListener());
    }

    protected abstract View.OnClickListener getPositiveClickListener();

    protected abstract View.OnClickListener getNegativeClickListener();

    protected abstract View.OnClickListener getSkipClickListener();

    protected abstract String getNegativeText();

    protected abstract boolean isSkipVisible();

    protected abstract String getPositiveText();

    protected abstract String getTitleText();
}
