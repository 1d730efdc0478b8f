/*
 * Handles the all-areas result for clearSelection. It keeps only areas whose manual record type is
 * NORMAL and gives them to the presenter's view through setAreas. Unlike
 * TableAndAreaInfoSubscriber, it keeps the area with id -2. On failure it logs, dismisses loading
 * and shows the server message.
 */
package com.sankuai.ng.presenter.tableselectpresenter;

import com.annimon.stream.Stream;
import com.sankuai.ng.business.table.common.bean.AreaVO;
import com.sankuai.ng.business.table.common.bean.TableTO;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.sjst.rms.ls.table.common.SpecialTypeEnum;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

class TableInfoSubscriber extends ApiObserver<List<AreaVO>> {
    private static final String TAG = "SelectTablePresenterImpl";

    final TableSelectPresenterImpl presenter;

    TableInfoSubscriber(TableSelectPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(List<AreaVO> areaVOS) {
        handleLoadTableInfo(areaVOS);
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    public void handleLoadTableInfo(List<AreaVO> areaVOS) {
        // The area count is logged after filtering, so it counts only NORMAL areas.
        List<AreaVO> areas = Stream.of(areaVOS).filter(TableInfoSubscriber::isNormalRecordArea).toList();
        Logger2.info(TAG, "{method = loadTableInfo} areaVOS = " + areas.size());
        presenter.getView().dismissLoading();
        List<TableTO> allTables = new ArrayList<>();
        for (AreaVO areaVO : areas) {
            allTables.addAll(areaVO.getTableTOList());
        }
        ((TableSelectContract.TableSelectPresenter) presenter.getView()).setAreas(areas);
    }
    /**
     * The same test as TableAndAreaInfoSubscriber: any manual record type other than NORMAL,
     * including null, is dropped.
     */
    static boolean isNormalRecordArea(AreaVO areaVO) { return areaVO.getManualRecordType() == SpecialTypeEnum.NORMAL; }

    @Override
    public void onFailure(ApiException ex) {
        Logger2.error(TAG, "{method = loadTableInfo} ex= " + ex.getErrorMsg());
        presenter.getView().dismissLoading();
        presenter.getView().handleError(ex.getErrorMsg());
    }
}
