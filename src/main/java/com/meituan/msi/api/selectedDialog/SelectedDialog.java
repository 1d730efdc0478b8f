/*
 * Shows a vertical list of tappable text rows inside a BaseDialog, one row per DialogItem and then
 * a cancel row. onCreate builds the LinearLayout root, sets it as content, applies the show
 * animation, and fills it through addButtons. Each row runs its item's listener if one is set and
 * then always dismisses the dialog, so a single tap closes it.
 */
package com.meituan.msi.api.selectedDialog;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.msi.util.DisplayUtil;
import com.meituan.msi.view.BaseDialog;
import com.sankuai.erp.rms.waiter.pad.R;

import java.util.List;

/**
 * 选项弹出框, 以线性布局为根布局, 末尾附带取消按钮
 */
public class SelectedDialog extends BaseDialog
{

    /**
     * May be null, in which case the dialog shows only the cancel row.
     */
    private List<DialogItem> items;

    private static final String cancelText = "取消";

    public SelectedDialog(Activity context, List<DialogItem> items)
    {
        super(context);
        this.items = items;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        setContentView(linearLayout);

        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // getWindow can return null; the show animation is then simply skipped.
        if (window != null)
        {
            window.setWindowAnimations(R.style.MMPDialogShowAnimation);
        }

        addButtons(linearLayout);
    }

    private void addButtons(ViewGroup container)
    {
        if (items != null)
        {
            // Rows are added in list order, so the first item appears at the top.
            for (DialogItem item : items)
            {
                addButton(container, item);
            }
        }
        // The cancel row is always added last with a null listener, so tapping it only dismisses
        // the dialog.
        addButton(container, new DialogItem(null, cancelText));
    }

    private void addButton(ViewGroup container, final DialogItem item)
    {
        final TextView textView = new TextView(getContext());
        textView.setBackgroundResource(R.drawable.msi_button_selector);
        textView.setGravity(Gravity.CENTER);
        textView.setText(item.getText());
        textView.setTextColor(Color.parseColor("#222222"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        textView.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        textView.setHeight(DisplayUtil.dpToPx(55));
        textView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The item's listener runs first, and dismiss follows whether or not a listener
                // was set.
                if (item.getListener() != null)
                {
                    item.getListener().onClick(v);
                }
                dismiss();
            }
        });

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        container.addView(textView, lp);
    }

}
