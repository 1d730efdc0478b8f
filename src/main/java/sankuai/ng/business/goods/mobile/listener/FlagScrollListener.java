/*
 * Forwards every RecyclerView scroll delta to subclasses along with a boolean flag that callers
 * toggle through setEnabled; the flag is only passed on and never used to skip the callback.
 */
package sankuai.ng.business.goods.mobile.listener;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

public abstract class FlagScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Starts true, so subclasses receive enabled until setEnabled(false) is called.
     */
    private boolean enabled = true;

    @Override
    public final void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        onScrolledWithFlag(recyclerView, dx, dy, enabled);
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

    }

    /**
     * 滚动回调
     *
     * @param enabled 当前标志位的值
     */
    public abstract void onScrolledWithFlag(@NonNull RecyclerView recyclerView, int dx, int dy, boolean enabled);

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
