/*
 * Builds the reactive item list for one top-level category: a header item carrying the main
 * category, followed either by the goods assigned directly to it or, for each subcategory, a
 * subcategory header and that subcategory's goods. Both public loaders first query the
 * subcategories with queryParam and then query goods with filterParam. Per-subcategory work goes
 * to SubCategoryGoodsBuilder, with the same includeChildren flag and filter. loadGoods hands
 * separate ordered sources to RxGoodsUtils.combineGoodsLists, while loadSubCategoryGoods merges,
 * reorders by subcategory rank and flattens everything into one list itself. Configure through
 * create and the setters before calling a loader, because the fields are read while the pipelines
 * run.
 */
package com.sankuai.ng.business.goods.model.builder;

import com.sankuai.ng.business.goods.common.bean.GoodsItemVO;
import com.sankuai.ng.business.goods.common.bean.GoodsVO;
import com.sankuai.ng.business.goods.common.bean.MainCategoryVO;
import com.sankuai.ng.business.goods.common.bean.SubCategoryVO;
import com.sankuai.ng.business.goods.common.param.CategoryParam;
import com.sankuai.ng.business.goods.common.param.SkuQueryParam;
import com.sankuai.ng.business.goods.model.repository.GoodsCategoryRepository;
import com.sankuai.ng.business.goods.model.repository.GoodsMenuRepository;
import com.sankuai.ng.business.goods.model.utils.RxGoodsUtils;
import com.sankuai.ng.commonutils.CollectionUtils3;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * @description: 分类数据的构建
 * build后有三种数据：1,主分类 2，二级分类数据 3，商品数据
 */
public final class CategoryGoodsBuilder extends BaseGoodsBuilder {

    /**
     * The category whose id drives every repository query; both loaders also write the fetched
     * subcategories back into this object.
     */
    private MainCategoryVO mainCategory;
    /**
     * Passed only to the subcategory query; goods queries use filterParam instead.
     */
    private CategoryParam queryParam;
    /**
     * Filter for every goods query, also forwarded to each SubCategoryGoodsBuilder as its query
     * param.
     */
    private SkuQueryParam filterParam;

    /**
     * Private so that instances come only from create, which always sets mainCategory.
     */
    private CategoryGoodsBuilder() {
    }

    public static CategoryGoodsBuilder create(MainCategoryVO category) {
        CategoryGoodsBuilder builder = new CategoryGoodsBuilder();
        builder.mainCategory = category;
        return builder;
    }

    /**
     * Because of switchMap, a new subcategory emission from the repository drops the goods work
     * still running for the previous emission.
     */
    public Observable<List<GoodsItemVO>> loadGoods() {
        return GoodsCategoryRepository.getInstance().getSubCategories(mainCategory.getCategoryId(), queryParam)
                .switchMap(new Function<List<SubCategoryVO>, ObservableSource<List<GoodsItemVO>>>() {
                    @Override
                    public ObservableSource<List<GoodsItemVO>> apply(List<SubCategoryVO> subCategories) throws Exception {
                        //子分类排序
                        sortSubCategories(subCategories, true);
                        // Sources are collected in display order, with the main category header
                        // first and then the goods or subcategory blocks.
                        List<Observable<List<GoodsItemVO>>> sources = new ArrayList<>();
                        //主分类数据
                        sources.add(buildCategoryItems(mainCategory, subCategories));
                        // An empty or null subcategory list falls back to goods assigned directly
                        // to the main category, so the header is still followed by one goods
                        // source.
                        if (CollectionUtils3.isEmpty(subCategories)) {
                            //无子类，加载一级分类自身商品
                            sources.add(loadDirectGoods());
                        } else {
                            //二级分类数据及商品列表
                            for (SubCategoryVO subCategory : subCategories) {
                                // Each subcategory adds two sources, its header and its goods, in
                                // the already sorted subcategory order; e.g. subcategories A and B
                                // give [main, A header, A goods, B header, B goods].
                                List<Observable<List<GoodsItemVO>>> subSources = SubCategoryGoodsBuilder.create(subCategory)
                                        .setIncludeChildren(includeChildren)
                                        .setQueryParam(filterParam)
                                        .buildSources();
                                if (!CollectionUtils3.isEmpty(subSources)) {
                                    sources.addAll(subSources);
                                }
                            }
                        }
                        return RxGoodsUtils.combineGoodsLists(sources);
                    }
                });
    }

