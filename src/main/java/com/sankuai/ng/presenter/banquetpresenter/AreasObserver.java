/*
 * Receives the area list for banquet table selection. It keeps only areas with the NORMAL manual
 * record type, drops the area with id -2, and then shows the rest. Loading is dismissed on both
 * success and failure, and error messages are shown through the presenter's view.
 */
package com.sankuai.ng.presenter.banquetpresenter;

import com.annimon.stream.Stream;
import com.sankuai.ng.business.table.common.bean.AreaVO;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.sjst.rms.ls.table.common.SpecialTypeEnum;

import io.reactivex.disposables.Disposable;

import java.util.Iterator;
import java.util.List;

class AreasObserver extends ApiObserver<List<AreaVO>> {

    final BanquetSelectTablePresenterImpl presenter;

    AreasObserver(BanquetSelectTablePresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(List<AreaVO> areaVOS) {
        // isNormal is the predicate passed to the stream chain, so the logged size counts only
        // NORMAL areas, before the -2 removal.
        List<AreaVO> areaList = Stream.of(areaVOS).filter(AreasObserver::isNormal).toList();
        Logger2.info("BanquetSelectTablePresenterImpl", "{method = loadTableAndAreaInfo} areaVOS = " + areaList.size());
        presenter.getView().dismissLoading();
        // 去掉 id 为 -2 的区域
        Iterator<AreaVO> it = areaList.iterator();
        // Removal goes through the iterator so the list can be changed while it is being walked
        // without a concurrent modification error.
        while (it.hasNext()) {
            if (it.next().getId() == -2) {
                it.remove();
            }
        }
        presenter.getView().showAreas(areaList);
    }

    static boolean isNormal(AreaVO areaVO) {
        return areaVO.getManualRecordType() == SpecialTypeEnum.NORMAL;
    }

    @Override
    public void onApiError(ApiException ex) {
        presenter.getView().dismissLoading();
        Logger2.error("BanquetSelectTablePresenterImpl", "{method = loadTableAndAreaInfo} ex= " + ex.getErrorMsg());
        presenter.getView().showMessage(ex.getErrorMsg());

    }
}
