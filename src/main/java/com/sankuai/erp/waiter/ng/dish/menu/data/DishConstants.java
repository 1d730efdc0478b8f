/*
 * Shared constants for the dish menu code: preference keys and names, colour strings, menu labels,
 * unit names, numeric limits and small integer codes. The label lists come from Arrays.asList, so
 * they are fixed-size. Code that adds or removes items, as DishOperationMenuBuilder does, must
 * first copy them into a new ArrayList.
 */
package com.sankuai.erp.waiter.ng.dish.menu.data;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;

import java.util.Arrays;
import java.util.List;

public final class DishConstants {
    /**
     * A single group holding only the wait-call label.
     */
    public static final List<List<String>> CALL_LATER_MENU_GROUPS = Arrays.asList(Arrays.asList("等叫"));
    public static final String CART_OPER_TIP_KEY = "sp_key_cart_oper_tip";
    public static final String CART_TIP_KEY = "sp_key_cart_tip";
    public static final int CODE_1101 = 1101;
    public static final int CODE_1102 = 1102;
    public static final int CODE_1103 = 1103;
    public static final int CODE_1104 = 1104;
    public static final int CODE_1105 = 1105;
    public static final int CODE_1106 = 1106;
    public static final int CODE_1107 = 1107;
    public static final int CODE_1108 = 1108;
    public static final int CODE_1109 = 1109;
    public static final int CODE_1110 = 1110;
    /**
     * Colours are #AARRGGBB strings, all with full alpha.
     */
    public static final String COLOR_GREY_TEXT = "#FF999999";
    public static final String COLOR_LIGHT_GREY = "#FFBBBBBB";
    public static final String COLOR_OFF_WHITE = "#FFF8F8F8";
    public static final String COLOR_RED_TEXT = "#FFC62D2D";
    public static final List<String> DEFAULT_MENU_ITEMS = CollectionUtils2.newArrayList();
    public static final String DISH_NAVIGATOR_NAME = "dish_navigator";
    public static final String DISH_PREF_NAME = "dish_spref";
    /**
     * Item order matters: DishOperationMenuBuilder expects edit at index 0 and wait call at index
     * 2 of this list. The items are edit, dish remark, wait call and delete.
     */
    public static final List<String> DISH_MENU_ITEMS_A = Arrays.asList("编辑", "菜品备注", "等叫", "删除");
    /**
     * This is list A with the swap-to-discount-dish item in front, which moves edit to index 1 and
     * wait call to index 3.
     */
    public static final List<String> DISH_MENU_ITEMS_B = Arrays.asList("换优惠菜", "编辑", "菜品备注", "等叫", "删除");
    public static final String DISH_TAG = "dish";
    /**
     * Units of measure: portion, jin, kilogram, bottle, jug and cup.
     */
    public static final List<String> DISH_UNITS = Arrays.asList("份", "斤", "公斤", "瓶", "扎", "杯");
    public static final int FLAG_ONE = 1;
    public static final int FLAG_TWO = 2;
    public static final String INDENT_TEXT = "  ";
    public static final int LEVEL_ONE = 1;
    public static final int LEVEL_TWO = 2;
    public static final int LIMIT_100 = 100;
    public static final int LIMIT_200 = 200;
    public static final int LIST_KIND_ONE = 1;
    /**
     * Each _ALT constant has the same value as its partner, so comparing against either name gives
     * the same result.
     */
    public static final int LIST_KIND_ONE_ALT = 1;
    public static final int LIST_KIND_TWO = 2;
    public static final int LIST_KIND_TWO_ALT = 2;
    /**
     * MAX_COUNT_LIMIT, MAX_FLOAT_LIMIT and MAX_MEDIUM_LIMIT all hold 99999, so a check cannot tell
     * them apart by value.
     */
    public static final int MAX_COUNT_LIMIT = 99999;
    public static final int MAX_EIGHT_LIMIT = 8;
    public static final int MAX_FIFTY_LIMIT = 50;
    public static final int MAX_FLOAT_LIMIT = 99999;
    public static final int MAX_MEDIUM_LIMIT = 99999;
    public static final int MAX_NINE_LIMIT = 9;
    public static final int MAX_SMALL_LIMIT = 5;
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    public static final int OPTION_ONE = 1;
    public static final int OPTION_ZERO = 0;
    public static final String PRINTER_CONFIG_TAG = "printer_config";
    public static final String PRINTER_TAG = "printer";
    /**
     * The two print-kitchen labels below are the texts DishOperationMenuBuilder chooses between
     * for its kitchen-ticket item.
     */
    public static final String PRINT_BILL_OFF_LABEL = "不打单";
    public static final String PRINT_KITCHEN_LABEL = "打印制作单";
    public static final String PRINT_KITCHEN_OFF_LABEL = "不打印制作单";
    public static final String REAL_TIME_GOODS_PREFIX = "real_time_goods_";
    public static final int SELECT_MODE_ONE = 1;
    public static final int SELECT_MODE_TWO = 2;
    public static final String SPECIAL_DISH_LABEL = "特价菜";
    public static final int STATE_ONE = 1;
    public static final int STATE_THREE = 3;
    public static final int STATE_TWO = 2;
    public static final int STATE_ZERO = 0;
    public static final int STYLE_ONE = 1;
    public static final int STYLE_TWO = 2;
    public static final byte TYPE_BYTE_ONE = 1;
    public static final byte TYPE_BYTE_TWO = 2;
    public static final byte TYPE_BYTE_ZERO = 0;
    public static final String TEMP_DISH_LABEL = "临时菜";
    /**
     * Groups A and B differ only in the last action of the first group, which is clear table in A
     * and cancel order in B. The second group of each is the wait-call group.
     */
    public static final List<List<String>> TABLE_MENU_GROUPS_A = Arrays.asList(Arrays.asList("拼桌", "转台", "并台", "撤台"), Arrays.asList("等叫"));
    public static final List<List<String>> TABLE_MENU_GROUPS_B = Arrays.asList(Arrays.asList("拼桌", "转台", "并台", "撤单"), Arrays.asList("等叫"));
    public static final List<String> TABLE_MENU_ITEMS_A = Arrays.asList("拼桌", "转台", "并台", "撤台");
    public static final List<String> TABLE_MENU_ITEMS_B = Arrays.asList("拼桌", "转台", "并台", "撤单");
    public static ChangeQuickRedirect redirector;
}
