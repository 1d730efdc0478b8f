/*
 * Wraps one combo group's configuration together with the item view objects shown for it and a
 * checked flag. Selection limits come from the configuration, except in fixed groups, where every
 * listed item counts toward both limits. getItemCount sums each item's portion count through
 * ComboItemCountFunction, and ComboItemVo compares that sum against these limits.
 */
package com.sankuai.ng.business.shoppingcart.dialogs.combo;

import com.annimon.stream.Stream;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.config.sdk.goods.ComboSkuGroup;
import com.sankuai.ng.config.sdk.goods.ComboSkuGroupType;
import com.sankuai.ng.config.sdk.goods.ComboSkuOptionType;

import java.util.ArrayList;
import java.util.List;

public class ComboGroupVo {
    /**
     * Read by nearly every getter without a null check, so a group built with the no-argument
     * constructor needs setConfig before use.
     */
    private ComboSkuGroup config;

    private List<ComboItemVo> comboItems = new ArrayList<>();
    private boolean checked;

    public ComboGroupVo() {
    }

    public ComboGroupVo(ComboSkuGroup config) {
        this.config = config;
    }

    /**
     * Shallow copy: the list is new, but it holds the same ComboItemVo instances, whose group
     * field still points to the source, and it shares the same config object.
     */
    public static ComboGroupVo copy(ComboGroupVo source) {
        ComboGroupVo newGroup = new ComboGroupVo(source.getConfig());
        newGroup.setChecked(source.isChecked());
        newGroup.setComboItems(new ArrayList<>(source.getComboItems()));
        return newGroup;
    }

    public String getName() {
        String name = config.getName();
        // 名字为空时按分组类型展示默认名称
        if (StringUtils2.isEmpty(name)) {
            if (getGroupType() == ComboSkuGroupType.FIX_COMBO) { // 固定套餐
                name = "固定分组";
            } else {
                name = "可选分组";
            }
        }
        return name;
    }


    public ComboSkuGroupType getGroupType() {
        return config.getGroupType();
    }

    /**
     * A fixed group requires all its items, so an empty list gives 0 and three items give 3. An
     * interval group returns intervalMin; any other option type returns optionCount, so
     * optionCount 2 gives a minimum and maximum of 2.
     */
    public int getMinSelect() {
        if (config.getGroupType() == ComboSkuGroupType.FIX_COMBO) {
            return CollectionUtils2.isEmpty(comboItems) ? 0 : comboItems.size();
        } else {
            return config.getOptionType() == ComboSkuOptionType.INTERVAL_OPTION ? config.getIntervalMin() : config.getOptionCount();
        }
    }

    public int getMaxSelect() {
        if (config.getGroupType() == ComboSkuGroupType.FIX_COMBO) {
            return CollectionUtils2.isEmpty(comboItems) ? 0 : comboItems.size();
        } else {
            return config.getOptionType() == ComboSkuOptionType.INTERVAL_OPTION ? config.getIntervalMax() : config.getOptionCount();
        }
    }

    /**
     * Adds portion counts, not raw quantities: items at 3 and 1 portions give 4, and an item with
     * nothing selected adds 0.
     */
    public int getItemCount() {
        return Stream.of(comboItems).mapToInt(ComboItemCountFunction.getInstance()).sum();
    }

    public boolean isRequired() {
        return config.isRequired();
    }

    public boolean isRepeatable() {
        return config.isRepeatable();
    }

    public ComboSkuGroup getConfig() {
        return config;
    }

    public void setConfig(ComboSkuGroup mConfig) {
        this.config = mConfig;
    }

    public List<ComboItemVo> getComboItems() {
        return comboItems;
    }

    public void setComboItems(List<ComboItemVo> comboItems) {
        this.comboItems = comboItems;
    }

    public long getGroupId() {
        return config.getId();
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public ComboSkuOptionType getOptionType() {
        return config.getOptionType();
    }

    @Override
    public String toString() {
        StringBuilder msg = new StringBuilder();
        msg.append("ComboGroupVo.name=").append(config.getName());
        if (comboItems == null) {
            msg.append("\n--mComboItemVos=null");
        } else {
            for (ComboItemVo item : comboItems) {
                msg.append("\n--");
                msg.append(item.toString());
            }
        }
        return msg.toString();
    }
}
