/*
 * Dialog result listener that holds a subject and a ResultWrapper. When the dialog delivers the
 * chosen ArrayList, it forwards the subject, the wrapper and the list together to
 * AbstractOrderCommonService.onWeighGoodsSelected.
 */
package com.sankuai.ng.business.shoppingcart.mobile;

import com.sankuai.ng.common.widget.mobile.dialog.ListResultDialog;
import com.sankuai.ng.commonutils.ResultWrapper;

import java.util.ArrayList;

class ArrayListConsumer implements ListResultDialog.OnResultListener {
    private final io.reactivex.subjects.c subject;
    private final ResultWrapper result;

    public ArrayListConsumer(io.reactivex.subjects.c subject, ResultWrapper result) {
        this.subject = subject;
        this.result = result;
    }

    @Override
    public void onResult(ArrayList arrayList) {
        AbstractOrderCommonService.onWeighGoodsSelected(subject, result, arrayList);
    }
}
