/*
 * 结账模块数据绑定的变量 id（绑定类的 setVariable / notifyPropertyChanged 用）：_all 为 0，
 * 其余按变量名字母序编号，同生成的 BR。dialog、fragment 的编号在树中没有出处，是选定的。
 */
package com.sankuai.ng.checkout;

public final class BindingVariables {

    public static final int _all = 0;

    public static final int dialog = 1;

    public static final int fragment = 2;

    private BindingVariables() {
    }
}
