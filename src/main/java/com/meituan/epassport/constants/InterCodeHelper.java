/*
 * Maps between display strings and numeric country calling codes for the phone-login picker,
 * defaulting to 86. The name and code arrays and the popup items are loaded from string resources
 * when the class initializes, so resources must be readable by then. getDefaultInterCode chains
 * getCurrentInterCodeName, getInterCodeName and parseInterCode to turn the configured locale into
 * a number.
 */
package com.meituan.epassport.constants;

import android.text.TextUtils;

import com.meituan.epassport.utils.ResourceUtils;
import com.meituan.epassport.widgets.popupListWindow.PopupListAdapter;
import com.sankuai.erp.rms.waiter.pad.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 支持国际码，默认大陆（+86）
 */
public class InterCodeHelper {

    public static String interCodeKey = "inter_code";
    public static String phoneNumKey = "phone_num";
    public static String accountBindedKey = "current_account_already_binded";
    public static String subAccountIdKey = "subAcc_Id";
    public static final int STATUS_YES = 1;
    public static final int STATUS_NO = 0;

    /**
     * Returned by parseInterCode whenever its input cannot be parsed.
     */
    private static int defaultInterCode = 86;

    /**
     * interCodeNames and interCodeCodes are parallel arrays: in getCurrentInterCodeName, index i
     * of the code array selects the name at index i.
     */
    public static String[] interCodeNames = {
            ResourceUtils.getString(R.string.epassport_phone_inter_code_zh),
            ResourceUtils.getString(R.string.epassport_phone_inter_code_zh_sg),
            ResourceUtils.getString(R.string.epassport_phone_inter_code_zh_hk),
            ResourceUtils.getString(R.string.epassport_phone_inter_code_zh_mo)
    };
    public static String[] interCodeCodes = {
            ResourceUtils.getString(R.string.epassport_phone_inter_code_zh_code),
            ResourceUtils.getString(R.string.epassport_phone_inter_code_zh_sg_code),
            ResourceUtils.getString(R.string.epassport_phone_inter_code_zh_hk_code),
            ResourceUtils.getString(R.string.epassport_phone_inter_code_zh_mo_code)
    };
    public static List<PopupListAdapter.ItemModel<Integer>> interCodeItems = new ArrayList<>();

    /**
     * 弹层用的国际码列表
     */
    static {

        // Each item pairs a name string and a code string with its numeric code as the item value.
        interCodeItems.add(new PopupListAdapter.ItemModel<Integer>(
                ResourceUtils.getString(R.string.epassport_phone_inter_code_zh),
                ResourceUtils.getString(R.string.epassport_phone_inter_code_zh_code), 86));
        interCodeItems.add(new PopupListAdapter.ItemModel<Integer>(
                ResourceUtils.getString(R.string.epassport_phone_inter_code_zh_sg),
                ResourceUtils.getString(R.string.epassport_phone_inter_code_zh_sg_code), 65));
        interCodeItems.add(new PopupListAdapter.ItemModel<Integer>(
                ResourceUtils.getString(R.string.epassport_phone_inter_code_zh_hk),
                ResourceUtils.getString(R.string.epassport_phone_inter_code_zh_hk_code), 852));
        interCodeItems.add(new PopupListAdapter.ItemModel<Integer>(
                ResourceUtils.getString(R.string.epassport_phone_inter_code_zh_mo),
                ResourceUtils.getString(R.string.epassport_phone_inter_code_zh_mo_code), 853));

    }

    /**
     * 获取interCodeName
     */
    public static String getInterCodeName(String interCodeNameInfo) {
        String interCodeName;

        if (TextUtils.isEmpty(interCodeNameInfo)) {
            interCodeName = ResourceUtils.getString(R.string.epassport_phone_inter_code_default);
        } else {
            // Keeps the text before the first "(" only when at least two characters come before
            // it. No parenthesis (-1), or one at index 0 or 1, gives the default resource string.
            // Example: "+12(Name)" gives "+12".
            int founded = interCodeNameInfo.indexOf("(");
            if (founded <= 1) {
                interCodeName = ResourceUtils.getString(R.string.epassport_phone_inter_code_default);
            } else {
                interCodeName = interCodeNameInfo.substring(0, founded);
            }

        }
        return interCodeName;
    }

    /**
     * int转换原始interCode
     */
    public static int parseInterCode(String interCodeInfo) {

        int interCode;

        try {
            // Only a form like "+12(Name)", or the same with full-width parentheses, is cut to its
            // prefix; any other text is parsed as it is. Integer.valueOf accepts the leading "+",
            // so "+12" gives 12. Null or non-numeric input lands in the catch and returns 86.
            if (interCodeInfo.matches("[+][0-9]+[(（].+[)）]")) {
                interCodeInfo = getInterCodeName(interCodeInfo.replace('（', '('));
            }
            interCode = Integer.valueOf(interCodeInfo);
        } catch (Throwable e) {
            interCode = defaultInterCode;
        }

        return interCode;
    }

    /**
     * 获取默认区号
     */
    public static int getDefaultInterCode() {
        return parseInterCode(getInterCodeName(getCurrentInterCodeName()));
    }

    /**
     * 获取当前国家码名称
     */
    public static String getCurrentInterCodeName() {
        // Prefers interCodeEnv, then languageEnv, then the first entry of interCodeCodes. An env
        // value that is not in interCodeCodes maps to index 0, so the first name is the fallback.
        String current = (AccountGlobal.INSTANCE.getAccountParams() != null && !TextUtils.isEmpty(AccountGlobal.INSTANCE.getAccountParams().getInterCodeEnv())
                ? AccountGlobal.INSTANCE.getAccountParams().getInterCodeEnv() :
                (AccountGlobal.INSTANCE.getAccountParams() != null && !TextUtils.isEmpty(AccountGlobal.INSTANCE.getAccountParams().getLanguageEnv())
                        ? AccountGlobal.INSTANCE.getAccountParams().getLanguageEnv() : InterCodeHelper.interCodeCodes[0]));
        int position = Arrays.asList(InterCodeHelper.interCodeCodes).indexOf(current);  //国家代码在资源文件中的索引
        position = position == -1 ? 0 : position;
        return InterCodeHelper.interCodeNames[position];
    }
}
