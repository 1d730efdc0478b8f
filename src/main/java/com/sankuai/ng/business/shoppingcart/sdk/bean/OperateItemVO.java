/*
 * Describes one operation entry for display: which operation it is, its label, whether it is
 * enabled, selected or greyed out, and the hint to show when it is used. Instances come from the
 * builder, which builderFrom seeds from an operation enum and buildFrom seeds from a configured
 * option item, or they are copied from another instance. Fields stay mutable through setters after
 * building. data carries an arbitrary payload that no constructor sets.
 */
package com.sankuai.ng.business.shoppingcart.sdk.bean;

import com.sankuai.ng.business.shoppingcart.sdk.enums.OperationEnum;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.config.sdk.business.OptionItem;

public class OperateItemVO {

    /**
     * Both type and hintType take these two values; a fresh builder's type of 0 equals SHOW_TOAST.
     */
    public static final int SHOW_TOAST = 0;
    public static final int SHOW_DIALOG = 1;

    private int type;

    private String name;

    private OperationEnum operationEnum;

    /**
     * enable and disableUI are separate flags; each is stored and passed through unchanged.
     */
    private boolean enable;

    private boolean select;

    private boolean disableUI;

    private boolean smallerTextSize;

    private String hintMsg;

    private int hintType;

    /**
     * Not copied by the copy constructor and not set by the builder; only setData assigns it.
     */
    private Object data;

    /**
     * Stays empty unless it is passed to the builder or set later.
     */
    private String bidConstantsPoint;

    /**
     * The shorter constructor gives an empty hint message of SHOW_TOAST type and leaves
     * bidConstantsPoint empty.
     */
    OperateItemVO(OperationEnum key, int type, String name, boolean disableUI, boolean enable, boolean select, boolean smallerTextSize) {
        this.operationEnum = key;
        this.type = type;
        this.name = name;
        this.disableUI = disableUI;
        this.enable = enable;
        this.select = select;
        this.smallerTextSize = smallerTextSize;
        this.hintType = SHOW_TOAST;
        this.hintMsg = "";
        this.bidConstantsPoint = "";
    }

    /**
     * The full constructor, used by build and by the copy constructor.
     */
    OperateItemVO(OperationEnum key, int type, String name, boolean disableUI, boolean enable, boolean select, boolean smallerTextSize, String hintMsg, int hintType,String bidConstantsPoint) {
        this.operationEnum = key;
        this.type = type;
        this.name = name;
        this.disableUI = disableUI;
        this.enable = enable;
        this.select = select;
        this.smallerTextSize = smallerTextSize;
        this.hintMsg = hintMsg;
        this.hintType = hintType;
        this.bidConstantsPoint=bidConstantsPoint;
    }

    /**
     * Copies every field except data, which stays null in the copy.
     */
    public OperateItemVO(OperateItemVO other) {
        this(other.operationEnum, other.type, other.name, other.isDisableUI(),
                other.enable, other.select, other.smallerTextSize,
                other.hintMsg, other.hintType, other.bidConstantsPoint);
    }

    public static OperateItemVOBuilder builder() {
        return new OperateItemVOBuilder();
    }

    /**
     * Seeds a builder from an operation: the operation's name becomes the label, the type is
     * SHOW_DIALOG, and the entry is enabled and not greyed out. select and smallerTextSize stay
     * false until set.
     */
    public static OperateItemVOBuilder builderFrom(OperationEnum oe) {
        return new OperateItemVOBuilder()
                .operation(oe)
                .name(oe.getName())
                .disableUI(false)
                .type(SHOW_DIALOG)
                .enable(true);
    }

    /**
     * Uses the same defaults as builderFrom, but resolves the operation from the option's key and
     * takes the label from the option. An unmatched key therefore yields OP_UNKNOWN under the
     * option's own name.
     */
    public static OperateItemVOBuilder buildFrom(OptionItem optionItem) {
        return new OperateItemVOBuilder()
                .operation(optionOf(optionItem))
                .name(optionItem.getName())
                .type(SHOW_DIALOG)
                .disableUI(false)
                .enable(true);
    }

    /**
     * Scans every operation value in order and compares keys. The first match wins, and OP_UNKNOWN
     * is returned when none matches.
     */
    public static OperationEnum optionOf(OptionItem optionItem) {
        OperationEnum[] oes = OperationEnum.values();
        for (OperationEnum oe : oes) {
            if (StringUtils2.equals(oe.getKey(), optionItem.getKey())) {
                return oe;
            }
        }
        return OperationEnum.OP_UNKNOWN;
    }

