/*
 * A count-driven variant of the select button: its layout adds a dot that shows a count, the tag
 * is shrunk to zero and the background is cleared, and the count alone sets selection.
 */
package com.sankuai.ng.ui.selectbtn;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;

public class RMSSelectButtonDot extends RMSSelectButton {
    private TextView dotView;

    public RMSSelectButtonDot(Context context) {
        super(context);
    }

    public RMSSelectButtonDot(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RMSSelectButtonDot(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getDefaultLayoutId() {
        return R.layout.rms_select_button_dot;
    }

    @Override
    protected void initViews() {
        // Set before super.initViews, so applySelectedTag shrinks the tag to 0 by 0 whatever the
        // attributes say.
        selectedTagHeight = 0;
        selectedTagWidth = 0;
        super.initViews();
        dotView = findViewById(R.id.tv_select_btn_dot);
        setSelectCnt(0);
        setBackgroundResource(android.R.color.transparent);
    }

    /**
     * A positive count shows in the dot and selects the button; 0 or less hides the dot and
     * deselects it. The model gets the raw count in both cases.
     */
    public void setSelectCnt(int cnt) {
        if (cnt <= 0) {
            dotView.setVisibility(GONE);
            setSelected(false);
        } else {
            dotView.setVisibility(VISIBLE);
            dotView.setText(cnt + "");
            setSelected(true);
        }
        if (null != model) {
            this.model.onSelectCountChanged(cnt);
        }
    }
}
