/*
 * Gathers Android resource identifiers as static int constants in two nested holder classes, so
 * other code can name layouts and views from one place. LayoutIds holds four fields copied from
 * R.layout under @LayoutRes and 154 numbered fields under @IdRes, whose values are written as
 * integer literals. ViewIds copies R.id entries into camel-case names under @IdRes. No methods are
 * declared and nothing runs beyond static field initialization, so callers have no call order to
 * follow. The only mutable state is the static changeQuickRedirect field in ViewIds, which starts
 * null and is one slot shared by everything that reads it.
 */
package com.sankuai.erp.waiter.ng;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.erp.rms.waiter.pad.R;

/**
 * Declares no members of its own besides the two nested classes, so every identifier is reached
 * through one of them, for example ResourceIds.ViewIds.actionBar. Both nested classes are static,
 * so reading a constant never needs a ResourceIds instance.
 */
public final class ResourceIds {

    public static final class LayoutIds {
        @LayoutRes
        public static final int actionMenuItemLayout = R.layout.abc_action_menu_item_layout;
        /**
         * The Java name is not built from the resource name by one fixed rule. Here the abc_
         * prefix is dropped, while searchViewLayout also appends Layout, so read the initializer
         * instead of deriving it.
         */
        @LayoutRes
        public static final int activityChooserViewListItem = R.layout.abc_activity_chooser_view_list_item;
        /**
         * Each numbered field ends its name with exactly its own value, for example
         * resId2131494140 holds 2131494140, so keep the name and the literal identical when adding
         * or editing one. A static final int with a literal initializer is a compile-time
         * constant, and javac copies its value into every class that reads it. Changing a literal
         * therefore only reaches callers after they are recompiled. These fields do not read from
         * R, so their values stay as written whatever the generated table holds.
         */
        @IdRes
        public static final int resId2131494140 = 2131494140;
        @IdRes
        public static final int resId2131494141 = 2131494141;
        @IdRes
        public static final int resId2131494142 = 2131494142;
        @IdRes
        public static final int resId2131494143 = 2131494143;
        @IdRes
        public static final int resId2131494144 = 2131494144;
        @IdRes
        public static final int resId2131494145 = 2131494145;
        @IdRes
        public static final int resId2131494146 = 2131494146;
        @IdRes
        public static final int resId2131494147 = 2131494147;
        @IdRes
        public static final int resId2131494148 = 2131494148;
        @IdRes
        public static final int resId2131494149 = 2131494149;
        @IdRes
        public static final int resId2131494150 = 2131494150;
        @IdRes
        public static final int resId2131494151 = 2131494151;
        @IdRes
        public static final int resId2131494152 = 2131494152;
        @IdRes
        public static final int resId2131494153 = 2131494153;
        @IdRes
        public static final int resId2131494154 = 2131494154;
        @IdRes
        public static final int resId2131494155 = 2131494155;
        @IdRes
        public static final int resId2131494156 = 2131494156;
        @IdRes
        public static final int resId2131494157 = 2131494157;
        @IdRes
        public static final int resId2131494158 = 2131494158;
        @IdRes
        public static final int resId2131494159 = 2131494159;
        @IdRes
        public static final int resId2131494160 = 2131494160;
        @IdRes
        public static final int resId2131494161 = 2131494161;
        @IdRes
        public static final int resId2131494162 = 2131494162;
        @IdRes
        public static final int resId2131494163 = 2131494163;
        /**
         * The numbered runs are not in ascending order. This run starts at 2131494112, below the
         * run before it, and later runs jump forward and back. Source order cannot be used to find
         * a value; search for the name, since it contains the value.
         */
        @IdRes
        public static final int resId2131494112 = 2131494112;
        @IdRes
        public static final int resId2131494113 = 2131494113;
        @IdRes
        public static final int resId2131494114 = 2131494114;
        @IdRes
        public static final int resId2131494115 = 2131494115;
        @IdRes
        public static final int resId2131494116 = 2131494116;
        @IdRes
        public static final int resId2131494117 = 2131494117;
        @IdRes
        public static final int resId2131494118 = 2131494118;
        @IdRes
        public static final int resId2131494119 = 2131494119;
        @IdRes
        public static final int resId2131494120 = 2131494120;
        @IdRes
        public static final int resId2131494121 = 2131494121;
        @IdRes
        public static final int resId2131494122 = 2131494122;
        @IdRes
        public static final int resId2131494123 = 2131494123;
        @IdRes
        public static final int resId2131494124 = 2131494124;
        @IdRes
        public static final int resId2131494125 = 2131494125;
        @IdRes
        public static final int resId2131494126 = 2131494126;
        @IdRes
        public static final int resId2131494127 = 2131494127;
        @IdRes
        public static final int resId2131494128 = 2131494128;
        @IdRes
        public static final int resId2131494129 = 2131494129;
        @IdRes
        public static final int resId2131494130 = 2131494130;
        @IdRes
        public static final int resId2131494131 = 2131494131;
        @IdRes
        public static final int resId2131494132 = 2131494132;
        @IdRes
        public static final int resId2131494133 = 2131494133;
        @IdRes
        public static final int resId2131494134 = 2131494134;
        @IdRes
        public static final int resId2131494135 = 2131494135;
        @IdRes
        public static final int resId2131494136 = 2131494136;
        @IdRes
        public static final int resId2131494137 = 2131494137;
        /**
         * A layout constant placed between two numbered runs. Its position has no meaning, because
         * each static field is initialized on its own.
         */
        @LayoutRes
        public static final int searchDropdownItemIcons2lineLayout = R.layout.abc_search_dropdown_item_icons_2line;
        /**
         * Run from 2131494190 to 2131494215, 26 values listed before the lower 2131494164 run that
         * follows.
         */
        @IdRes
        public static final int resId2131494190 = 2131494190;
        @IdRes
        public static final int resId2131494191 = 2131494191;
        @IdRes
        public static final int resId2131494192 = 2131494192;
        @IdRes
        public static final int resId2131494193 = 2131494193;
        @IdRes
        public static final int resId2131494194 = 2131494194;
        @IdRes
        public static final int resId2131494195 = 2131494195;
        @IdRes
        public static final int resId2131494196 = 2131494196;
        @IdRes
        public static final int resId2131494197 = 2131494197;
        @IdRes
        public static final int resId2131494198 = 2131494198;
        @IdRes
        public static final int resId2131494199 = 2131494199;
        @IdRes
        public static final int resId2131494200 = 2131494200;
        @IdRes
        public static final int resId2131494201 = 2131494201;
        @IdRes
        public static final int resId2131494202 = 2131494202;
        @IdRes
        public static final int resId2131494203 = 2131494203;
        @IdRes
        public static final int resId2131494204 = 2131494204;
        @IdRes
        public static final int resId2131494205 = 2131494205;
        @IdRes
        public static final int resId2131494206 = 2131494206;
        @IdRes
        public static final int resId2131494207 = 2131494207;
        @IdRes
        public static final int resId2131494208 = 2131494208;
        @IdRes
        public static final int resId2131494209 = 2131494209;
        @IdRes
        public static final int resId2131494210 = 2131494210;
        @IdRes
        public static final int resId2131494211 = 2131494211;
        @IdRes
        public static final int resId2131494212 = 2131494212;
        @IdRes
        public static final int resId2131494213 = 2131494213;
        @IdRes
        public static final int resId2131494214 = 2131494214;
        @IdRes
        public static final int resId2131494215 = 2131494215;
        /**
         * Run from 2131494164 to 2131494189, filling the span between the run ending at 2131494163
         * and the run starting at 2131494190.
         */
        @IdRes
        public static final int resId2131494164 = 2131494164;
        @IdRes
        public static final int resId2131494165 = 2131494165;
        @IdRes
        public static final int resId2131494166 = 2131494166;
        @IdRes
        public static final int resId2131494167 = 2131494167;
        @IdRes
        public static final int resId2131494168 = 2131494168;
        @IdRes
        public static final int resId2131494169 = 2131494169;
        @IdRes
        public static final int resId2131494170 = 2131494170;
        @IdRes
        public static final int resId2131494171 = 2131494171;
        @IdRes
        public static final int resId2131494172 = 2131494172;
        @IdRes
        public static final int resId2131494173 = 2131494173;
        @IdRes
        public static final int resId2131494174 = 2131494174;
        @IdRes
        public static final int resId2131494175 = 2131494175;
        @IdRes
        public static final int resId2131494176 = 2131494176;
        @IdRes
        public static final int resId2131494177 = 2131494177;
        @IdRes
        public static final int resId2131494178 = 2131494178;
        @IdRes
        public static final int resId2131494179 = 2131494179;
        @IdRes
        public static final int resId2131494180 = 2131494180;
        @IdRes
        public static final int resId2131494181 = 2131494181;
        @IdRes
        public static final int resId2131494182 = 2131494182;
        @IdRes
        public static final int resId2131494183 = 2131494183;
        @IdRes
        public static final int resId2131494184 = 2131494184;
        @IdRes
        public static final int resId2131494185 = 2131494185;
        @IdRes
        public static final int resId2131494186 = 2131494186;
        @IdRes
        public static final int resId2131494187 = 2131494187;
        @IdRes
        public static final int resId2131494188 = 2131494188;
        @IdRes
        public static final int resId2131494189 = 2131494189;
        /**
         * Like searchDropdownItemIcons2lineLayout, this Java name adds a Layout suffix that the
         * R.layout name lacks.
         */
        @LayoutRes
        public static final int searchViewLayout = R.layout.abc_search_view;
        /**
         * Run from 2131494242 to 2131494267, again placed before the lower run that closes the
         * class.
         */
        @IdRes
        public static final int resId2131494242 = 2131494242;
        @IdRes
        public static final int resId2131494243 = 2131494243;
        @IdRes
        public static final int resId2131494244 = 2131494244;
        @IdRes
        public static final int resId2131494245 = 2131494245;
        @IdRes
        public static final int resId2131494246 = 2131494246;
        @IdRes
        public static final int resId2131494247 = 2131494247;
        @IdRes
        public static final int resId2131494248 = 2131494248;
        @IdRes
        public static final int resId2131494249 = 2131494249;
        @IdRes
        public static final int resId2131494250 = 2131494250;
        @IdRes
        public static final int resId2131494251 = 2131494251;
        @IdRes
        public static final int resId2131494252 = 2131494252;
        @IdRes
        public static final int resId2131494253 = 2131494253;
        @IdRes
        public static final int resId2131494254 = 2131494254;
        @IdRes
        public static final int resId2131494255 = 2131494255;
        @IdRes
        public static final int resId2131494256 = 2131494256;
        @IdRes
        public static final int resId2131494257 = 2131494257;
        @IdRes
        public static final int resId2131494258 = 2131494258;
        @IdRes
        public static final int resId2131494259 = 2131494259;
        @IdRes
        public static final int resId2131494260 = 2131494260;
        @IdRes
        public static final int resId2131494261 = 2131494261;
        @IdRes
        public static final int resId2131494262 = 2131494262;
        @IdRes
        public static final int resId2131494263 = 2131494263;
        @IdRes
        public static final int resId2131494264 = 2131494264;
        @IdRes
        public static final int resId2131494265 = 2131494265;
        @IdRes
        public static final int resId2131494266 = 2131494266;
        @IdRes
        public static final int resId2131494267 = 2131494267;
        /**
         * Last run, 2131494216 to 2131494241, which covers the values between the 2131494189 run
         * and the 2131494242 run above.
         */
        @IdRes
        public static final int resId2131494216 = 2131494216;
        @IdRes
        public static final int resId2131494217 = 2131494217;
        @IdRes
        public static final int resId2131494218 = 2131494218;
        @IdRes
        public static final int resId2131494219 = 2131494219;
        @IdRes
        public static final int resId2131494220 = 2131494220;
        @IdRes
        public static final int resId2131494221 = 2131494221;
        @IdRes
        public static final int resId2131494222 = 2131494222;
        @IdRes
        public static final int resId2131494223 = 2131494223;
        @IdRes
        public static final int resId2131494224 = 2131494224;
        @IdRes
        public static final int resId2131494225 = 2131494225;
        @IdRes
        public static final int resId2131494226 = 2131494226;
        @IdRes
        public static final int resId2131494227 = 2131494227;
        @IdRes
        public static final int resId2131494228 = 2131494228;
        @IdRes
        public static final int resId2131494229 = 2131494229;
        @IdRes
        public static final int resId2131494230 = 2131494230;
        @IdRes
        public static final int resId2131494231 = 2131494231;
        @IdRes
        public static final int resId2131494232 = 2131494232;
        @IdRes
        public static final int resId2131494233 = 2131494233;
        @IdRes
        public static final int resId2131494234 = 2131494234;
        @IdRes
        public static final int resId2131494235 = 2131494235;
        @IdRes
        public static final int resId2131494236 = 2131494236;
        @IdRes
        public static final int resId2131494237 = 2131494237;
        @IdRes
        public static final int resId2131494238 = 2131494238;
        @IdRes
        public static final int resId2131494239 = 2131494239;
        @IdRes
        public static final int resId2131494240 = 2131494240;
        @IdRes
        public static final int resId2131494241 = 2131494241;
    }

