/*
 * Turns the server's merchant list into one merchant number for MerchantNoCheckProcessor. A
 * missing or empty list fails with GET_POI_LIST_EMPTY, and a single entry is used directly.
 * Several entries are handed to the processor's PoiSelector. The optional LoginListener is told
 * when the manual choice starts and, through SelectedPoiMapper and selectManually, when it ends.
 */
package com.sankuai.ng.account.waiter.login.processor;

import com.sankuai.ng.account.waiter.monitor.AccountAction;
import com.sankuai.ng.account.waiter.monitor.AccountMonitor;
import com.sankuai.ng.account.waiter.solution.AccountException;
import com.sankuai.ng.account.waiter.solution.AccountExceptionFactory;
import com.sankuai.ng.account.waiter.solution.ExceptionCodeEnum;
import com.sankuai.ng.account.waiter.to.PoiListTo;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.CollectionUtils2;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

class PoiListSelector implements Function<PoiListTo, ObservableSource<String>> {
    final MerchantNoCheckProcessor processor;

    PoiListSelector(MerchantNoCheckProcessor processor) {
        this.processor = processor;
    }

    @Override
    public ObservableSource<String> apply(PoiListTo to) throws Exception {
       return selectMerchantNo(to);
    }

    public ObservableSource<String> selectMerchantNo(final PoiListTo to) throws Exception {

        if (to == null || CollectionUtils2.isEmpty(to.pois)) {
            Logger2.log(processor.getProcessorName(),"获取门店列表为空");
            AccountException accountError = AccountExceptionFactory.create(null ,ExceptionCodeEnum.GET_POI_LIST_EMPTY);
            AccountMonitor.fail(AccountAction.GET_POI_LIST, accountError);
            return Observable.error(accountError);
        }

        List<PoiListTo.Merchant> pois = to.pois;

        Logger2.log(processor.getProcessorName(),"获取门店列表：" + pois);
        // Reported as soon as the list is non-empty, before any choice is made, with pois.size()
        // put under "pois".
        AccountMonitor.success(AccountAction.GET_POI_LIST.put("pois", pois.size() ));

        // With exactly one merchant no callbacks are made and the selector is not used.
        if (pois.size() == 1) {
            return Observable.just(pois.get(0).merchantNo);
        }

        // 选择门店
        if (processor.poiCallback != null) {
            // With, say, three merchants, the listener is told selection is starting before the
            // selector is asked.
            processor.poiCallback.onSelectPoiStart();
        }

        return processor.poiSelector.selectPoi(pois).map(new SelectedPoiMapper(this)).toObservable();
    }


    /**
     * Called with the chosen value; it signals the end of selection and returns the number
     * unchanged.
     */
    String selectManually(String poi) throws Exception {
        Logger2.log("手动选择门店： " + poi);
        if (processor.poiCallback != null) {
            processor.poiCallback.onSelectPoiEnd();
        }
        return poi;
    }
}
