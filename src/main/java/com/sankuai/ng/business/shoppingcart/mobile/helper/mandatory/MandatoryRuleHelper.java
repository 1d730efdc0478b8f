/*
 * Runs the mandatory dish rule check for an order and turns its outcome into an integer code. The
 * scene type picks the flags passed to MandatoryDishUtils. The resulting StringSelection goes
 * through MandatoryDialogMapper back into showRuleDialog. The dialog's Boolean answer then goes
 * through MandatoryResultMapper into toResultCode. Codes are 0 when there are no violation
 * messages, 1 when the dialog answers true and 2 when it answers false.
 */
package com.sankuai.ng.business.shoppingcart.mobile.helper.mandatory;

import com.sankuai.ng.business.shoppingcart.mobile.loader.DialogLoaderFactory;
import com.sankuai.ng.business.shoppingcart.mobile.loader.IMandatoryRuleDialogLoader;
import com.sankuai.ng.business.shoppingcart.utils.MandatoryDishUtils;
import com.sankuai.ng.business.shoppingcart.vo.StringSelection;
import com.sankuai.ng.commonutils.RxSchedulers;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

import io.reactivex.Single;
import io.reactivex.SingleSource;

public class MandatoryRuleHelper {

    public static Single<Integer> checkMandatoryRules(Order order, @IMandatoryRuleDialogLoader.Scene int sceneType) {

        return MandatoryDishUtils.buildMandatoryDishObservable(order, toDialogFlags(sceneType))
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .observeOn(RxSchedulers.mainThread())
                .flatMap(new MandatoryDialogMapper(sceneType));
    }

    static SingleSource showRuleDialog(int sceneType, StringSelection selection) throws Exception {
        // With an empty violation list the dialog is skipped and 0 is reported.
        if (CollectionUtils2.isEmpty(selection.getValues())) {
            return Single.just(0);
        } else {
            return DialogLoaderFactory.get(IMandatoryRuleDialogLoader.class)
                    .showRuleDialog(sceneType, selection.getValues())
                    .map(MandatoryResultMapper.INSTANCE);
        }
    }

    static Integer toResultCode(Boolean bool) throws Exception {
        return bool ? 1 : 2;
    }

    // maps the dialog scene to the flags used when collecting mandatory dish rules
    private static int toDialogFlags(int sceneType) {
        // For example, scene 1 gives 8 and scene 3 gives 4, and any value outside 1 to 3 falls
        // back to 1.
        switch (sceneType) {
            case 1:
                return 8;

            case 2:
                return 2;

            case 3:
                return 4;

            default:
                return 1;
        }
    }

    private MandatoryRuleHelper() {
    }
}
