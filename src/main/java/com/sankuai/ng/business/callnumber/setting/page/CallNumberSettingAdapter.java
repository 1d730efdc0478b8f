/*
 * Renders a flat list of SettingItem rows as titles, tags, switches, action rows and single or
 * multi choice spinners, and turns taps into calls on one OnSettingActionListener. The constructor
 * registers one delegate per view type, and each delegate claims the items whose getId() equals
 * its key. So the id a builder sets decides both how a row looks and which bind method runs.
 * Switch, action and choice rows first call bindCommonItem for the name, summary and help icon,
 * then wire their own widget. The callbacks only report actions; none of the bind code here writes
 * back to a SettingItem.
 */
package com.sankuai.ng.business.callnumber.setting.page;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.callnumber.setting.SettingItem;
import com.sankuai.ng.business.callnumber.setting.SettingOption;
import com.sankuai.ng.common.posui.widgets.view.CommonSpinnerView;
import com.sankuai.ng.common.posui.widgets.view.MultiSelectSpinnerAdapter;
import com.sankuai.ng.common.posui.widgets.view.SingleSelectSpinnerAdapter;
import com.sankuai.ng.common.utils.ViewUtils2;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.ng.common.widget.multitypeadapter.ItemViewDelegate;
import com.sankuai.ng.common.widget.multitypeadapter.MultiTypeAdapter;
import com.sankuai.ng.common.widget.multitypeadapter.MultiTypeViewHolder;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.StringUtils2;

import java.util.Collections;
import java.util.List;

/**
 * 1.通用设置适配器，主要负责各种不同类型设置项的展示，以及各种设置操作的回调
 * 2.这里的设置item主要是标题、开关、设置项说明、跳转按钮、单选、多选等
 * 3.具体的功能点下放到业务层实现，通过回调接口通知各种动作
 */
public class CallNumberSettingAdapter extends MultiTypeAdapter<SettingItem> {

    /**
     * Every method is called from a click handler in this adapter, and only while a listener is
     * set.
     */
    public interface OnSettingActionListener {
        /**
         * 点击具体项，不包括开关按钮
         *
         * @param item     具体项
         * @param position 具体项位置
         */
        void onItemClicked(SettingItem item, int position);

        /**
         * 开关点击
         *
         * @param item     具体项
         * @param position 具体项位置
         */
        void onSwitchToggled(SettingItem item, int position);

        /**
         * 帮助信息点击
         *
         * @param item     具体项
         * @param position 具体项位置
         */
        void onHelpClicked(SettingItem item, int position);

        /**
         * 选项点击，用于单选
         *
         * @param item     具体项
         * @param position 选项位置
         * @param selected 具体项对应的选项
         */
        void onOptionSelected(SettingItem item, int position, SettingOption selected);

        /**
         * 选项点击，用于多选
         *
         * @param item     具体项
         * @param position 选项位置
         * @param selected 具体项对应的选项
         */
        void onOptionToggled(SettingItem item, int position, SettingOption selected, List<SettingOption> currentOptions);

        /**
         * 多选确认
         *
         * @param item     具体项
         * @param position 具体项位置
         */
        void onOptionsConfirmed(SettingItem item, int position, List<SettingOption> currentOptions);

    }

    /**
     * Null until setListener is called. Every handler checks it, so taps made before then are
     * ignored.
     */
    private OnSettingActionListener listener;

    public void setListener(OnSettingActionListener listener) {
        this.listener = listener;
    }

