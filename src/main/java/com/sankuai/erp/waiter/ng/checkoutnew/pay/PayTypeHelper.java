/*
 * Sorts and filters the store's configured POS payment methods for the waiter checkout screen.
 * getConfiguredPayTypes reads the list from ConfigCenter2. getUsablePayTypes filters that list
 * through visibility and waiter-support checks, folds every scan method into one SCAN entry and
 * hands bank methods to ScanPayRedirectHolder. findPayType resolves a numeric pay type first
 * against the raw config and then against that filtered list. The int-based predicates that need
 * more than the number (online, custom, voucher, waiter) go through findPayType, the rest compare
 * the number against PayTypeEnum ids, and the two display-name methods pick a first-level,
 * second-level or combined label by category.
 */
package com.sankuai.erp.waiter.ng.checkoutnew.pay;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.ng.consants.enums.PayTypeEnum;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.base.service.utils.AppUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.config.sdk.pay.PaymentFormType;
import com.sankuai.erp.waiter.ng.config.ConfigCenter2;
import com.sankuai.erp.waiter.ng.tech.util.LogHelper;
import com.sankuai.erp.waiter.ng.tech.util.ObjectConverter;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.rmsconfig.config.thrift.model.payment.PosPaymentTO;
import com.sankuai.rmsconfig.config.thrift.model.payment.PosPaymentsTO;
import com.sankuai.ng.config.sdk.pay.PayConfigStatusEnum;
import com.sankuai.sjst.rms.ls.order.bo.Order;
import com.sankuai.sjst.rms.ls.order.bo.OrderPay;
import com.sankuai.sjst.rms.ls.order.common.OrderPayStatusEnum;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every member is static and keeps no copy of the configuration: each query calls ConfigCenter2
 * again, so results follow the current config without any reset or refresh call.
 */
