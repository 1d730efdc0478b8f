/*
 * Holder for one table tile. bind takes a TableTO, makes sure it carries a display config, and
 * copies that config's texts, colors, tags, time icon, lock, weight flag and shadow onto the
 * tile's views. Taps and long presses are passed to the TableItemListener with the adapter
 * position. Views are looked up by id on every bind, and most optional parts are either shown and
 * filled or hidden, so a reused tile is redrawn for its new table.
 */
package com.sankuai.ng.mobile.table.holder;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.ColorRes;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.view.View;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.table.common.bean.BaseTableObject;
import com.sankuai.ng.business.table.common.bean.TableTO;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.utils.SpannableBuilder;
import com.sankuai.ng.common.widget.mobile.ViewClickListener;
import com.sankuai.ng.common.widget.mobile.view.MobileShadowLayout;
import com.sankuai.ng.mobile.table.TableConfigUtils;
import com.sankuai.ng.mobile.table.TableUtil;
import com.sankuai.ng.mobile.table.bean.TableItemConfig;
import com.sankuai.ng.mobile.table.listener.TableItemListener;
import com.sankuai.ng.mobile.table.widget.OverlapCircleView;
import com.sankuai.ng.mobile.table.widget.TagView;

public class TableHolder2 extends TableHolder {

    /**
     * Shared span that draws glyphs both filled and stroked with a 0.5px outline, which thickens
     * the status text. Being static, one instance serves every holder.
     */
    private static final CharacterStyle strokeStyle = new CharacterStyle() {
        @Override
        public void updateDrawState(TextPaint textPaint) {
            textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            textPaint.setStrokeWidth(0.5f);
        }
    };
    private TableItemListener itemListener;
    private View rootView;
    private Drawable weightFlagBackground;

