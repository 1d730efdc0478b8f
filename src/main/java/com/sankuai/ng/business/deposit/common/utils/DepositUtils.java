/*
 * Static helpers for deposit screens. They mask phone and ID-card text, choose and rewrite the
 * deposit wording by purpose, join and filter deposit ids, count failed bind operations, assemble
 * a receipt string and check deposit permissions. replaceDepositName is the core rule behind
 * getDepositNameOrDefault, buildReceiptText and every label getter, so changing it changes all of
 * their output. The class keeps no state, and the methods can be called in any order.
 */
package com.sankuai.ng.business.deposit.common.utils;

import com.sankuai.ng.business.deposit.common.constants.DepositName;
import com.sankuai.ng.business.deposit.common.constants.DepositPurpose;
import com.sankuai.ng.business.deposit.common.net.bean.DepositBaseTO;
import com.sankuai.ng.business.deposit.common.net.bean.DepositBindOperationTO;
import com.sankuai.ng.business.handover.api.HandoverService;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.permission.AuthResult;
import com.sankuai.ng.permission.PermissionChecker2;
import com.sankuai.ng.permission.Permissions;

import io.reactivex.ai;
import io.reactivex.ao;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.util.TextUtils;

/**
 * 定金通用工具
 */

public final class DepositUtils {

    /**
     * The private constructor and the final class keep this a holder of static methods only.
     */
    private DepositUtils() {
    }

    public static void scheduleTask(Runnable task) {
        // The value returned by scheduleDirect is dropped, so a caller cannot cancel or await the
        // task through this method.
        Schedulers.defaultScheduler().scheduleDirect(task);
    }

    public static String maskPhone(String phone) {
        if (StringUtils2.isEmpty(phone)) {
            return "";
        }

        // Only inputs longer than four characters that do not contain the mask literal are
        // rewritten; shorter or matching inputs come back unchanged.
        int len = phone.length();
        if (len > 4 && !phone.contains("")) {
            int maskLen = 4;
            int remainLen = len - maskLen;
            // The four masked positions are centred. For an 11-character number, remainLen is 7
            // and headLen is 3, so characters 0 to 2 are kept, the literal is appended four times,
            // and the text from index 7 on keeps the last four.
            int headLen = remainLen / 2;
            StringBuilder phoneBuilder = new StringBuilder();
            phoneBuilder.append(phone.substring(0, headLen));
            for (int i = maskLen; i > 0; i--) {
                phoneBuilder.append("");
            }
            phoneBuilder.append(phone.substring(headLen + maskLen));

            phone = phoneBuilder.toString();
        }

        return phone;
    }

    public static String maskIdCard(String idCard) {
        if (StringUtils2.isEmpty(idCard)) {
            return "";
        }

        int len = idCard.length();
        if (len > 6 && !idCard.contains("")) {
            int maskLen = 6;
            int remainLen = len - maskLen;
            // Same centring as maskPhone with a six-position mask. For 18 characters, remainLen is
            // 12 and headLen is 6, so the first six and the last six characters survive.
            int headLen = remainLen / 2;
            StringBuilder cardBuilder = new StringBuilder();
            cardBuilder.append(idCard.substring(0, headLen));
            for (int i = maskLen; i > 0; i--) {
                cardBuilder.append("");
            }
            cardBuilder.append(idCard.substring(headLen + maskLen));

            idCard = cardBuilder.toString();
        }

        return idCard;
    }

    public static String getDepositName(DepositPurpose depositPurpose) {
        return getDepositName(depositPurpose, "");
    }

    public static String getDepositName(DepositPurpose depositPurpose, String name) {
        String result;
        // A null purpose and an unknown name both fall back to BOOK_NAME. Banquet reservations
        // always get ORDER_NAME, whatever name is passed.
        if (depositPurpose == null) {
            result = DepositName.BOOK_NAME.getName();
        } else if (DepositPurpose.BANQUET_RESERVATION.equals(depositPurpose)) {
            result = DepositName.ORDER_NAME.getName();
        } else {
            DepositName depositNameEnum = DepositName.fromName(name);
            if (depositNameEnum != null) {
                result = depositNameEnum.getName();
            } else {
                result = DepositName.BOOK_NAME.getName();
            }
        }
        return result;
    }

