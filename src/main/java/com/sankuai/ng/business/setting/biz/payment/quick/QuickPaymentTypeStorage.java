/*
 * Persists the quick payment type list in its own preference file and seeds it on first use.
 * Construction runs a one-time initialisation. It classifies the install as a new or old customer
 * depending on whether the init flag already exists. Only on the first run does it then write a
 * fixed default list and set the flag, so later constructions skip seeding. Callers read the list
 * back with loadPaymentTypes or its enabled quick-pay subset, and write it with savePaymentTypes.
 */
package com.sankuai.ng.business.setting.biz.payment.quick;

import com.sankuai.ng.business.setting.base.storage.BaseStorage;
import com.sankuai.ng.business.setting.common.interfaces.backup.BackupConfigType;
import com.sankuai.ng.business.setting.common.interfaces.backup.IBackupService;
import com.sankuai.ng.business.setting.common.interfaces.payment.PaymentType;
import com.sankuai.ng.business.setting.common.interfaces.payment.SettingPayEnum;
import com.sankuai.ng.common.preference.Preference2;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.consants.enums.PayTypeEnum;
import com.sankuai.ng.consants.enums.PayTypeFirstLevelEnum;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 支付方式配置存储类
 */
public class QuickPaymentTypeStorage extends BaseStorage {

    private static final String QUICK_PAYMENT_PREFS_FILE = "file_setting_quick_payment_types";

    private static final String QUICK_PAYMENT_TYPES_KEY = "key_setting_quick_payment_types";

    private static final String QUICK_PAYMENT_INIT_KEY = "init_setting_quick_payment_types";

    private static final String CUSTOMER_TYPE_KEY = "key_setting__new_old_customer";

    /**
     * Stored value when no customer type has been written yet; isNewCustomer treats it the same as
     * NEW_CUSTOMER_TYPE.
     */
    private static final int CUSTOMER_TYPE_UNSET = -1;

    /**
     * 新用户类型
     */
    private static final int NEW_CUSTOMER_TYPE = 1;

    /**
     * 老客类型
     */
    private static final int OLD_CUSTOMER_TYPE = 2;

    public QuickPaymentTypeStorage() {
        initPaymentTypes();
    }

    private void initPaymentTypes() {
        Preference2 prefs = getPreference(QUICK_PAYMENT_PREFS_FILE);

        boolean init = prefs.getBoolean(QUICK_PAYMENT_INIT_KEY, false);
        // The customer type is settled before the early return, so installs that were initialised
        // earlier and never had a type are still classified as old.
        initCustomerType(init);

        if (init) {
            return;
        }

        // The defaults are saved with needBackUpUpload false, so seeding does not involve the
        // backup service; the flag is set only after the save.
        savePaymentTypes(false, buildDefaultPaymentTypes());
        prefs.putBoolean(QUICK_PAYMENT_INIT_KEY, true).apply();
    }

    private void initCustomerType(boolean init) {
        //未记录用户类型时，已初始化过的视为老客，否则视为新用户
        Preference2 prefs = getPreference(QUICK_PAYMENT_PREFS_FILE);

        int customerType = prefs.getInt(CUSTOMER_TYPE_KEY, CUSTOMER_TYPE_UNSET);
        // Only an unset type is written, so the first classification is kept across later runs;
        // for example, a first run sees init false and sets 1, and the next run finds 1 and leaves
        // it.
        if (customerType == CUSTOMER_TYPE_UNSET) {
            if (init) {
                prefs.putInt(CUSTOMER_TYPE_KEY, OLD_CUSTOMER_TYPE).apply();
            } else {
                prefs.putInt(CUSTOMER_TYPE_KEY, NEW_CUSTOMER_TYPE).apply();
            }
        }
    }

    /**
     * 是否是新用户
     */
    public boolean isNewCustomer() {
        Preference2 prefs = getPreference(QUICK_PAYMENT_PREFS_FILE);
        int customerType = prefs.getInt(CUSTOMER_TYPE_KEY, CUSTOMER_TYPE_UNSET);
        return customerType == CUSTOMER_TYPE_UNSET || customerType == NEW_CUSTOMER_TYPE;
    }

