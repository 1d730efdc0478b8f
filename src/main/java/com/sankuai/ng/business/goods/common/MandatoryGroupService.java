/*
 * Declares mandatory-group handling: groups are listed for an int type at a CurrentClock moment,
 * optionally narrowed by BusinessType, or searched with a non-null SkuQueryParam. Adding and
 * removing a group, and attaching a MandatoryDishesConfig to an id, are synchronous calls that
 * each return a boolean.
 */
package com.sankuai.ng.business.goods.common;

import com.sankuai.ng.business.deal.host.common.constants.BusinessType;
import com.sankuai.ng.business.goods.common.bean.CurrentClock;
import com.sankuai.ng.business.goods.common.bean.MandatoryGroupVO;
import com.sankuai.ng.business.goods.common.param.SkuQueryParam;
import com.sankuai.ng.config.sdk.mandatoryDishes.MandatoryDishesConfig;

import io.reactivex.annotations.NonNull;
import io.reactivex.Observable;

import java.util.List;

public interface MandatoryGroupService {

    Observable<List<MandatoryGroupVO>> getMandatoryGroups(int type, CurrentClock currentClock);

    Observable<List<MandatoryGroupVO>> getMandatoryGroupsByBusinessType(int type, CurrentClock currentClock, BusinessType businessType);

    Observable<List<MandatoryGroupVO>> searchMandatoryGroups(@NonNull SkuQueryParam param);

    boolean addMandatoryGroup(MandatoryGroupVO mandatoryGroupVO);

    boolean setMandatoryDishes(MandatoryDishesConfig config, long id);

    boolean removeMandatoryGroup(MandatoryGroupVO mandatoryGroupVO);
}
