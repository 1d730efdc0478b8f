/*
 * Looks up the banquet meal standard for a meal code and shows its amount as formatted money. A
 * loading indicator stays up for the duration of the request. Failures dismiss the indicator and
 * show the error message as a toast.
 */
package com.sankuai.ng.presenter.banquetpresenter;

import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.mvp.BasePresenter;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.common.network.rx.ApiObserver;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.commonutils.Schedulers;
import com.sankuai.ng.tablemodel.TableDataSource;
import com.sankuai.ng.tablemodel.model.TableModelImpl;
import com.sankuai.sjst.rms.ls.reservation.to.ReservationBnquetMealStandardTO;

import io.reactivex.disposables.Disposable;

public class BanquetEditTablePresenterImpl extends BasePresenter<BanquetEditTableContract.View> implements BanquetEditTableContract.Presenter {
    private static final String TAG = "BanquetEditTablePresenterImpl";

    private TableDataSource tableModel = TableModelImpl.INSTANCE;

    @Override
    public void queryBanquetMealMoney(String mealCode){
        getView().showLoading();
        tableModel.queryBanquetMealStandard(mealCode)
                .observeOn(Schedulers.mainThread())
                .subscribe(new ApiObserver<ReservationBnquetMealStandardTO>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ReservationBnquetMealStandardTO reservationBnquetMealStandardTO) {
                Logger2.info(TAG, "{method = queryBanquetMealMoney --> onNext 餐标 = }" + reservationBnquetMealStandardTO);
                // Loading is dismissed before the null check, so the spinner clears even when no
                // standard comes back.
                getView().dismissLoading();
                // The empty string is the fallback shown when the response carries no meal
                // standard.
                String mealMoney = "";
                if (reservationBnquetMealStandardTO!=null){
                    // The amount is formatted with MoneyUtils only when a standard object is
                    // present.
                    mealMoney = MoneyUtils.format(reservationBnquetMealStandardTO.amount);
                }
                getView().showMealMoney(mealMoney);
            }

            @Override
            public void onApiError(ApiException ex) {
                // Every error path dismisses loading first, so the view never stays in the loading
                // state.
                getView().dismissLoading();
                Logger2.error(TAG, "{method = queryBanquetMealMoney --> onError = }" + ex.getErrorMsg());
                getView().showToast(ex.getErrorMsg());
            }
        });
    }
}
