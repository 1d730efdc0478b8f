/*
 * Binds one table tile through a generated data-binding object and turns taps on it into
 * position-based callbacks. The constructor wires a throttled click listener and a long-click
 * listener on the root view. Both read the listener field only when an event arrives, so
 * setListener can be called any time after construction without registering anything again. bind
 * copies an NgTableViewModel into the binding, the overlap circles, the tag view, the status text
 * and the shadow layout. One static CharacterStyle, built in the static initializer, styles the
 * status text for every instance.
 */
package com.sankuai.erp.waiter.ng.table.holder;

import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.ng.databinding.NwAdapterTableItemBinding;
import com.sankuai.erp.waiter.ng.table.base.ViewModelHolder;
import com.sankuai.erp.waiter.ng.table.bean.NgTableVO;
import com.sankuai.erp.waiter.ng.table.bean.NgTableViewModel;
import com.sankuai.erp.waiter.ng.table.listener.TableItemListener;
import com.sankuai.erp.waiter.utils.SpannableBuilder;
import com.sankuai.erp.waiter.widget.ThrottledClickListener;

/**
 * 桌位
 */
public class TableHolder extends BaseTableHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds the generated views; the constructor assigns it only on its normal path.
     */
    private NwAdapterTableItemBinding binding;

    /**
     * May stay null; both click paths check it and then do nothing.
     */
    private TableItemListener listener;

    /**
     * Shared by all holders because it keeps no per-item state.
     */
    private static CharacterStyle fillStrokeStyle;

    static {
        if (!PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "f8e587ec42964a3139d813ba4815d22c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            fillStrokeStyle = new CharacterStyle() {
                public static ChangeQuickRedirect changeQuickRedirect;


                @Override
                public void updateDrawState(TextPaint textPaint) {
                    if (!PatchProxy.isSupport(new Object[]{textPaint}, this, changeQuickRedirect, false, "6691eb9b5a280f88b5a045c3a8f63e49", 4611686018427387904L, new Class[]{TextPaint.class}, Void.TYPE)) {
                        // Filling and stroking with a 0.5 stroke width thickens the glyphs
                        // slightly without switching to a bold typeface.
                        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                        textPaint.setStrokeWidth(0.5f);
                    } else {
                        PatchProxy.accessDispatch(new Object[]{textPaint}, this, changeQuickRedirect, false, "6691eb9b5a280f88b5a045c3a8f63e49", new Class[]{TextPaint.class}, Void.TYPE);
                    }
                }
            };
        } else {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "f8e587ec42964a3139d813ba4815d22c", new Class[0], Void.TYPE);
        }
    }

    public TableHolder(NwAdapterTableItemBinding binding) {
        super(binding.getRoot());
        if (!PatchProxy.isSupport(new Object[]{binding}, this, changeQuickRedirect, false, "c62437c9be7a1936be420dda2a0b820e", 4611686018427387904L, new Class[]{NwAdapterTableItemBinding.class}, Void.TYPE)) {
            this.binding = binding;
            this.binding.getRoot().setOnClickListener(new ThrottledClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onDebouncedClick(View view) {
                    if (!PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "3eed6e11e15f4c67db4151d36797ba1a", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                        if (TableHolder.this.listener != null) {
                            // The position is read when the click happens, so a tile that moved
                            // after binding reports its current index. RecyclerView returns
                            // NO_POSITION (-1) while a layout update is pending, and that value is
                            // passed on unchanged.
                            TableHolder.this.listener.onItemClick(TableHolder.this.getAdapterPosition());
                        }
                    } else {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "3eed6e11e15f4c67db4151d36797ba1a", new Class[]{View.class}, Void.TYPE);
                    }
                }
            });
            // Long presses go through HolderLongClickListener, which calls back into
            // handleLongClick.
            this.binding.getRoot().setOnLongClickListener(new HolderLongClickListener(this));
        } else {
            PatchProxy.accessDispatch(new Object[]{binding}, this, changeQuickRedirect, false, "c62437c9be7a1936be420dda2a0b820e", new Class[]{NwAdapterTableItemBinding.class}, Void.TYPE);
        }
    }

    public final boolean handleLongClick(View v) {
        if (!PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "5b809323ab103277f9b1c0d5965eb57a", 4611686018427387904L, new Class[]{View.class}, Boolean.TYPE)) {
            if (this.listener != null) {
                this.listener.onItemLongClick(getAdapterPosition());
            }
            // Returns true even when no listener is set, so the long press is consumed either way.
            return true;
        }
        return ((Boolean) PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "5b809323ab103277f9b1c0d5965eb57a", new Class[]{View.class}, Boolean.TYPE)).booleanValue();
    }

    public void setListener(TableItemListener listener) {
        this.listener = listener;
    }


    @Override
    public void bind(ViewModelHolder itemModel) {
        if (!PatchProxy.isSupport(new Object[]{itemModel}, this, changeQuickRedirect, false, "53883465c000b7bc6a35a6b18da62ddc", 4611686018427387904L, new Class[]{ViewModelHolder.class}, Void.TYPE)) {
            // Other item types are skipped, and the tile keeps whatever it showed before.
            if (itemModel instanceof NgTableVO) {
                NgTableViewModel viewModel = ((NgTableVO) itemModel).viewModel();
                // The layout bindings read from the model; the views set below are filled by hand.
                binding.setTableViewModel(viewModel);
                binding.overlapCircleView.setColors(viewModel.sharedColors);
                // Colour resources come from the single viewModel.tag, and the entries come from
                // viewModel.tags.
                binding.padTagView.setPaintColor(viewModel.tag.backgroundColorRes, viewModel.tag.textColorRes);
                binding.padTagView.setTags(viewModel.tags);
                binding.statusView.setText(new SpannableBuilder(viewModel.statusText, fillStrokeStyle));//状态文字描边加粗

                binding.dishShadowLayout.setBgColor(viewModel.shadow.bgColor);
                binding.dishShadowLayout.setShadowColor(viewModel.shadow.shadowColor);
                binding.dishShadowLayout.setCornerRadius(viewModel.shadow.cornerRadius);
                // The shadow radius is halved before use, e.g. a model radius of 8 gives the
                // layout 4; the other shadow values pass through as they are.
                binding.dishShadowLayout.setShadowRadius(viewModel.shadow.shadowRadius / 2);
                binding.dishShadowLayout.setShadowDx(viewModel.shadow.shadowDx);
                binding.dishShadowLayout.setShadowDy(viewModel.shadow.shadowDy);
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{itemModel}, this, changeQuickRedirect, false, "53883465c000b7bc6a35a6b18da62ddc", new Class[]{ViewModelHolder.class}, Void.TYPE);
        }
    }
}
