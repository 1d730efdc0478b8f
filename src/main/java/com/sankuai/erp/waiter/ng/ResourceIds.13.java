/*
 * Gives other code a single place to read layout-related resource integers under readable names,
 * collected in one nested holder class. Some fields copy a value from the generated R.layout
 * table, so they follow whatever value that table gives the named layout. The rest hold integer
 * literals whose field names are the literal itself. The holder keeps no instance state and has no
 * methods: callers read the public static fields directly. The one field that can be reassigned is
 * a static hook left null here.
 */
package com.sankuai.erp.waiter.ng;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.erp.rms.waiter.pad.R;

// Resource table; this nested class holds layout resource identifiers.
public final class ResourceIds {

    public static final class LayoutIds {
        /**
         * Fields set from R.layout take their value from the generated R class. If the named
         * layout file is removed or renamed, this initializer stops compiling, which surfaces the
         * break at build time rather than at run time.
         */
        @LayoutRes
        public static final int abcActionMenuItemLayout = R.layout.abc_action_menu_item_layout;
        @LayoutRes
        public static final int abcActivityChooserViewListItem = R.layout.abc_activity_chooser_view_list_item;
        /**
         * Start of a run of 15 literal fields, values 2131494461 through 2131494475, each named
         * with the same number it holds; for example layout2131494461 evaluates to 2131494461.
         * These are compile-time constants, so javac copies the number into every class that reads
         * them. Changing a value here without recompiling those callers leaves the old number in
         * them.
         */
        @IdRes
        public static final int layout2131494461 = 2131494461;
        @IdRes
        public static final int layout2131494462 = 2131494462;
        @IdRes
        public static final int layout2131494463 = 2131494463;
        @IdRes
        public static final int layout2131494464 = 2131494464;
        @IdRes
        public static final int layout2131494465 = 2131494465;
        @IdRes
        public static final int layout2131494466 = 2131494466;
        @IdRes
        public static final int layout2131494467 = 2131494467;
        @IdRes
        public static final int layout2131494468 = 2131494468;
        @IdRes
        public static final int layout2131494469 = 2131494469;
        @IdRes
        public static final int layout2131494470 = 2131494470;
        @IdRes
        public static final int layout2131494471 = 2131494471;
        @IdRes
        public static final int layout2131494472 = 2131494472;
        @IdRes
        public static final int layout2131494473 = 2131494473;
        @IdRes
        public static final int layout2131494474 = 2131494474;
        @IdRes
        public static final int layout2131494475 = 2131494475;
        /**
         * This run of 26 literal fields, values 2131494424 through 2131494449, is numerically
         * lower than the run above it even though it is declared after it. No field in this class
         * holds any value from 2131494450 through 2131494460, so a search for one of those numbers
         * will find nothing here.
         */
        @IdRes
        public static final int layout2131494424 = 2131494424;
        @IdRes
        public static final int layout2131494425 = 2131494425;
        @IdRes
        public static final int layout2131494426 = 2131494426;
        @IdRes
        public static final int layout2131494427 = 2131494427;
        @IdRes
        public static final int layout2131494428 = 2131494428;
        @IdRes
        public static final int layout2131494429 = 2131494429;
        @IdRes
        public static final int layout2131494430 = 2131494430;
        @IdRes
        public static final int layout2131494431 = 2131494431;
        @IdRes
        public static final int layout2131494432 = 2131494432;
        @IdRes
        public static final int layout2131494433 = 2131494433;
        @IdRes
        public static final int layout2131494434 = 2131494434;
        @IdRes
        public static final int layout2131494435 = 2131494435;
        @IdRes
        public static final int layout2131494436 = 2131494436;
        @IdRes
        public static final int layout2131494437 = 2131494437;
        @IdRes
        public static final int layout2131494438 = 2131494438;
        @IdRes
        public static final int layout2131494439 = 2131494439;
        @IdRes
        public static final int layout2131494440 = 2131494440;
        @IdRes
        public static final int layout2131494441 = 2131494441;
        @IdRes
        public static final int layout2131494442 = 2131494442;
        @IdRes
        public static final int layout2131494443 = 2131494443;
        @IdRes
        public static final int layout2131494444 = 2131494444;
        @IdRes
        public static final int layout2131494445 = 2131494445;
        @IdRes
        public static final int layout2131494446 = 2131494446;
        @IdRes
        public static final int layout2131494447 = 2131494447;
        @IdRes
        public static final int layout2131494448 = 2131494448;
        @IdRes
        public static final int layout2131494449 = 2131494449;
        /**
         * An R-backed field sits between literal runs. Moving it or the runs around it changes
         * nothing at run time, because each field's value depends only on its own initializer.
         */
        @LayoutRes
        public static final int commonTextDialog = R.layout.common_text_dialog;
        /**
         * Literal run of 26 fields, 2131494502 through 2131494527. It is declared before the
         * 2131494476 to 2131494501 run that follows, so the declaration order does not match the
         * numeric order here either.
         */
        @IdRes
        public static final int layout2131494502 = 2131494502;
        @IdRes
        public static final int layout2131494503 = 2131494503;
        @IdRes
        public static final int layout2131494504 = 2131494504;
        @IdRes
        public static final int layout2131494505 = 2131494505;
        @IdRes
        public static final int layout2131494506 = 2131494506;
        @IdRes
        public static final int layout2131494507 = 2131494507;
        @IdRes
        public static final int layout2131494508 = 2131494508;
        @IdRes
        public static final int layout2131494509 = 2131494509;
        @IdRes
        public static final int layout2131494510 = 2131494510;
        @IdRes
        public static final int layout2131494511 = 2131494511;
        @IdRes
        public static final int layout2131494512 = 2131494512;
        @IdRes
        public static final int layout2131494513 = 2131494513;
        @IdRes
        public static final int layout2131494514 = 2131494514;
        @IdRes
        public static final int layout2131494515 = 2131494515;
        @IdRes
        public static final int layout2131494516 = 2131494516;
        @IdRes
        public static final int layout2131494517 = 2131494517;
        @IdRes
        public static final int layout2131494518 = 2131494518;
        @IdRes
        public static final int layout2131494519 = 2131494519;
        @IdRes
        public static final int layout2131494520 = 2131494520;
        @IdRes
        public static final int layout2131494521 = 2131494521;
        @IdRes
        public static final int layout2131494522 = 2131494522;
        @IdRes
        public static final int layout2131494523 = 2131494523;
        @IdRes
        public static final int layout2131494524 = 2131494524;
        @IdRes
        public static final int layout2131494525 = 2131494525;
        @IdRes
        public static final int layout2131494526 = 2131494526;
        @IdRes
        public static final int layout2131494527 = 2131494527;
        /**
         * Literal run of 26 fields, 2131494476 through 2131494501. It fills the numbers between
         * the 2131494475 run near the top and the 2131494502 run just above, so values 2131494461
         * through 2131494527 have no holes.
         */
        @IdRes
        public static final int layout2131494476 = 2131494476;
        @IdRes
        public static final int layout2131494477 = 2131494477;
        @IdRes
        public static final int layout2131494478 = 2131494478;
        @IdRes
        public static final int layout2131494479 = 2131494479;
        @IdRes
        public static final int layout2131494480 = 2131494480;
        @IdRes
        public static final int layout2131494481 = 2131494481;
        @IdRes
        public static final int layout2131494482 = 2131494482;
        @IdRes
        public static final int layout2131494483 = 2131494483;
        @IdRes
        public static final int layout2131494484 = 2131494484;
        @IdRes
        public static final int layout2131494485 = 2131494485;
        @IdRes
        public static final int layout2131494486 = 2131494486;
        @IdRes
        public static final int layout2131494487 = 2131494487;
        @IdRes
        public static final int layout2131494488 = 2131494488;
        @IdRes
        public static final int layout2131494489 = 2131494489;
        @IdRes
        public static final int layout2131494490 = 2131494490;
        @IdRes
        public static final int layout2131494491 = 2131494491;
        @IdRes
        public static final int layout2131494492 = 2131494492;
        @IdRes
        public static final int layout2131494493 = 2131494493;
        @IdRes
        public static final int layout2131494494 = 2131494494;
        @IdRes
        public static final int layout2131494495 = 2131494495;
        @IdRes
        public static final int layout2131494496 = 2131494496;
        @IdRes
        public static final int layout2131494497 = 2131494497;
        @IdRes
        public static final int layout2131494498 = 2131494498;
        @IdRes
        public static final int layout2131494499 = 2131494499;
        @IdRes
        public static final int layout2131494500 = 2131494500;
        @IdRes
        public static final int layout2131494501 = 2131494501;
        /**
         * Another R-backed field between literal runs. Its value comes from
         * R.layout.commonutil_progress_custome, so a search for the resource must use that exact
         * name.
         */
        @LayoutRes
        public static final int commonutilProgressCustome = R.layout.commonutil_progress_custome;
        /**
         * Literal run of 26 fields, 2131494554 through 2131494579, again declared ahead of the
         * lower run that follows it. Because each name is built from its value, a value and its
         * field must be changed together or the name will stop matching the number it holds.
         */
        @IdRes
        public static final int layout2131494554 = 2131494554;
        @IdRes
        public static final int layout2131494555 = 2131494555;
        @IdRes
        public static final int layout2131494556 = 2131494556;
        @IdRes
        public static final int layout2131494557 = 2131494557;
        @IdRes
        public static final int layout2131494558 = 2131494558;
        @IdRes
        public static final int layout2131494559 = 2131494559;
        @IdRes
        public static final int layout2131494560 = 2131494560;
        @IdRes
        public static final int layout2131494561 = 2131494561;
        @IdRes
        public static final int layout2131494562 = 2131494562;
        @IdRes
        public static final int layout2131494563 = 2131494563;
        @IdRes
        public static final int layout2131494564 = 2131494564;
        @IdRes
        public static final int layout2131494565 = 2131494565;
        @IdRes
        public static final int layout2131494566 = 2131494566;
        @IdRes
        public static final int layout2131494567 = 2131494567;
        @IdRes
        public static final int layout2131494568 = 2131494568;
        @IdRes
        public static final int layout2131494569 = 2131494569;
        @IdRes
        public static final int layout2131494570 = 2131494570;
        @IdRes
        public static final int layout2131494571 = 2131494571;
        @IdRes
        public static final int layout2131494572 = 2131494572;
        @IdRes
        public static final int layout2131494573 = 2131494573;
        @IdRes
        public static final int layout2131494574 = 2131494574;
        @IdRes
        public static final int layout2131494575 = 2131494575;
        @IdRes
        public static final int layout2131494576 = 2131494576;
        @IdRes
        public static final int layout2131494577 = 2131494577;
        @IdRes
        public static final int layout2131494578 = 2131494578;
        @IdRes
        public static final int layout2131494579 = 2131494579;
        /**
         * Literal run of 26 fields, 2131494528 through 2131494553, covering the gap between the
         * 2131494527 run and the 2131494554 run above. All literal values are below
         * Integer.MAX_VALUE (2147483647); the largest here, 2131494609, leaves 15989038 of
         * headroom, so each is a valid positive int literal.
         */
        @IdRes
        public static final int layout2131494528 = 2131494528;
        @IdRes
        public static final int layout2131494529 = 2131494529;
        @IdRes
        public static final int layout2131494530 = 2131494530;
        @IdRes
        public static final int layout2131494531 = 2131494531;
        @IdRes
        public static final int layout2131494532 = 2131494532;
        @IdRes
        public static final int layout2131494533 = 2131494533;
        @IdRes
        public static final int layout2131494534 = 2131494534;
        @IdRes
        public static final int layout2131494535 = 2131494535;
        @IdRes
        public static final int layout2131494536 = 2131494536;
        @IdRes
        public static final int layout2131494537 = 2131494537;
        @IdRes
        public static final int layout2131494538 = 2131494538;
        @IdRes
        public static final int layout2131494539 = 2131494539;
        @IdRes
        public static final int layout2131494540 = 2131494540;
        @IdRes
        public static final int layout2131494541 = 2131494541;
        @IdRes
        public static final int layout2131494542 = 2131494542;
        @IdRes
        public static final int layout2131494543 = 2131494543;
        @IdRes
        public static final int layout2131494544 = 2131494544;
        @IdRes
        public static final int layout2131494545 = 2131494545;
        @IdRes
        public static final int layout2131494546 = 2131494546;
        @IdRes
        public static final int layout2131494547 = 2131494547;
        @IdRes
        public static final int layout2131494548 = 2131494548;
        @IdRes
        public static final int layout2131494549 = 2131494549;
        @IdRes
        public static final int layout2131494550 = 2131494550;
        @IdRes
        public static final int layout2131494551 = 2131494551;
        @IdRes
        public static final int layout2131494552 = 2131494552;
        @IdRes
        public static final int layout2131494553 = 2131494553;
        /**
         * R-backed field placed between the last two literal runs. Like the others, it compiles
         * only while R.layout.databinding_item_dummy exists.
         */
        @LayoutRes
        public static final int databindingItemDummy = R.layout.databinding_item_dummy;
        /**
         * The shortest literal run: 4 fields, 2131494606 through 2131494609. These are the highest
         * literal values in the class, though the run is declared before the 2131494580 run below.
         */
        @IdRes
        public static final int layout2131494606 = 2131494606;
        @IdRes
        public static final int layout2131494607 = 2131494607;
        @IdRes
        public static final int layout2131494608 = 2131494608;
        @IdRes
        public static final int layout2131494609 = 2131494609;
        /**
         * Final literal run of 26 fields, 2131494580 through 2131494605. With it, the literal
         * fields cover 2131494424 through 2131494449 and 2131494461 through 2131494609: 175 fields
         * in all. Each value appears once, and each field name is unique because it is built from
         * that value.
         */
        @IdRes
        public static final int layout2131494580 = 2131494580;
        @IdRes
        public static final int layout2131494581 = 2131494581;
        @IdRes
        public static final int layout2131494582 = 2131494582;
        @IdRes
        public static final int layout2131494583 = 2131494583;
        @IdRes
        public static final int layout2131494584 = 2131494584;
        @IdRes
        public static final int layout2131494585 = 2131494585;
        @IdRes
        public static final int layout2131494586 = 2131494586;
        @IdRes
        public static final int layout2131494587 = 2131494587;
        @IdRes
        public static final int layout2131494588 = 2131494588;
        @IdRes
        public static final int layout2131494589 = 2131494589;
        @IdRes
        public static final int layout2131494590 = 2131494590;
        @IdRes
        public static final int layout2131494591 = 2131494591;
        @IdRes
        public static final int layout2131494592 = 2131494592;
        @IdRes
        public static final int layout2131494593 = 2131494593;
        @IdRes
        public static final int layout2131494594 = 2131494594;
        @IdRes
        public static final int layout2131494595 = 2131494595;
        @IdRes
        public static final int layout2131494596 = 2131494596;
        @IdRes
        public static final int layout2131494597 = 2131494597;
        @IdRes
        public static final int layout2131494598 = 2131494598;
        @IdRes
        public static final int layout2131494599 = 2131494599;
        @IdRes
        public static final int layout2131494600 = 2131494600;
        @IdRes
        public static final int layout2131494601 = 2131494601;
        @IdRes
        public static final int layout2131494602 = 2131494602;
        @IdRes
        public static final int layout2131494603 = 2131494603;
        @IdRes
        public static final int layout2131494604 = 2131494604;
        @IdRes
        public static final int layout2131494605 = 2131494605;
        /**
         * From here to the end, every field except changeQuickRedirect copies an R.layout value.
         * No further literal numbers follow, so these values track the generated R class instead
         * of being fixed in this file.
         */
        @LayoutRes
        public static final int designBottomNavigationItem = R.layout.design_bottom_navigation_item;
        @LayoutRes
        public static final int designBottomSheetDialog = R.layout.design_bottom_sheet_dialog;
        @LayoutRes
        public static final int designLayoutSnackbar = R.layout.design_layout_snackbar;
        @LayoutRes
        public static final int designLayoutSnackbarInclude = R.layout.design_layout_snackbar_include;
        /**
         * The field name says icon, and it points at R.layout.design_layout_tab_icon. The resource
         * name has the extra word layout, so a search by resource name has to use that longer
         * form.
         */
        @LayoutRes
        public static final int designTabIcon = R.layout.design_layout_tab_icon;
        /**
         * Named designTabItem, but it points at R.layout.design_layout_tab_text, not at a resource
         * called tab_item. Go by the initializer when tracing which layout this constant refers
         * to.
         */
        @LayoutRes
        public static final int designTabItem = R.layout.design_layout_tab_text;
        @LayoutRes
        public static final int designMenuItemActionArea = R.layout.design_menu_item_action_area;
        @LayoutRes
        public static final int designNavigationItem = R.layout.design_navigation_item;
        @LayoutRes
        public static final int designNavigationItemHeader = R.layout.design_navigation_item_header;
        @LayoutRes
        public static final int designNavigationItemSeparator = R.layout.design_navigation_item_separator;
        @LayoutRes
        public static final int designNavigationItemSubheader = R.layout.design_navigation_item_subheader;
        @LayoutRes
        public static final int designNavigationMenu = R.layout.design_navigation_menu;
        @LayoutRes
        public static final int designNavigationMenuItem = R.layout.design_navigation_menu_item;
        @LayoutRes
        public static final int designTextInputPasswordIcon = R.layout.design_text_input_password_icon;
        /**
         * Start of the epassport group. Field suffixes mix underscores and camel case, and several
         * do not match their resource names word for word, so check each initializer when mapping
         * a field to its layout.
         */
        @LayoutRes
        public static final int epassportAccount_login = R.layout.epassport_account_login;
        /**
         * The initializer refers to R.layout.epassport_acount_add, with that spelling, while the
         * field name spells it account. Searches in the layout folder must use the resource's own
         * spelling.
         */
        @LayoutRes
        public static final int epassportAccount_add = R.layout.epassport_acount_add;
        @LayoutRes
        public static final int epassportActivityBindMobile = R.layout.epassport_activity_bind_mobile;
        @LayoutRes
        public static final int epassportActivityChangeAccount = R.layout.epassport_activity_change_account;
        @LayoutRes
        public static final int epassportActivityChangePwd = R.layout.epassport_activity_change_pwd;
        /**
         * Unlike every other field here, it is neither final nor annotated, and it has no
         * initializer, so it starts as null. Nothing in this class assigns or reads it; any value
         * it gets must be set from outside through its public static access.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        @LayoutRes
        public static final int epassportLayout1 = R.layout.epassport_layout1;
        @LayoutRes
        public static final int epassportLogin_verify_sms = R.layout.epassport_login_verify_sms;
        @LayoutRes
        public static final int epassportLogin_view = R.layout.epassport_login_view;
        @LayoutRes
        public static final int epassportMobile_login = R.layout.epassport_mobile_login;
        @LayoutRes
        public static final int epassportNameKeepInputText = R.layout.epassport_name_keep_input_text;
        /**
         * The epassportPassword_ fields map to resources named epassport_pass_word_, with an
         * underscore inside password. This holds for this field and the four that follow.
         */
        @LayoutRes
        public static final int epassportPassword_account_item = R.layout.epassport_pass_word_account_item;
        @LayoutRes
        public static final int epassportPassword_activity = R.layout.epassport_pass_word_activity;
        @LayoutRes
        public static final int epassportPassword_edit = R.layout.epassport_pass_word_edit;
        @LayoutRes
        public static final int epassportPassword_new = R.layout.epassport_pass_word_new;
        @LayoutRes
        public static final int epassportPassword_seccode = R.layout.epassport_pass_word_seccode;
        @LayoutRes
        public static final int epassportPoplist_item = R.layout.epassport_poplist_item;
        @LayoutRes
        public static final int epassportPopupListItem = R.layout.epassport_popup_list_item;
        /**
         * The epassportPretty_ fields each map to a resource whose name is the same words joined
         * with underscores after epassport_pretty_, for example epassport_pretty_account_login
         * here.
         */
        @LayoutRes
        public static final int epassportPretty_account_login = R.layout.epassport_pretty_account_login;
        @LayoutRes
        public static final int epassportPretty_activity_login = R.layout.epassport_pretty_activity_login;
        @LayoutRes
        public static final int epassportPretty_activity_signup = R.layout.epassport_pretty_activity_signup;
        @LayoutRes
        public static final int epassportPretty_bottom_dialog = R.layout.epassport_pretty_bottom_dialog;
        @LayoutRes
        public static final int epassportPretty_controller_login = R.layout.epassport_pretty_controller_login;
        @LayoutRes
        public static final int epassportPretty_mobile_login = R.layout.epassport_pretty_mobile_login;
        @LayoutRes
        public static final int epassportPretty_tab_indicator = R.layout.epassport_pretty_tab_indicator;
        @LayoutRes
        public static final int epassportPretty_ticker_input_text = R.layout.epassport_pretty_ticker_input_text;
        /**
         * The rebind fields point to four separate layouts: this activity, the new and old phone
         * edits, and the phone activity. They are separate from epassportFragmentRebindMobile and
         * epassportFragmentRebindPhone further down, which point to fragment layouts.
         */
        @LayoutRes
        public static final int epassportRebind_activity = R.layout.epassport_rebind_activity;
        @LayoutRes
        public static final int epassportRebind_new_phone_edit = R.layout.epassport_rebind_new_phone_edit;
        @LayoutRes
        public static final int epassportRebind_old_phone_edit = R.layout.epassport_rebind_old_phone_edit;
        @LayoutRes
        public static final int epassportRebind_phone_activity = R.layout.epassport_rebind_phone_activity;
        @LayoutRes
        public static final int epassportSign_up_activity = R.layout.epassport_sign_up_activity;
        @LayoutRes
        public static final int epassportSign_up_fragment = R.layout.epassport_sign_up_fragment;
        /**
         * Named epassportAccount, but it points at R.layout.epassport_activity_login. It is
         * distinct from epassportAccount_login above, which points at epassport_account_login, so
         * the two names resolve to different layouts.
         */
        @LayoutRes
        public static final int epassportAccount = R.layout.epassport_activity_login;
        @LayoutRes
        public static final int epassportModify_account = R.layout.epassport_activity_modify_account;
        @LayoutRes
        public static final int epassportModify_password = R.layout.epassport_activity_modify_password;
        @LayoutRes
        public static final int epassportModify_sub_account = R.layout.epassport_activity_modify_sub_account;
        @LayoutRes
        public static final int epassportActivityRegister = R.layout.epassport_activity_register;
        @LayoutRes
        public static final int epassportActivityRegisterSubAccount = R.layout.epassport_activity_register_sub_account;
        /**
         * Points at R.layout.epassport_activity_waimai_verify; the field name drops the word
         * activity. Its fragment counterpart is epassportFragmentWaimaiVerify further down.
         */
        @LayoutRes
        public static final int epassportWaimai_verify = R.layout.epassport_activity_waimai_verify;
        @LayoutRes
        public static final int epassportBind_old_phone_verify = R.layout.epassport_bind_old_phone_verify;
        @LayoutRes
        public static final int epassportCenter_toast = R.layout.epassport_center_toast;
        @LayoutRes
        public static final int epassportCheckboxGroup = R.layout.epassport_checkbox_group;
        @LayoutRes
        public static final int epassportDialogCaptcha = R.layout.epassport_dialog_captcha;
        @LayoutRes
        public static final int epassportDialogSimple = R.layout.epassport_dialog_simple;
        /**
         * The field name repeats the epassport prefix, while the resource it reads,
         * epassport_find_account_choice_dialog, has it once. Use the field name as written when
         * referring to it from code.
         */
        @LayoutRes
        public static final int epassportEpassportFindAccountChoiceDialog = R.layout.epassport_find_account_choice_dialog;
        @LayoutRes
        public static final int epassportFind_account_item = R.layout.epassport_find_account_item;
        /**
         * The epassportFragment fields each point at a resource of the form epassport_fragment_
         * followed by the same words, so their values move with those fragment layouts in R.
         */
        @LayoutRes
        public static final int epassportFragmentAccountLogin = R.layout.epassport_fragment_account_login;
        @LayoutRes
        public static final int epassportFragmentBindPhone = R.layout.epassport_fragment_bind_phone;
        @LayoutRes
        public static final int epassportFragmentChangeAccount = R.layout.epassport_fragment_change_account;
        @LayoutRes
        public static final int epassportFragmentChangePwd = R.layout.epassport_fragment_change_pwd;
        @LayoutRes
        public static final int epassportFragmentLogin = R.layout.epassport_fragment_login;
        @LayoutRes
        public static final int epassportFragmentMobileLogin = R.layout.epassport_fragment_mobile_login;
        @LayoutRes
        public static final int epassportFragmentModifySubAccount = R.layout.epassport_fragment_modify_sub_account;
        @LayoutRes
        public static final int epassportFragmentRebindMobile = R.layout.epassport_fragment_rebind_mobile;
        @LayoutRes
        public static final int epassportFragmentRebindPhone = R.layout.epassport_fragment_rebind_phone;
        @LayoutRes
        public static final int epassportFragmentRegister = R.layout.epassport_fragment_register;
        @LayoutRes
        public static final int epassportFragmentRegisterSubAccount = R.layout.epassport_fragment_register_sub_account;
        @LayoutRes
        public static final int epassportFragmentWaimaiVerify = R.layout.epassport_fragment_waimai_verify;
        /**
         * A support-library action bar layout placed among the epassport fields. Its position has
         * no effect on its value, which comes only from R.layout.abc_action_bar_up_container.
         */
        @LayoutRes
        public static final int abcActionBarUpContainer = R.layout.abc_action_bar_up_container;
        @LayoutRes
        public static final int epassportVerify_checkbox = R.layout.epassport_verify_checkbox;
        @LayoutRes
        public static final int epassportView_bind_phone = R.layout.epassport_view_bind_phone;
        @LayoutRes
        public static final int epassportView_intercode = R.layout.epassport_view_intercode;
        /**
         * The zygotekit fields point at resources that keep the epassport_zygotekit_ prefix, so
         * all three compile only while those layouts exist under that prefix.
         */
        @LayoutRes
        public static final int epassportZygotekit_activity_base_tab = R.layout.epassport_zygotekit_activity_base_tab;
        @LayoutRes
        public static final int epassportZygotekit_activity_base_toolbar = R.layout.epassport_zygotekit_activity_base_toolbar;
        @LayoutRes
        public static final int epassportZygotekit_tab_indicator = R.layout.epassport_zygotekit_tab_indicator;
        /**
         * Start of the js fields. Each field points at a resource with the js_ prefix, so removing
         * any of these four layouts breaks the build at its line.
         */
        @LayoutRes
        public static final int jsActionbarTitle = R.layout.js_actionbar_title;
        @LayoutRes
        public static final int jsActivityMain = R.layout.js_activity_main;
        @LayoutRes
        public static final int jsActivityWebView = R.layout.js_activity_web_view;
        @LayoutRes
        public static final int jsWebviewPromptView = R.layout.js_webview_prompt_view;
        /**
         * The field names carry an nc_ prefix, but the resources they read, layout_env_item and
         * layout_env_url_list_item, do not. Search for the resource names without nc_ when
         * locating these layouts.
         */
        @LayoutRes
        public static final int nc_layout_env_item = R.layout.layout_env_item;
        @LayoutRes
        public static final int nc_layout_env_url_list_item = R.layout.layout_env_url_list_item;
        /**
         * The mtrl pair mirrors the design snackbar pair above, and they point at different
         * resources (mtrl_layout_snackbar versus design_layout_snackbar). Each name resolves to
         * its own layout value.
         */
        @LayoutRes
        public static final int mtrlLayoutSnackbar = R.layout.mtrl_layout_snackbar;
        @LayoutRes
        public static final int mtrlLayoutSnackbarInclude = R.layout.mtrl_layout_snackbar_include;
        /**
         * The two divider fields point at R.layout.nc_hor_divider and R.layout.nc_ver_divider.
         * Here the resource names do keep the nc prefix, unlike the env item fields above.
         */
        @LayoutRes
        public static final int ncHorDivider = R.layout.nc_hor_divider;
        @LayoutRes
        public static final int ncVerDivider = R.layout.nc_ver_divider;
        /**
         * Start of the notification fields. Each points at a notification_ layout resource of the
         * same words; their values come from R like the rest of this tail section.
         */
        @LayoutRes
        public static final int notificationAction = R.layout.notification_action;
        @LayoutRes
        public static final int notificationActionTombstone = R.layout.notification_action_tombstone;
        @LayoutRes
        public static final int notificationTemplateCustomBig = R.layout.notification_template_custom_big;
        @LayoutRes
        public static final int notificationTemplateIconGroup = R.layout.notification_template_icon_group;
        @LayoutRes
        public static final int notificationTemplatePartChronometer = R.layout.notification_template_part_chronometer;
        @LayoutRes
        public static final int notificationTemplatePartTime = R.layout.notification_template_part_time;
        /**
         * Points at R.layout.nw_acitivity_base, spelled that way in both the field and the
         * resource, so the spelling must be kept on both sides for the reference to compile. This
         * is the last field of the class.
         */
        @LayoutRes
        public static final int nwAcitivityBase = R.layout.nw_acitivity_base;
    }
}
