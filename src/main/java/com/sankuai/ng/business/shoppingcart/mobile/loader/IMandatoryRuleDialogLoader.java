/*
 * Contract for a dialog loader that lists mandatory-rule violation messages for a scene and
 * reports the user's answer as a Single<Boolean>, which MandatoryRuleHelper consumes.
 */
package com.sankuai.ng.business.shoppingcart.mobile.loader;

import io.reactivex.Single;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public interface IMandatoryRuleDialogLoader extends IDialogLoader {


    /**
     * 展示操作规则弹窗
     *
     * @param errorMessages 错误信息列表
     */
    Single<Boolean> showRuleDialog(@Scene int sceneType, List<String> errorMessages);

    @Retention(RetentionPolicy.SOURCE)
    @interface Scene {
    }
}
