/*
 * Keeps the stored quick-payment list in step with the merchant's pay configs and caps how many
 * entries may be quick pay. reload() chains its steps on one singleton. It loads the
 * display-flagged configs, seeding storage with default entries on first run. It then drops
 * excluded types, prunes stored entries whose config is gone, converts configs to PaymentType with
 * quickPay taken from stored entries, sorts, and persists the quickPay entries in stored order.
 * payConfigs, localPaymentTypes and quickPaymentTypes are instance state rebuilt by each reload,
 * so the steps depend on that order. saveQuickPayment edits the stored list directly for single
 * toggles.
 */
package com.sankuai.ng.business.setting.ui.mobile.biz.payment.quick;

import com.sankuai.ng.business.setting.biz.payment.quick.QuickPaymentTypeUtils;
import com.sankuai.ng.business.setting.common.interfaces.payment.PaymentType;
import com.sankuai.ng.checkout.service.common.ICkMobileSelfService;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.config.sdk.pay.PaymentConfig;
import com.sankuai.ng.consants.enums.PayTypeEnum;
import com.sankuai.ng.deal.data.sdk.transfer.PayHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MobileQuickPaymentTypeHelper {

    public static final String TAG = "MobileQuickPaymentTypeHelper";
    /**
     * Upper bound on entries flagged quickPay during conversion; once three are flagged,
     * isQuickPayFull turns every later match off.
     */
    public static final int MAX_QUICK_PAY_COUNT = 3;
    /**
     * 本类排除的支付方式，不作为移动快捷收款使用
     */
    private static final List<Integer> excludedPayTypeIds = new ArrayList<>();

    static {
        // Compared against PaymentConfig.getSequence() in isExcludedPayConfig; configs with these
        // ids never reach quickPaymentTypes after removeExcludedPayConfigs.
        excludedPayTypeIds.add(PayTypeEnum.MT_GROUP.getTypeId());
        excludedPayTypeIds.add(PayTypeEnum.MT_MAIDAN.getTypeId());
        excludedPayTypeIds.add(PayTypeEnum.DY_GROUP.getTypeId());
        excludedPayTypeIds.add(PayTypeEnum.KOUBEI.getTypeId());
        //快手
        excludedPayTypeIds.add(PayTypeEnum.KUAISHOU.getTypeId());
        excludedPayTypeIds.add(PayTypeEnum.CRM_POINT_PAY.getTypeId());
        excludedPayTypeIds.add(PayTypeEnum.DEBTOR_PAY.getTypeId());
        excludedPayTypeIds.add(PayTypeEnum.GIFT_CARD.getTypeId());
    }

    private static final List<Integer> scanPayTypeIds = new ArrayList<>();

    static {
        scanPayTypeIds.add(PayTypeEnum.SCAN_WECHAT.getTypeId());
        scanPayTypeIds.add(PayTypeEnum.SCAN_WE_ALI_PAY.getTypeId());
        scanPayTypeIds.add(PayTypeEnum.C_SCAN_WECHAT.getTypeId());
        scanPayTypeIds.add(PayTypeEnum.C_SCAN_ALI_PAY.getTypeId());
    }

    /**
     * 单例：保证在不同的Activity返回的实例都是相同的
     */
    private static class InstanceHolder {
        /**
         * Holder idiom: INSTANCE is created when getInstance first touches this class, so every
         * caller shares one helper and its one storage.
         */
        private static MobileQuickPaymentTypeHelper INSTANCE = new MobileQuickPaymentTypeHelper();
    }

    private MobileQuickPaymentTypeHelper() {
    }

    public static MobileQuickPaymentTypeHelper getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Writes the flag only when it is not yet set, so calls after the first cost just a read.
     */
    public void markInitViewShown() {
        if (!storage.isInitViewShown()) {
            storage.setInitViewShown(true);
        }
    }

    public void setNotNoteMessageChecked(boolean isChecked) {
        storage.setNotNoteMessageChecked(isChecked);
    }


    public boolean isNotNoteMessageChecked() {
        return storage.isNotNoteMessageCheckedStored();
    }

    /**
     * True only while the "not note" box is not stored as checked and the init view has not been
     * marked shown.
     */
    public boolean shouldShowGuide() {
        return storage.shouldShowGuide();
    }

    /**
     * 快捷收款的存储工具
     */
    protected QuickPaymentStorage storage = new QuickPaymentStorage();

    private List<PaymentConfig> payConfigs = new ArrayList<>();

    private List<PaymentType> quickPaymentTypes = new ArrayList<>();

    private List<PaymentType> localPaymentTypes;

    /**
     * Reads storage without reloading, so it reflects the last persisted list; null entries are
     * kept, while disabled or non-quickPay ones are dropped.
     */
    public List<PaymentType> getSavedQuickPaymentTypes() {
        return storage.getEnabledQuickPaymentTypes();
    }

    /**
     * 重新加载支付方式，更新快捷支付列表
     *
     * @return
     */
    public synchronized MobileQuickPaymentTypeHelper reload() {
        // Order matters here. syncLocalPayments needs payConfigs and localPaymentTypes from
        // loadPayConfigs, and exclusions run first so excluded configs cannot keep stored entries
        // alive. convertPayConfigs reads the pruned localPaymentTypes, and saveQuickPaymentTypes
        // matches them against the sorted quickPaymentTypes. The method lock covers the whole
        // chain, so two reloads do not interleave on the shared lists.
        return loadPayConfigs().removeExcludedPayConfigs().syncLocalPayments().convertPayConfigs().sortQuickPayments().saveQuickPaymentTypes();
    }

    /**
     * Returns the in-memory list after a reload: every non-excluded config, each flagged quickPay
     * or not, in sorted order. getSavedQuickPaymentTypes, by contrast, holds only the persisted
     * quickPay entries.
     */
    public List<PaymentType> getQuickPaymentTypesForDisplay() {
        return reload().getQuickPayments();
    }

    private List<PaymentType> getQuickPayments() {
        return quickPaymentTypes;
    }

    /**
     * 加载数据库的功能
     *
     * @return
     */
    private synchronized MobileQuickPaymentTypeHelper loadPayConfigs() {
        // Cleared first because payConfigs is reused across reloads; if the service is missing it
        // stays empty. The first-run seeding below sees these configs before
        // removeExcludedPayConfigs runs. localPaymentTypes is always re-read from storage
        // afterwards, so it includes any entries just seeded.
        payConfigs.clear();
        ICkMobileSelfService selfService = ServiceLocator.getService(ICkMobileSelfService.class);
        if (selfService != null) {
            List<PaymentConfig> payMethods = selfService.getPayMethods();
            if (!CollectionUtils2.isEmpty(payMethods)) {
                Iterator<PaymentConfig> iterator = payMethods.iterator();
                while (iterator.hasNext()) {
                    PaymentConfig paymentConfig = iterator.next();
                    // Configs not flagged for DC helper display are removed from the list returned
                    // by getPayMethods itself, before being copied into payConfigs.
                    if (!paymentConfig.isDcHelperDisplay()) {
                        iterator.remove();
                    }
                }
            }
            if (payMethods != null) {
                payConfigs.addAll(payMethods);
            }
        }

        // 如果没有初始化过，在这里初始化本地快捷收款类
        if (!storage.isQuickPaymentInitialized()) {
            // 将加载的支付方式转换为本地数据模型
            storage.initQuickPaymentTypes(buildPaymentTypes(payConfigs));
        }

        // 读取本地缓存的快捷收款支付方式
        localPaymentTypes = storage.getStoredQuickPaymentTypes();

        return this;
    }

    /***
     * 依据商家配置的支付方式来制造出本地支付方式
     * @return 默认可快捷收款的本地支付方式列表
     */
    private List<PaymentType> buildPaymentTypes(List<PaymentConfig> payConfigs) {
        // Only scan, ICBC, SPDB and bank-card configs become defaults, each with quickPay and
        // enabled set to true. No count limit applies here; MAX_QUICK_PAY_COUNT is enforced later
        // in convertPayConfigs. A null or empty config list yields an empty default list.
        List<PaymentType> defaultPaymentTypes = new ArrayList<>();
        if (!CollectionUtils2.isEmpty(payConfigs)) {
            for (PaymentConfig payConfig : payConfigs) {
                if (payConfig == null) continue;

                if (PayTypeEnum.SCAN.getTypeId() == payConfig.getSequence()) {
                    // 扫码支付
                    defaultPaymentTypes.add(toPaymentType(payConfig));
                } else if (PayHelper.isIcbcPayType(payConfig.getSequence())) {
                    defaultPaymentTypes.add(toPaymentType(payConfig));
                } else if (PayHelper.isSpdbPayType(payConfig.getSequence())) {
                    defaultPaymentTypes.add(toPaymentType(payConfig));
                } else {
                    if (QuickPaymentTypeUtils.isBankPayConfig(payConfig)) {
                        defaultPaymentTypes.add(toPaymentType(payConfig));
                    }
                }
            }
        }
        return defaultPaymentTypes;
    }

    /**
     * 将列表中的每一个支付方式tranfer为本地支付方式，主要转换字段：ID，是否银行卡支付，名字，一级id，以及默认true的是否可快捷支付
     *
     * @param payConfig 转换自数据库
     * @return 返回一个PaymentType对象
     */
    private synchronized PaymentType toPaymentType(PaymentConfig payConfig) {
        // id comes from the config sequence and is what the strict matchers compare; quickPay
        // starts true, but convertPayConfigs overwrites it from the stored entries.
        PaymentType paymentType = new PaymentType();
        paymentType.id = payConfig.getSequence();
        paymentType.isBankPay = PayHelper.isAutoPayConfig(payConfig);
        paymentType.name = resolveDisplayName(payConfig);
        paymentType.firstLevelCode = payConfig.getName();
        paymentType.quickPay = true;
        paymentType.enabled = true;
        return paymentType;
    }

    /**
     * 删除本地快捷收款不使用的支付方式
     */
    private synchronized MobileQuickPaymentTypeHelper removeExcludedPayConfigs() {
        // Removes through the iterator so the list can shrink while being walked; null configs
        // stay because isExcludedPayConfig returns false for null.
        Iterator<PaymentConfig> iterator = payConfigs.iterator();
        while (iterator.hasNext()) {
            PaymentConfig payConfig = iterator.next();
            if (isExcludedPayConfig(payConfig)) {
                iterator.remove();
            }
        }
        return this;
    }

    /**
     * 用于转换，列表的序列转换，即payConfig转换成PaymentType类储存进quickPaymentTypes
     */
    private synchronized MobileQuickPaymentTypeHelper convertPayConfigs() {
        // Rebuilt from scratch on each reload; the list being built also serves as the running
        // count for the quickPay cap.
        quickPaymentTypes.clear();

        for (PaymentConfig payConfig : payConfigs) {
            if (payConfig == null) {
                Logger2.info(TAG, "convertPaymentPay() -> payConfig is null");
                continue;
            }

            // 转换支付方式
            PaymentType paymentType = toPaymentType(payConfig);
            // 设置属性quickPay
            paymentType.quickPay = isQuickPayEnabled(paymentType, quickPaymentTypes);

            Logger2.info(TAG, "convertPaymentPay() -> " + paymentType.toString());
            // Each entry is added only after its flag is computed, so isQuickPayEnabled counts
            // quickPay among earlier configs only. Example: stored A, B, C and D are all quickPay,
            // and the configs come in that order. A, B and C come out true and D false, because
            // three are already counted when D is checked. The cap thus follows config order, not
            // sorted order.
            quickPaymentTypes.add(paymentType);
        }
        return this;
    }

    private synchronized MobileQuickPaymentTypeHelper syncLocalPayments() {
        // Skipped when either list is empty, so an empty config response never prunes the stored
        // entries. Otherwise each stored entry with no strictly matching config is removed. The
        // pruned list is then persisted, and it is also what convertPayConfigs and
        // saveQuickPaymentTypes read next.
        if (!CollectionUtils2.isEmpty(payConfigs) && !CollectionUtils2.isEmpty(localPaymentTypes)) {

            for (Iterator<PaymentType> iterator = localPaymentTypes.iterator(); iterator.hasNext(); ) {
                PaymentType paymentType = iterator.next();
                if (paymentType == null) {
                    Logger2.info(TAG, "updateLocalPaymentPays() -> paymentType is null");
                    continue;
                }

                Logger2.info(TAG, "updateLocalPaymentPays() -> " + paymentType.toString());
                // 如果在商家数据库配置中没对应的本地配置项，说明该支付方式被删，应该从缓存中删除该支付方式
                boolean hasConfigPayment = false;
                for (PaymentConfig payConfig : payConfigs) {
                    if (QuickPaymentTypeUtils.matchesPaymentConfigStrict(paymentType, payConfig, true)) {
                        hasConfigPayment = true;
                        break;
                    }
                }
                // 如果在商家数据库配置中没对应的本地配置项，说明该支付方式被删，应该从缓存中删除该支付方式
                if (!hasConfigPayment) {
                    Logger2.info(TAG, "updateLocalPaymentPays() -> remove " + paymentType.toString());
                    iterator.remove();
                }
            }
            //最后将更新的支付方式存储到本地
            storage.saveQuickPaymentTypes(false, localPaymentTypes);
        }
        return this;
    }

    private String resolveDisplayName(PaymentConfig payConfig) {
        ICkMobileSelfService selfService = ServiceLocator.getService(ICkMobileSelfService.class);
        // Prefers the service's name for the config. An empty result falls back to the PayTypeEnum
        // quick show name for the sequence, or to an empty name when the sequence maps to no enum
        // value.
        String name = selfService.getPayMethodName(payConfig);
        PayTypeEnum payType = PayTypeEnum.getPayType(payConfig.getSequence());
        if (StringUtils2.isEmpty(name)) {
            if (payType == null) {
                name = "";
            } else {
                name = payType.getQuickShowName();
            }
        }
        return name;
    }

    /**
     * 排序：将现金、扫码等支付方式依次置顶，最后找到的银行卡支付方式排在它们之后
     *
     * @return
     */
    private synchronized MobileQuickPaymentTypeHelper sortQuickPayments() {

        // Each check keeps the last match per category, so with two bank-card entries only the
        // later one is moved.
        PaymentType scanPaymentType = null;
        PaymentType cashPaymentType = null;
        PaymentType icbcPaymentType = null;
        PaymentType spdbPaymentType = null;
        PaymentType bankPaymentType = null;
        for (PaymentType paymentType : quickPaymentTypes) {
            if (paymentType != null && paymentType.id == PayTypeEnum.SCAN.getTypeId()) {
                // 找到扫码支付
                scanPaymentType = paymentType;
            }

            if (paymentType != null && paymentType.id == PayTypeEnum.CASHIER.getTypeId()) {
                cashPaymentType = paymentType;
            }

            if (paymentType != null && PayHelper.isIcbcPayType(paymentType.id)) {
                icbcPaymentType = paymentType;
            }

            if (paymentType != null && PayHelper.isSpdbPayType(paymentType.id)) {
                spdbPaymentType = paymentType;
            }

            if (QuickPaymentTypeUtils.isBankPayType(paymentType)) {
                // 保留最后一个银行卡支付方式
                bankPaymentType = paymentType;
            }
        }

        // Each pinned entry is inserted at index 0, so later moves land in front; the head ends up
        // as cash, scan, ICBC, SPDB for whichever exist. insertPosition counts them so the bank
        // entry lands right after. Example: with only scan and SPDB present, the list starts scan,
        // SPDB, and the bank entry goes to index 2. With none present, it goes to index 0.
        int insertPosition = 0;
        if (spdbPaymentType != null) {
            // 此处list实现是ArrayList
            quickPaymentTypes.remove(spdbPaymentType);
            quickPaymentTypes.add(0, spdbPaymentType);
            insertPosition++;
        }

        if (icbcPaymentType != null) {
            quickPaymentTypes.remove(icbcPaymentType);
            quickPaymentTypes.add(0, icbcPaymentType);
            insertPosition++;
        }

        if (scanPaymentType != null) {
            quickPaymentTypes.remove(scanPaymentType);
            quickPaymentTypes.add(0, scanPaymentType);
            insertPosition++;
        }

        if (cashPaymentType != null) {
            quickPaymentTypes.remove(cashPaymentType);
            quickPaymentTypes.add(0, cashPaymentType);
            insertPosition++;
        }

        if (bankPaymentType != null) {
            quickPaymentTypes.remove(bankPaymentType);
            quickPaymentTypes.add(insertPosition, bankPaymentType);
        }
        return this;
    }


    /**
     * 按本地缓存的顺序保存可快捷收款的支付方式
     *
     * @return
     */
    private synchronized MobileQuickPaymentTypeHelper saveQuickPaymentTypes() {
        // 使用其他列表作变量，避免逻辑泄露
        List<PaymentType> quickPaymentPersistentTypes = new ArrayList<>();
        // Walks localPaymentTypes rather than quickPaymentTypes, so the persisted list keeps the
        // stored order, not the sorted one. Only matches whose quickPay survived conversion are
        // kept, so capped or switched-off entries drop out of storage. Stored entries with no
        // converted config are only logged.
        for (PaymentType paymentType : localPaymentTypes) {
            if (paymentType == null) {
                continue;
            }
            boolean hasPaymentType = false;
            for (PaymentType quickPaymentType : quickPaymentTypes) {
                if (QuickPaymentTypeUtils.matchesPaymentTypeStrict(paymentType, quickPaymentType, true)) {
                    hasPaymentType = true;
                    if (quickPaymentType.quickPay) {
                        // 如果该支付可用快捷收款，保存内存中更新好的支付方式
                        quickPaymentPersistentTypes.add(quickPaymentType);
                        Logger2.info(TAG, "saveQuickPaymentType() -> " + quickPaymentType.toString());
                    }
                    break;
                }
            }
            // 如果当前联动的支付已经不存在了，也不需要进行处理
            if (!hasPaymentType) {
                Logger2.info(TAG, "saveQuickPaymentType() -> paymentType is not exit, " + paymentType.toString());
            }
        }
        // Writes the newly built list; localPaymentTypes stays the pre-save snapshot until the
        // next loadPayConfigs re-reads storage.
        storage.saveQuickPaymentTypes(false, quickPaymentPersistentTypes);
        return this;
    }

    public void saveQuickPayment(PaymentType newQuickPayment) {
        PaymentType oldQuickPayment = null;
        // Works on the stored list directly without a reload, so its contents and order are what
        // the next reload treats as localPaymentTypes.
        List<PaymentType> paymentTypeList = storage.getStoredQuickPaymentTypes();
        for (PaymentType paymentType : paymentTypeList) {
            if (paymentType != null && QuickPaymentTypeUtils.matchesPaymentTypeStrict(paymentType, newQuickPayment, true)) {
                // 更新的quick pay属性到老的paymentType，便于保存老数据库
                paymentType.quickPay = newQuickPayment.quickPay;
                oldQuickPayment = paymentType;
                break;
            }
        }
        // A new entry is appended at the end whatever its quickPay value. A matched entry switched
        // off is removed, while one switched on stays in place with its updated flag.
        // MAX_QUICK_PAY_COUNT is not checked here; it takes effect on the next reload.
        if (oldQuickPayment == null) {
            paymentTypeList.add(newQuickPayment);

        } else if (!oldQuickPayment.quickPay) {
            paymentTypeList.remove(oldQuickPayment);
        }

        if (!CollectionUtils2.isEmpty(paymentTypeList)) {
            for (PaymentType paymentType : paymentTypeList) {
                if (paymentType == null) {
                    Logger2.info("saveQuickPaymentType(newQuickPay) -> paymentType is null");
                    continue;
                }
                Logger2.info("saveQuickPaymentType(newQuickPay) -> " + paymentType.toString());
            }
        }
        storage.saveQuickPaymentTypes(false, paymentTypeList);
    }

    /**
     * 排除不需要作为移动快捷收款使用的支付方式
     *
     * @param paymentConfig
     * @return
     */
    private boolean isExcludedPayConfig(PaymentConfig paymentConfig) {
        // Null configs count as not excluded; the boxed sequence is looked up in the id list.
        return paymentConfig != null && excludedPayTypeIds.contains(paymentConfig.getSequence());
    }

    private synchronized boolean isQuickPayEnabled(PaymentType paymentType, List<PaymentType> quickPayments) {
        // Returns on the first stored match: false when three entries are already quickPay,
        // otherwise that entry's stored flag. A config with no stored match is never quick pay.
        boolean enabled = false;
        // 新增加的支付方式，设置是否可快捷收款，需要依据本地的支付方式缓存列表
        for (PaymentType localStoredPaymentType : localPaymentTypes) {
            //本地缓存的支付方式存在、且quickPay的属性为true时，才能为快捷收款
            if (QuickPaymentTypeUtils.matchesPaymentTypeStrict(paymentType, localStoredPaymentType, true)) {
                if (isQuickPayFull(quickPayments)) {  //已经满3个了
                    Logger2.info(TAG, "isQuickPay() ->  the num of paymentTypes is reached 3" + "so set this paymentType: " + localStoredPaymentType.id + "not quick pay");
                } else {
                    enabled = localStoredPaymentType.quickPay;
                }
                return enabled;
            }
        }
        return enabled;
    }

    private synchronized boolean isQuickPayFull(List<PaymentType> quickPayments) {
        int num = 0;
        if (!CollectionUtils2.isEmpty(quickPayments)) {
            for (PaymentType paymentType : quickPayments) {
                num = (paymentType != null && paymentType.quickPay) ? num + 1 : num;
            }
        }
        // Counts non-null quickPay entries; an empty list gives 0, so the cap is reached only at
        // three or more.
        return num >= MAX_QUICK_PAY_COUNT;
    }
}
