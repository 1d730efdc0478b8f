/*
 * Collects view ids from the app's generated R.id table into named int constants, so callers can
 * write ResourceIds.ViewIds.name instead of reaching into R directly. Each field is set straight
 * from one R.id entry and none reads another field, so the order of declarations has no effect at
 * runtime. The Java field name is chosen here and sometimes differs from the resource name it
 * reads, in case style or in suffix, so the right-hand R.id side is what has to match the id
 * declared in layout XML. The @IdRes mark on every field lets Android lint flag a constant passed
 * where another resource type is expected.
 */
package com.sankuai.erp.waiter.ng;
import android.support.annotation.IdRes;
import com.sankuai.erp.rms.waiter.pad.R;

/**
 * id资源仓库
 *
 */
public final class ResourceIds {

    /**
     * Static nested holder, so the ids are reached through the outer class name with no instance;
     * it holds only static fields, and being final it cannot be extended.
     */
    public static final class ViewIds {

        /**
         * All-caps name copies the R.id entry exactly; resource names are case-sensitive, so
         * R.id.BOTH and a lower-case both would be two separate ids.
         */
        @IdRes
        public static final int BOTH = R.id.BOTH;
        //菜品属性布局
        @IdRes
        public static final int dish_attr_flowlayout = R.id.dish_attr_flowlayout;
        /**
         * Title paired with the attribute flow layout above; both keep the snake_case spelling of
         * their resource names, unlike the camelCase fields further down.
         */
        @IdRes
        public static final int dish_attr_title = R.id.dish_attr_title;
        //购物车图标
        @IdRes
        public static final int dish_cart = R.id.dish_cart;
        //购物车图标2
        @IdRes
        public static final int dish_cart2 = R.id.dish_cart2;
        /**
         * dish_cart, dish_cart2 and dish_cart_btn are three distinct R.id entries, so looking up
         * one will not find a view tagged with another.
         */
        @IdRes
        public static final int dish_cart_btn = R.id.dish_cart_btn;
        //购物车为空时的提示文字
        @IdRes
        public static final int dish_cart_no_goods_tip = R.id.dish_cart_no_goods_tip;
        //价格提示文字
        @IdRes
        public static final int dish_cart_price_tip = R.id.dish_cart_price_tip;
        //购物车商品价格
        @IdRes
        public static final int dish_cart_sum = R.id.dish_cart_sum;
        /**
         * Combo message and combo comment read separate ids from dish_comment and
         * dish_spu_attach_msg below, even though the names overlap.
         */
        @IdRes
        public static final int dish_combo_attach_msg = R.id.dish_combo_attach_msg;
        @IdRes
        public static final int dish_combo_comment = R.id.dish_combo_comment;
        //套餐辣度布局
        @IdRes
        public static final int dish_combo_spicy_degree_container = R.id.dish_combo_spicy_degree_container;
        @IdRes
        public static final int dish_comment = R.id.dish_comment;
        //菜品评论输入框
        @IdRes
        public static final int dish_comment_et = R.id.dish_comment_et;
        /**
         * The value is whatever id the resource build assigned to dish_content_view; nothing here
         * fixes or checks the number itself.
         */
        @IdRes
        public static final int dish_content_view = R.id.dish_content_view;
        @IdRes
        public static final int dish_copy_picker = R.id.dish_copy_picker;
        @IdRes
        public static final int dish_detail_info = R.id.dish_detail_info;
        @IdRes
        public static final int dish_discount_container = R.id.dish_discount_container;
        //数据为空的view
        @IdRes
        public static final int dish_empty_view = R.id.dish_empty_view;
        @IdRes
        public static final int dish_first_original_price = R.id.dish_first_original_price;
        /**
         * Coupon ids sit among the dish fields; the grouping in this file is visual only and
         * carries no meaning for the values.
         */
        @IdRes
        public static final int coupon_detail = R.id.coupon_detail;
        @IdRes
        public static final int coupon_detail_list = R.id.coupon_detail_list;
        @IdRes
        public static final int coupon_down = R.id.coupon_down;
        @IdRes
        public static final int coupon_more = R.id.coupon_more;
        @IdRes
        public static final int coupon_up = R.id.coupon_up;
        /**
         * The field name has a 2 that the resource lacks: it reads R.id.coupon_view, so renaming
         * that XML id means editing the right-hand side here, not searching for coupon_view2.
         */
        @IdRes
        public static final int coupon_view2 = R.id.coupon_view;
        /**
         * Generic short name; findViewById with it returns the first matching view found in the
         * searched hierarchy, so a layout that reuses this id in two places makes the result
         * depend on tree order.
         */
        @IdRes
        public static final int custom = R.id.custom;
        @IdRes
        public static final int customPanel = R.id.customPanel;
        //小键盘view
        @IdRes
        public static final int custom_keyboard_view = R.id.custom_keyboard_view;
        /**
         * Name copied unchanged, including its camelCase, from the resource.
         */
        @IdRes
        public static final int dataBinding = R.id.dataBinding;
        @IdRes
        public static final int decor_content_parent = R.id.decor_content_parent;
        @IdRes
        public static final int default_activity_button = R.id.default_activity_button;
        @IdRes
        public static final int delete = R.id.delete;
        @IdRes
        public static final int delete_icon = R.id.delete_icon;
        @IdRes
        public static final int delete_printer = R.id.delete_printer;
        @IdRes
        public static final int delete_printer_divider = R.id.delete_printer_divider;
        @IdRes
        public static final int delete_printer_layout = R.id.delete_printer_layout;
        @IdRes
        public static final int design_bottom_sheet = R.id.design_bottom_sheet;
        @IdRes
        public static final int design_menu_item_action_area = R.id.design_menu_item_action_area;
        @IdRes
        public static final int design_menu_item_action_area_stub = R.id.design_menu_item_action_area_stub;
        @IdRes
        public static final int design_menu_item_text = R.id.design_menu_item_text;
        @IdRes
        public static final int design_navigation_view = R.id.design_navigation_view;
        /**
         * Plain detail is its own entry, separate from coupon_detail, dish_detail_info and
         * coupon_detail_list above.
         */
        @IdRes
        public static final int detail = R.id.detail;
        @IdRes
        public static final int dialog_btns_container = R.id.dialog_btns_container;
        @IdRes
        public static final int dialog_cancel = R.id.dialog_cancel;
        @IdRes
        public static final int dialog_checkbox = R.id.dialog_checkbox;
        /**
         * Another all-caps entry placed among lower-case fields; its position does not matter
         * since each initializer stands alone.
         */
        @IdRes
        public static final int META = R.id.META;