    public CallNumberSettingAdapter(Context context) {
        // Starts with no rows.
        super(context, Collections.emptyList());

        // Each delegate's key equals the id that its isForViewType tests. An item whose id is
        // outside 1 to 6, or a null item, is claimed by no delegate here.
        this.addItemViewDelegate(1, new ItemViewDelegate<SettingItem>() {
            @Override
            public int getLayoutId() {
                return R.layout.cfn_layout_setting_title_item;
            }

            @Override
            public boolean isForViewType(SettingItem s, int position) {
                return s != null && s.getId() == 1;
            }

            @Override
            public void bindView(MultiTypeViewHolder holder, SettingItem item, int position) {
                if (item == null || holder == null) {
                    return;
                }
                // Every title except the one at position 0 gets a yn30 top gap to separate groups.
                // The padding is set on every bind, so a recycled view never keeps a gap from its
                // previous position.
                holder.itemView.setPadding(0, position != 0 ? ResourceUtils.getDimensionPixelSize(R.dimen.yn30) : 0, 0, 0);
                bindTitle(holder, item, position);
            }
        });

        this.addItemViewDelegate(4, new ItemViewDelegate<SettingItem>() {
            @Override
            public int getLayoutId() {
                return R.layout.cfn_layout_setting_tag_item;
            }

            @Override
            public boolean isForViewType(SettingItem s, int position) {
                return s != null && s.getId() == 4;
            }

            // Tag rows set summary, description and hint directly, without bindCommonItem. The
            // summary visibility stays as the layout defines it, and no help icon is wired.
            @Override
            public void bindView(MultiTypeViewHolder holder, SettingItem item, int position) {
                if (item == null || holder == null) {
                    return;
                }
                ((TextView) holder.itemView.findViewById(R.id.tv_item_description)).setText(item.getSummary());
                ((TextView) holder.itemView.findViewById(R.id.tv_item_name)).setText(item.getDescription());
                ((TextView) holder.itemView.findViewById(R.id.tv_item_tag)).setText(item.getHint());
            }
        });

        this.addItemViewDelegate(2, new ItemViewDelegate<SettingItem>() {
            @Override
            public int getLayoutId() {
                return R.layout.cfn_layout_setting_switch_item;
            }

            @Override
            public boolean isForViewType(SettingItem s, int position) {
                return s != null && s.getId() == 2;
            }

            @Override
            public void bindView(MultiTypeViewHolder holder, SettingItem item, int position) {
                if (item == null || holder == null) {
                    return;
                }
                bindSwitch(holder, item, position);
            }
        });

        this.addItemViewDelegate(3, new ItemViewDelegate<SettingItem>() {
            @Override
            public int getLayoutId() {
                return R.layout.cfn_layout_setting_action_item;
            }

            @Override
            public boolean isForViewType(SettingItem s, int position) {
                return s != null && s.getId() == 3;
            }

            @Override
            public void bindView(MultiTypeViewHolder holder, SettingItem item, int position) {
                if (item == null || holder == null) {
                    return;
                }
                bindActionItem(holder, item, position);
            }
        });

        // Types 5 and 6 share one layout containing a CommonSpinnerView; only the id decides
        // between single and multi choice binding.
        this.addItemViewDelegate(5, new ItemViewDelegate<SettingItem>() {
            @Override
            public int getLayoutId() {
                return R.layout.cfn_layout_setting_choose_item;
            }

            @Override
            public boolean isForViewType(SettingItem s, int position) {
                return s != null && s.getId() == 5;
            }

            @Override
            public void bindView(MultiTypeViewHolder holder, SettingItem item, int position) {
                if (item == null || holder == null) {
                    return;
                }
                bindSingleChoice(holder, item, position);
            }
        });

        this.addItemViewDelegate(6, new ItemViewDelegate<SettingItem>() {
            @Override
            public int getLayoutId() {
                return R.layout.cfn_layout_setting_choose_item;
            }

            @Override
            public boolean isForViewType(SettingItem s, int position) {
                return s != null && s.getId() == 6;
            }

            @Override
            public void bindView(MultiTypeViewHolder holder, SettingItem item, int position) {
                if (item == null || holder == null) {
                    return;
                }
                bindMultiChoice(holder, item, position);
            }
        });

    }

