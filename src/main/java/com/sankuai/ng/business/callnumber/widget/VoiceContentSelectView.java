/*
 * A compound row for one voice prompt: it inflates a layout holding a title, a play button, a
 * playing-animation icon, a checkable box and two more text views. It exposes setters for the
 * title text, check state, play state and click listeners. The title comes from the cfn_title XML
 * attribute at construction or from setContent later. setGray switches the play button between an
 * active orange style and a gray disabled style, and graying also stops the animation. The
 * animation is the icon's own background, so startPlaying and stopPlaying drive its frames and set
 * the icon's visibility.
 */
package com.sankuai.ng.business.callnumber.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;

/**
 * 单个语音内容显示、播放、选择 控件
 */

public class VoiceContentSelectView extends LinearLayout {

    private TextView titleView;
    private TextView playView;
    private ImageView playingIcon;
    private CheckedTextView checkBox;
    private TextView countView;
    private TextView warningView;
    private AnimationDrawable playAnimation = null;

    public VoiceContentSelectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs, defStyleAttr);
    }

    public VoiceContentSelectView(Context context) {
        this(context, null);
    }

    public VoiceContentSelectView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initViews(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.cfn_layout_voice_content_select_view, this, true);
        titleView = (TextView) findViewById(R.id.tv_voice_play_title);
        playView = (TextView) findViewById(R.id.tv_play_voice);
        playingIcon = (ImageView) findViewById(R.id.iv_playing_voice);
        checkBox = (CheckedTextView) findViewById(R.id.ctv_checkbox);
        countView = (TextView) findViewById(R.id.tv_cell_edit_voice_content_count);
        warningView = (TextView) findViewById(R.id.tv_warning_red);

        // 播放动画
        playingIcon.setBackgroundResource(R.drawable.cfn_anim_voice_playing);
        // The cast relies on cfn_anim_voice_playing being an animation-list; getBackground returns
        // that same drawable, so starting it animates the icon.
        playAnimation = (AnimationDrawable) playingIcon.getBackground();

        // Only one attribute is requested, so index 0 of the typed array is cfn_title; if the
        // attribute is absent, getString gives null and the title shows empty.
        TypedArray a = getContext().obtainStyledAttributes(attrs, new int[] { R.attr.cfn_title });
        try {
            titleView.setText(a.getString(0));
        } finally {
            // Recycled in finally so the typed array is released even if setText throws.
            a.recycle();
        }
    }

    /**
     * The flag picks the style: true gives orange text, the audition icon and a clickable button;
     * false grays it, disables clicks and stops playback.
     */
    public void setGray(boolean clickable) {
        if (clickable) {
            playView.setTextColor(0xffe8570f);
            Drawable drawable = getResources().getDrawable(R.drawable.cfn_bg_voice_audition_play);
            // Drawables passed to setCompoundDrawables need explicit bounds; here they are the
            // drawable's minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            playView.setCompoundDrawables(drawable, null, null, null);//只放左边
            playView.setClickable(true);
        } else {
            playView.setClickable(false);
            playView.setTextColor(0xffcdcdcd);
            Drawable drawable = getResources().getDrawable(R.drawable.cfn_bg_voice_reminder_play_gray);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            playView.setCompoundDrawables(drawable, null, null, null);//只放左边
            stopPlaying();
        }
    }

    public void startPlaying() {
        playView.setVisibility(View.GONE);
        playingIcon.setVisibility(View.VISIBLE);
        // 播放动画
        if (playAnimation != null) {
            playAnimation.start();
        }
    }

    public void setContent(String content) {
        titleView.setText(content);
    }

    public String getContent() {
        // Assumes the title holds a plain String, as set by setContent or the XML attribute.
        return (String) titleView.getText();
    }

    public void stopPlaying() {
        if (playAnimation != null) {
            playAnimation.stop();
        }
        playView.setVisibility(View.VISIBLE);
        playingIcon.setVisibility(View.GONE);
    }

    public boolean isChecked() {
        return checkBox.isChecked();
    }

    public void setChecked(boolean checked) {
        checkBox.setChecked(checked);
    }

    public void setPlayOnClickStartListener(OnClickListener listener) {
        playView.setOnClickListener(listener);
    }

    /**
     * The wrapper toggles the box before calling the given listener, so the listener already sees
     * the new state through isChecked.
     */
    public void setCheckOnClickListener(final OnClickListener listener) {
        checkBox.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                setChecked(!isChecked());
                listener.onClick(view);
            }
        });
    }
}
