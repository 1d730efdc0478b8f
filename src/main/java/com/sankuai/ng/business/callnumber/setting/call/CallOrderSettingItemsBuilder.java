/*
 * Builds the ordered list of setting rows for the call-number voice settings from the
 * CallOrderSetting held by the base class. onItemsLoaded appends rows in this order: a title, an
 * on/off switch, the calling apps, the spoken content, the repeat count and the voice speed. The
 * list order is the display order. The id set on each row is not a unique key.
 * CallNumberSettingAdapter chooses the row's view type from it (1 title, 2 switch, 3 action row, 5
 * single choice, 6 multi choice), so the repeat count and voice speed rows both carry 5.
 */
package com.sankuai.ng.business.callnumber.setting.call;

import com.sankuai.ng.business.callnumber.bean.enumm.CallOrderTimesEnum;
import com.sankuai.ng.business.callnumber.setting.SettingItem;
import com.sankuai.ng.business.callnumber.setting.SettingOption;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.sjst.rms.ls.callorder.common.setting.CallOrderAppEnum;
import com.sankuai.sjst.rms.ls.callorder.to.CallOrderSetting;
import com.sankuai.sjst.rms.ls.kds.common.enums.CallOrderVoiceSpeedEnum;

import java.util.ArrayList;
import java.util.List;

public class CallOrderSettingItemsBuilder extends BaseCallOrderSetting {

    public CallOrderSettingItemsBuilder(CallOrderSetting setting){
        super(setting);
    }

    /**
     * Each step reads one value from the inherited setting field and appends exactly one row, so
     * the rows always appear in this order.
     */
    @Override
    public void onItemsLoaded(List<SettingItem> list) {
        addTitle(list);
        addNeedCallOrder(list, setting.isNeedCallOrder());
        addCallOrderApps(list, setting.getCallOrderApp());
        addCallOrderContent(list, setting.getCallOrderContent());
        addCallOrderTimes(list, setting.getCallOrderTimes());
        addVoiceSpeed(list, setting.getSpeed());
    }

    private void addTitle(List<SettingItem> list){
        list.add(new SettingItem.SettingItemBuilder()
                .setId(1)
                .setDescription("语音叫号")
                .setTitle("voiceSettingTitle")
                .build()
        );
    }

    private void addNeedCallOrder(List<SettingItem> list, boolean selected){
        list.add(new SettingItem.SettingItemBuilder()
                .setId(2)
                .setDescription("语音叫号开关")
                .setTitle("needCallOrder")
                .setSelected(selected)
                .build()
        );
    }

    private void addCallOrderApps(List<SettingItem> list, List<Integer> selectedCallOrderApp){
        // All three options start unselected, so a null or empty selection shows no app chosen.
        List<SettingOption> options = new ArrayList<>();
        options.add(new SettingOption(
                CallOrderAppEnum.KDS.getCode(), "KDS", false
        ));
        options.add(new SettingOption(
                CallOrderAppEnum.POS_KDS.getCode(), "POS KDS", false
        ));
        options.add(new SettingOption(
                CallOrderAppEnum.KDS_TV.getCode(), "TV", false
        ));
        // 如果有选择，选择对应项
        if(!CollectionUtils2.isEmpty(selectedCallOrderApp)){
            // Each option is selected only when its value is in the list. For example, a list
            // holding just the KDS_TV code selects only "TV".
            for(SettingOption option : options){
                option.setSelected(selectedCallOrderApp.contains(option.getValue()));
            }
        }
        list.add(new SettingItem.SettingItemBuilder()
                .setId(6)
                .setDescription("叫号端")
                .setTitle("callOrderApp")
                .setOptions(options)
                .build()
        );
    }

    private void addCallOrderContent(List<SettingItem> list, String content){
        // Null or empty content is replaced by a built-in template, so the action row (id 3)
        // always has summary text to show.
        if(StringUtils2.isEmpty(content)){
            content = "请 #取餐号# 到取餐口取餐";
        }
        list.add(new SettingItem.SettingItemBuilder()
                .setId(3)
                .setDescription("语音叫号内容")
                .setTitle("callOrderContent")
                .setSummary(content)
                .build()
        );
    }

    private void addCallOrderTimes(List<SettingItem> list, Integer times){
        List<SettingOption> options = new ArrayList<>();
        // 默认叫号两次
        CallOrderTimesEnum selectItem = CallOrderTimesEnum.CALL_TWICE;
        // CALL_TWICE stays selected when CollectionUtils3 reports times as empty; otherwise the
        // constant returned by getByType is used.
        if(!CollectionUtils3.isEmpty(times)){
            selectItem = CallOrderTimesEnum.getByType(times);
        }
        // There is one option per enum constant, in declaration order. Options are matched to
        // selectItem by identity, so at most one is selected.
        for(CallOrderTimesEnum item : CallOrderTimesEnum.values()){
            options.add(new SettingOption(
                    item.getType(),
                    item.getDescription(),
                    selectItem == item
            ));
        }
        list.add(new SettingItem.SettingItemBuilder()
                .setId(5)
                .setDescription("叫号次数")
                .setTitle("callOrderTimes")
                .setOptions(options)
                .build()
        );
    }
    private void addVoiceSpeed(List<SettingItem> list, Integer voiceSpeed){
        List<SettingOption> options = new ArrayList<>();
        // A null speed falls back to the NORMAL code. A non-null value that matches no enum code
        // leaves every option unselected.
        int selectItem = CallOrderVoiceSpeedEnum.NORMAL.getCode();
        if (voiceSpeed != null) {
            selectItem = voiceSpeed;
        }

        for(CallOrderVoiceSpeedEnum item : CallOrderVoiceSpeedEnum.values()){
            options.add(new SettingOption(
                    item.getCode(),
                    item.getDesc(),
                    item.getCode() == selectItem
            ));
        }
        // This row is shown by the adapter's single choice delegate (id 5), which binds
        // description and summary; of the adapter's delegates, only the id 4 delegate reads the
        // hint.
        list.add(new SettingItem.SettingItemBuilder()
                .setId(5)
                .setDescription("叫号语音速度")
                .setTitle("callVoicePlaySpeed")
                .setOptions(options)
                .setHint("TV版本低于V5.22.10，无法升级【慢速】，请升级TV版本")
                .build()
        );
    }
}