        /**
         * Back to snake_case field names after the mixed block above; this reads
         * R.id.dish_side_flowlayout, not the dishSide id declared later.
         */
        @IdRes
        public static final int dish_side_flowlayout = R.id.dish_side_flowlayout;

        @IdRes
        public static final int dish_side_title = R.id.dish_side_title;
        //辣度容器
        @IdRes
        public static final int dish_spicy_container = R.id.dish_spicy_container;
        @IdRes
        public static final int dish_spu_attach_msg = R.id.dish_spu_attach_msg;
        @IdRes
        public static final int dish_spu_close = R.id.dish_spu_close;
        @IdRes
        public static final int dish_spu_combo_tip = R.id.dish_spu_combo_tip;
        @IdRes
        public static final int dish_spu_discounts_list = R.id.dish_spu_discounts_list;
        @IdRes
        public static final int dish_spu_flow = R.id.dish_spu_flow;
        @IdRes
        public static final int dish_spu_header = R.id.dish_spu_header;
        @IdRes
        public static final int dish_spu_origin_price = R.id.dish_spu_origin_price;
        @IdRes
        public static final int dish_spu_price = R.id.dish_spu_price;
        /**
         * Spu spicy container is separate from dish_spicy_container and
         * dish_combo_spicy_degree_container, and from dishWeightSpicyDegreeContainer below; each
         * layout variant needs its own constant.
         */
        @IdRes
        public static final int dish_spu_spicy_degree_container = R.id.dish_spu_spicy_degree_container;
        @IdRes
        public static final int dish_spu_title = R.id.dish_spu_title;
        @IdRes
        public static final int dish_spu_title_tag = R.id.dish_spu_title_tag;
        @IdRes
        public static final int dish_temp_dish_more = R.id.dish_temp_dish_more;
        @IdRes
        public static final int dish_temp_dish_name = R.id.dish_temp_dish_name;
        @IdRes
        public static final int dish_temp_dish_space = R.id.dish_temp_dish_space;
        @IdRes
        public static final int dish_temp_layout = R.id.dish_temp_layout;
        /**
         * dish_title_back, dish_title_back_dark and dish_title_back_light are three ids, so code
         * that shows one variant must look it up by its own constant.
         */
        @IdRes
        public static final int dish_title_back = R.id.dish_title_back;
        @IdRes
        public static final int dish_title_back_dark = R.id.dish_title_back_dark;
        @IdRes
        public static final int dish_title_back_light = R.id.dish_title_back_light;
        @IdRes
        public static final int dish_title_menu = R.id.dish_title_menu;
        @IdRes
        public static final int dish_title_mlogin = R.id.dish_title_mlogin;
        @IdRes
        public static final int dish_title_search = R.id.dish_title_search;
        /**
         * dish_vip is a different id from dishItemVipPrice further down.
         */
        @IdRes
        public static final int dish_vip = R.id.dish_vip;
        @IdRes
        public static final int dish_weight_close = R.id.dish_weight_close;

