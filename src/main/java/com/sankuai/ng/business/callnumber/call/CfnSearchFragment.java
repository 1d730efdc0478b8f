/*
 * 搜索区：输入取餐号即按它搜当前页的订单；点“叫号”按输入的号叫号
 */
package com.sankuai.ng.business.callnumber.call;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.sankuai.erp.rms.waiter.pad.R;

/**
 * There is no separate search button: every edit of the input runs a search, and the button only
 * does a call by number.
 */
public class CfnSearchFragment extends CfnSubFragment {

    private EditText input;

    @Override
    public int getLayoutId() {
        return R.layout.cfn_search_fragment;
    }

    @Override
    public void setupViews() {
        input = (EditText) findView(R.id.cfn_search_input);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs on every change, so typing three digits runs three searches, and
                // clear() causes one more search with an empty string.
                getCallNumberPresenter().search(s.toString());
            }
        });
        // The input is read when the button is clicked, and the text is passed untrimmed.
        findView(R.id.cfn_search_call).setOnClickListener(v -> getCallNumberPresenter().callByKey(input.getText().toString()));
    }

    /**
     * Does nothing before setupViews has found the input.
     */
    public void clear() {
        if (input != null) {
            input.setText("");
        }
    }
}