public final class PayTypeHelper {
    /**
     * Passed to every PatchProxy guard in this class; whenever a guard reports support, the
     * method's result comes from PatchProxy.accessDispatch and the body after the guard does not
     * run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "PayTypeHelper";
    private static final int CUSTOM_PAY_NO_LIMIT = 1000;

    public PayTypeHelper() {
        // Same guard shape as every method below: with a dispatch available the constructor
        // returns at once, otherwise there is nothing to initialise.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6fa10d8d7f911c3de247ee3be8446cf6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6fa10d8d7f911c3de247ee3be8446cf6", new Class[0], Void.TYPE);
            return;
        }
    }

    /**
     * A missing config object or an empty payment list both give Collections.emptyList(), so
     * callers always get a non-null list they can loop over, but must not add to it.
     */
    public static List<PosPaymentTO> getConfiguredPayTypes() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a9a6fa0b2eb4f906b89dfdf2c88d7e96", 4611686018427387904L, new Class[0], List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a9a6fa0b2eb4f906b89dfdf2c88d7e96", new Class[0], List.class);
        }
        PosPaymentsTO paymentConfig = ConfigCenter2.getInstance().getPosPaymentConfig();
        if (paymentConfig == null || CollectionUtils2.isEmpty(paymentConfig.getPosPaymentList())) {
            return Collections.emptyList();
        }
        return paymentConfig.getPosPaymentList();
    }

    /**
     * Builds a new list in config order. For each entry the checks below run in turn and the first
     * match decides: hidden entries and ones waiters don't support are dropped, bank entries are
     * delegated, scan entries are merged, member points are dropped, member stored value is kept
     * only when isMemberPay is true, and anything else is added unchanged.
     */
    public static List<PosPaymentTO> getUsablePayTypes(boolean isMemberPay) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(isMemberPay ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "066af8be27eb30448dcfae6327642cb0", 4611686018427387904L, new Class[]{Boolean.TYPE}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{Byte.valueOf(isMemberPay ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "066af8be27eb30448dcfae6327642cb0", new Class[]{Boolean.TYPE}, List.class);
        }
        // A fresh list on every call, so the caller may add to or sort the result.
        List<PosPaymentTO> posPaymentTOS = new ArrayList<>();
        List<PosPaymentTO> payTypes = getConfiguredPayTypes();
        for (int i = 0; i < payTypes.size(); i++) {
            PosPaymentTO payType = payTypes.get(i);
            // Visibility is tested before anything else, so a disabled, undisplayed or deleted
            // entry never reaches the bank delegation or the scan merge.
            if (!isPayTypeVisible(payType)) {
                LogHelper.debug(TAG, "支付方式不可用:{}", new Object[]{payType});
            } else if (!isWaiterPayment(payType)) {
                LogHelper.debug(TAG, "不是服务员支持的支付方式:{}", new Object[]{payType});
            } else if (isBankPayment(payType)) {
                // Bank methods are not added here directly; whether and how a bank entry ends up
                // in the result is left to ScanPayRedirectHolder.onPaymentsUpdated, which receives
                // the list being built. A new holder is created for each bank entry.
                new ScanPayRedirectHolder().onPaymentsUpdated(posPaymentTOS, payType);
            } else if (isScanPayment(payType)) {
                // all scan payments are merged into a single SCAN entry
                if (!ConfigCenter2.getInstance().isPayEnabled()) {
                    // With scan pay switched off in ConfigCenter2, every scan method is dropped,
                    // so no SCAN entry appears at all.
                    LogHelper.debug(TAG, "没有开启扫码支付:{}", new Object[]{payType});
                } else if (containsPayType(posPaymentTOS, Integer.valueOf(PayTypeEnum.SCAN.getTypeId()))) {
                    LogHelper.debug(TAG, "已经包含这种支付方式:{}", new Object[]{payType});
                } else {
                    // The merged entry is built from ObjectConverter.convert of the first scan
                    // method in config order and then given the SCAN number and show name.
                    // Example: config [ALIPAY, WEIXIN] with scan enabled yields one SCAN entry
                    // whose other fields (status, flags, level names) come from the ALIPAY entry;
                    // WEIXIN is skipped by the containsPayType check.
                    PosPaymentTO scanPay = (PosPaymentTO) ObjectConverter.convert(payType);
                    scanPay.setNo(PayTypeEnum.SCAN.getTypeId());
                    scanPay.setName(PayTypeEnum.SCAN.getShowName());
                    posPaymentTOS.add(scanPay);
                }
            } else if (payType.getNo() == PayTypeEnum.CRM_POINT_PAY.getTypeId()) {
                // Member points are never offered as a direct payment method, whatever isMemberPay
                // says.
                LogHelper.debug(TAG, "会员积分不支持直接支付:{}", new Object[]{payType});
            } else if (payType.getNo() == PayTypeEnum.CRM_STORE_PAY.getTypeId() && !isMemberPay) {
                // Stored-value member payment stays out unless the caller asks for member pay;
                // findPayType passes true so this id can still be resolved there.
                LogHelper.debug(TAG, "不需要加入会员支付:{}", new Object[]{payType});
            } else {
                posPaymentTOS.add(payType);
            }
        }
        // The SCAN entry, when present, sits where the first scan method stood in the
        // configuration.
        return posPaymentTOS;
    }

    /**
     * Matches on getNo() alone; a null or empty list, or a null id, gives false. The Integer is
     * unboxed, so ids are compared by value.
     */
    public static boolean containsPayType(List<PosPaymentTO> payTypes, Integer payType) {
        if (PatchProxy.isSupport(new Object[]{payTypes, payType}, null, changeQuickRedirect, true, "e4a2da18a46623fd460603d0686b56c6", 4611686018427387904L, new Class[]{List.class, Integer.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{payTypes, payType}, null, changeQuickRedirect, true, "e4a2da18a46623fd460603d0686b56c6", new Class[]{List.class, Integer.class}, Boolean.TYPE)).booleanValue();
        } else if (CollectionUtils2.isEmpty(payTypes) || payType == null) {
            return false;
        } else {
            for (int i = 0; i < payTypes.size(); i++) {
                if (payTypes.get(i).getNo() == payType.intValue()) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Searches the raw configuration first, so every configured id resolves to its own entry even
     * when it is hidden or disabled. Only ids absent from config, such as the merged SCAN number
     * when SCAN itself is not configured, fall through to the usable list. That second pass
     * rebuilds getUsablePayTypes on every miss. Returns null when neither list has the id; each
     * caller in this class checks for null before use.
     */
    @Nullable
    public static PosPaymentTO findPayType(int payType) {
        if (PatchProxy.isSupport(new Object[]{new Integer(payType)}, null, changeQuickRedirect, true, "605660d1cc61e0dc9ce38f7e8f7b7c6a", 4611686018427387904L, new Class[]{Integer.TYPE}, PosPaymentTO.class)) {
            return (PosPaymentTO) PatchProxy.accessDispatch(new Object[]{new Integer(payType)}, null, changeQuickRedirect, true, "605660d1cc61e0dc9ce38f7e8f7b7c6a", new Class[]{Integer.TYPE}, PosPaymentTO.class);
        }
        List<PosPaymentTO> posPaymentTOS = getConfiguredPayTypes();
        for (int i = 0; i < posPaymentTOS.size(); i++) {
            PosPaymentTO posPaymentTO = posPaymentTOS.get(i);
            if (posPaymentTO.getNo() == payType) {
                return posPaymentTO;
            }
        }
        // fall back to derived entries such as the merged SCAN pay type
        List<PosPaymentTO> usablePayTypes = getUsablePayTypes(true);
        for (int i2 = 0; i2 < usablePayTypes.size(); i2++) {
            PosPaymentTO usablePayType = usablePayTypes.get(i2);
            if (usablePayType.getNo() == payType) {
                return usablePayType;
            }
        }
        return null;
    }

    /**
     * Reads the public onlinePay field directly; only the value 1 counts as online, via isFlagOn.
     */
    public static boolean isOnlinePayment(PosPaymentTO payType) {
        if (PatchProxy.isSupport(new Object[]{payType}, null, changeQuickRedirect, true, "a31e80047c9381aae031d921e8ae697a", 4611686018427387904L, new Class[]{PosPaymentTO.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{payType}, null, changeQuickRedirect, true, "a31e80047c9381aae031d921e8ae697a", new Class[]{PosPaymentTO.class}, Boolean.TYPE)).booleanValue();
        } else if (payType == null) {
            return false;
        } else {
            return isFlagOn(Integer.valueOf(payType.onlinePay)).booleanValue();
        }
    }

    /**
     * Depends on the config entry, so an id findPayType cannot resolve counts as not online.
     */
    public static boolean isOnlinePayType(int payType) {
        return PatchProxy.isSupport(new Object[]{new Integer(payType)}, null, changeQuickRedirect, true, "7c18882ca540297ec46c956f924ed4fc", 4611686018427387904L, new Class[]{Integer.TYPE}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(payType)}, null, changeQuickRedirect, true, "7c18882ca540297ec46c956f924ed4fc", new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue() : isOnlinePayment(findPayType(payType));
    }

    /**
     * A pure id test: CRM points and CRM stored value both count as member pay, even though
     * getUsablePayTypes never offers points for direct payment.
     */
    public static boolean isMemberPayType(int payType) {
        return PatchProxy.isSupport(new Object[]{new Integer(payType)}, null, changeQuickRedirect, true, "233c5f6c23949fc285136e5260490ed5", 4611686018427387904L, new Class[]{Integer.TYPE}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(payType)}, null, changeQuickRedirect, true, "233c5f6c23949fc285136e5260490ed5", new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue() : PayTypeEnum.CRM_POINT_PAY.getTypeId() == payType || PayTypeEnum.CRM_STORE_PAY.getTypeId() == payType;
    }

    public static boolean isMemberPayment(PosPaymentTO payType) {
        return PatchProxy.isSupport(new Object[]{payType}, null, changeQuickRedirect, true, "9d657f861c43f5d11832dd55bbce6ada", 4611686018427387904L, new Class[]{PosPaymentTO.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{payType}, null, changeQuickRedirect, true, "9d657f861c43f5d11832dd55bbce6ada", new Class[]{PosPaymentTO.class}, Boolean.TYPE)).booleanValue() : payType != null && isMemberPayType(payType.getNo());
    }

    /**
     * Custom methods are recognised by a number above 1000 together with the PAYMENT form. An
     * entry numbered exactly 1000 is never custom; number 1001 with form PAYMENT is custom, while
     * 1001 with form VOUCHER is handled by isVoucherPayment instead.
     */
    public static boolean isCustomPayment(PosPaymentTO payType) {
        return PatchProxy.isSupport(new Object[]{payType}, null, changeQuickRedirect, true, "896812238ce1371cb5bad50a409d6167", 4611686018427387904L, new Class[]{PosPaymentTO.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{payType}, null, changeQuickRedirect, true, "896812238ce1371cb5bad50a409d6167", new Class[]{PosPaymentTO.class}, Boolean.TYPE)).booleanValue() : payType != null && payType.getNo() > 1000 && payType.getPaymentForm() == PaymentFormType.PAYMENT.getType();
    }

    /**
     * Needs the config entry, because the form can't be read from the number alone; unresolved ids
     * give false.
     */
    public static boolean isCustomPayType(int payType) {
        return PatchProxy.isSupport(new Object[]{new Integer(payType)}, null, changeQuickRedirect, true, "13c9e09591a42c58d76f6f804d215baf", 4611686018427387904L, new Class[]{Integer.TYPE}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(payType)}, null, changeQuickRedirect, true, "13c9e09591a42c58d76f6f804d215baf", new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue() : isCustomPayment(findPayType(payType));
    }

    public static boolean isFrontDeskPayment(PosPaymentTO posPaymentTO) {
        return PatchProxy.isSupport(new Object[]{posPaymentTO}, null, changeQuickRedirect, true, "e7a5abce60c7eb208c131dee63c15540", 4611686018427387904L, new Class[]{PosPaymentTO.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{posPaymentTO}, null, changeQuickRedirect, true, "e7a5abce60c7eb208c131dee63c15540", new Class[]{PosPaymentTO.class}, Boolean.TYPE)).booleanValue() : posPaymentTO != null && isFrontDeskPayType(posPaymentTO.getNo());
    }

    /**
     * Only the single FRONT_DESK_CODE id qualifies.
     */
    public static boolean isFrontDeskPayType(int payType) {
        return PatchProxy.isSupport(new Object[]{new Integer(payType)}, null, changeQuickRedirect, true, "a5a67b7cef0fc936dc0a05f18f6c6747", 4611686018427387904L, new Class[]{Integer.TYPE}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(payType)}, null, changeQuickRedirect, true, "a5a67b7cef0fc936dc0a05f18f6c6747", new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue() : PayTypeEnum.FRONT_DESK_CODE.getTypeId() == payType;
    }

    /**
     * Uses the same above-1000 number rule as isCustomPayment and differs only in the forms
     * accepted: VOUCHER or GOODS_COUPON.
     */
    public static boolean isVoucherPayment(PosPaymentTO payType) {
        return PatchProxy.isSupport(new Object[]{payType}, null, changeQuickRedirect, true, "3ecf1182d8850bcfa749154595580444", 4611686018427387904L, new Class[]{PosPaymentTO.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{payType}, null, changeQuickRedirect, true, "3ecf1182d8850bcfa749154595580444", new Class[]{PosPaymentTO.class}, Boolean.TYPE)).booleanValue() : payType != null && payType.getNo() > 1000 && (payType.getPaymentForm() == PaymentFormType.VOUCHER.getType() || payType.getPaymentForm() == PaymentFormType.GOODS_COUPON.getType());
    }

    public static boolean isVoucherPayType(int payType) {
        // Unresolved ids give false, since the form comes from the config entry.
        return PatchProxy.isSupport(new Object[]{new Integer(payType)}, null, changeQuickRedirect, true, "a543e4574ab99be32d8574ee212940f8", 4611686018427387904L, new Class[]{Integer.TYPE}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(payType)}, null, changeQuickRedirect, true, "a543e4574ab99be32d8574ee212940f8", new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue() : isVoucherPayment(findPayType(payType));
    }

    public static boolean isScanPayment(PosPaymentTO payType) {
        return PatchProxy.isSupport(new Object[]{payType}, null, changeQuickRedirect, true, "1fb8f162b7a5ba7f93c44e9106c9fb59", 4611686018427387904L, new Class[]{PosPaymentTO.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{payType}, null, changeQuickRedirect, true, "1fb8f162b7a5ba7f93c44e9106c9fb59", new Class[]{PosPaymentTO.class}, Boolean.TYPE)).booleanValue() : payType != null && isScanPayType(payType.getNo());
    }

    /**
     * SCAN plus the four WEIXIN and ALIPAY variants; these five ids are exactly what
     * getUsablePayTypes folds into one SCAN entry.
     */
    public static boolean isScanPayType(int payType) {
        return PatchProxy.isSupport(new Object[]{new Integer(payType)}, null, changeQuickRedirect, true, "5b2b77956bca116628db2a2122cd3510", 4611686018427387904L, new Class[]{Integer.TYPE}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(payType)}, null, changeQuickRedirect, true, "5b2b77956bca116628db2a2122cd3510", new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue() : PayTypeEnum.SCAN.getTypeId() == payType || PayTypeEnum.WEIXIN.getTypeId() == payType || PayTypeEnum.ALIPAY.getTypeId() == payType || PayTypeEnum.WEIXIN_SELF.getTypeId() == payType || PayTypeEnum.ALIPAY_SELF.getTypeId() == payType;
    }

    public static boolean isChargePayType(int payType) {
        // True for any of the four charge ids listed; no config lookup is involved.
        return PatchProxy.isSupport(new Object[]{new Integer(payType)}, null, changeQuickRedirect, true, "d239e3a39b5d7129f6ab54417cca989a", 4611686018427387904L, new Class[]{Integer.TYPE}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(payType)}, null, changeQuickRedirect, true, "d239e3a39b5d7129f6ab54417cca989a", new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue() : payType == PayTypeEnum.WEIXIN_CHARGE.getTypeId() || payType == PayTypeEnum.ALIPAY_CHARGE.getTypeId() || payType == PayTypeEnum.CHARGE_WECHAT.getTypeId() || payType == PayTypeEnum.CHARGE_ALI_PAY.getTypeId();
    }

    public static boolean isChargePayment(PosPaymentTO payType) {
        return PatchProxy.isSupport(new Object[]{payType}, null, changeQuickRedirect, true, "bf2a2c28591876973e65c784050258ff", 4611686018427387904L, new Class[]{PosPaymentTO.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{payType}, null, changeQuickRedirect, true, "bf2a2c28591876973e65c784050258ff", new Class[]{PosPaymentTO.class}, Boolean.TYPE)).booleanValue() : payType != null && isChargePayType(payType.getNo());
    }

    public static boolean isCashierPayType(int payType) {
        // Only the CASHIER id qualifies.
        return PatchProxy.isSupport(new Object[]{new Integer(payType)}, null, changeQuickRedirect, true, "2eefe34d2654298025fb41882d92f97e", 4611686018427387904L, new Class[]{Integer.TYPE}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(payType)}, null, changeQuickRedirect, true, "2eefe34d2654298025fb41882d92f97e", new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue() : payType == PayTypeEnum.CASHIER.getTypeId();
    }

    public static boolean isCashierPayment(PosPaymentTO payType) {
        return PatchProxy.isSupport(new Object[]{payType}, null, changeQuickRedirect, true, "b33ce15e91fffd83f39a55574b1f25e8", 4611686018427387904L, new Class[]{PosPaymentTO.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{payType}, null, changeQuickRedirect, true, "b33ce15e91fffd83f39a55574b1f25e8", new Class[]{PosPaymentTO.class}, Boolean.TYPE)).booleanValue() : payType != null && isCashierPayType(payType.getNo());
    }

    public static boolean isGroupPayType(int payType) {
        // Only the MT_GROUP id qualifies.
        return PatchProxy.isSupport(new Object[]{new Integer(payType)}, null, changeQuickRedirect, true, "7ecf85665fbf21facd8a4be59d6edd36", 4611686018427387904L, new Class[]{Integer.TYPE}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(payType)}, null, changeQuickRedirect, true, "7ecf85665fbf21facd8a4be59d6edd36", new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue() : payType == PayTypeEnum.MT_GROUP.getTypeId();
    }

    public static boolean isGroupPayment(PosPaymentTO posPaymentTO) {
        return PatchProxy.isSupport(new Object[]{posPaymentTO}, null, changeQuickRedirect, true, "316a0e8ff603981ba01b4ce2eb7583ab", 4611686018427387904L, new Class[]{PosPaymentTO.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{posPaymentTO}, null, changeQuickRedirect, true, "316a0e8ff603981ba01b4ce2eb7583ab", new Class[]{PosPaymentTO.class}, Boolean.TYPE)).booleanValue() : posPaymentTO != null && isGroupPayType(posPaymentTO.getNo());
    }

    public static boolean isBankPayment(PosPaymentTO posPaymentTO) {
        return PatchProxy.isSupport(new Object[]{posPaymentTO}, null, changeQuickRedirect, true, "94c4d54440c5ec0174db391882db35b5", 4611686018427387904L, new Class[]{PosPaymentTO.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{posPaymentTO}, null, changeQuickRedirect, true, "94c4d54440c5ec0174db391882db35b5", new Class[]{PosPaymentTO.class}, Boolean.TYPE)).booleanValue() : posPaymentTO != null && isBankPayType(posPaymentTO.getNo());
    }

    /**
     * Eight ids count as bank payments. The SMART_POS wallet ids are among them and not among the
     * scan ids, so getUsablePayTypes routes them to ScanPayRedirectHolder instead of merging them
     * into SCAN.
     */
    public static boolean isBankPayType(int payType) {
        return PatchProxy.isSupport(new Object[]{new Integer(payType)}, null, changeQuickRedirect, true, "25b51edb9245a99862fe33abdaec2ff0", 4611686018427387904L, new Class[]{Integer.TYPE}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(payType)}, null, changeQuickRedirect, true, "25b51edb9245a99862fe33abdaec2ff0", new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue() : PayTypeEnum.BANK_APPLE.getTypeId() == payType || PayTypeEnum.SMART_POS_WEIXIN.getTypeId() == payType || PayTypeEnum.SMART_POS_ALIPAY.getTypeId() == payType || PayTypeEnum.UNION_PAY_CARD_DEBIT_CARD.getTypeId() == payType || PayTypeEnum.UNION_PAY_CARD_CREDIT_CARD.getTypeId() == payType || PayTypeEnum.UNION_PAY_QR_DEBIT_CARD.getTypeId() == payType || PayTypeEnum.UNION_PAY_QR_CREDIT_CARD.getTypeId() == payType || PayTypeEnum.UNION_PAY_CARD_OTHER.getTypeId() == payType;
    }

    public static boolean isPayTypeVisible(PosPaymentTO payType) {
        // Visible means non-null, status not DISABLE, dcHelperDisplay equal to 1 and deleted not
        // equal to 1. A display value of 0 hides the entry; a deleted value of 0 keeps it.
        return PatchProxy.isSupport(new Object[]{payType}, null, changeQuickRedirect, true, "f859fc6af46b029fe00f2cdb2e459489", 4611686018427387904L, new Class[]{PosPaymentTO.class}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{payType}, null, changeQuickRedirect, true, "f859fc6af46b029fe00f2cdb2e459489", new Class[]{PosPaymentTO.class}, Boolean.TYPE)).booleanValue() : (payType == null || payType.getStatus() == PayConfigStatusEnum.DISABLE.getType() || !isFlagOn(Integer.valueOf(payType.getDcHelperDisplay())).booleanValue() || isFlagOn(Integer.valueOf(payType.getDeleted())).booleanValue()) ? false : true;
    }

    /**
     * Resolves the entry first, so ids unknown to findPayType give false. Accepts fewer categories
     * than isWaiterPayment: front-desk, scan and group ids are not among its checks. Bank methods
     * pass only while ScanPayRedirectHolder.isPayable() is true, asked through a new holder on
     * each call.
     */
    public static boolean isWaiterPayType(int payType) {
        if (PatchProxy.isSupport(new Object[]{new Integer(payType)}, null, changeQuickRedirect, true, "479c29d4f112b1f2a4d21ddb45018cf7", 4611686018427387904L, new Class[]{Integer.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(payType)}, null, changeQuickRedirect, true, "479c29d4f112b1f2a4d21ddb45018cf7", new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue();
        }
        PosPaymentTO payment = findPayType(payType);
        if (payment == null) {
            return false;
        }
        if (isVoucherPayment(payment)) {
            return true;
        }
        if (isCustomPayment(payment)) {
            return true;
        }
        if (isMemberPayType(payType)) {
            return true;
        }
        if (isChargePayType(payType)) {
            return true;
        }
        if (isCashierPayType(payType)) {
            return true;
        }
        if (isBankPayment(payment)) {
            return new ScanPayRedirectHolder().isPayable();
        }
        return false;
    }

    /**
     * Decides whether waiters can handle a configured method. The category checks are independent
     * and any match returns true at once; bank is tested last and its answer is whatever
     * ScanPayRedirectHolder.isPayable() returns. getUsablePayTypes and findUnsupportedPay both
     * rely on it.
     */
    public static boolean isWaiterPayment(PosPaymentTO payType) {
        if (PatchProxy.isSupport(new Object[]{payType}, null, changeQuickRedirect, true, "951cf159e7d6273e411ff910592b9be5", 4611686018427387904L, new Class[]{PosPaymentTO.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{payType}, null, changeQuickRedirect, true, "951cf159e7d6273e411ff910592b9be5", new Class[]{PosPaymentTO.class}, Boolean.TYPE)).booleanValue();
        } else if (payType == null) {
            return false;
        } else {
            if (isCustomPayment(payType)) {
                return true;
            }
            if (isFrontDeskPayment(payType)) {
                return true;
            }
            if (isScanPayment(payType)) {
                return true;
            }
            if (isMemberPayType(payType.getNo())) {
                return true;
            }
            if (isVoucherPayment(payType)) {
                return true;
            }
            if (isChargePayType(payType.getNo())) {
                return true;
            }
            if (isCashierPayType(payType.getNo())) {
                return true;
            }
            if (isGroupPayType(payType.getNo())) {
                return true;
            }
            if (isBankPayment(payType)) {
                return new ScanPayRedirectHolder().isPayable();
            }
            return false;
        }
    }

    /**
     * Returns the first record in order.pays that waiters cannot handle, or null when the order is
     * null or every record is supported. Records are checked in list order, so the earliest
     * unsupported one is reported.
     */
    public static OrderPay findUnsupportedPay(Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, null, changeQuickRedirect, true, "73d83366f3523c2f1f805cf04115af2d", 4611686018427387904L, new Class[]{Order.class}, OrderPay.class)) {
            return (OrderPay) PatchProxy.accessDispatch(new Object[]{order}, null, changeQuickRedirect, true, "73d83366f3523c2f1f805cf04115af2d", new Class[]{Order.class}, OrderPay.class);
        }
        if (order == null) {
            return null;
        }
        List<OrderPay> pays = order.pays;
        for (int i = 0; i < pays.size(); i++) {
            OrderPay orderPay = pays.get(i);
            // A record passes if its resolved entry satisfies isWaiterPayment, or if its id is a
            // bank id while the holder is payable. The second test still admits bank ids that
            // findPayType cannot resolve, since isWaiterPayment(null) is false.
            if (!isWaiterPayment(findPayType(orderPay.getPayType())) && (!isBankPayType(orderPay.getPayType()) || !new ScanPayRedirectHolder().isPayable())) {
                LogHelper.debug(TAG, "服务员不支持的支付流水：{}", new Object[]{orderPay});
                return orderPay;
            }
        }
        return null;
    }

    public static OrderPay findInvalidOrderPay(Order order) {
        if (PatchProxy.isSupport(new Object[]{order}, null, changeQuickRedirect, true, "81bf09b5c2428951d180acbcf2566a00", 4611686018427387904L, new Class[]{Order.class}, OrderPay.class)) {
            return (OrderPay) PatchProxy.accessDispatch(new Object[]{order}, null, changeQuickRedirect, true, "81bf09b5c2428951d180acbcf2566a00", new Class[]{Order.class}, OrderPay.class);
        } else if (order == null || CollectionUtils2.isEmpty(order.pays)) {
            return null;
        } else {
            return null;
        }
    }

    /**
     * Label for a config entry, chosen in this order: getName() when both level names are empty;
     * the BANK_APPLE pay name for any bank method while the holder is payable; the first-level
     * name for cashier, scan, member and group; the second-level name for charge, custom, voucher
     * and front desk; otherwise both levels through the nw_checkout_pay_name string. Example: a
     * custom entry with levels X and Y shows Y. A null entry gives an empty string.
     */
    public static String getPayTypeDisplayName(PosPaymentTO pos) {
        if (PatchProxy.isSupport(new Object[]{pos}, null, changeQuickRedirect, true, "6195bd63392974f0d4add5374fb23d46", 4611686018427387904L, new Class[]{PosPaymentTO.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{pos}, null, changeQuickRedirect, true, "6195bd63392974f0d4add5374fb23d46", new Class[]{PosPaymentTO.class}, String.class);
        } else if (pos == null) {
            return "";
        } else {
            // This test comes first, so an entry with no level names shows getName() even when it
            // is a bank method.
            if (TextUtils.isEmpty(pos.getFirstLevelName()) && TextUtils.isEmpty(pos.getSecondLevelName())) {
                return pos.getName();
            } else if (isBankPayment(pos) && new ScanPayRedirectHolder().isPayable()) {
                return PayTypeEnum.BANK_APPLE.getPayName();
            } else {
                if (isCashierPayment(pos) || isScanPayment(pos) || isMemberPayment(pos) || isGroupPayment(pos)) {
                    return pos.getFirstLevelName();
                }
                if (isChargePayment(pos) || isCustomPayment(pos) || isVoucherPayment(pos) || isFrontDeskPayment(pos)) {
                    return pos.getSecondLevelName();
                }
                return AppUtils.getString(R.string.nw_checkout_pay_name, pos.getFirstLevelName(), pos.getSecondLevelName());
            }
        }
    }

    /**
     * Label for a recorded payment, resolved through findPayType; an unresolvable id gives an
     * empty string. Unlike getPayTypeDisplayName, bank methods are never replaced by the
     * BANK_APPLE name, and member payments get the combined label rather than the first-level
     * name.
     */
    public static String getPayDisplayName(OrderPay orderPay) {
        if (PatchProxy.isSupport(new Object[]{orderPay}, null, changeQuickRedirect, true, "f7e60d5c602c3d2d40694950dbc33dbf", 4611686018427387904L, new Class[]{OrderPay.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{orderPay}, null, changeQuickRedirect, true, "f7e60d5c602c3d2d40694950dbc33dbf", new Class[]{OrderPay.class}, String.class);
        }
        PosPaymentTO pos = findPayType(orderPay.getPayType());
        if (pos == null) {
            return "";
        }
        if (TextUtils.isEmpty(pos.getFirstLevelName()) && TextUtils.isEmpty(pos.getSecondLevelName())) {
            return pos.getName();
        } else if (isCashierPayment(pos) || isGroupPayment(pos)) {
            return pos.getFirstLevelName();
        } else {
            if (isCustomPayment(pos) || isChargePayment(pos) || isFrontDeskPayment(pos) || isVoucherPayment(pos)) {
                return pos.getSecondLevelName();
            }
            // While the record's status equals PAYING, scan and bank payments show only the
            // first-level name; once the status moves on they fall to the combined label below.
            if (orderPay.getStatus() == OrderPayStatusEnum.PAYING.getStatus().intValue() && (isScanPayment(pos) || isBankPayment(pos))) {
                return pos.getFirstLevelName();
            }
            // Scan, member and bank entries, and every entry matched by no test above, all end
            // with the same combined first- and second-level label.
            if (isScanPayment(pos) || isMemberPayment(pos) || isBankPayment(pos)) {
                return AppUtils.getString(R.string.nw_checkout_pay_name, pos.getFirstLevelName(), pos.getSecondLevelName());
            }
            return AppUtils.getString(R.string.nw_checkout_pay_name, pos.getFirstLevelName(), pos.getSecondLevelName());
        }
    }

    // a flag counts as set only when its value is 1
    private static Boolean isFlagOn(Integer value) {
        // Each caller unwraps the boxed result with booleanValue(); a null input maps to FALSE
        // rather than a null result, so that unwrap cannot fail.
        if (PatchProxy.isSupport(new Object[]{value}, null, changeQuickRedirect, true, "4e9b18c9d3d5c70c1d2c56019f088d0e", 4611686018427387904L, new Class[]{Integer.class}, Boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{value}, null, changeQuickRedirect, true, "4e9b18c9d3d5c70c1d2c56019f088d0e", new Class[]{Integer.class}, Boolean.class);
        } else if (value == null) {
            return Boolean.FALSE;
        } else {
            return Boolean.valueOf(value.intValue() == 1);
        }
    }
}
