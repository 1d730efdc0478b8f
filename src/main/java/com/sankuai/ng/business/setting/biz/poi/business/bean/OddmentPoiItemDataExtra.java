/*
 * Holds the state of the oddment setting row on top of PoiItemDataExtra. It keeps three kinds of
 * value: the option sources offered for choice, the entry currently chosen, and the values first
 * read, which are kept as plain ints. Every member is a bare field with a getter and setter, so
 * nothing is validated, defaulted or copied here, and filling it in consistently is left to the
 * caller.
 */
package com.sankuai.ng.business.setting.biz.poi.business.bean;

import com.sankuai.ng.config.sdk.business.LabelledSequenceConfig;
import com.sankuai.ng.config.sdk.business.OddmentChannelConfig;
import com.sankuai.ng.config.sdk.business.SeatLevelConfig;

import java.util.List;
import java.util.Map;

public class OddmentPoiItemDataExtra extends PoiItemDataExtra {

    /**
     * Payment-type choices as an ordered list of LabelledSequenceConfig. The chosen payment is
     * kept only by its name in currentOddmentPaymentName, so matching that name to an entry means
     * searching this list.
     */
    private List<LabelledSequenceConfig> oddmentPaymentTypes;
    /**
     * 抹零方式
     */
    private Map<Integer, List<SeatLevelConfig>> oddmentTypes;

    /**
     * 抹零数据源
     */
    private Map<String, List<SeatLevelConfig>> oddmentData;

    /**
     * 当前选中的抹零信息
     */
    private SeatLevelConfig currentOddmentType;

    /**
     * 当前选中的抹零支付方式
     */
    private String currentOddmentPaymentName;

    /**
     * 抹零渠道
     */
    private List<OddmentChannelConfig> oddmentChannels;

    /**
     * 原始抹零类型
     */
    private int originalOddmentType;

    /**
     * 原始抹零支付方式
     */
    private int originalOddmentPaymentType;

    /**
     * 原始抹零渠道
     */
    private int originalOddmentChannelType;

    /**
     * Starts at 0, the int default, until the setter is called; the same holds for the original
     * payment and channel values below.
     */
    public int getOriginalOddmentType() {
        return originalOddmentType;
    }

    public void setOriginalOddmentType(int originalOddmentType) {
        this.originalOddmentType = originalOddmentType;
    }

    public int getOriginalOddmentPaymentType() {
        return originalOddmentPaymentType;
    }

    public void setOriginalOddmentPaymentType(int originalOddmentPaymentType) {
        this.originalOddmentPaymentType = originalOddmentPaymentType;
    }

    public int getOriginalOddmentChannelType() {
        return originalOddmentChannelType;
    }

    public void setOriginalOddmentChannelType(int originalOddmentChannelType) {
        this.originalOddmentChannelType = originalOddmentChannelType;
    }

    /**
     * Returns the map itself rather than a copy, so changes a caller makes to it or its lists show
     * up in this object; the same applies to every collection getter here.
     */
    public Map<Integer, List<SeatLevelConfig>> getOddmentTypes() {
        return oddmentTypes;
    }

    public void setOddmentTypes(Map<Integer, List<SeatLevelConfig>> oddmentTypes) {
        this.oddmentTypes = oddmentTypes;
    }

    public Map<String, List<SeatLevelConfig>> getOddmentData() {
        return oddmentData;
    }

    public void setOddmentData(Map<String, List<SeatLevelConfig>> oddmentData) {
        this.oddmentData = oddmentData;
    }

    public SeatLevelConfig getCurrentOddmentType() {
        return currentOddmentType;
    }

    /**
     * Stores the chosen SeatLevelConfig by reference; it is not checked against the entries held
     * in oddmentTypes or oddmentData.
     */
    public void setCurrentOddmentType(SeatLevelConfig currentOddmentType) {
        this.currentOddmentType = currentOddmentType;
    }

    public String getCurrentOddmentPaymentName() {
        return currentOddmentPaymentName;
    }

    public void setCurrentOddmentPaymentName(String currentOddmentPaymentName) {
        this.currentOddmentPaymentName = currentOddmentPaymentName;
    }

    public List<LabelledSequenceConfig> getOddmentPaymentTypes() {
        return oddmentPaymentTypes;
    }

    public void setOddmentPaymentTypes(List<LabelledSequenceConfig> oddmentPaymentTypes) {
        this.oddmentPaymentTypes = oddmentPaymentTypes;
    }

    public List<OddmentChannelConfig> getOddmentChannels() {
        return oddmentChannels;
    }

    public void setOddmentChannels(List<OddmentChannelConfig> oddmentChannels) {
        this.oddmentChannels = oddmentChannels;
    }
}