    /**
     * Builds six entries in fixed order, all enabled; only the first is not a quick-pay entry.
     */
    private List<PaymentType> buildDefaultPaymentTypes() {
        List<PaymentType> paymentTypes = new ArrayList<>();
        PaymentType cashPaymentType = new PaymentType();
        cashPaymentType.id = PayTypeEnum.CASHIER.getTypeId();
        cashPaymentType.name = "现金(钱正好)";
        cashPaymentType.quickPay = false;
        cashPaymentType.enabled = true;
        paymentTypes.add(cashPaymentType);

        // Shares the cashier id with the entry above and is told apart by quickPay and
        // settingPayEnumCode, which only this entry sets.
        PaymentType cashPayPaymentType = new PaymentType();
        cashPayPaymentType.id = PayTypeEnum.CASHIER.getTypeId();
        cashPayPaymentType.name = "现金支付";
        cashPayPaymentType.quickPay = true;
        cashPayPaymentType.enabled = true;
        cashPayPaymentType.settingPayEnumCode = SettingPayEnum.CASHIER_PAY.getCode();

        paymentTypes.add(cashPayPaymentType);


        PaymentType scanPaymentType = new PaymentType();
        scanPaymentType.id = PayTypeEnum.SCAN.getTypeId();
        scanPaymentType.name = PayTypeEnum.SCAN.getQuickShowName();
        scanPaymentType.quickPay = true;
        scanPaymentType.enabled = true;
        paymentTypes.add(scanPaymentType);

        PaymentType icbcWechatPaymentType = new PaymentType();
        icbcWechatPaymentType.id = PayTypeEnum.ICBC_WECHAT.getTypeId();
        icbcWechatPaymentType.name = PayTypeEnum.ICBC_WECHAT.getQuickShowName();
        icbcWechatPaymentType.quickPay = true;
        icbcWechatPaymentType.enabled = true;
        paymentTypes.add(icbcWechatPaymentType);

        PaymentType spdbWechatPaymentType = new PaymentType();
        spdbWechatPaymentType.id = PayTypeEnum.SPDB_WECHAT.getTypeId();
        spdbWechatPaymentType.name = PayTypeEnum.SPDB_WECHAT.getQuickShowName();
        spdbWechatPaymentType.quickPay = true;
        spdbWechatPaymentType.enabled = true;
        paymentTypes.add(spdbWechatPaymentType);

        // Unlike the others, this entry carries firstLevelCode and isBankPay, the two fields
        // QuickPaymentTypeUtils.isBankPayType checks, and it has no name.
        PaymentType ccbPaymentType = new PaymentType();
        ccbPaymentType.id = 47;
        ccbPaymentType.quickPay = true;
        ccbPaymentType.enabled = true;
        ccbPaymentType.firstLevelCode = PayTypeFirstLevelEnum.THIRD_PARTY_CCB.getFirstLevelCode();
        ccbPaymentType.isBankPay = true;
        paymentTypes.add(ccbPaymentType);
        return paymentTypes;
    }


    /**
     * 保存支付方式到本地存储，需要时触发备份
     *
     * @param needBackUpUpload 是否触发备份
     * @param paymentTypes     支付方式列表
     */
    public void savePaymentTypes(boolean needBackUpUpload, List<PaymentType> paymentTypes) {
        save(paymentTypes, QUICK_PAYMENT_PREFS_FILE, QUICK_PAYMENT_TYPES_KEY);
        // Saving always happens first; the IBackupService call with PAYMENT_QUICK_SET follows only
        // when needBackUpUpload is true.
        if (needBackUpUpload) {
            ServiceLocator.getService(IBackupService.class).isBackupEnabled(BackupConfigType.PAYMENT_QUICK_SET);
        }
    }

    /**
     * 从本地获取支付方式
     */
    public List<PaymentType> loadPaymentTypes() {
        return loadList(QUICK_PAYMENT_PREFS_FILE, QUICK_PAYMENT_TYPES_KEY, PaymentType.class);
    }


    /**
     * 快捷支付方式中是否包含现金支付
     */
    private boolean containsCashierPay(List<PaymentType> paymentTypes) {
        if (CollectionUtils2.isNotEmpty(paymentTypes)) {
            for (PaymentType paymentType : paymentTypes) {
                // Matches on settingPayEnumCode rather than id because two default entries share
                // the cashier id; a null or empty list gives false.
                if (paymentType.settingPayEnumCode == SettingPayEnum.CASHIER_PAY.getCode()) {
                    return true;
                }
            }
        }
        return false;
    }

    public List<PaymentType> getEnabledQuickPaymentTypes() {
        List<PaymentType> paymentTypes = loadPaymentTypes();
        Iterator<PaymentType> iterator = paymentTypes.iterator();
        while (iterator.hasNext()) {
            PaymentType paymentType = iterator.next();
            // Removes entries that are disabled or not quick pay while iterating, so the loaded
            // list itself is trimmed; null entries are kept. With the defaults only the "现金(钱正好)"
            // entry is dropped, leaving five.
            if (paymentType != null && (!paymentType.enabled || !paymentType.quickPay)) {
                iterator.remove();
            }
        }
        return paymentTypes;
    }
}
