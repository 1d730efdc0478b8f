/*
 * Serializable backup payload made of a list of ConfigModule groups plus full and
 * isRestorePrevious flags. Each ConfigModule holds ConfigItem entries, and each entry has a key, a
 * name, a data string and a master-only flag. Builder is the assembling path. addItem takes a data
 * string and a BackupConfigType, finds or creates the group for the type's module, and appends one
 * item to it. As a result, items end up grouped by module, with groups in the order their module
 * was first used.
 */
package com.sankuai.ng.business.setting.common.interfaces.backup;

import com.sankuai.ng.common.annotation.Keep;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Keep
public class BackupDataBean implements Serializable {
    /**
     * 配置数据
     */
    List<ConfigModule> configData;
    /**
     * Both flags default to false. Builder never sets them, so callers set them on the bean
     * returned by create.
     */
    boolean full = false;
    boolean isRestorePrevious = false;

    public List<ConfigModule> getConfigData() {
        return configData;
    }

    public void setConfigData(List<ConfigModule> configData) {
        this.configData = configData;
    }


    public boolean isFull() {
        return full;
    }

    public void setFull(boolean full) {
        this.full = full;
    }

    public boolean isRestorePrevious() {
        return isRestorePrevious;
    }

    public void setRestorePrevious(boolean restorePrevious) {
        isRestorePrevious = restorePrevious;
    }

    @Override
    public String toString() {
        // The full flag is not included in this text.
        return "BackupDataBean{"
                + "configData=" + configData
                + "isRestorePrevious=" + isRestorePrevious
                + '}';
    }

    /**
     * 模块配置
     */
    @Keep
    public static class ConfigModule implements Serializable {
        /**
         * 模块类型
         */
        String module;
        /**
         * 模块名称
         */
        String moduleName;
        /**
         * 配置项
         */
        List<ConfigItem> configItems;

        public String getModule() {
            return module;
        }

        public void setModule(String module) {
            this.module = module;
        }

        public String getModuleName() {
            return moduleName;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }

        public List<ConfigItem> getConfigItems() {
            return configItems;
        }

        public void setConfigItems(List<ConfigItem> configItems) {
            this.configItems = configItems;
        }

        @Override
        public String toString() {
            return "ConfigModule{"
                    + "module='" + module + '\''
                    + ", moduleName='" + moduleName + '\''
                    + ", configItems=" + configItems
                    + '}';
        }
    }

    /**
     * One backed-up setting. Builder.addItem fills itemKey, itemName and masterPosOnly from the
     * BackupConfigType, and itemData from the caller.
     */
    @Keep
    public static class ConfigItem implements Serializable {
        /**
         * 配置项 key
         */
        String itemKey;
        /**
         * 配置项名称
         */
        String itemName;
        /**
         * 具体数据
         */
        String itemData;
        /**
         * 只在主收银生效
         */
        boolean masterPosOnly;

        public String getItemKey() {
            return itemKey;
        }

        public void setItemKey(String itemKey) {
            this.itemKey = itemKey;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getItemData() {
            return itemData;
        }

        public void setItemData(String itemData) {
            this.itemData = itemData;
        }

        public boolean isMasterPosOnly() {
            return masterPosOnly;
        }

        public void setMasterPosOnly(boolean masterPosOnly) {
            this.masterPosOnly = masterPosOnly;
        }

        @Override
        public String toString() {
            return "ConfigItem{"
                    + "itemKey='" + itemKey + '\''
                    + ", itemName='" + itemName + '\''
                    + ", itemData='" + itemData + '\''
                    + ", masterPosOnly=" + masterPosOnly
                    + '}';
        }
    }

    /**
     * create returns the bean being filled, not a copy. Every call returns the same object, and
     * items added after create still appear in it.
     */
    @Keep
    public static class Builder {

        private BackupDataBean backupDataBean;

        /**
         * configData starts as an empty list here, whereas a BackupDataBean made with new has null
         * configData until setConfigData is called.
         */
        public Builder() {
            this.backupDataBean = new BackupDataBean();
            this.backupDataBean.configData = new ArrayList<>();
        }

        public static Builder builder() {
            return new Builder();
        }

        public BackupDataBean create() {
            return backupDataBean;
        }

        /**
         * Example: addItem(a, POS_AUTO_LOGIN), then addItem(b, DEVICE_SCALE), then addItem(c,
         * DEVICE_VOICE) yields two modules. The pos module holds a and c, and the device module
         * holds b. Adding the same type twice adds two items with the same key; nothing is
         * replaced.
         */
        public Builder addItem(String itemData, BackupConfigType type) {
            // A null type throws here, since its module is read before anything else.
            ConfigModule module = findModule(type.module);
            ConfigItem item = new ConfigItem();
            item.setItemName(type.name);
            item.setItemKey(type.key);
            item.setItemData(itemData);
            item.setMasterPosOnly(type.masterPosOnly);
            module.configItems.add(item);
            return this;
        }

        /**
         * Matches on the module's type string. That string is the receiver of equals, so a stored
         * ConfigModule with a null module field is skipped rather than causing an exception.
         */
        private ConfigModule findModule(BackupModule module) {
            ConfigModule configModule;
            for (ConfigModule m : backupDataBean.configData) {
                if (module.type.equals(m.module)) {
                    configModule = m;
                    return configModule;
                }
            }
            configModule = addModule(module);
            return configModule;
        }

        /**
         * Returns an existing group of that type if there is one. Otherwise it appends a new group
         * at the end of configData, with module and moduleName taken from the BackupModule and an
         * empty item list.
         */
        private ConfigModule addModule(BackupModule module) {
            ConfigModule configModule;
            for (ConfigModule m : backupDataBean.configData) {
                if (module.type.equals(m.module)) {
                    configModule = m;
                    return configModule;
                }
            }
            configModule = new ConfigModule();
            configModule.module = module.type;
            configModule.moduleName = module.name;
            configModule.configItems = new ArrayList<>();
            backupDataBean.configData.add(configModule);
            return configModule;
        }
    }
}