    public TableHolder2(View itemView) {
        super(itemView);
        rootView = itemView;
        View weightFlagView = itemView.findViewById(R.id.view_weight_flag);
        weightFlagBackground = weightFlagView != null ? weightFlagView.getBackground() : null;
        // Taps report getAdapterPosition at click time rather than a position captured at bind, so
        // the index stays current after the list shifts. Nothing happens until setItemListener is
        // called.
        itemView.setOnClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View view) {
                if (itemListener != null) {
                    itemListener.onItemClick(TableHolder2.this.getAdapterPosition());
                }
            }
        });

        itemView.setOnLongClickListener(new TableLongClickListener(this));
    }

    boolean handleLongClick(View view) {
        if (itemListener != null) {
            itemListener.onItemLongClick(TableHolder2.this.getAdapterPosition());
        }
        // Always consumes the long press, even with no listener, so the view does not also perform
        // a click on release.
        return true;
    }

    public void setItemListener(TableItemListener listener) {
        itemListener = listener;
    }

    @Override
    public void bind(BaseTableObject table) {
        if (!(table instanceof TableTO)) {
            return;
        }

        // 如果显示配置为空，则进行显示配置的绑定
        TableTO tableTO = (TableTO) table;
        // A table that arrives without a display config gets one attached by TableUtil before use;
        // the cast below assumes that config is a TableItemConfig.
        if (null == tableTO.getTableDisplayConfig()) {
            TableUtil.attachDisplayConfig(tableTO);
        }

        TableItemConfig config = (TableItemConfig) tableTO.getTableDisplayConfig();
        if (null == rootView || null == config) {
            // 根View为空，或配置Config为空，无法进行配置绑定
            return;
        }

        TextView name = rootView.findViewById(R.id.tv_name);
        TextView number = rootView.findViewById(R.id.tv_number);
        TextView time = rootView.findViewById(R.id.tv_table_time);
        TextView status = rootView.findViewById(R.id.tv_status);
        TextView shared = rootView.findViewById(R.id.tv_shared);

        TextView weightFlag = rootView.findViewById(R.id.tv_weight_flag);

        name.setText(config.tableName);
        // darkText switches the name to NcTitleColor and the secondary texts to NcSubTitleColor;
        // without it, all of them use NcMainBackgroundColor.
        if (config.darkText) {
            name.setTextColor(ResourceUtils.getColor(R.color.NcTitleColor));

        } else {
            name.setTextColor(ResourceUtils.getColor(R.color.NcMainBackgroundColor));
        }

        // Seats, time, status and shared text follow one rule: an empty string hides the view, and
        // otherwise the view is shown, filled and colored by darkText.
        if (TextUtils.isEmpty(config.seatsTimeText)) {
            number.setVisibility(View.GONE);
        } else {
            number.setVisibility(View.VISIBLE);
            number.setText(config.seatsTimeText);
            if (config.darkText) {
                number.setTextColor(ResourceUtils.getColor(R.color.NcSubTitleColor));
            } else {
                number.setTextColor(ResourceUtils.getColor(R.color.NcMainBackgroundColor));
            }
        }

        if (TextUtils.isEmpty(config.tableTimeText)) {
            time.setVisibility(View.GONE);
        } else {
            time.setVisibility(View.VISIBLE);
            time.setText(config.tableTimeText);
            if (config.darkText) {
                time.setTextColor(ResourceUtils.getColor(R.color.NcSubTitleColor));
            } else {
                time.setTextColor(ResourceUtils.getColor(R.color.NcMainBackgroundColor));
            }
        }

        if (TextUtils.isEmpty(config.statusText)) {
            status.setVisibility(View.GONE);
        } else {
            status.setVisibility(View.VISIBLE);
            status.setText(config.statusText);
            if (config.darkText) {
                status.setTextColor(ResourceUtils.getColor(R.color.NcSubTitleColor));
            } else {
                status.setTextColor(ResourceUtils.getColor(R.color.NcMainBackgroundColor));
            }
        }

        // The shared circle view is shown and given config.sharedColors only together with the
        // shared text.
        if (TextUtils.isEmpty(config.sharedText)) {
            rootView.findViewById(R.id.view_shared).setVisibility(View.GONE);
            shared.setVisibility(View.GONE);
        } else {
            rootView.findViewById(R.id.view_shared).setVisibility(View.VISIBLE);
            ((OverlapCircleView) rootView.findViewById(R.id.view_shared)).setColors(config.sharedColors);
            shared.setVisibility(View.VISIBLE);
            shared.setText(config.sharedText);
            if (config.darkText) {
                shared.setTextColor(ResourceUtils.getColor(R.color.NcSubTitleColor));
            } else {
                shared.setTextColor(ResourceUtils.getColor(R.color.NcMainBackgroundColor));
            }
        }

        ((TagView) rootView.findViewById(R.id.view_tags)).setPaintColor(config.tag.backgroundColorRes, config.tag.textColorRes);

        ((TagView) rootView.findViewById(R.id.view_tags)).setTags(config.tags, config.firstTagIsBanquetName);
        // Replaces the plain status text set above with the same text wrapped in strokeStyle; this
        // runs even when the status view is hidden.
        status.setText(SpannableBuilder.create().appendWithSpan(config.statusText, strokeStyle));

        // setCompoundDrawables draws with the drawable's own bounds, so both icons are first sized
        // to nw_table_time_indicator_bounds. TableConfigUtils.isDurationDisplayTime picks which
        // icon is used, and without showTableTimeIcon any earlier icon is cleared.
        if (config.showTableTimeIcon) {
            if (TableConfigUtils.isDurationDisplayTime()) {
                Drawable timeDrawable = ResourceUtils.getDrawable(R.drawable.nw_table_gap_time);
                timeDrawable.setBounds(0, 0, ResourceUtils.getDimensionPixelSize(R.dimen.nw_table_time_indicator_bounds),
                        ResourceUtils.getDimensionPixelSize(R.dimen.nw_table_time_indicator_bounds));
                time.setCompoundDrawables(timeDrawable, null, null, null);
            } else {
                Drawable timeDrawable = ResourceUtils.getDrawable(R.drawable.nw_table_created_time);
                timeDrawable.setBounds(0, 0, ResourceUtils.getDimensionPixelSize(R.dimen.nw_table_time_indicator_bounds),
                        ResourceUtils.getDimensionPixelSize(R.dimen.nw_table_time_indicator_bounds));
                time.setCompoundDrawables(timeDrawable, null, null, null);
            }
        } else {
            time.setCompoundDrawables(null, null, null, null);
        }

        // The lock icon shows whenever the lock operator id is positive.
        rootView.findViewById(R.id.desk_lock).setVisibility(((TableTO) table).getLockOperatorId() > 0 ? View.VISIBLE : View.GONE);

        // The weight flag needs both a non-empty text and TableConfigUtils.isTableFeatureEnabled;
        // otherwise its text is cleared and its container hidden.
        if (!TextUtils.isEmpty(config.weightStatusText) && TableConfigUtils.isTableFeatureEnabled()) {
            rootView.findViewById(R.id.view_weight_flag).setVisibility(View.VISIBLE);
            weightFlag.setText(config.weightStatusText);
            // Only the exact text "未改重" marks the flag selected and shows the warning dot, tinted
            // with config.themeColor.
            if (TextUtils.equals(config.weightStatusText, "未改重")) {
                weightFlag.setSelected(true);
                rootView.findViewById(R.id.view_warning).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.view_warning).setBackground(getCircleDrawable(config.themeColor));
            } else {
                weightFlag.setSelected(false);
                rootView.findViewById(R.id.view_warning).setVisibility(View.GONE);
            }

            weightFlag.setTextColor(ResourceUtils.getColor(config.themeColor));
            // On a shared table, the flag is recolored black after the theme color set above, with
            // a black warning dot and the shared background.
            if (!TextUtils.isEmpty(config.sharedText)) {
                weightFlag.setTextColor(ResourceUtils.getColor(R.color.NcBlackColor));
                rootView.findViewById(R.id.view_warning).setBackground(getCircleDrawable(R.color.NcBlackColor));
                rootView.findViewById(R.id.view_weight_flag).setBackgroundResource(R.drawable.nw_table_weight_flag_shared_bg_selector);
            } else {
                rootView.findViewById(R.id.view_weight_flag).setBackground(weightFlagBackground);
            }
        } else {
            weightFlag.setText("");
            rootView.findViewById(R.id.view_weight_flag).setVisibility(View.GONE);
        }

        // The shadow is applied only when the layout has that view and the config defines one;
        // shadowRadius is passed at half its configured value.
        if (rootView.findViewById(R.id.view_shadow) != null && config.shadow != null) {
            ((MobileShadowLayout) rootView.findViewById(R.id.view_shadow)).setAttributes(
                    config.shadow.bgColor, config.shadow.shadowColor, config.shadow.cornerRadius, config.shadow.shadowRadius / 2, config.shadow.shadowDx, config.shadow.shadowDy
            );
        }

    }

    /**
     * Fills the circle drawable with the given color resource; a drawable of any other type is
     * returned untinted.
     */
    private Drawable getCircleDrawable(@ColorRes int colorRes) {
        Drawable drawable = ResourceUtils.getDrawable(R.drawable.nw_table_circle);
        if (drawable instanceof GradientDrawable) {
            ((GradientDrawable) drawable).setColor(ResourceUtils.getColor(colorRes));
        }
        return drawable;
    }
}
