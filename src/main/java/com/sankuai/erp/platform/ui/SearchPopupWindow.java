/*
 * A focusable popup holding one text field, prefilled from an integer, that forwards every edit to
 * a registered listener. Each constructor stores the context and initial value and then builds the
 * view, so the value must be stored before initView runs. toggle either shows the popup below the
 * anchor view, right-aligned to it, or closes it if it is already showing. The listener can be set
 * or replaced at any time, because the text watcher reads the field on each edit.
 */
package com.sankuai.erp.platform.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.sankuai.erp.platform.util.DisplayUtil;
import com.sankuai.erp.rms.waiter.pad.R;

public class SearchPopupWindow extends PopupWindow
{
    private Context context;
    private int popupWidth;
    private int yOffset;
    private SearchListener listener;
    /**
     * -1 means no initial value, and the field then starts empty instead of showing the number.
     */
    private int initialValue = -1;

    public SearchPopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int initalValue)
    {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Stored before initView, which reads it to fill the text field.
        this.initialValue = initalValue;
        initView();
    }

    public SearchPopupWindow(Context context, int initalValue)
    {
        // Passes null attributes; the next constructor then adds a default style of 0.
        this(context, null, initalValue);
    }

    public SearchPopupWindow(Context context, AttributeSet attrs, int initalValue)
    {
        this(context, attrs, 0, initalValue);
    }

    private void initView()
    {
        View view = LayoutInflater.from(context).inflate(R.layout.platform_search_popup_window, null);

        EditText editText = view.findViewById(R.id.search_window);
        // Set before the watcher is attached, so the initial value is never reported to the
        // listener.
        editText.setText(initialValue == -1 ? "" : String.valueOf(initialValue));
        editText.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Checked on each edit, so text typed before setListener is called is not
                // reported.
                if (listener != null)
                {
                    listener.onTextChanged2(s.toString());
                }
            }
        });

        // Kept in fields because showAtAnchor needs them to place the popup.
        popupWidth = DisplayUtil.dp2px(context, 420.0F);
        yOffset = DisplayUtil.dp2px(context, 30.0F);
        setContentView(view);
        setWidth(popupWidth);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.platform_colorBlack4)));
        // Focusable so the field can take keyboard input; together with the background and outside
        // touches, a tap elsewhere dismisses the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        update();
    }

    private void showAtAnchor(View v)
    {
        // A GONE anchor has no usable position or size, so the popup goes to the window's top-left
        // corner instead.
        if (v.getVisibility() == View.GONE)
        {
            showAtLocation(v, 0, 0, 0);
        }
        else
        {
            int[] location = new int[2];
            v.getLocationOnScreen(location);
            // Right edges line up: on a density-1 screen an anchor at x=900 that is 60 wide, with
            // a 420 px popup, gives left 540 and right 960; the top sits yOffset below the
            // anchor's bottom.
            showAtLocation(v, 0, location[0] - popupWidth + v.getWidth(), location[1] + v.getHeight() + yOffset);
        }
    }

    public void toggle(View anchorView)
    {
        if (!isShowing())
        {
            showAtAnchor(anchorView);
        }
        else
        {
            dismiss();
        }
    }

    public void setListener(SearchListener listener)
    {
        this.listener = listener;
    }

    public interface SearchListener
    {
        void onTextChanged2(String text);
    }
}