    public static final class ViewIds {
        /**
         * The Java name is lower case while the R.id entry is upper case META, and block maps to
         * BLOCK the same way. Case rules alone cannot rebuild the resource name from the Java
         * name.
         */
        @IdRes
        public static final int meta = R.id.META;
        @IdRes
        public static final int accountTv = R.id.account_tv;
        /**
         * Usual mapping: underscores in the R.id name become camel case, so action_bar becomes
         * actionBar. Ids already in camel case, such as alertTitle or bindBut, keep their
         * spelling.
         */
        @IdRes
        public static final int actionBar = R.id.action_bar;
        @IdRes
        public static final int actionBarActivityContent = R.id.action_bar_activity_content;
        @IdRes
        public static final int actionBarContainer = R.id.action_bar_container;
        @IdRes
        public static final int actionBarRoot = R.id.action_bar_root;
        @IdRes
        public static final int actionBarSpinner = R.id.action_bar_spinner;
        @IdRes
        public static final int actionBarSubtitle = R.id.action_bar_subtitle;
        @IdRes
        public static final int actionBarTitle = R.id.action_bar_title;
        @IdRes
        public static final int actionContainer = R.id.action_container;
        @IdRes
        public static final int actionContextBar = R.id.action_context_bar;
        @IdRes
        public static final int actionDivider = R.id.action_divider;
        @IdRes
        public static final int actionImage = R.id.action_image;
        @IdRes
        public static final int actionMenuDivider = R.id.action_menu_divider;
        @IdRes
        public static final int actionMenuPresenter = R.id.action_menu_presenter;
        @IdRes
        public static final int actionModeBar = R.id.action_mode_bar;
        @IdRes
        public static final int actionModeBarStub = R.id.action_mode_bar_stub;
        @IdRes
        public static final int actionModeCloseButton = R.id.action_mode_close_button;
        @IdRes
        public static final int actionSettings = R.id.action_settings;
        @IdRes
        public static final int actionText = R.id.action_text;
        @IdRes
        public static final int actions = R.id.actions;
        @IdRes
        public static final int activityChooserViewContent = R.id.activity_chooser_view_content;
        @IdRes
        public static final int add = R.id.add;
        @IdRes
        public static final int addFragment = R.id.add_fragment;
        @IdRes
        public static final int alertTitle = R.id.alertTitle;
        @IdRes
        public static final int alignBounds = R.id.alignBounds;
        @IdRes
        public static final int alignMargins = R.id.alignMargins;
        /**
         * The one field that is neither final nor an int: a public static ChangeQuickRedirect with
         * no initializer. It holds null until other code assigns it, so any reader must handle
         * null. Being static, it is one slot for the whole class rather than one per instance. It
         * sits among the id constants but has no effect on their values.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The biz_container_ ids map to bizContainer names. This group continues further down,
         * after the generic ids, so check both places before adding a biz container id.
         */
        @IdRes
        public static final int bizContainerPhone = R.id.biz_container_phone;
        @IdRes
        public static final int bizContainerPwd = R.id.biz_container_pwd;
        @IdRes
        public static final int bizContainerTenant = R.id.biz_container_tenant;
        @IdRes
        public static final int bizContainerUsername = R.id.biz_container_username;
        @IdRes
        public static final int bizFindAccountListview = R.id.biz_find_account_listview;
        @IdRes
        public static final int bizIcArrow = R.id.biz_ic_arrow;
        @IdRes
        public static final int bizIcClearMsgcode = R.id.biz_ic_clear_msgcode;
        @IdRes
        public static final int bizIcClearPhone = R.id.biz_ic_clear_phone;
        @IdRes
        public static final int bizIcCountryCodeArrow = R.id.biz_ic_country_code_arrow;
        @IdRes
        public static final int bizIvAppLogo = R.id.biz_iv_app_logo;
        @IdRes
        public static final int bizIvClear = R.id.biz_iv_clear;
        @IdRes
        public static final int bizIvClearOne = R.id.biz_iv_clear_one;
        @IdRes
        public static final int bizIvClearPassword = R.id.biz_iv_clear_password;
        @IdRes
        public static final int bizIvClearSecondOne = R.id.biz_iv_clear_second_one;
        @IdRes
        public static final int bizIvClearTenant = R.id.biz_iv_clear_tenant;
        @IdRes
        public static final int bizIvClearThirdOne = R.id.biz_iv_clear_third_one;
        @IdRes
        public static final int bizIvClearTwo = R.id.biz_iv_clear_two;
        @IdRes
        public static final int bizIvClearUsername = R.id.biz_iv_clear_username;
        @IdRes
        public static final int bizIvLoginHistoryArrow = R.id.biz_iv_login_history_arrow;
        @IdRes
        public static final int bizListItemCountryTv = R.id.biz_list_item_country_tv;
        @IdRes
        public static final int bizListItemSelectedIv = R.id.biz_list_item_selected_iv;
        @IdRes
        public static final int bizLoginBtnAccount = R.id.biz_login_btn_account;
        @IdRes
        public static final int bizLoginBtnMobile = R.id.biz_login_btn_mobile;
        @IdRes
        public static final int bizLoginTab = R.id.biz_login_tab;
        @IdRes
        public static final int bizLoginViewpager = R.id.biz_login_viewpager;
        @IdRes
        public static final int bizMobileLoginWarningTv = R.id.biz_mobile_login_warning_tv;
        /**
         * Generic ids resume here after the first biz block. Alphabetical placement is not kept,
         * so a new field can go anywhere without changing any value.
         */
        @IdRes
        public static final int all = R.id.all;
        @IdRes
        public static final int always = R.id.always;
        @IdRes
        public static final int amount = R.id.amount;
        @IdRes
        public static final int anotherWayTv = R.id.another_way_tv;
        @IdRes
        public static final int appBarTitleInfo = R.id.app_bar_title_info;
        @IdRes
        public static final int async = R.id.async;
        /**
         * R.id.attachmessage is all lower case, yet the Java name splits it as attachMessage, so
         * the mapping is written by hand rather than derived.
         */
        @IdRes
        public static final int attachMessage = R.id.attachmessage;
        @IdRes
        public static final int auto = R.id.auto;
        @IdRes
        public static final int banner = R.id.banner;
        @IdRes
        public static final int bar = R.id.bar;
        @IdRes
        public static final int barrier = R.id.barrier;
        @IdRes
        public static final int baseStateDes = R.id.base_state_des;
        @IdRes
        public static final int baseStateIcon = R.id.base_state_icon;
        @IdRes
        public static final int beginning = R.id.beginning;
        @IdRes
        public static final int bindBut = R.id.bindBut;
        @IdRes
        public static final int bizAccountHeaderDriver = R.id.biz_account_header_driver;
        @IdRes
        public static final int bizAccountLoginWarningTv = R.id.biz_account_login_warning_tv;
        /**
         * The R.id name already contains camel case, getCode, which carries over into
         * bizBtnGetCode. buttonGetCode below follows the same pattern from button_getCode.
         */
        @IdRes
        public static final int bizBtnGetCode = R.id.biz_btn_getCode;
        @IdRes
        public static final int bizCaptchaLoadingProgress = R.id.biz_captcha_loading_progress;
        @IdRes
        public static final int bizCheckbox = R.id.biz_checkbox;
        @IdRes
        public static final int bizCodeLayout = R.id.biz_code_layout;
        @IdRes
        public static final int bizContainerCountry = R.id.biz_container_country;
        @IdRes
        public static final int bizContainerKeepPwd = R.id.biz_container_keep_pwd;
        @IdRes
        public static final int bizContainerLogo = R.id.biz_container_logo;
        @IdRes
        public static final int bizContainerMain = R.id.biz_container_main;
        @IdRes
        public static final int bizContainerMsgcode = R.id.biz_container_msgcode;
        /**
         * Upper-case R.id.BLOCK maps to lower-case block, as META did. Java identifiers are
         * case-sensitive, so renaming the resource to lower case would make this reference fail to
         * compile.
         */
        @IdRes
        public static final int block = R.id.BLOCK;
        @IdRes
        public static final int btnRight = R.id.btnRight;
        /**
         * btn_ ids become names with a btn prefix, while btnRight above comes from an R.id that is
         * already in camel case.
         */
        @IdRes
        public static final int btnAccept = R.id.btn_accept;
        @IdRes
        public static final int btnAction = R.id.btn_action;
        @IdRes
        public static final int btnActionPrint = R.id.btn_action_print;
        @IdRes
        public static final int btnAddDish = R.id.btn_add_dish;
        @IdRes
        public static final int btnCheckout = R.id.btn_checkout;
        @IdRes
        public static final int btnComplete = R.id.btn_complete;
        @IdRes
        public static final int btnConfirm = R.id.btn_confirm;
        @IdRes
        public static final int btnLoginSubmit = R.id.btn_login_submit;
        @IdRes
        public static final int btnModify = R.id.btn_modify;
        @IdRes
        public static final int btnNegative = R.id.btn_negative;
        @IdRes
        public static final int btnPositive = R.id.btn_positive;
        @IdRes
        public static final int btnReject = R.id.btn_reject;
        @IdRes
        public static final int btnSave = R.id.btn_save;
        @IdRes
        public static final int btnSendSms = R.id.btn_send_sms;
        @IdRes
        public static final int btnSingleFull = R.id.btn_single_full;
        @IdRes
        public static final int btnSubmit = R.id.btn_submit;
        @IdRes
        public static final int buildTime = R.id.build_time;
        @IdRes
        public static final int buttonPanel = R.id.buttonPanel;
        @IdRes
        public static final int buttonGetCode = R.id.button_getCode;
        @IdRes
        public static final int buttonLayout = R.id.button_layout;
        @IdRes
        public static final int buttonNegative = R.id.button_negative;
        @IdRes
        public static final int buttonPositive = R.id.button_positive;
        @IdRes
        public static final int callService = R.id.call_service;
        /**
         * The Java name follows the R.id name letter for letter, campaign_btn_confrim to
         * campaignBtnConfrim, so searching for either spelling finds the other.
         */
        @IdRes
        public static final int campaignBtnConfrim = R.id.campaign_btn_confrim;
        @IdRes
        public static final int campaignBtnNotParticipate = R.id.campaign_btn_not_participate;
        /**
         * The second biz group, six ids that close the class. They follow the
         * underscore-to-camel-case rule, for example biz_tv_country_code_left becomes
         * bizTvCountryCodeLeft.
         */
        @IdRes
        public static final int bizPhoneInputHeaderDriver = R.id.biz_phone_input_header_driver;
        @IdRes
        public static final int bizTbPasswordEye = R.id.biz_tb_password_eye;
        @IdRes
        public static final int bizTvCountryCode = R.id.biz_tv_country_code;
        @IdRes
        public static final int bizTvCountryCodeLeft = R.id.biz_tv_country_code_left;
        @IdRes
        public static final int bizTvKeepPwdHint = R.id.biz_tv_keep_pwd_hint;
        @IdRes
        public static final int bizTvMsgcode = R.id.biz_tv_msgcode;
    }
}