        /**
         * From here many fields switch to camelCase while their resources stay snake_case:
         * dishSide reads R.id.dish_side, so searching the code for the resource name alone misses
         * uses of this constant.
         */
        @IdRes
        public static final int dishSide = R.id.dish_side;
        /**
         * Spelled in capitals to match R.id.NONE exactly; a lower-case none would be another
         * entry.
         */
        @IdRes
        public static final int NONE = R.id.NONE;
        @IdRes
        public static final int dishSaleTag = R.id.dish_sale_tag;

        @IdRes
        public static final int dishScrollLayout = R.id.dish_scroll_layout;

        /**
         * dishSelectButton and dishSelectContainer (below) read two different resources.
         */
        @IdRes
        public static final int dishSelectButton = R.id.dish_select_button;
        @IdRes
        public static final int dishFooter = R.id.dish_footer;
        @IdRes
        public static final int dishGroupCampagin = R.id.dish_group_campagin;
        @IdRes
        public static final int dishGroupIcon = R.id.dish_group_icon;
        @IdRes
        public static final int dishGroupName = R.id.dish_group_name;
        @IdRes
        public static final int dishGroupTip = R.id.dish_group_tip;
        @IdRes
        public static final int dishHeader = R.id.dish_header;
        @IdRes
        public static final int dishHotSaleTag = R.id.dish_hot_sale_tag;
        @IdRes
        public static final int dishImage = R.id.dish_image;
        @IdRes
        public static final int dishItemVipPrice = R.id.dish_item_vip_price;
        @IdRes
        public static final int dishLabels = R.id.dish_labels;
        @IdRes
        public static final int dishLeftMenu = R.id.dish_left_menu;
        @IdRes
        public static final int dishMethod = R.id.dish_method;
        @IdRes
        public static final int dishMultiSpec = R.id.dish_multi_spec;
        @IdRes
        public static final int dishMultiSpecFlowlayout = R.id.dish_multi_spec_flowlayout;
        @IdRes
        public static final int dishName = R.id.dish_name;
        @IdRes
        public static final int dishNormalGroup = R.id.dish_normal_group;
        /**
         * dishPrice, dishRealTimePrice, dish_spu_price and dishWeightPrice are four separate ids
         * and are not interchangeable.
         */
        @IdRes
        public static final int dishPrice = R.id.dish_price;
        @IdRes
        public static final int dishRealTimePrice = R.id.dish_real_time_price;
        @IdRes
        public static final int dishRightMenu = R.id.dish_right_menu;
        @IdRes
        public static final int dishSelectContainer = R.id.dish_select_container;
        @IdRes
        public static final int dishSettingLayout = R.id.dish_setting_layout;
        @IdRes
        public static final int dishShadow = R.id.dish_shadow;
        /**
         * Capitalised exactly as the R.id entry, like BOTH, META and NONE.
         */
        @IdRes
        public static final int NORMAL = R.id.NORMAL;
        /**
         * emptyListItem, emptyContent, emptyDishStub and dish_empty_view all read different ids.
         */
        @IdRes
        public static final int emptyListItem = R.id.empty_list_item;
        @IdRes
        public static final int end = R.id.end;
        /**
         * Here the resource name is itself camelCase, so field and R.id spelling match letter for
         * letter.
         */
        @IdRes
        public static final int enterAlways = R.id.enterAlways;
        @IdRes
        public static final int enterAlwaysCollapsed = R.id.enterAlwaysCollapsed;
        @IdRes
        public static final int epassportViewInterCodeIv = R.id.epassport_view_inter_code_iv;
        /**
         * et_ resources become et-prefixed camelCase fields, for this field and the next five.
         */
        @IdRes
        public static final int etAccount = R.id.et_account;
        @IdRes
        public static final int etContact = R.id.et_contact;
        @IdRes
        public static final int etInput = R.id.et_input;
        @IdRes
        public static final int etScanMoneyInput = R.id.et_scan_money_input;
        @IdRes
        public static final int etSearch = R.id.et_search;
        @IdRes
        public static final int etShopname = R.id.et_shopname;
        /**
         * Copied unchanged; the resource name already uses camelCase.
         */
        @IdRes
        public static final int exitUntilCollapsed = R.id.exitUntilCollapsed;
        @IdRes
        public static final int expandActivitiesButton = R.id.expand_activities_button;
        @IdRes
        public static final int expandedMenu = R.id.expanded_menu;
        @IdRes
        public static final int extra = R.id.extra;
        /**
         * Feature bar fields read feature_back, feature_right_button, feature_right_title,
         * feature_search and feature_title, five separate entries.
         */
        @IdRes
        public static final int featureBack = R.id.feature_back;

