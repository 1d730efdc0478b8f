/*
 * Stores and resolves how many rows of main categories to show, for the normal menu and for the
 * side-dish scene. The row count is read from and saved to the setting backup service and clamped
 * into 1 to 5. For the side scene it is further capped at 2 when the business CanShowConfig flag
 * is on. A separate boolean preference records whether the row-count tip is still shown. One
 * lazily created instance is shared through getInstance.
 */
package com.sankuai.ng.business.goods.model.repository;

import com.sankuai.ng.business.goods.common.CategorySettingContract;
import com.sankuai.ng.business.setting.common.interfaces.backup.module.ISettingBackupConfigService;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.preference.PreferenceFactory;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.business.BusinessConfig2;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.config.sdk.business.CanShowConfig;

import java.util.LinkedList;
import java.util.List;

public final class CategorySettingRepository implements CategorySettingContract {

    private static final String LOG_TAG = "CategorySettingRepository";

    private static final String SHOW_LINE_COUNT_TIPS_KEY = "isShowMainCategoryLineCountSettingTips";

    private static final int MIN_LINE_COUNT = 1;

    private static final int MAX_LINE_COUNT = 5;

    // 加料场景最多只能展示2行
    private static final int EXTRA_LINE_LIMIT = 2;

    /**
     * Looked up once in the constructor. Every read and save of the row count goes through it.
     */
    private final ISettingBackupConfigService settingBackupConfigService;

    private final List<Integer> lineCountOptions;

    private CategorySettingRepository() {
        this.settingBackupConfigService = ServiceLocator.getService(ISettingBackupConfigService.class);
        this.lineCountOptions = new LinkedList<>();
        // Fills the options 1, 2, 3, 4, 5, which match the clamp range used by
        // resolveDisplayLines.
        for (int i = MIN_LINE_COUNT; i <= MAX_LINE_COUNT; i++) {
            lineCountOptions.add(i);
        }
    }

    public static CategorySettingRepository getInstance() {
        return SingletonHolder.INSTANCE;
    }

    @Override
    public List<Integer> getLineCountOptions() {
        // Returns the list built in the constructor, not a copy, so every caller sees and shares
        // the same instance.
        return lineCountOptions;
    }

    /**
     * 获取主分类展示行数数量
     *
     * @return 展示行数数量
     */
    @Override
    public int getDisplayLines() {
        return resolveDisplayLines(true);
    }

    /**
     * 获取加料场景下展示行数数量
     *
     * @return 展示行数数量
     */
    @Override
    public int getSideDisplayLines() {
        return resolveDisplayLines(false);
    }

    /**
     * Examples: a stored 0 gives 1 and a stored 7 gives 5. A stored 4 gives 4 for the main scene;
     * for the side scene it gives 2 when the limit is enabled and 4 when it is not.
     */
    private int resolveDisplayLines(boolean isMain) {
        int displayLines = MAX_LINE_COUNT;
        int displayLinesLimit = EXTRA_LINE_LIMIT;

        // 展示行数输入
        int settingDisplayLines = settingBackupConfigService.getSettingDishSortDisplayLines();

        // 数据合法性检查，不合理时使用默认值
        if (settingDisplayLines < MIN_LINE_COUNT) {
            Logger2.error(LOG_TAG, settingDisplayLines, "小于最小允许行数");
            displayLines = MIN_LINE_COUNT;
        } else if (settingDisplayLines > MAX_LINE_COUNT) {
            Logger2.error(LOG_TAG, settingDisplayLines, "大于最大允许行数");
        } else {
            displayLines = settingDisplayLines;
        }

        // 加料场景且开启限制时，最多只允许展示2行
        if (!isMain && isSideLineLimitEnabled() && displayLines > displayLinesLimit) {
            Logger2.error(LOG_TAG, displayLines, "大于加料常驻限制值");
        } else {
            displayLinesLimit = displayLines;
        }

        // Holds 2 only when the side scene exceeded an enabled limit. In every other case the else
        // branch has overwritten it with the clamped main value.
        return displayLinesLimit;
    }

    /**
     * 主分类行数数量设置值存储
     */
    @Override
    public void saveDisplayLines(int lineCount) {
        Logger2.info(LOG_TAG, "存储主分类展示行数：", lineCount);
        settingBackupConfigService.saveSettingDishSortDisplayLines(lineCount, true);
    }

    /**
     * 获取行数数量提示是否可见
     *
     * @return 提示可见性
     */
    @Override
    public boolean isShowLineCountTips() {
        // Defaults to true, so the tip is shown until false has been stored through
        // setShowLineCountTips.
        return PreferenceFactory.getInstance().getPreference().getBoolean(SHOW_LINE_COUNT_TIPS_KEY, true);
    }

    /**
     * 设置行数数量提示是否可见性存储
     */
    @Override
    public void setShowLineCountTips(boolean visible) {
        Logger2.info(LOG_TAG, "存储主分类行数设置提示信息可见性：", visible);
        PreferenceFactory.getInstance().getPreference().putBoolean(SHOW_LINE_COUNT_TIPS_KEY, visible).apply();
    }

    /**
     * 加料场景是否限制展示行数
     */
    @Override
    public boolean isSideLineLimitEnabled() {
        // A missing level anywhere in this configuration chain disables the side limit, so side
        // rows then equal main rows.
        BusinessConfig2 businessConfig2 = ServiceLocator.getService(IConfigService.class).getBusiness();
        if (businessConfig2 != null) {
            BusinessConfig3 businessConfig3 = businessConfig2.getBusinessConfig();
            if (businessConfig3 != null) {
                CanShowConfig canShowConfig = businessConfig3.getCanShowConfig();
                if (canShowConfig != null) {
                    return canShowConfig.isCanShow();
                }
            }
        }
        return false;
    }

    /**
     * The holder class is initialized on the first getInstance call, so the instance and its
     * service lookup are created lazily and only once, following JVM class-initialization rules.
     */
    private static final class SingletonHolder {
        static final CategorySettingRepository INSTANCE = new CategorySettingRepository();
    }
}
