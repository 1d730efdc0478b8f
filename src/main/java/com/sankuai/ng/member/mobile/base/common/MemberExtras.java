/*
 * Constant keys, actions and request codes that member screens use to pass data and results
 * between each other. Each nested holder groups the constants for one flow. Because every holder
 * extends MemberExtras, it also inherits CARD_ID_KEY and MEMBER_ID_KEY.
 */
package com.sankuai.ng.member.mobile.base.common;

public class MemberExtras {

    public static final String CARD_ID_KEY = "key_card_id";
    public static final String MEMBER_ID_KEY = "key_member_id";

    /**
     * The private constructor stops code outside this class from creating a MemberExtras. The
     * nested holders can still call it because they are nested inside it.
     */
    private MemberExtras() {
    }

    public static class LoginExtras extends MemberExtras {
        /**
         * The request codes 100, 200, 300 and 400 are all different, so a result handler can tell
         * which flow returned.
         */
        public static final int REQUEST_CODE = 100;

        public static final String LOGIN_ACTION = "com.sankuai.ng.business.member.action.Login";
        public static final String CARD_INFO_INTENT_KEY = "INTENT_CARD_INFO";
        public static final String BENEFIT_PAGE_KEY = "key_benefit_page";
        public static final String ORDER_KEY = "key_order";
    }

    public static class CardInfoExtras extends MemberExtras {
        public static final int CARD_INFO_CODE = 200;
        public static final String CARD_INFO_KEY = "key_card_info";
    }

    public static class SelectExtras extends MemberExtras {
        public static final int SELECT_CODE = 300;
        public static final String SELECT_SUCCESS_ACTION = "key_select_success";
    }

    public static class CampaignSelectExtras extends MemberExtras {
        public static final int CAMPAIGN_SELECT_CODE = 400;
        public static final String CAMPAIGN_SELECT_SUCCESS_ACTION = "key_campaign_select_success";
    }

    public static class PayResultExtras extends MemberExtras {

        public static final String CURRENT_CARD_KEY = "key_current_card";
        public static final String PAY_RESULT_KEY = "key_pay_result";
        /**
         * Redeclares the inherited keys with the same values and hides the outer fields. Either
         * name refers to the same entry.
         */
        public static final String MEMBER_ID_KEY = "key_member_id";
        public static final String CARD_ID_KEY = "key_card_id";
        public static final String SUBMIT_TEXT_KEY = "key_submit_txt";
    }

    public static class CurrentCardExtras extends MemberExtras {
        /**
         * Has the same value as PayResultExtras.CURRENT_CARD_KEY, so both names read the same
         * entry.
         */
        public static final String CURRENT_CARD_KEY = "key_current_card";
    }

    public static class ChargeExtras extends MemberExtras {
        /**
         * Evaluates to 600; the unit is not shown here.
         */
        public static final int TIMEOUT = 10 * 60;
        public static final String CHARGE_SUCCESS_ACTION = "charge_request_success";
        public static final String RESP_TOAST_TEXT_KEY = "resp_toast_txt";
        /**
         * Has the same value as CardInfoExtras.CARD_INFO_KEY.
         */
        public static final String CARD_INFO_KEY = "key_card_info";
    }
}
