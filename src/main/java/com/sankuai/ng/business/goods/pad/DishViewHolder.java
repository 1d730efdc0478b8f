/*
 * Holds references to the child views of one dish row in the goods list so an adapter can fill
 * them without repeated lookups. The constructor takes a layout type code and binds only the views
 * that layout has: code 3 binds nothing, code 4 treats the whole row as a PostLayout, code 1 binds
 * only the name, and every other code binds the full set. For full rows the image's aspect ratio
 * is fixed once, from the image type setting of the goods menu service. Fields that the chosen
 * type does not bind stay null, so callers must know the type before touching them.
 */
package com.sankuai.ng.business.goods.pad;

import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.goods.common.enums.GoodsImageType;
import com.sankuai.ng.business.goods.common.interfaces.IGoodsMenuService;
import com.sankuai.ng.business.goods.pad.view.FlowLayout;
import com.sankuai.ng.business.goods.pad.view.GoodsVipPriceView;
import com.sankuai.ng.business.goods.pad.view.PostLayout;
import com.sankuai.ng.common.posui.widgets.BadgeView;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.widget.mobile.view.NumberPeekLayout;

/**
 * 菜品item的viewholder
 */

public class DishViewHolder extends RecyclerView.ViewHolder {


    /**
     * 菜品标签：最近热卖
     */
    public AppCompatTextView dishHotSaleTag;

    /**
     * 菜品售卖标签
     */
    public AppCompatTextView dishSaleTag;

    /**
     * 菜品标签：优惠
     */
    public LinearLayout dishDiscountContainer;

    /**
     * 标签辣度布局
     */
    public LinearLayout dishSpicyContainer;

    /**
     * 菜品选择按钮容器
     */
    public FrameLayout dishSelectContainer;

    /**
     * 菜品图片
     */
    public AppCompatImageView dishImage;

    /**
     * 菜品名称
     */
    public AppCompatTextView dishName;

    /**
     * 菜品价格
     */
    public AppCompatTextView dishPrice;

    /**
     * 菜品会员价
     */
    public GoodsVipPriceView dishVip;

    /**
     * 菜品原价格
     */
    public AppCompatTextView dishOriginPrice;

    /**
     * 菜品详情
     */
    public AppCompatTextView dishDetailInfo;

    /**
     * 菜品选择
     */
    public AppCompatTextView dishSelectButton;

    /**
     * 菜品数量选择组件
     */
    public NumberPeekLayout dishCopyPicker;

    /**
     * 选择的菜品数量
     */
    public BadgeView selectedCount;

    /**
     * 菜品价格流式布局
     */
    public FlowLayout priceFlowLayout;

    /**
     * 菜品标签
     */
    public AppCompatTextView dishLabels;


    /**
     * 菜品列表背景阴影
     */
    public View dishShadow;

    /**
     * 大版式item容器
     */
    public PostLayout postLayout;

    /**
     * The type code must match the layout inflated for itemView. Code 4 casts the root view to
     * PostLayout and throws ClassCastException if it is any other view. An id missing from the
     * layout leaves its field null, because findViewById returns null for it.
     */
    public DishViewHolder(@NonNull View itemView, int type) {
        super(itemView);
        // 类型 3 不绑定任何控件，类型 4 整个 item 为 PostLayout，类型 1 只绑定名称
        if (type != 3) {

            if (type == 4) {
                postLayout = (PostLayout) itemView;
            } else {
                dishName = itemView.findViewById(R.id.dish_name);

                if (type != 1) {
                    dishHotSaleTag = itemView.findViewById(R.id.dish_hot_sale_tag);
                    dishImage = itemView.findViewById(R.id.dish_image);
                    // Must run after dishImage is assigned, because bindImageRatio reads its
                    // layout params.
                    bindImageRatio();

                    dishDetailInfo = itemView.findViewById(R.id.dish_detail_info);

                    dishPrice = itemView.findViewById(R.id.dish_price);
                    dishOriginPrice = itemView.findViewById(R.id.dish_origin_price);
                    dishSelectButton = itemView.findViewById(R.id.dish_select_button);
                    dishCopyPicker = itemView.findViewById(R.id.dish_copy_picker);

                    dishVip = itemView.findViewById(R.id.dish_vip);

                    dishSaleTag = itemView.findViewById(R.id.dish_sale_tag);
                    dishDiscountContainer = itemView.findViewById(R.id.dish_discount_container);
                    dishSpicyContainer = itemView.findViewById(R.id.dish_spicy_container);
                    dishShadow = itemView.findViewById(R.id.dish_shadow);
                    dishSelectContainer = itemView.findViewById(R.id.dish_select_container);
                    selectedCount = itemView.findViewById(R.id.selected_count);
                    priceFlowLayout = itemView.findViewById(R.id.price_flow_layout);
                    dishLabels = itemView.findViewById(R.id.dish_labels);
                }
            }
        }
    }

    /**
     * Sets the ConstraintLayout dimension ratio of the dish image from the configured image type,
     * so the image height follows its width. FOUR_MATCH_THREE gives "4:3" and SIXTEEN_MATCH_NINE
     * gives "16:9"; any other type falls back to a square "1:1". The image's layout params must be
     * ConstraintLayout params for the cast to succeed. The ratio is read only when a holder is
     * built, so a changed setting reaches only holders created after it.
     */
    private void bindImageRatio() {
        IGoodsMenuService service = ServiceLocator.getService(IGoodsMenuService.class);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) dishImage.getLayoutParams();
        GoodsImageType imageType = service.getGoodsImageType();
        String ratio;
        switch (imageType) {
            case FOUR_MATCH_THREE:
                ratio = "4:3";
                break;
            case SIXTEEN_MATCH_NINE:
                ratio = "16:9";
                break;
            default:
                ratio = "1:1";
                break;
        }
        params.dimensionRatio = ratio;
    }
}
