/*
 * Resolves one bind result for BindDeviceProcessor. A result with a device id passes through
 * unchanged. Otherwise the user is asked through the processor's loginView whether to force the
 * bind, and ForceBindAdapter routes the answer back to handleForceBindChoice.
 */
package com.sankuai.ng.account.waiter.login.processor;

import com.sankuai.ng.account.waiter.monitor.AccountAction;
import com.sankuai.ng.account.waiter.monitor.AccountMonitor;
import com.sankuai.ng.account.waiter.to.BindDeviceResultTO;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.StringUtils2;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

class ForceBindFunction implements Function<BindDeviceResultTO, ObservableSource<BindDeviceResultTO>> {

    final BindDeviceProcessor processor;

    ForceBindFunction(BindDeviceProcessor processor) {
        this.processor = processor;
    }

    @Override
    public ObservableSource<BindDeviceResultTO> apply(BindDeviceResultTO result) throws Exception {
        // A nonzero deviceId means the bind has finished, so no dialog is shown.
        if (result.deviceId != 0) {
            return Observable.just(result);
        }

        // An empty title or message from the prompt falls back to fixed default text.
        String title = StringUtils2.isEmpty(result.forceBindTitle) ? "强制绑定" : result.forceBindTitle;
        String msg = StringUtils2.isEmpty(result.forceBindMsg) ? "绑定失败，系统出现故障" : result.forceBindMsg;

        // The listener is told the dialog is being shown before showForceBind is called.
        processor.bindListener.onForceBindShown();
        Logger2.info(processor.getProcessorName(), "强制绑定");
        return processor.loginView.showForceBind(title, msg).flatMapObservable(new ForceBindAdapter(this));
    }

    ObservableSource<BindDeviceResultTO> handleForceBindChoice(Boolean isSure) throws Exception {
        if (isSure) {
            Logger2.info(processor.getProcessorName(), "强制绑定 -> 确定");
            processor.bindListener.onForceBindConfirmed();
            return processor.forceBindPoi();
        } else {
            AccountMonitor.record(AccountAction.FORCE_BIND_POI.cancel());
            Logger2.info(processor.getProcessorName(), "强制绑定 -> 取消");
            // An empty Observable completes without emitting, so the login chain ends quietly with
            // no user and no error.
            return Observable.empty();
        }
    }

}
