/*
 * A RecyclerView adapter that lists each side-dish SKU offered for one dish, showing its name, its
 * price and a count control preset from side items already on the dish. The constructor flattens
 * the dish's side groups into one list of SKU beans, chained by parent links to their SPU bean and
 * group bean. Binding follows the parent link to the SPU, matches a FEEDING child of the dish by
 * SPU and SKU id, and shows that child's count per dish unit. After binding, the holder can turn
 * its count back into an OrderGoods through GoodsFactory, using the bean tagged on the row.
 */
package com.sankuai.erp.waiter.ng.dish.menu.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.ng.commonutils.CollectionUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.dish.menu.factory.GoodsFactory;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.ng.widget.NumberPeekLayoutV2;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.erp.waiter.service.core.utils.NumberUtils;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSpuV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosSideGroupV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosSideSkuV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosSideSpuV1TO;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * 加料点餐的适配器
 */
public class SideDishAdapter extends RecyclerView.Adapter<SideDishAdapter.SideDishViewHolder> {
    private static final String TAG = SideDishAdapter.class.getSimpleName();
    private Context context;
    private List<OrderDishBean> sideDishes;
    /**
     * The dish whose extra holds the side groups and whose children hold side items already
     * chosen.
     */
    private OrderDishBean dish;
    private ChangeListener listener;

    public SideDishAdapter(Context context, OrderDishBean dish) {
        this.context = context;
        this.dish = dish;
        // When dish.extra is not a PosGoodsSpuV1TO or has no side groups, sideDishes stays null.
        buildSideDishes();
    }

    /**
     * 将加料分组展开为按 SKU 排列的列表，每项的 parent 指向所属的加料 SPU
     */
    private void buildSideDishes() {
        // isInstance is false for a null extra, so this check also covers a missing extra.
        if (!PosGoodsSpuV1TO.class.isInstance(dish.extra)) {
            return;
        }
        PosGoodsSpuV1TO spu = PosGoodsSpuV1TO.class.cast(dish.extra);
        if (spu != null && !CollectionUtils.isEmpty(spu.goodsSideGroupList)) {
            // On a rebuild the existing list is cleared and reused rather than replaced.
            if (sideDishes == null) {
                sideDishes = new ArrayList<>();
            } else {
                sideDishes.clear();
            }
            for (PosSideGroupV1TO sideGroup : spu.goodsSideGroupList) {
                // The group bean is made before the empty check, so a group with no SPUs adds no
                // rows.
                OrderDishBean groupBean = new OrderDishBean();
                groupBean.extra = sideGroup;
                List<PosSideSpuV1TO> sideGoodsSpuList = sideGroup.getSideGoodsSpuList();
                if (CollectionUtils.isEmpty(sideGoodsSpuList)) {
                    continue;
                }
                for (PosSideSpuV1TO sideSpu : sideGoodsSpuList) {
                    OrderDishBean spuBean = new OrderDishBean();
                    spuBean.extra = sideSpu;
                    // Binding depends on this chain, since it casts each row's parent extra to
                    // PosSideSpuV1TO.
                    spuBean.parent = groupBean;
                    if (CollectionUtils.isEmpty(sideSpu.goodsSkuList)) {
                        continue;
                    }
                    for (PosSideSkuV1TO sideSku : sideSpu.goodsSkuList) {
                        OrderDishBean skuBean = new OrderDishBean();
                        skuBean.extra = sideSku;
                        skuBean.parent = spuBean;
                        // Only SKUs become rows; a group whose two SPUs have three and one SKUs
                        // yields four rows.
                        sideDishes.add(skuBean);
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return CollectionUtils2.size(sideDishes);
    }

    @Override
    public SideDishViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(SideDishViewHolder holder, int position) {
        bindItemViewHolder(holder, position);
    }

    public SideDishViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new SideDishViewHolder(LayoutInflater.from(context).inflate(R.layout.nw_item_side_dish_item, parent, false));
    }

    public void bindItemViewHolder(SideDishViewHolder holder, int position) {
        final OrderDishBean dishBean = sideDishes.get(position);
        if (dishBean == null || dishBean.parent == null) {
            return;
        }

        // These casts hold because buildSideDishes always sets a SKU as extra and an SPU bean as
        // parent.
        PosSideSpuV1TO sideSpu = (PosSideSpuV1TO) dishBean.parent.extra;
        PosSideSkuV1TO sideSku = (PosSideSkuV1TO) dishBean.extra;
        OrderGoods goods = findFeedingGoods(sideSpu.id, sideSku.id);

        holder.itemView.setTag(dishBean);
        holder.nameView.setText(sideSpu.name);
        holder.priceView.setText(NumberUtils.formatPrice(sideSku.price));

        // The control is set up on every bind because recycled holders may come from other rows.
        holder.numberPeek.setIsZeroDismiss(true);
        holder.numberPeek.setHightPlusWhenZero(true);
        holder.numberPeek.setNumberEditable(false);
        holder.numberPeek.setMaxCount(99999);
        // These tags let code holding only the control reach its holder and the row's bean.
        holder.numberPeek.setTag(R.id.nw_numberpeek_holder, holder);
        holder.numberPeek.setTag(R.id.nw_numberpeek_orderdish, dishBean);
        if (goods != null && goods.spuCount > 0) {
            // The stored count covers all spuCount units, so integer division gives the per-unit
            // amount; count 6 with spuCount 2 shows 3, while count 1 with spuCount 2 shows 0 and
            // is logged.
            int count = goods.count / goods.spuCount;
            if (count <= 0 && goods.count > 0) {
                LoganLogger.log("加料数量处理有误，count与spuCount不成倍数关系count:" + goods.count + ";spuCount:" + goods.spuCount);
            }
            holder.numberPeek.setCount(count);
        } else {
            // No matching child, or a spuCount of zero or less, shows 0, which also clears a
            // recycled row.
            holder.numberPeek.setCount(0);
        }
    }

    /**
     * Scans the dish's children in order and returns the first FEEDING goods whose SPU and SKU ids
     * both match, or null.
     */
    private OrderGoods findFeedingGoods(long spuId, long skuId) {
        if (CollectionUtils.isEmpty(dish.children)) {
            return null;
        }
        for (OrderDishBean child : dish.children) {
            if (child.dish != null && child.dish.type == GoodsTypeEnum.FEEDING.getType() && child.dish.skuId == skuId && child.dish.spuId == spuId) {
                return child.dish;
            }
        }
        return null;
    }

    public void setListener(ChangeListener listener) {
        this.listener = listener;
    }

    public static class SideDishViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView priceView;
        public NumberPeekLayoutV2 numberPeek;

        public SideDishViewHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.tv_name);
            priceView = (TextView) view.findViewById(R.id.tv_price);
            numberPeek = (NumberPeekLayoutV2) view.findViewById(R.id.number_peek);
        }

        /**
         * Returns null for a count of zero or less; otherwise builds goods from the bean that
         * binding tagged on itemView.
         */
        public OrderGoods createGoods() {
            if (numberPeek.getCount() <= 0) {
                return null;
            }
            OrderDishBean tag = (OrderDishBean) itemView.getTag();
            OrderGoods goods = new GoodsFactory.GoodsFactoryBuilder().setDish(tag).build().create();
            goods.count = numberPeek.getCount();
            // A spuCount of 1 makes count the per-unit quantity, which binding reads back by
            // dividing by spuCount.
            goods.spuCount = 1;
            return goods;
        }
    }

    public interface ChangeListener {
        void onChanged();
    }
}
