/*
 * 替身（stand-in）：旧版登录中心 SDK 的“弱密码请修改”对话框
 */
package com.meituan.epassport.component;

import com.meituan.epassport.core.basis.SimpleDialogFragment;

public class WeakPasswordFragment extends SimpleDialogFragment {
}