        @IdRes
        public static final int featureRightButton = R.id.feature_right_button;
        @IdRes
        public static final int featureRightTitle = R.id.feature_right_title;
        @IdRes
        public static final int featureSearch = R.id.feature_search;
        @IdRes
        public static final int featureTitle = R.id.feature_title;
        /**
         * fill, fill_horizontal, fill_vertical and filled are four separate resources;
         * fillHorizontal and fillVertical read the underscored names.
         */
        @IdRes
        public static final int fill = R.id.fill;
        @IdRes
        public static final int fillHorizontal = R.id.fill_horizontal;
        @IdRes
        public static final int fillVertical = R.id.fill_vertical;
        @IdRes
        public static final int filled = R.id.filled;
        @IdRes
        public static final int firstContainer = R.id.first_container;
        @IdRes
        public static final int fixed = R.id.fixed;

        /**
         * The weight-dish group mirrors several dish_spu_ fields above but in camelCase; the two
         * sets read different R.id entries and cannot stand in for each other.
         */
        @IdRes
        public static final int dishWeightComboTip = R.id.dish_weight_combo_tip;
        @IdRes
        public static final int dishWeightDiscountsList = R.id.dish_weight_discounts_list;
        @IdRes
        public static final int dishWeightHeader = R.id.dish_weight_header;
        @IdRes
        public static final int dishWeightLabel = R.id.dish_weight_label;
        @IdRes
        public static final int dishWeightOriginPrice = R.id.dish_weight_origin_price;
        @IdRes
        public static final int dishWeightPrice = R.id.dish_weight_price;
        @IdRes
        public static final int dishWeightRealTimePrice = R.id.dish_weight_real_time_price;
        @IdRes
        public static final int dishWeightSpicyDegreeContainer = R.id.dish_weight_spicy_degree_container;
        @IdRes
        public static final int dishWeightTitle = R.id.dish_weight_title;
        @IdRes
        public static final int dishWeightTitleFlow = R.id.dish_weight_title_flow;
        @IdRes
        public static final int dishWeightTitleTag = R.id.dish_weight_title_tag;
        /**
         * divV reads R.id.div_v; divider below is a separate id.
         */
        @IdRes
        public static final int divV = R.id.div_v;
        @IdRes
        public static final int divider = R.id.divider;
        @IdRes
        public static final int domainChangeConfirm = R.id.domain_change_confirm;
        @IdRes
        public static final int domainMappingAutoText = R.id.domain_mapping_auto_text;
        @IdRes
        public static final int domainName = R.id.domain_name;
        /**
         * dot and dotPlaceholder read two separate ids.
         */
        @IdRes
        public static final int dot = R.id.dot;
        @IdRes
        public static final int dotPlaceholder = R.id.dot_placeholder;
        /**
         * The four download fields read four separate resources.
         */
        @IdRes
        public static final int downloadPercent = R.id.download_percent;
        @IdRes
        public static final int downloadProgress = R.id.download_progress;
        @IdRes
        public static final int downloadSize = R.id.download_size;
        @IdRes
        public static final int downloadStatus = R.id.download_status;
        /**
         * Keeps the ed_ prefix as edNumber, while the edit fields above come from et_ resources.
         */
        @IdRes
        public static final int edNumber = R.id.ed_number;
        @IdRes
        public static final int editQuery = R.id.edit_query;
        @IdRes
        public static final int emptyContent = R.id.empty_content;
        @IdRes
        public static final int emptyDishStub = R.id.empty_dish_stub;
        @IdRes
        public static final int hashValue = R.id.hash_value;
        @IdRes
        public static final int headCode = R.id.head_code;
        @IdRes
        public static final int headCodeArrow = R.id.head_code_arrow;
        @IdRes
        public static final int headCodeLayout = R.id.head_code_layout;
        /**
         * Short name header differs from dishHeader, dish_spu_header and dishWeightHeader; each is
         * its own entry.
         */
        @IdRes
        public static final int header = R.id.header;
        @IdRes
        public static final int hide = R.id.hide;
        @IdRes
        public static final int hintTv = R.id.hint_tv;
        /**
         * Reads the home entry of this app's R class, which is a different constant from the
         * platform's android.R.id.home.
         */
        @IdRes
        public static final int home = R.id.home;
        @IdRes
        public static final int homeAsUp = R.id.homeAsUp;
        @IdRes
        public static final int horizontal = R.id.horizontal;
        @IdRes
        public static final int icon = R.id.icon;
        /**
         * iconGroup reads R.id.icon_group, separate from icon above.
         */
        @IdRes
        public static final int iconGroup = R.id.icon_group;
        @IdRes
        public static final int ifRoom = R.id.ifRoom;
        @IdRes
        public static final int image = R.id.image;
        /**
         * Resource name is already camelCase, so it is copied unchanged; the same holds for
         * imageView below.
         */
        @IdRes
        public static final int imageShopIcon = R.id.imageShopIcon;
        @IdRes
        public static final int imageView = R.id.imageView;
        @IdRes
        public static final int imgBack = R.id.img_back;
        @IdRes
        public static final int imgClose = R.id.img_close;
        @IdRes
        public static final int imgDelete = R.id.img_delete;
        @IdRes
        public static final int imgExpand = R.id.img_expand;
        /**
         * imgIcon and the numbered imgIcon1 to imgIcon3 after it are four distinct ids.
         */
        @IdRes
        public static final int imgIcon = R.id.img_icon;
        @IdRes
        public static final int imgIcon1 = R.id.img_icon1;
        @IdRes
        public static final int imgIcon2 = R.id.img_icon2;
        @IdRes
        public static final int imgIcon3 = R.id.img_icon3;
        @IdRes
        public static final int imgMember = R.id.img_member;
        @IdRes
        public static final int imgRightArrow = R.id.img_right_arrow;
        /**
         * The fl_ resources become fl-prefixed camelCase fields, placed after the img_ group.
         */
        @IdRes
        public static final int flBottomRemind = R.id.fl_bottom_remind;
        @IdRes
        public static final int flDialogTitleView = R.id.fl_dialog_title_view;
        @IdRes
        public static final int flExtend = R.id.fl_extend;
        @IdRes
        public static final int flPicture = R.id.fl_picture;
        @IdRes
        public static final int flPrivilege = R.id.fl_privilege;
        @IdRes
        public static final int flip = R.id.flip;
        /**
         * Bare flowlayout differs from dish_attr_flowlayout, dish_side_flowlayout,
         * dishMultiSpecFlowlayout and flowlayoutComment; each is its own id.
         */
        @IdRes
        public static final int flowlayout = R.id.flowlayout;
        //快捷留言的流布局
        @IdRes
        public static final int flowlayoutComment = R.id.flowlayout_comment;
    }

}
