/*
 * Handles the all-areas result for refreshTables. It keeps only areas whose manual record type is
 * NORMAL, drops the area with id -2, and hands the rest to the presenter's view through setAreas.
 * On failure it dismisses loading and shows the server's message.
 */
package com.sankuai.ng.presenter.tableselectpresenter;

import com.annimon.stream.Stream;
import com.sankuai.ng.business.table.common.bean.AreaVO;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.sjst.rms.ls.table.common.SpecialTypeEnum;

import io.reactivex.disposables.Disposable;

import java.util.Iterator;
import java.util.List;

class TableAndAreaInfoSubscriber extends ApiObserver<List<AreaVO>> {
    private static final String TAG = "SelectTablePresenterImpl";

    final TableSelectPresenterImpl presenter;

    TableAndAreaInfoSubscriber(TableSelectPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(List<AreaVO> areaVOS) {
        handleLoadTableAndAreaInfo(areaVOS);
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    public void handleLoadTableAndAreaInfo(List<AreaVO> areaVOS) {
        // The filter builds a separate list, and the id -2 removal below works on that list, not
        // on the one passed in.
        List<AreaVO> areas = Stream.of(areaVOS).filter(TableAndAreaInfoSubscriber::isNormalRecordArea).toList();
        Logger2.info(TAG, "{method = loadTableAndAreaInfo} areaVOS = " + areas.size());
        presenter.getView().dismissLoading();
        Iterator<AreaVO> iterator = areas.iterator();
        while (iterator.hasNext()) {
            final AreaVO areaVO = iterator.next();
            if (areaVO.getId() == -2) {
                iterator.remove();
            }
        }
        ((TableSelectContract.TableSelectPresenter) presenter.getView()).setAreas(areas);
    }
    /**
     * Only NORMAL passes. Any other manual record type, including null, is excluded.
     */
    static boolean isNormalRecordArea(AreaVO areaVO) { return areaVO.getManualRecordType() == SpecialTypeEnum.NORMAL; }

    @Override
    public void onFailure(ApiException ex) {
        presenter.getView().dismissLoading();
        Logger2.error(TAG, "{method = loadTableAndAreaInfo} ex= " + ex.getErrorMsg());
        presenter.getView().handleError(ex.getErrorMsg());
    }
}