    /**
     * 获取一级目录直接关联的商品数据
     */
    private Observable<List<GoodsItemVO>> loadDirectGoods() {
        // An empty or null query result maps to a new empty list, so this source always emits a
        // list.
        return GoodsMenuRepository.getInstance().getGoodsByMainCategory(mainCategory.getCategoryId(), filterParam)
                .map(new Function<List<GoodsVO>, List<GoodsItemVO>>() {
                    @Override
                    public List<GoodsItemVO> apply(List<GoodsVO> goodsVOS) throws Exception {
                        if (CollectionUtils3.isEmpty(goodsVOS)) {
                            return new ArrayList<>();
                        } else {
                            sortGoods(goodsVOS);
                            List<GoodsItemVO> goodsList = new ArrayList<>();
                            for (GoodsVO goodsVO : goodsVOS) {
                                // Each goods is stamped with the main category id as its display
                                // category; PadPostBuilder later compares this id with a
                                // template's category when binding cards.
                                goodsVO.setDisplayCategoryId(mainCategory.getCategoryId());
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
     * 获取一级分类下所有二级分类的商品列表
     */
    public Observable<List<GoodsItemVO>> loadSubCategoryGoods() {
        // Emits one flat list: the main header, then for each subcategory its header and
        // rank-sorted goods, ordered by subcategory rank. With no subcategories, the main
        // category's own goods follow the header.
        return GoodsCategoryRepository.getInstance().getSubCategories(mainCategory.getCategoryId(), queryParam)
                .switchMap(new Function<List<SubCategoryVO>, ObservableSource<List<GoodsItemVO>>>() {
                    @Override
                    public ObservableSource<List<GoodsItemVO>> apply(List<SubCategoryVO> subCategories) throws Exception {
                        List<SubCategoryVO> subCategoryVOS;
                        // The boolean result decides whether ranks must be assigned here.
                        boolean sorted = sortSubCategories(subCategories, false);
                        //特殊情况下，直接按原顺序给rank排序，分类数据是有序的
                        if (!sorted && !CollectionUtils3.isEmpty(subCategories)) {
                            subCategoryVOS = subCategories;
                            int index = 1;
                            for (SubCategoryVO subCategoryVO : subCategoryVOS) {
                                subCategoryVO.setRank(index++);
                            }
                        }
                        // The subcategories are stored on the main category before the header item
                        // that carries it is built.
                        mainCategory.setSubCategories(subCategories);
                        Observable<List<GoodsItemVO>> goodsObservable;
                        if (CollectionUtils3.isEmpty(subCategories)) {
                            goodsObservable = loadSortedGoods();
                        } else {
                            // flatMap can deliver the per-subcategory lists in completion order
                            // rather than source order, which is why they are sorted by rank
                            // afterwards.
                            goodsObservable = Observable.fromIterable(subCategories).flatMap(new Function<SubCategoryVO, ObservableSource<List<GoodsItemVO>>>() {
                                                @Override
                                                public ObservableSource<List<GoodsItemVO>> apply(final SubCategoryVO subCategoryVO) throws Exception {
                                                    return SubCategoryGoodsBuilder.create(subCategoryVO)
                                                            .setIncludeChildren(includeChildren)
                                                            .setQueryParam(filterParam)
                                                            .loadSortedGoods()
                                                            .map(new Function<List<GoodsItemVO>, List<GoodsItemVO>>() {
                                                                @Override
                                                                public List<GoodsItemVO> apply(List<GoodsItemVO> items) throws Exception {
                                                                    // The header goes in at index 0 so that the
                                                                    // comparator can read each block's subcategory from
                                                                    // its first element. This needs the list from
                                                                    // loadSortedGoods to be mutable.
                                                                    GoodsItemVO subCategoryItem = new GoodsItemVO();
                                                                    subCategoryItem.setSubCategory(subCategoryVO);
                                                                    items.add(0, subCategoryItem);
                                                                    return items;
                                                                }
                                                            });
                                                }
                                            }
                            ).toSortedList(new Comparator<List<GoodsItemVO>>() {
                                @Override
                                public int compare(List<GoodsItemVO> o1, List<GoodsItemVO> o2) {
                                    // Every block starts with the subcategory header inserted
                                    // above, so get(0) has an element even when a subcategory has
                                    // no goods.
                                    GoodsItemVO first = o1.get(0);
                                    GoodsItemVO second = o2.get(0);
                                    if (first.getSubCategory() == null) {
                                        return -1;
                                    }
                                    if (second.getSubCategory() == null) {
                                        return 1;
                                    }
                                    // Sorts by ascending rank; e.g. ranks 3 and 1 give 2, which
                                    // places the rank-1 block first.
                                    return first.getSubCategory().getRank() - second.getSubCategory().getRank();
                                }
                            }).flatMapObservable(new Function<List<List<GoodsItemVO>>, ObservableSource<List<GoodsItemVO>>>() {
                                @Override
                                public ObservableSource<List<GoodsItemVO>> apply(List<List<GoodsItemVO>> lists) throws Exception {
                                    // Concatenates the sorted blocks into one list; e.g. [[A, a1,
                                    // a2], [B, b1]] becomes [A, a1, a2, B, b1].
                                    List<GoodsItemVO> mixedItems = new ArrayList<>();
                                    return Observable.fromIterable(lists).collectInto(mixedItems, new BiConsumer<List<GoodsItemVO>, List<GoodsItemVO>>() {
                                        @Override
                                        public void accept(List<GoodsItemVO> goodsItemVOS, List<GoodsItemVO> goodsItemVOS2) throws Exception {
                                            goodsItemVOS.addAll(goodsItemVOS2);
                                        }
                                    }).toObservable();
                                }
                            });
                        }
                        // The main header is prepended last on both paths, the one with
                        // subcategories and the one without, so it is always element 0.
                        return goodsObservable.map(new Function<List<GoodsItemVO>, List<GoodsItemVO>>() {
                            @Override
                            public List<GoodsItemVO> apply(List<GoodsItemVO> items) throws Exception {
                                GoodsItemVO mainCategoryItem = new GoodsItemVO();
                                mainCategoryItem.setMainCategory(mainCategory);
                                items.add(0, mainCategoryItem);
                                return items;
                            }
                        });
                    }
                });
    }

    /**
     * 对分类列表中的商品按照rank排序
     */
    private Observable<List<GoodsItemVO>> loadSortedGoods() {
        // Runs the same query as loadDirectGoods, but orders by rank instead of using sortGoods.
        return GoodsMenuRepository.getInstance().getGoodsByMainCategory(mainCategory.getCategoryId(), filterParam)
                .flatMap(new Function<List<GoodsVO>, ObservableSource<List<GoodsItemVO>>>() {
                    @Override
                    public ObservableSource<List<GoodsItemVO>> apply(final List<GoodsVO> goodsList) throws Exception {
                        Observable<List<GoodsItemVO>> sortedItems;
                        if (CollectionUtils3.isEmpty(goodsList)) {
                            // A new ArrayList rather than an immutable empty list, because the
                            // caller inserts a header at index 0.
                            sortedItems = Observable.just(new ArrayList<GoodsItemVO>());
                        } else {
                            sortGoodsByRank(goodsList);
                            sortedItems = Flowable.fromIterable(goodsList)
                                    .parallel()
                                    .runOn(Schedulers.io())
                                    .flatMap(new Function<GoodsVO, Publisher<GoodsItemVO>>() {
                                        @Override
                                        public Publisher<GoodsItemVO> apply(GoodsVO goodsVO) throws Exception {
                                            // Stamps the main category as display category, the
                                            // same as loadDirectGoods does.
                                            goodsVO.setDisplayCategoryId(mainCategory.getCategoryId());
                                            GoodsItemVO goodsItemV0 = new GoodsItemVO();
                                            goodsItemV0.setGoodsVO(goodsVO);
                                            return Flowable.just(goodsItemV0);
                                        }
                                    })
                                    .sequential()
                                    .toSortedList(new Comparator<GoodsItemVO>() {
                                        @Override
                                        public int compare(GoodsItemVO o1, GoodsItemVO o2) {
                                            // Long.compare orders by ascending GoodsVO rank
                                            // without overflow, and equal ranks keep their order
                                            // in goodsList.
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
     * 构建分类数据
     */
    private Observable<List<GoodsItemVO>> buildCategoryItems(MainCategoryVO category, List<SubCategoryVO> subCategories) {
        // Mutates the passed category by attaching its subcategories, then emits a one-element
        // header list once, with no repository call.
        List<GoodsItemVO> mainCategoryList = new ArrayList<>();

        category.setSubCategories(subCategories);

        GoodsItemVO mainCategoryItem = new GoodsItemVO();
        mainCategoryItem.setMainCategory(category);
        mainCategoryList.add(mainCategoryItem);
        return Observable.just(mainCategoryList);
    }

    /**
     * Each setter returns this for chaining and must be called before a loader runs.
     */
    public CategoryGoodsBuilder setFilterParam(SkuQueryParam filterParam) {
        this.filterParam = filterParam;
        return this;
    }

    /**
     * includeChildren is inherited and forwarded to every SubCategoryGoodsBuilder this builder
     * creates.
     */
    public CategoryGoodsBuilder setIncludeChildren(boolean includeChildren) {
        this.includeChildren = includeChildren;
        return this;
    }

    public CategoryGoodsBuilder setQueryParam(CategoryParam queryParam) {
        this.queryParam = queryParam;
        return this;
    }

}
