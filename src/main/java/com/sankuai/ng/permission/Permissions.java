/*
 * 各业务的权限，按业务分组；每项的 id 即角色配置里的权限码。
 */
package com.sankuai.ng.permission;

public final class Permissions {

    /*
     * 605（撤单）、609（退菜）、606（赠菜）、616（免单）、620（划菜）、1（菜品折扣）、3（整单折扣）取自本地服务临时授权动作的
     * 默认权限码（ActionUrlEnum）；90002 起的 id 树中没有给出：它们是门店角色配置的数据，
     * 门店的角色配置须用同样的 id。
     */

    public static final class Menu {
        public static final Permission CANCEL_TABLE = new Item(90002, "撤台");
        public static final Permission PRINT_STATEMENT = new Item(90003, "打印预结单");
        public static final Permission RETREAT_ORDER = new Item(605, "撤单");
        public static final Permission PLACE_ORDER = new Item(90010, "下单");
        public static final Permission GOODS_COMMENT = new Item(90011, "菜品备注");
        public static final Permission ORDER_COMMENT = new Item(90012, "整单备注");
        public static final Permission RETREAT_GOODS_WITHOUT_PRINT = new Item(90014, "退菜不打印");
        public static final Permission CANCEL_ORDER = new Item(609, "退菜");
        public static final Permission LARGESS = new Item(606, "赠菜");
        public static final Permission CANCEL_FOOD = new Item(620, "划菜");
        public static final Permission CHANGE_GOODS = new Item(90016, "转菜");
        public static final Permission CHANGE_GOODS_WEIGHT = new Item(90017, "修改菜品重量");
        public static final Permission TIME_GOODS_MODIFY_PRICE = new Item(90018, "时价菜改价");
        public static final Permission NEW_ORDER = new Item(90022, "点菜");
    }

    public static final class Business {
        public static final Permission DISH_DISCOUNT_TOP_LIMIT = new Item(1, "菜品折扣");
        public static final Permission ORDER_DISCOUNT_TOP_LIMIT = new Item(3, "整单折扣");
        public static final Permission PRESENT_GOODS = new Item(606, "赠菜");
        public static final Permission FREE_ORDER = new Item(616, "免单");
        public static final Permission SERVICE_FEE_DISCOUNT_TOP_LIMIT = new Item(90027, "服务费折扣");
    }

    public static final class Pay {
        public static final Permission LOCK_TABLE = new Item(90004, "锁台");
        public static final Permission MANAGE_LOCK_TABLE = new Item(90005, "解锁桌台");
        public static final Permission ONLINE_PAYMENT_REFUND = new Item(90023, "线上支付退款");
        public static final Permission PAY = new Item(90024, "收银");
        public static final Permission MEMBER_PAY = new Item(90025, "会员支付");
        public static final Permission COUPON_PAY = new Item(90026, "团购券支付");
    }

    public static final class Member {
        public static final Permission EDIT_MEMBER_TAG = new Item(90013, "编辑会员标签");
        public static final Permission EDIT_PRESENT_MONEY = new Item(90019, "修改赠送金额");
        public static final Permission EDIT_PRESENT_POINT = new Item(90020, "修改赠送积分");
        public static final Permission MEMBER_CHARGE_2 = new Item(90021, "会员储值");
    }

    public static final class Table {
        public static final Permission OPEN_TABLE = new Item(90006, "开台");
        public static final Permission TRANSFER_TABLE = new Item(90007, "转台");
        public static final Permission MERGE_TABLE = new Item(90008, "并台");
        public static final Permission WAIMAI_MANUAL_RECORD = new Item(90009, "外卖手工录单");
        public static final Permission UNLOCK_TABLE = new Item(90015, "解锁他人锁定的桌台");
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
