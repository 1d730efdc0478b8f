/*
 * Supplies item views for post cards in three sizes, each inflated from its own layout and filled
 * in by a GoodsCardBinder stored as the view's tag. getView either reuses the binder of a
 * convertView or inflates a new view by card type. It then rebinds the card's data and the four
 * listeners given at construction, and records the returned view in the inherited holder list for
 * findRecycledView. The view type reported for a position is the ordinal of that card's size type.
 */
package com.sankuai.ng.business.goods.pad.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.goods.common.bean.PadPostCardVO;
import com.sankuai.ng.business.goods.pad.GoodsCardBinder;
import com.sankuai.ng.business.goods.pad.base.GoodsItemCallback;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.widget.mobile.view.NumberPeekLayout;

import java.util.Objects;

public class PostCardAdapter extends BasePostCardAdapter<PadPostCardVO> {

    private GoodsItemCallback postCardListener;

    private NumberPeekLayout.OnNumberPeekInterceptor peekListener;

    private View.OnClickListener clickListener;

    private NumberPeekLayout.NumberPeekCallback numberListener;

    public PostCardAdapter(Context context, NumberPeekLayout.NumberPeekCallback numberListener, NumberPeekLayout.OnNumberPeekInterceptor peekListener,
            View.OnClickListener clickListener, GoodsItemCallback postCardListener) {
        super(context);
        this.numberListener = numberListener;
        this.clickListener = clickListener;
        this.peekListener = peekListener;
        this.postCardListener = postCardListener;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Stays null for an out-of-range position or a null card, so the caller receives no view
        // in those cases.
        View view = null;
        GoodsCardBinder binder = null;
        if (!isValidPosition(position)) {
            return view;
        }
        PadPostCardVO postCardVO = getItemAt(position);
        if (Objects.isNull(postCardVO)) {
            return view;
        }
        if (Objects.nonNull(convertView)) {
            // Relies on every view this adapter has returned carrying a GoodsCardBinder tag, which
            // is set below; the binder's own item view is returned rather than convertView.
            binder = (GoodsCardBinder) convertView.getTag();
            view = binder.getItemView();
            Logger2.info(PostCardAdapter.class.getSimpleName(), "复用：" + position);
        } else {
            switch (postCardVO.getPostCardType()) {
                case SMALL:
                    view = inflater.inflate(R.layout.nw_pad_goods_menu_post_small_item, parent, false);
                    break;
                case MEDIUM:
                    view = inflater.inflate(R.layout.nw_pad_goods_menu_post_medium_item, parent, false);
                    break;
                case LARGE:
                    view = inflater.inflate(R.layout.nw_pad_goods_menu_post_large_item, parent, false);
                    break;
                // An unlisted type leaves view null, so the tag and holder steps below are skipped
                // and null is returned.
                default:
                    break;
            }
            binder = new GoodsCardBinder(view);
        }
        // Binding runs for both reused and new views, so a recycled view always shows the current
        // position's card and listeners.
        binder.bind(postCardVO, postCardVO.getPostCardType(), numberListener, peekListener, clickListener, postCardListener);
        if(view != null) {
            view.setTag(binder);
            // Each call that yields a view appends a new holder marked unused, so a reused view is
            // appended again.
            itemHolders.add(new ItemHolder(view, false));
        }
        return view;
    }

    @Override
    public int getItemViewType(int position) {
        // A position with no card maps to 0, the same value as the ordinal of the card type enum's
        // first constant.
        return getItemAt(position) == null ? 0 : getItemAt(position).getPostCardType().ordinal();
    }

}
