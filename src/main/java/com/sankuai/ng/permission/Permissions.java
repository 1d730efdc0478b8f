/*
 * 各业务的权限，按业务分组；每项的 id 即角色配置里的权限码。
 */
package com.sankuai.ng.permission;

public final class Permissions {

    /*
     * 605（撤单）取自本地服务临时授权动作的默认权限码；90002 起的 id 树中没有给出：它们是门店角色配置的数据，
     * 门店的角色配置须用同样的 id。
     */

    public static final class Menu {
        public static final Permission CANCEL_TABLE = new Item(90002, "撤台");
        public static final Permission PRINT_STATEMENT = new Item(90003, "打印预结单");
        public static final Permission RETREAT_ORDER = new Item(605, "撤单");
        public static final Permission PLACE_ORDER = new Item(90010, "下单");
        public static final Permission GOODS_COMMENT = new Item(90011, "菜品备注");
        public static final Permission ORDER_COMMENT = new Item(90012, "整单备注");
    }

    public static final class Pay {
        public static final Permission LOCK_TABLE = new Item(90004, "锁台");
        public static final Permission MANAGE_LOCK_TABLE = new Item(90005, "解锁桌台");
    }

    public static final class Member {
        public static final Permission EDIT_MEMBER_TAG = new Item(90013, "编辑会员标签");
    }

    public static final class Table {
        public static final Permission OPEN_TABLE = new Item(90006, "开台");
        public static final Permission TRANSFER_TABLE = new Item(90007, "转台");
        public static final Permission MERGE_TABLE = new Item(90008, "并台");
        public static final Permission WAIMAI_MANUAL_RECORD = new Item(90009, "外卖手工录单");
    }

    private Permissions() {
    }

    private static final class Item implements Permission {
        private final int id;
        private final String description;

        Item(int id, String description) {
            this.id = id;
            this.description = description;
        }

        @Override
        public int getId() {
            return id;
        }

        @Override
        public String getDescription() {
            return description;
        }
    }
}
