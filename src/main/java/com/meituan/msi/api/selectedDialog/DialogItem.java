/*
 * Holds the label and optional click callback for one row of SelectedDialog; both fields can be
 * changed through the setters, and a null listener makes the row only close the dialog.
 */
package com.meituan.msi.api.selectedDialog;

import android.view.View;

/**
 *  选项弹出框的单个选项 <br>
 */
public class DialogItem
{
    /**
     * 选项点击回调
     */
    private View.OnClickListener listener;
    /**
     * 选项名称
     */
    private String text;

    /**
     * The constructor takes the listener first and the text second.
     */
    public DialogItem(View.OnClickListener listener, String text)
    {
        this.text = text;
        this.listener = listener;
    }

    /**
     * @param listener the listener to set
     */
    public void setListener(View.OnClickListener listener)
    {
        this.listener = listener;
    }

    /**
     * @param text the text to set
     */
    public void setText(String text)
    {
        this.text = text;
    }

    /**
     * @return the listener
     */
    public View.OnClickListener getListener()
    {
        return listener;
    }

    /**
     * @return the text
     */
    public String getText()
    {
        return text;
    }

}