    /**
     * Fills the name, summary and help views shared by switch, action and choice rows. The summary
     * view is hidden when its text is empty.
     */
    protected void bindCommonItem(MultiTypeViewHolder holder, final SettingItem item, final int position) {
        TextView coldItemComponent = holder.itemView.findViewById(R.id.tv_item_description);
        coldItemComponent.setText(item.getSummary());
        coldItemComponent.setVisibility(StringUtils2.isEmpty(item.getSummary()) ? View.GONE : View.VISIBLE);
        ((TextView) holder.itemView.findViewById(R.id.tv_item_name)).setText(item.getDescription());
        TextView tipsItemComponent = holder.itemView.findViewById(R.id.tv_item_help_msg);
        // The help icon shows only when isRequired() is true, and only then gets a listener that
        // reports onHelpClicked. On a recycled view the icon may keep an old listener, but while
        // it is GONE it cannot be tapped.
        tipsItemComponent.setVisibility(item.isRequired() ? View.VISIBLE : View.GONE);
        if (item.isRequired()) {
            tipsItemComponent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onHelpClicked(item, position);
                    }
                }
            });
        }
    }

    /**
     * Hook called by bindActionItem after the common views are filled and before the row click is
     * wired; it does nothing here.
     */
    protected void bindExtra(MultiTypeViewHolder holder, SettingItem item, int position) {
        // Children can implement this to bind extra data on this item
    }

    private void bindTitle(MultiTypeViewHolder holder, SettingItem item, int position) {
        ((TextView) holder.itemView.findViewById(R.id.tv_item_title)).setText(item.getDescription());
    }

    /**
     * The switch shows item.isSelected(). Taps are reported from onIntercept, and onCheckedChanged
     * is empty, so the listener receives only onSwitchToggled and the adapter ignores the new
     * checked state.
     */
    private void bindSwitch(MultiTypeViewHolder holder, final SettingItem item, final int position) {
        bindCommonItem(holder, item, position);
        com.sankuai.ng.common.widget.view.Switch switchComponent = holder.itemView.findViewById(R.id.sw_item_switch);
        switchComponent.setChecked(item.isSelected());
        switchComponent.setOnSwitchChangeListener(new com.sankuai.ng.common.widget.view.Switch.OnSwitchChangeListener() {
            @Override
            public boolean onIntercept(View v) {
                if (listener != null) {
                    listener.onSwitchToggled(item, position);
                }
                // What this false result means for the toggle is decided inside the Switch widget.
                return false;
            }

            @Override
            public void onCheckedChanged(boolean currentState) {

            }
        });
    }

    protected void bindActionItem(MultiTypeViewHolder holder, final SettingItem item, final int position) {
        bindCommonItem(holder, item, position);
        bindExtra(holder, item, position);
        // The whole row is the click target and reports onItemClicked with the row position.
        ViewUtils2.setOnClickListener(holder.itemView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClicked(item, position);
                }
            }
        });
    }

    private void bindSingleChoice(MultiTypeViewHolder holder, final SettingItem item, int position) {
        bindCommonItem(holder, item, position);
        final CommonSpinnerView selector = (CommonSpinnerView) holder.itemView.findViewById(R.id.csv_item_choose);
        // Two options match only when both are non-null and their values compare equal with ==. So
        // while nothing is chosen (currentSelected null), no option counts as the same.
        selector.setSpinnerAdapter(new SingleSelectSpinnerAdapter<SettingOption>(holder.itemView.getContext(), item.getOptions()) {
            @Override
            public boolean isSameItem(SettingOption currentSelected, SettingOption data) {
                //两项都不为空时按选项值判等
                if (data != null && currentSelected != null) {
                    return currentSelected.getValue() == data.getValue();
                } else {
                    return false;
                }
            }

            @Override
            public String getItemText(SettingOption data) {
                return data != null ? data.getName() : "";
            }
        });
        // The option from getFirstEnabledOption becomes the shown choice. When it is null no
        // choice is set, and the click listener is still attached.
        SettingOption selected = item.getFirstEnabledOption();
        if (selected != null) {
            selector.setCurrentSelected(selected);
        }
        // The handler's position parameter shadows the row position, so onOptionSelected receives
        // the option's index in the spinner, as the interface describes.
        selector.setOnItemClickListener(new CommonSpinnerView.ItemClickListener<SettingOption>() {
            @Override
            public void onItemClick(RecyclerView.s childViewHolder, int position, SettingOption data) {
                if (listener != null) {
                    listener.onOptionSelected(item, position, data);
                }
            }
        });
    }

    private void bindMultiChoice(MultiTypeViewHolder holder, final SettingItem item, int position) {
        bindCommonItem(holder, item, position);
        final CommonSpinnerView selector = (CommonSpinnerView) holder.itemView.findViewById(R.id.csv_item_choose);
        selector.setMultiSelectSpinnerAdapter(new MultiSelectSpinnerAdapter<SettingOption>(holder.itemView.getContext(), item.getOptions()) {
            @Override
            public boolean isSameItem(SettingOption currentSelected, SettingOption data) {
                //两项都不为空时按选项值判等
                if (data != null && currentSelected != null) {
                    return currentSelected.getValue() == data.getValue();
                } else {
                    return false;
                }
            }

            @Override
            public String getItemText(SettingOption data) {
                return data != null ? data.getName() : "";
            }
        });
        // Every option from getEnabledOptions is preselected. If that list is empty, nothing is
        // preselected, and both listeners below are still attached.
        List<SettingOption> selected = item.getEnabledOptions();
        if (!CollectionUtils2.isEmpty(selected)) {
            selector.setCurrentSelected(selected);
        }
        // Closing the dropdown reports the whole current selection with the row position as a
        // confirmation. The item handler below reports each single toggle as it happens.
        selector.setDismissListener(new CommonSpinnerView.DismissListener() {
            @Override
            public void onDismiss2() {
                if (listener != null) {
                    listener.onOptionsConfirmed(item, position, selector.getCurrentSelectedItems());
                }
            }
        });
        // Here position is the option's index in the spinner, not the row position that the
        // dismiss listener captured.
        selector.setOnItemClickListener(new CommonSpinnerView.ItemClickListener<SettingOption>() {
            @Override
            public void onItemClick(RecyclerView.s childViewHolder, int position, SettingOption data) {
                if (listener != null) {
                    listener.onOptionToggled(item, position, data, selector.getCurrentSelectedItems());
                }
            }
        });
    }
}
