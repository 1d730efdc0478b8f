/*
 * Stores per-user tip state and posts HelpInfoStepEvent on RxBus so listeners can follow the help
 * step. The state covers whether the strike tips and the new list and cart dialogs were dismissed,
 * plus the current help-info step. It lives in a preference store named by the user id, reached
 * through a lazily created singleton. getPreferences reopens the store whenever the signed-in user
 * id differs from the one last seen, so each user keeps separate flags. Writes are committed as
 * they are made.
 */
package com.sankuai.ng.business.order.utils;

import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.preference.Preference2;
import com.sankuai.ng.common.preference.PreferenceFactory;
import com.sankuai.ng.rxbus.RxBus;

public final class StrikeTipsStore {

    public static final String DISMISS_STRIKE_TIPS_KEY = "HAVE_DISMISS_STRIKE_TIPS";

    public static final String DISMISS_NEW_LIST_DIALOG_KEY = "HAVE_DISMISS_STRIKE_TIPS_NEW_LIST_DIALOG_5.18";

    public static final String DISMISS_NEW_CART_DIALOG_KEY = "HAVE_DISMISS_STRIKE_TIPS_NEW_CART_DIALOG_5.18";

    //帮助信息的类型
    public static final String HELP_INFO_STEP_KEY = "HELP_INFO_STEP";

    //帮助信息步骤的取值
    public static final int STEP_NONE = 0;
    public static final int STEP_ONE = 1;
    public static final int STEP_TWO = 2;
    public static final int STEP_THREE = 3;
    public static final int STEP_UNLIMITED = Integer.MAX_VALUE;

    private Preference2 preferences;

    /**
     * Updates userId and preferences together; the store name is the decimal user id.
     */
    private void refreshPreferences(){
        this.userId = ShopInfoManager.getInstance().getUserId();
        this.preferences = PreferenceFactory.getInstance().getPreference(String.valueOf(userId));
    }

    private int userId;

    private StrikeTipsStore() {
        refreshPreferences();
    }

    /**
     * 更新退菜流程提示的步数
     * @param step
     */
    public void setHelpInfoStep(int step){
        // The step is written and committed before the event is posted, so the event and the
        // stored step agree.
        getPreferences().putInt(HELP_INFO_STEP_KEY, step).commit();
        RxBus.getInstance().post(new HelpInfoStepEvent(step));
    }


    public int getHelpInfoStep(){
        return getPreferences().getInt(HELP_INFO_STEP_KEY, STEP_NONE);
    }

    public void dismissStrikeTips() {
        getPreferences().putBoolean(DISMISS_STRIKE_TIPS_KEY, true).commit();
    }

    public boolean isStrikeTipsDismissed() {
        return getPreferences().getBoolean(DISMISS_STRIKE_TIPS_KEY, false);
    }

    public void dismissNewListDialog(){
        getPreferences().putBoolean(DISMISS_NEW_LIST_DIALOG_KEY, true).commit();
        // The step is read after the dismiss flag is saved. The event carries the current step
        // unchanged and is skipped when the step is 2 or 3. Example: step 0 posts an event with 0;
        // step 3 posts nothing.
        int helpInfoStep = getHelpInfoStep();
        //步骤二和步骤三时不发送事件
        if(helpInfoStep!=STEP_THREE && helpInfoStep!=STEP_TWO){
            RxBus.getInstance().post(new HelpInfoStepEvent(helpInfoStep));
        }
    }

    public void dismissNewCartDialog(){
        getPreferences().putBoolean(DISMISS_NEW_CART_DIALOG_KEY, true).commit();
        int helpInfoStep = getHelpInfoStep();
        //步骤二和步骤三时不发送事件
        if(helpInfoStep!=STEP_THREE && helpInfoStep!=STEP_TWO){
            RxBus.getInstance().post(new HelpInfoStepEvent(helpInfoStep));
        }
    }


    /**
     * Re-announces the stored step with the same rule as the dismiss methods: no event for steps 2
     * and 3.
     */
    public void notifyHelpInfoStep(){
        int helpInfoStep = getHelpInfoStep();
        if(helpInfoStep!=STEP_THREE && helpInfoStep!=STEP_TWO){
            RxBus.getInstance().post(new HelpInfoStepEvent(helpInfoStep));
        }
    }

    public boolean isNewListDialogDismissed(){
        return getPreferences().getBoolean(DISMISS_NEW_LIST_DIALOG_KEY, false);
    }

    public boolean isNewCartDialogDismissed(){
        return getPreferences().getBoolean(DISMISS_NEW_CART_DIALOG_KEY, false);
    }
    private static class StrikeTipsStoreHolder {

        private static final StrikeTipsStore INSTANCE = new StrikeTipsStore();
    }

    public static StrikeTipsStore getInstance() {
        return StrikeTipsStoreHolder.INSTANCE;
    }

    private Preference2 getPreferences() {
        // Also rebuilds when preferences is null, so a store missing at construction is retried on
        // the next access.
        if(this.userId != ShopInfoManager.getInstance().getUserId() || preferences == null){
            refreshPreferences();
        }
        return preferences;
    }
}
