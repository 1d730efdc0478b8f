/*
 * Produces the items for one subcategory: a header item carrying the subcategory, and the goods
 * queried by its category id with queryParam, each stamped with the subcategory as display
 * category. CategoryGoodsBuilder uses buildSources, which returns the header and the goods as two
 * separate sources, for its combined list. It uses loadSortedGoods, which returns only the
 * rank-ordered goods and leaves the header to the caller. Create through create and set the
 * options before building, because the query reads the fields when it runs.
 */
package com.sankuai.ng.business.goods.model.builder;

import com.sankuai.ng.business.goods.common.bean.GoodsItemVO;
import com.sankuai.ng.business.goods.common.bean.GoodsVO;
import com.sankuai.ng.business.goods.common.bean.SubCategoryVO;
import com.sankuai.ng.business.goods.common.param.SkuQueryParam;
import com.sankuai.ng.business.goods.model.repository.GoodsMenuRepository;
import com.sankuai.ng.commonutils.CollectionUtils3;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * @description: 二级分类数据的构建
 * build后有两种数据：1,二级分类数据 2，商品数据
 */
public final class SubCategoryGoodsBuilder extends BaseGoodsBuilder {

    /**
     * Set only by create. Its category id drives the goods query and becomes each goods' display
     * category.
     */
    private SubCategoryVO subCategory;
    /**
     * Goods filter, taken from the parent builder's filterParam.
     */
    private SkuQueryParam queryParam;

    private SubCategoryGoodsBuilder() {
    }

    /**
     * 创建列表项Observable列表
     */
    public List<Observable<List<GoodsItemVO>>> buildSources() {
        // Always two sources in fixed order, header first and then goods, even when the
        // subcategory has no goods.
        List<Observable<List<GoodsItemVO>>> sources = new ArrayList<>();
        //二级分类数据
        sources.add(buildSubCategoryItem());
        //其下商品列表
        sources.add(loadGoods());
        return sources;
    }

    public static SubCategoryGoodsBuilder create(SubCategoryVO category) {
        SubCategoryGoodsBuilder builder = new SubCategoryGoodsBuilder();
        builder.subCategory = category;
        return builder;
    }


    /**
     * 构建子分类数据
     */
    private Observable<List<GoodsItemVO>> buildSubCategoryItem() {
        List<GoodsItemVO> childCategoryList = new ArrayList<>();

        GoodsItemVO goodsItemV0 = new GoodsItemVO();
        goodsItemV0.setSubCategory(subCategory);
        childCategoryList.add(goodsItemV0);
        // Emits a one-element list once, with no repository call.
        return Observable.just(childCategoryList);
    }

    /**
     * 获取子分类下的商品列表
     */
    private Observable<List<GoodsItemVO>> loadGoods() {
        // Empty or null results become a new empty list, so the goods source never emits null.
        return GoodsMenuRepository.getInstance().getGoodsByCategory(subCategory.getCategoryId(), queryParam)
                .map(new Function<List<GoodsVO>, List<GoodsItemVO>>() {
                    @Override
                    public List<GoodsItemVO> apply(List<GoodsVO> goodsVOS) throws Exception {
                        if (CollectionUtils3.isEmpty(goodsVOS)) {
                            return new ArrayList<>();
                        } else {
                            // Orders with sortGoods, whereas loadSortedGoods uses rank sorting.
                            sortGoods(goodsVOS);
                            List<GoodsItemVO> goodsList = new ArrayList<>();
                            for (GoodsVO goodsVO : goodsVOS) {
                                // The display category id ties each goods to this subcategory for
                                // card binding in PadPostBuilder.
                                goodsVO.setDisplayCategoryId(subCategory.getCategoryId());
                                GoodsItemVO goodsItemVO = new GoodsItemVO();
                                goodsItemVO.setGoodsVO(goodsVO);
                                goodsList.add(goodsItemVO);
                            }
                            return goodsList;
                        }
                    }
                });
    }
    
    /**
     * 对子分类中的商品按照rank排序
     */
    protected Observable<List<GoodsItemVO>> loadSortedGoods() {
        // The caller mutates the emitted lists by inserting the subcategory header at index 0.
        return GoodsMenuRepository.getInstance().getGoodsByCategory(subCategory.getCategoryId(), queryParam)
                .flatMap(new Function<List<GoodsVO>, ObservableSource<List<GoodsItemVO>>>() {
                    @Override
                    public ObservableSource<List<GoodsItemVO>> apply(final List<GoodsVO> goodsList) throws Exception {
                        Observable<List<GoodsItemVO>> sortedItems;
                        if (CollectionUtils3.isEmpty(goodsList)) {
                            // A new ArrayList keeps the empty case mutable for that insert.
                            sortedItems = Observable.just(new ArrayList<GoodsItemVO>());
                        } else {
                            sortGoodsByRank(goodsList);
                            sortedItems = Flowable.fromIterable(goodsList)
                                    .parallel()
                                    .runOn(Schedulers.io())
                                    .flatMap(new Function<GoodsVO, Publisher<GoodsItemVO>>() {
                                        @Override
                                        public Publisher<GoodsItemVO> apply(GoodsVO goodsVO) throws Exception {
                                            goodsVO.setDisplayCategoryId(subCategory.getCategoryId());
                                            GoodsItemVO goodsItemV0 = new GoodsItemVO();
                                            goodsItemV0.setGoodsVO(goodsVO);
                                            return Flowable.just(goodsItemV0);
                                        }
                                    })
                                    .sequential()
                                    .toSortedList(new Comparator<GoodsItemVO>() {
                                        @Override
                                        public int compare(GoodsItemVO o1, GoodsItemVO o2) {
                                            // Orders by ascending rank with Long.compare, and
                                            // equal ranks keep their order in goodsList.
                                            int byRank = Long.compare(o1.getGoodsVO().getRank(), o2.getGoodsVO().getRank());
                                            if (byRank != 0) {
                                                return byRank;
                                            }
                                            return Integer.compare(goodsList.indexOf(o1.getGoodsVO()), goodsList.indexOf(o2.getGoodsVO()));
                                        }
                                    })
                                    .toObservable();
                        }

                        return sortedItems;
                    }
                });
    }

    /**
     * includeChildren is inherited from BaseGoodsBuilder.
     */
    public SubCategoryGoodsBuilder setIncludeChildren(boolean includeChildren) {
        this.includeChildren = includeChildren;
        return this;
    }

    public SubCategoryGoodsBuilder setQueryParam(SkuQueryParam queryParam) {
        this.queryParam = queryParam;
        return this;
    }
}