    public static String getDepositNameOrDefault(DepositPurpose depositPurpose, String name) {
        return replaceDepositName(depositPurpose, name, "");
    }

    public static String replaceDepositName(DepositPurpose depositPurpose, String input, String defaultName) {
        String result = input;
        // An empty input is returned as it was passed, which may be null.
        if (StringUtils2.isEmpty(input)) {
            return result;
        }
        // BOOK_NAME becomes ORDER_NAME only when the purpose is a banquet and the input contains
        // the book wording. replaceAll reads its first argument as a regular expression.
        if (DepositPurpose.BANQUET_RESERVATION.equals(depositPurpose) && input.contains(DepositName.BOOK_NAME.getName())) {
            result = input.replaceAll(DepositName.BOOK_NAME.getName(), DepositName.ORDER_NAME.getName());
        } else {
            // In every other case, including a banquet whose input lacks the book wording, the
            // book wording is replaced only when defaultName is one of the two known names;
            // otherwise the input is returned untouched.
            if (!TextUtils.isEmpty(defaultName)) {
                if (defaultName.equals(DepositName.BOOK_NAME.getName()) || defaultName.equals(DepositName.ORDER_NAME.getName())) {
                    result = input.replaceAll(DepositName.BOOK_NAME.getName(), defaultName);
                }
            }
        }
        return result;
    }

    // 拼接非空且非0的id，并去掉末尾的分隔符
    public static String joinIds(List<Long> ids) {
        if (CollectionUtils2.isEmpty(ids)) {
            return "";
        } else {
            StringBuilder sb = new StringBuilder();
            for (Long id : ids) {
                // Null and zero ids are skipped. Each kept id is followed by the separator, and
                // the trailing one is cut below.
                if (id != null && id != 0) {
                    sb.append(id).append("");
                }
            }
            String result = sb.toString();
            if (result.endsWith("")) {
                // substring removes exactly one character, matching a one-character separator.
                result = result.substring(0, result.length() - 1);
            }
            return result;
        }
    }

    public static String buildReceiptText(DepositPurpose purpose, DepositBaseTO to) {
        if (to == null) {
            return "";
        }

        StringBuilder builder = new StringBuilder();

        // The receipt segments are appended in a fixed order: display name, formatted rest amount,
        // customer name, masked mobile, paper number as stored, display name again, then the
        // encoded deposit number. Any empty field gets its placeholder literal instead.
        builder.append(replaceDepositName(purpose, "", to.getDisplayName()));
        builder.append(MoneyUtils.formatAmount(to.getRestAmount()));
        builder.append("");

        if (StringUtils2.isEmpty(to.getCustomerName())) {
            builder.append("");
        } else {
            builder.append(to.getCustomerName());
        }
        builder.append("");

        if (StringUtils2.isEmpty(to.getCustomerMobile())) {
            builder.append("");
        } else {
            builder.append(maskPhone(to.getCustomerMobile()));
        }
        builder.append("");

        if (StringUtils2.isEmpty(to.getPaperNo())) {
            builder.append("");
        } else {
            builder.append(to.getPaperNo());
        }
        builder.append(replaceDepositName(purpose, "", to.getDisplayName()));

        if (StringUtils2.isEmpty(to.getEncodeDepositNo())) {
            builder.append("");
        } else {
            builder.append(to.getEncodeDepositNo());
        }

        return builder.toString();
    }

    public static int countBindErrors(List<DepositBindOperationTO> opList) {
        int errors = 0;
        if (CollectionUtils2.isEmpty(opList)) {
            return errors;
        }

        // A null operation, a null code and any non-zero code each count as one error; only code 0
        // counts as success. For example, codes [0, null, 5] give 2.
        for (DepositBindOperationTO op : opList) {
            if (op == null) {
                errors++;
            } else if (op.getCode() == null) {
                errors++;
            } else if (op.getCode() != 0) {
                errors++;
            }
        }
        return errors;
    }

