/*
 * Shows text with an optional prefix and suffix while keeping the undecorated text, so changing
 * either affix re-renders from that stored text instead of adding onto what is already displayed.
 */
package com.sankuai.erp.waiter.service.core.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.service.core.utils.StringUtils2;

/**
 * 附加前缀、后缀的TextView
 */
public class AttachTextView extends AppCompatTextView {
    private CharSequence preText;
    private CharSequence postText;
    private CharSequence originalText;

    public AttachTextView(Context context) {
        super(context);
    }

    public AttachTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final TypedArray array = context.obtainStyledAttributes(attrs, new int[]{
                R.attr.ns_attach_textview_post_text,
                R.attr.ns_attach_textview_pre_text
        });
        // Index 1 holds the pre-text attribute and index 0 the post-text one, following their
        // order in the array above.
        preText = array.getString(1);
        postText = array.getString(0);
        array.recycle();
        // The super constructor already passed any XML text through setText before the affixes
        // were read, so this re-renders that stored text with them.
        setText(originalText);
    }

    public final void setPreAppendText(CharSequence text){
        preText = text;
        setText(originalText);
    }

    public final void setPostAppendText(CharSequence text){
        postText = text;
        setText(originalText);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        originalText = text;
        super.setText(buildText(text), type);
    }

    private CharSequence buildText(CharSequence text) {
        // With neither affix set, the input is returned as is, keeping any spans; otherwise the
        // parts are joined into a plain String in the order prefix, text, suffix.
        if(StringUtils2.isEmpty(preText) && StringUtils2.isEmpty(postText)){
            return text;
        }
        StringBuilder builder = new StringBuilder();
        StringUtils2.appendIfNotEmpty(builder,preText);
        StringUtils2.appendIfNotEmpty(builder,text);
        StringUtils2.appendIfNotEmpty(builder,postText);
        return builder.toString();
    }

}
