package com.sankuai.erp.hid;

import com.sankuai.erp.hid.bean.AdvancedFindCard;
import com.sankuai.erp.hid.constants.CardType;
import com.sankuai.erp.hid.constants.ICReaderCode;
import com.sankuai.erp.hid.constants.LightState;

/**
 * 读写器抽象接口
 */
public interface CardReader2 {

	/**
	 * (必须实现)
	 * <p>
	 * 检测当前是否有卡
	 */
	public boolean isCardPresent();

	/**
	 * (必须实现)
	 * 读卡器是否已连接
	 */
	public boolean isConnected();

	/**
	 * (必须实现)
	 * 序列号
	 */
	public String getSerialNumber();

    /**
     * (必须实现)
     * 蜂鸣器
     * @param millis
     */
	public void beep(int millis);

    /**
     * (必须实现)
     * 设置指示灯状态
     */
	public void setLight(LightState state);

    /**
     * (必须实现)
     * 应用配置
     */
	public void applyConfig(String config);

    /**
     * (必须实现)
     * 认证
     */
	public boolean authenticate(byte[] bytes);

    /**
     * IC读卡器(必须实现)
     * 写块
     */
	public boolean writeBlock(int i, byte[] bytes);

    /**
     * IC读卡器(必须实现)
     * 写块, verify 为是否校验
     */
	public boolean writeBlock(int i, byte[] bytes, boolean verify);

    /**
     * (必须实现)
     *
     * 读卡器故障自检码
     */
	public ICReaderCode getReaderCode();

    /**
     * IC读卡器(必须实现)
     * 读块
     */
	public byte[] readBlock(int i);

	/**
	 * (必须实现)
	 * 复位
	 */
	public void reset();

    /**
     * (必须实现)
     * 卡类型
     */
	public CardType getCardType();

    /**
     * IC读卡器(必须实现)
     * 卡UID
     */
	public byte[] getCardUid();

    /**
     * (必须实现)
     * 高级寻卡
     */
	public AdvancedFindCard findAdvancedCard();

}