    public static List<Long> collectValidIds(List<DepositBaseTO> cacheList) {
        if (CollectionUtils2.isEmpty(cacheList)) {
            // Even for empty input a fresh mutable list is returned, so callers can add to the
            // result.
            return new ArrayList<>();
        }

        List<Long> valids = new ArrayList<>();
        for (DepositBaseTO to : cacheList) {
            // getDepositId yields null for a null element, so null elements are skipped just like
            // ids that are null or zero.
            Long depositId = getDepositId(to);
            if (depositId != null && depositId != 0) {
                valids.add(depositId);
            }
        }
        return valids;
    }

    public static Long getDepositId(DepositBaseTO to) {
        return to == null ? null : to.getId();
    }

    /**
     * 订金功能权限校验
     * 先判断是否上班，再校验商家权限
     * @param deposit 定金权限
     * @return AuthResult
     */
    public static ai<AuthResult> checkDepositPermission(Permissions.Deposit deposit) {
        // The permission check is chained after the shift query. When the user is off shift, the
        // check is skipped and an AuthResult with a null first argument and false is produced
        // instead.
        return ServiceLocator.getService(HandoverService.class).isOnShift().b(new Function<Boolean, ao<AuthResult>>() {
            @Override
            public ao<AuthResult> apply(Boolean isWorkShift) throws Exception {
                // Passing Schedulers.defaultScheduler() to a ties the check to the same scheduler
                // that queryDepositPermission uses.
                return isWorkShift ? PermissionChecker2.of(deposit).check().a(Schedulers.defaultScheduler()) : ai.a(new AuthResult(null, false));
            }
        });
    }

    public static ai<AuthResult> queryDepositPermission(Permissions.Deposit deposit) {
        // Same check as checkDepositPermission, but without the on-shift gate, so it can run for a
        // user who is off shift.
        return PermissionChecker2.of(deposit).check().a(Schedulers.defaultScheduler());
    }

    public static String getDepositNameDefault(DepositPurpose purpose) {
        // Every label getter below passes a fixed input and default to replaceDepositName, so the
        // purpose decides whether banquet wording replaces the book wording.
        return replaceDepositName(purpose, "", "");
    }

    public static String getDepositLabel1(DepositPurpose purpose) {
        return replaceDepositName(purpose, "", "");
    }

    public static String getDepositLabel2(DepositPurpose purpose) {
        return replaceDepositName(purpose, "", "");
    }

    public static String getDepositLabel3(DepositPurpose purpose) {
        return replaceDepositName(purpose, "", "");
    }

    public static String getDepositLabel4(DepositPurpose purpose) {
        return replaceDepositName(purpose, "", "");
    }

    public static String getDepositLabel5(DepositPurpose purpose) {
        return replaceDepositName(purpose, "", "");
    }

    public static String getDepositLabel6(DepositPurpose purpose) {
        return replaceDepositName(purpose, "", "");
    }

    public static String getDepositLabel7(DepositPurpose purpose) {
        return replaceDepositName(purpose, "", "");
    }

    public static String getDepositLabel8(DepositPurpose purpose) {
        return replaceDepositName(purpose, "", "");
    }

    public static String getDepositLabel9(DepositPurpose purpose) {
        return replaceDepositName(purpose, "", "");
    }

    /**
     * This getter takes no input and keeps no state; it returns the same literal each time.
     */
    public static String getEmptyString() {
        return "";
    }

    public static String getEmptyString2() {
        return "";
    }

    /**
     * It follows the same delegation as getDepositLabel1 to getDepositLabel9, so it reacts to the
     * banquet purpose in the same way.
     */
    public static String getDepositLabel10(DepositPurpose purpose) {
        return replaceDepositName(purpose, "", "");
    }

    public static String getDepositLabel11(DepositPurpose purpose) {
        return replaceDepositName(purpose, "", "");
    }

    public static String getEmptyString3() {
        return "";
    }

}
