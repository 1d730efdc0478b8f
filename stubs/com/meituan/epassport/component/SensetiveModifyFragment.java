/*
 * 替身（stand-in）：旧版登录中心 SDK 的“敏感帐号信息请修改”对话框
 */
package com.meituan.epassport.component;

import com.meituan.epassport.core.basis.SimpleDialogFragment;

public class SensetiveModifyFragment extends SimpleDialogFragment {
}
