/*
 * Persists quick-payment state in one preferences file: the stored PaymentType list plus flags for
 * first-run seeding, the init view having been shown, and the "not note" message box. The helper
 * seeds the list once through initQuickPaymentTypes and rewrites it on every reload or toggle
 * through saveQuickPaymentTypes.
 */
package com.sankuai.ng.business.setting.ui.mobile.biz.payment.quick;

import com.sankuai.ng.business.setting.base.storage.BaseStorage;
import com.sankuai.ng.business.setting.common.interfaces.payment.PaymentType;
import com.sankuai.ng.common.preference.Preference2;

import java.util.Iterator;
import java.util.List;

/**
 * 提供关于快捷收款的存储方法，简单的SharePreference的封装
 */
public class QuickPaymentStorage extends BaseStorage {

    /**
     * All keys below are read and written in this one file.
     */
    private static final String PREFS_FILE_NAME = "file_setting_quick_payment_types";
    private static final String KEY_QUICK_PAYMENT_TYPES = "key_setting_quick_payment_types";
    private static final String KEY_INIT_QUICK_PAYMENT_TYPES = "init_setting_quick_payment_types";
    private static final String KEY_INIT_VIEW_SHOWN = "init_view_setting_quick_payment";
    private static final String KEY_NOT_NOTE_MESSAGE_CHECKED = "not_note_message_checked";

    /**
     * 判断初始页面是否已经展示过
     * @return
     */
    public boolean isInitViewShown() {
        return getPreference(PREFS_FILE_NAME).getBoolean(KEY_INIT_VIEW_SHOWN, false);
    }

    public void setInitViewShown(boolean isNotNoteMessageChecked) {
        Preference2 preference = getPreference(PREFS_FILE_NAME);
        if (preference != null) {
            preference.putBoolean(KEY_INIT_VIEW_SHOWN, isNotNoteMessageChecked).apply();
        }
    }

    /**
     * 判断toast通知消息需不需要show
     * @return
     */
    public boolean isNotNoteMessageCheckedStored() {
        Preference2 preference = getPreference(PREFS_FILE_NAME);
        // A missing preference reads as not checked.
        return preference != null ? preference.getBoolean(KEY_NOT_NOTE_MESSAGE_CHECKED, false) : false;
    }

    /**
     * 保存不再提示的勾选状态
     * @param isNotNoteMessageChecked
     */
    public void setNotNoteMessageChecked(boolean isNotNoteMessageChecked) {
        Preference2 preference = getPreference(PREFS_FILE_NAME);
        if (preference != null) {
            preference.putBoolean(KEY_NOT_NOTE_MESSAGE_CHECKED, isNotNoteMessageChecked).apply();
        }
    }

    public boolean shouldShowGuide() {
        // The guide shows only while both flags are still false.
        return !isNotNoteMessageCheckedStored() && !isInitViewShown();
    }

    public void initQuickPaymentTypes(List<PaymentType> paymentTypes) {
        Preference2 preference = getPreference(PREFS_FILE_NAME);
        // Checks the flag itself, so the list is written only once even if called again; the flag
        // is set after the list is saved.
        boolean isQuickPaymentTypesInit = preference.getBoolean(KEY_INIT_QUICK_PAYMENT_TYPES, false);
        if (!isQuickPaymentTypesInit) {
            // 更新缓存的方法
            saveQuickPaymentTypes(false, paymentTypes);
            preference.putBoolean(KEY_INIT_QUICK_PAYMENT_TYPES, true).apply();
        }
    }

    public boolean isQuickPaymentInitialized() {
        boolean isQuickPaymentTypesInit = getPreference(PREFS_FILE_NAME).getBoolean(KEY_INIT_QUICK_PAYMENT_TYPES, false);
        return isQuickPaymentTypesInit;
    }

    /**
     * 标记已初始化，并保存支付方式列表
     *
     * @param paymentTypes
     */
    @Deprecated
    public void initAndSaveQuickPaymentTypes(List<PaymentType> paymentTypes) {
        // Unlike initQuickPaymentTypes, this sets the flag only if it is unset, but saves the list
        // on every call.
        Preference2 preference = getPreference(PREFS_FILE_NAME);
        boolean isQuickPaymentTypesInit = preference.getBoolean(KEY_INIT_QUICK_PAYMENT_TYPES, false);
        if (!isQuickPaymentTypesInit) {
            preference.putBoolean(KEY_INIT_QUICK_PAYMENT_TYPES, true).apply();
        }
        // 更新缓存的方法
        saveQuickPaymentTypes(false, paymentTypes);
    }

    /**
     * 调用saveList函数，以KEY_QUICK_PAYMENT_TYPES为键，保存进PREFS_FILE_NAME的对象
     *
     * @param quickMode
     * @param paymentTypes
     */
    public void saveQuickPaymentTypes(boolean quickMode, List<PaymentType> paymentTypes) {
        this.saveList(paymentTypes, PREFS_FILE_NAME, KEY_QUICK_PAYMENT_TYPES);
    }

    /**
     * 从存储对象取出KEY_QUICK_PAYMENT_TYPES值的列表
     *
     * @return
     */
    public List<PaymentType> getStoredQuickPaymentTypes() {
        // Returns whatever loadList yields under the list key; callers such as saveQuickPayment
        // change it and write it back.
        return this.loadList(PREFS_FILE_NAME, KEY_QUICK_PAYMENT_TYPES, PaymentType.class);
    }

    /**
     * 获得缓存中已启用且可快捷收款的支付方式
     *
     * @return 支付方式的数组
     */
    public List<PaymentType> getEnabledQuickPaymentTypes() {
        // Null entries are skipped and kept, and an entry is dropped when either enabled or
        // quickPay is false. Example: stored [cash enabled and quickPay, scan enabled but not
        // quickPay, null] returns [cash, null].
        List<PaymentType> paymentTypes = getStoredQuickPaymentTypes();

        Iterator<PaymentType> iterator = paymentTypes.iterator();
        while (iterator.hasNext()) {
            PaymentType paymentType = iterator.next();
            if (paymentType == null) {
                continue;
            }
            if (!paymentType.enabled || !paymentType.quickPay) {
                iterator.remove();
            }
        }
        return paymentTypes;
    }
}
