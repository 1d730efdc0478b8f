/*
 * Welcome screen for a table before ordering, showing waiter and table header info, welcome texts
 * and a background slideshow. Tapping the start button opens the goods menu. The presenter
 * receives the table from the intent and later pushes header data, texts and background image URLs
 * back through the view callbacks. The slideshow runs on a handler that waits three seconds,
 * advances the non-swipeable pager, and re-posts itself, wrapping to the first page after the
 * last.
 */
package com.sankuai.ng.business.goods.pad.welcome;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.common.mobile.BaseMobileMvpActivity;
import com.sankuai.ng.business.common.router.intercps.DinnerUriInterceptor;
import com.sankuai.ng.business.goods.mobile.pad.CustomPageIndicator;
import com.sankuai.ng.business.goods.mobile.pad.WelcomeContract;
import com.sankuai.ng.business.goods.mobile.pad.WelcomePresenter;
import com.sankuai.ng.business.goods.pad.GoodsMenuActivity;
import com.sankuai.ng.business.table.common.bean.TableTO;
import com.sankuai.ng.common.utils.ResourceUtils;
import com.sankuai.waimai.router.annotation.RouterPage;
import com.squareup.picasso.Picasso;

import java.util.List;

@RouterPage(path = {"/goods/pad/welcome"}, interceptors = {DinnerUriInterceptor.class})
public class PadWelcomeActivity extends BaseMobileMvpActivity<WelcomeContract.Presenter> implements WelcomeContract.View2 {

    // Message code that marks slideshow ticks for PageHandler.
    public static final int BG_PLAY_MSG = 1;

    public static final String TAG = "PadWelcomeActivity";

    // Milliseconds between page advances; the same delay also comes before the first advance.
    private static final int BG_PLAY_DELAY = 3000;

    private ImageView mIvAvatar;

    private TextView mTvWaiterName;

    private TextView mTvTableInfo;

    private TextView mMainWelcomeText;

    private TextView mSubWelcomeText;

    private NoScrollViewPager mVpBg;

    private TextView mBeginOrder;

    private CustomPageIndicator mPageIndicator;

    // The no-argument Handler binds to the looper of the thread building the activity, which is
    // the main thread, so page changes run on the UI thread.
    private PageHandler mHandler = new PageHandler();