    public OperationEnum getOpration() {
        return operationEnum;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public boolean isEnable() {
        return enable;
    }

    public boolean isSelect() {
        return select;
    }

    public boolean isDisableUI() {
        return disableUI;
    }

    public void setHintMsg(String hintMsg) {
        this.hintMsg = hintMsg;
    }

    public String getHintMsg() {
        return hintMsg;
    }

    public int getHintType() {
        return hintType;
    }

    public void setHintType(int hintType) {
        this.hintType = hintType;
    }

    public void setDisableUI(boolean disableUI) {
        this.disableUI = disableUI;
    }

    public boolean isSmallerTextSize() {
        return smallerTextSize;
    }

    public void setSmallerTextSize(boolean smallerTextSize) {
        this.smallerTextSize = smallerTextSize;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOperation(OperationEnum operationEnum) {
        this.operationEnum = operationEnum;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setBidConstantsPoint(String bidConstantsPoint) {
        this.bidConstantsPoint = bidConstantsPoint;
    }

    public String getBidConstantsPoint() {
        return bidConstantsPoint;
    }

    @Override
    public String toString() {
        // Leaves out disableUI, data and bidConstantsPoint.
        return "OperateItemVO(key=" + getOpration() + ", type=" + getType() + ", name=" + getName() + ", enable=" + isEnable() + ", select=" + isSelect() + ", smallerTextSize=" + isSmallerTextSize() + ", hintMsg=" + getHintMsg() + ", hintType=" + hintType + ")";
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    /**
     * Collects fields before build. The hint defaults match the shorter constructor, and booleans
     * that are never set stay false.
     */
    public static class OperateItemVOBuilder {
        private OperationEnum key;
        private int type;
        private String name;
        private boolean enable;
        private boolean select;
        private boolean smallerTextSize;
        private boolean disableUI;
        private String hintMsg = "";
        private int hintType = SHOW_TOAST;
        private String bidConstantsPoint = "";

        OperateItemVOBuilder() {
        }

        /**
         * Each setter returns the same builder, so calls can be chained.
         */
        public OperateItemVOBuilder operation(OperationEnum key) {
            this.key = key;
            return this;
        }

        public OperateItemVOBuilder type(int type) {
            this.type = type;
            return this;
        }

        public OperateItemVOBuilder name(String name) {
            this.name = name;
            return this;
        }

        public OperateItemVOBuilder enable(boolean enable) {
            this.enable = enable;
            return this;
        }

        public OperateItemVOBuilder disableUI(boolean disableUI) {
            this.disableUI = disableUI;
            return this;
        }

        public OperateItemVOBuilder select(boolean select) {
            this.select = select;
            return this;
        }

        public OperateItemVOBuilder smallerTextSize(boolean smallerTextSize) {
            this.smallerTextSize = smallerTextSize;
            return this;
        }

        public OperateItemVOBuilder hintMsg(String hintMsg) {
            this.hintMsg = hintMsg;
            return this;
        }

        public OperateItemVOBuilder hintType(int hintType) {
            this.hintType = hintType;
            return this;
        }

        public OperateItemVOBuilder bidConstantsPoint(String bidConstantsPoint) {
            this.bidConstantsPoint = bidConstantsPoint;
            return this;
        }

        public OperateItemVO build() {
            // A name that StringUtils2 reports as empty falls back to the operation's name, so
            // builder().operation(oe).build() is labelled oe.getName(). With no operation, the
            // name stays as given.
            if (StringUtils2.isEmpty(this.name) && this.key != null) {
                this.name = this.key.getName();
            }
            return new OperateItemVO(this.key, this.type, this.name, this.disableUI, this.enable, this.select, this.smallerTextSize, this.hintMsg, this.hintType,this.bidConstantsPoint);
        }

        public String toString() {
            return "OperateItemVO.OperateItemVOBuilder(key=" + this.key + ", type=" + this.type + ", name=" + this.name + ", enable=" + this.enable + ", select=" + this.select + ", smallerTextSize=" + this.smallerTextSize + ", hintMsg=" + this.hintMsg + ", hintType=" + this.hintType + ")";
        }
    }
}
