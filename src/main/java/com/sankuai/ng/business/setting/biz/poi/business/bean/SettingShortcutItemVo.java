/*
 * Describes one shortcut entry on the settings screen: which feature it points to, how its
 * sub-menu is shown, and its position. Instances compare equal by feature type alone and sort by
 * their sort value. A set therefore keeps one entry per feature, while a sorted list follows the
 * configured order.
 */
package com.sankuai.ng.business.setting.biz.poi.business.bean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public class SettingShortcutItemVo implements Comparable<SettingShortcutItemVo> {

     /**
      * Each constant carries a numeric type code, a full name, a description of where it is shown
      * and a short name. The codes are not in declaration order, so constants are looked up by
      * code and never by ordinal.
      */
     public enum ItemType {
        KDS(1,"kds叫号","展示页面：快餐点餐/快餐结账页","叫号"),
        ASSESS(6,"沽清","展示页面：桌台/点餐/结账页","估清"),
        ORDER(5,"订单管理","展示页面：桌台/点餐/结账页","订单"),
        PAY(2,"支付明细","展示页面：桌台/点餐/结账页","支付"),
        PLATFORM(3,"平台外卖出餐","展示页面：餐点餐/快餐结账页","平台"),
        SELF(4,"自营外卖出餐","展示页面：快餐点餐/快餐结账页","自营"),
        PRINT(7,"打印菜品码","展示页面：桌台/点餐/结账页","打印");

        public int type;
        public String name;
        public String desc;
        public String shortName;

        ItemType(int type, String name, String desc, String shortName) {
            this.type = type;
            this.name = name;
            this.desc = desc;
            this.shortName = shortName;
        }

        /**
         * Overloads the built-in valueOf(String) with a lookup by code; it scans every constant
         * and returns null when no code matches, for example valueOf(8).
         */
        public static ItemType valueOf(int type) {
            for (ItemType value : ItemType.values()) {
                if (type == value.type) {
                    return value;
                }
            }
            return null;
        }
    }

    /**
     * 子菜单对象
     */
    public enum SubItem {

        NOT_SHOW(1,"不展示"),
        EXPOSED_DISPLAY(2,"外露展示"),
        DROP_DOWN(3,"下拉展示");

        public int type;
        public String name;

        SubItem(int type, String name) {
            this.type = type;
            this.name = name;
        }

        /**
         * Unlike ItemType.valueOf, an unknown code falls back to NOT_SHOW instead of null, so
         * valueOf(0) yields a hidden sub-menu.
         */
        public static SubItem valueOf(int type) {
            for (SubItem value : SubItem.values()) {
                if (type == value.type) {
                    return value;
                }
            }
            return SubItem.NOT_SHOW;
        }

        /**
         * True for codes 2 and 3, the exposed and drop-down modes; NOT_SHOW is the only hidden
         * mode.
         */
        public boolean isShow() {
            return this == EXPOSED_DISPLAY || this == DROP_DOWN;
        }
    }

    /**
     * 子菜单列表
     */
    public List<SubItem> spinnerItems = new ArrayList<>(Arrays.asList(SubItem.values()));
    /**
     * 选中子菜单对象
     */
    public SubItem currentSelect;
    /**
     * 菜单名称
     */
    public String shortcutName;
    public String leakName;
    /**
     * 菜单项类型
     */
    public ItemType itemType;
    /**
     * 排序值
     */
    public int sort;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SettingShortcutItemVo that = (SettingShortcutItemVo) o;
        // Only itemType decides equality, so two entries with different sort values or names are
        // still equal; hashCode uses the same field to stay consistent with it.
        return itemType == that.itemType;
    }

    @Override
    public int hashCode() {
        return Objects.hash(itemType);
    }

    @Override
    public int compareTo(@NotNull SettingShortcutItemVo settingShortcutItemVo) {
        // Orders ascending by sort: an entry with sort 1 comes before one with sort 3 because 1 -
        // 3 is negative.
        return this.sort-settingShortcutItemVo.sort;
    }

}