    private BackgroundPageAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.nw_pad_welcome_activity;
    }

    @Override
    public void initView() {
        mIvAvatar = findViewById(R.id.res_icon);
        mTvWaiterName = findViewById(R.id.tv_waiter_name);
        mTvTableInfo = findViewById(R.id.tv_table_info);
        mMainWelcomeText = findViewById(R.id.tv_welcome_main_text);
        mSubWelcomeText = findViewById(R.id.tv_welcome_sub_text);
        mVpBg = findViewById(R.id.vp_background);
        mBeginOrder = findViewById(R.id.tv_begin_order);
        mPageIndicator = findViewById(R.id.indicator);
        mBeginOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                beginOrder();
            }
        });
        // The pager and adapter are set up before the presenter is called, so mAdapter exists when
        // showBackgroundImages arrives.
        initViewPager();
        // The table arrives as a Serializable extra under "tableTO"; beginOrder forwards the same
        // extra to the goods menu.
        getPresenter().onTableSet((TableTO) getIntent().getSerializableExtra("tableTO"));
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Background loading starts only after the pager exists; its result comes back through
        // showBackgroundImages.
        getPresenter().loadBackgrounds(dm.widthPixels, dm.heightPixels);
    }

    private void beginOrder() {
        Intent goodsMenuIntent = new Intent(this, GoodsMenuActivity.class);
        goodsMenuIntent.putExtra("tableTO", getIntent().getSerializableExtra("tableTO"));
        startActivity(goodsMenuIntent);
        // Finishing removes the welcome screen, so going back from the menu does not return here;
        // the overridden finish also applies the exit animation.
        finish();
    }

    private void initViewPager() {
        // The selected and unselected indicator styles differ in drawable and size, both taken
        // from resources.
        CustomPageIndicator.IndicatorInfo indicatorInfo = new CustomPageIndicator.IndicatorInfo(
                ResourceUtils.getDrawable(R.drawable.nw_pad_welcome_indicator_selected), ResourceUtils.getDimensionPixelSize(R.dimen.dp_16), ResourceUtils.getDimensionPixelSize(R.dimen.dp_8));
        CustomPageIndicator.IndicatorInfo unselectedInfo = new CustomPageIndicator.IndicatorInfo(
                ResourceUtils.getDrawable(R.drawable.nw_pad_welcome_indicator_unselected), ResourceUtils.getDimensionPixelSize(R.dimen.dp_8),
                ResourceUtils.getDimensionPixelSize(R.dimen.dp_8));
        mPageIndicator.setIndicatorInfo(indicatorInfo, unselectedInfo);
        mPageIndicator.setGapWidth(ResourceUtils.getDimensionPixelSize(R.dimen.dp_5));
        mAdapter = new BackgroundPageAdapter();
        // The static handler reaches the activity only through this callback.
        mHandler.callback = new NextPageCallback() {
            @Override
            public void onPageAdvance() {
                showNextPage();
            }
        };
        mVpBg.setAdapter(mAdapter);
        mPageIndicator.setViewPager(mVpBg);
        Message message = Message.obtain();
        message.what = BG_PLAY_MSG;
        // Sends only the first tick; PageHandler posts every later tick itself.
        mHandler.sendMessageDelayed(message, BG_PLAY_DELAY);

    }

    private void showNextPage() {
        // Example: with 3 pages and current item 2, (2 + 1) % 3 = 0, so it wraps to the first
        // page. With the single default page it stays at 0, and since getCount is at least 1 the
        // modulus never divides by zero.
        int nextItem = (mVpBg.getCurrentItem() + 1) % mAdapter.getCount();
        mVpBg.setCurrentItem(nextItem);
        // The indicator is moved explicitly to keep it in step with the pager.
        mPageIndicator.setCurrentItem(nextItem);
    }

    @Override
    public WelcomeContract.Presenter createPresenter() {
        return new WelcomePresenter();
    }

    @Override
    public void showBackgroundImages(List<String> images) {
        mAdapter.setImages(images);
    }

    @Override
    public void showHeaderInfo(String imagePath, String waiterName, String tableName) {
        Picasso.with(this).load(imagePath).into(mIvAvatar);
        mTvTableInfo.setText(tableName);
        mTvWaiterName.setText(waiterName);
    }

    @Override
    public void showWelcomeText(String mainWelcomeText, String subWelcomeText) {
        mMainWelcomeText.setText(mainWelcomeText);
        mSubWelcomeText.setText(subWelcomeText);
    }

    @Override
    public void finish() {
        super.finish();
        // The custom transition applies to every finish, including beginOrder and exit.
        overridePendingTransition(R.anim.common_fade_in, R.anim.nw_pad_anim_welcome_exit);
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void exit(String reason) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops the slideshow: the pending tick is dropped and the handler lets go of the
        // activity.
        mHandler.removeMessages(BG_PLAY_MSG);
        mHandler.callback = null;
        super.onDestroy();
    }

    @Override
    public void showNormal() {

    }

    // Advances the background pager and schedules the next step.
    static class PageHandler extends Handler {

        NextPageCallback callback;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A tick advances only when a callback is set; otherwise no next message is posted and
            // the slideshow stops.
            if (msg.what == BG_PLAY_MSG && callback != null) {
                callback.onPageAdvance();
                Message nextMessage = Message.obtain();
                nextMessage.what = BG_PLAY_MSG;
                // Each tick schedules the next one, so the single initial message keeps the
                // slideshow running.
                sendMessageDelayed(nextMessage, BG_PLAY_DELAY);
            }
        }
    }

    // Lets the static handler advance pages without holding a direct reference to the activity
    // type.
    interface NextPageCallback {
        void onPageAdvance();
    }

}
