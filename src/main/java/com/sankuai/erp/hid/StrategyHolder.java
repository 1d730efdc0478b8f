/*
 * Holds the three built-in tag report strategies, keyed by StrategyEnum, plus the one currently
 * applied to read results, which starts as DEFAULT_CHANGED_CALLBACK. A strategy is either picked
 * by enum or set directly, and handleTags passes each tag list to it.
 */
package com.sankuai.erp.hid;

import com.sankuai.erp.hid.bean.Tag;
import com.sankuai.erp.hid.callback.TagListCallback;
import com.sankuai.erp.hid.constants.StrategyEnum;
import com.sankuai.erp.hid.exception.HIDException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 策略管理者
 */
class StrategyHolder {
    // 策略集合，用于切换策略
    private Map<StrategyEnum,TagReportStrategy> strategies = new HashMap<>();
    // 当前策略
    private TagReportStrategy currentStrategy;
    StrategyHolder(){
        // 构建实例时初始化内置策略
        strategies.put(StrategyEnum.DEFAULT_CHANGED_CALLBACK,new DefaultChangedCallbackStrategy());
        strategies.put(StrategyEnum.INCREMENT_CALLBACK,new IncrementCallbackStrategy());
        strategies.put(StrategyEnum.NO_CONDITION_CALLBACK,new TagStore());
        currentStrategy = strategies.get(StrategyEnum.DEFAULT_CHANGED_CALLBACK);
    }

    /**
     * 自定义设置当前策略
     * @param tagReportStrategy  自定义策略
     */
    void setCurrentStrategy(TagReportStrategy tagReportStrategy){
        currentStrategy = tagReportStrategy;
    }
    /**
     * 选择策略
     * @param strategyEnum 策略类型，初始为DEFAULT_CHANGED_CALLBACK
     */
    void selectStrategy(StrategyEnum strategyEnum){
        // An enum with no entry, including null, leaves the current strategy null, and handleTags
        // then throws.
        currentStrategy = strategies.get(strategyEnum);
    }

    /**
     * 获取当前策略
     * @return 当前策略
     */
    TagReportStrategy getCurrentStrategy() {
        return currentStrategy;
    }

    /**
     * 使用当前策略处理tags
     * @param tags 标签列表
     * @param callback 策略回调
     * @throws HIDException 异常
     */
    public void handleTags(List<Tag>tags,TagListCallback callback) throws HIDException {
        if(currentStrategy==null){
            throw new HIDException("处理策略为null");
        }else {
            // With a null callback, the tags are dropped silently instead of being reported.
            if (callback != null)
                currentStrategy.report(tags,callback);
        }
    }
}
