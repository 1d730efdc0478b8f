/*
 * Holds the backup payload as a two-level tree: a list of ConfigModule groups, each holding the
 * ConfigItem entries for one module, where every item carries a setting's key, name, serialized
 * data and master-only flag. Builder assembles the tree one item at a time, creating a module
 * group the first time a module is seen and appending to it afterwards, so items of one module
 * always share one group. Callers get a Builder, chain addItem calls, then call create for the
 * bean.
 */
package com.sankuai.ng.business.setting.ui.mobile.backup;

import com.sankuai.ng.common.annotation.Keep;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@Keep
public class MobileBackupDataBean implements Serializable {

    /**
     * 需要备份的数据配置
     */
    List<ConfigModule> configData;

    /**
     * Null unless set or the bean came from Builder, which starts it as an empty list.
     */
    public List<ConfigModule> getConfigData() {
        return configData;
    }

    public void setConfigData(List<ConfigModule> configData) {
        this.configData = configData;
    }

    /**
     * 每一项需要备份的配置行为
     */
    @Keep
    public static class ConfigItem implements Serializable {
        /**
         * 备份数据的key
         */
        String itemKey;

        /**
         * 备份数据的名称
         */
        String itemName;

        /**
         * 备份数据
         */
        String itemData;

        /**
         * 是否不支持slave pos恢复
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
            return "ConfigItem{" +
                    "itemKey='" + itemKey + '\'' +
                    ", itemName='" + itemName + '\'' +
                    ", itemData='" + itemData + '\'' +
                    ", masterPosOnly=" + masterPosOnly +
                    '}';
        }
    }

    /**
     * 一个模块内的需要备份的配置行为
     */
    @Keep
    public static class ConfigModule implements Serializable {
        /**
         * 配置所在module
         */
        String module;

        /**
         * 配置所在module名称
         */
        String moduleName;

        /**
         * 模块内需要备份数据的配置项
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
            return "ConfigModule{" +
                    "module='" + module + '\'' +
                    ", moduleName='" + moduleName + '\'' +
                    ", configItems=" + configItems +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "BackupDataBean{" +
                "configData=" + configData +
                '}';
    }

    @Keep
    public static class Builder {
        /**
         * The bean being built; create returns this same instance, so addItem calls made after
         * create still change it.
         */
        private MobileBackupDataBean backupDataBean;

        public Builder() {
            this.backupDataBean = new MobileBackupDataBean();
            // An empty list lets findModule iterate and addModule append without null checks.
            this.backupDataBean.configData = new ArrayList<>();
        }

        public static Builder builder() {
            return new Builder();
        }

        public MobileBackupDataBean create() {
            return this.backupDataBean;
        }


        /**
         * Finds or creates the group for type.module and appends a new item copied from the type's
         * key, name and master-only flag, with data as its payload. Adding the same type twice
         * yields two items with the same key in one group, since nothing removes duplicates. A
         * null type throws NullPointerException at type.module.
         */
        public Builder addItem(String data, MobileBackupConfigType type) {
            ConfigModule configModule = this.findModule(type.module);
            com.sankuai.ng.business.setting.ui.mobile.backup.MobileBackupDataBean.ConfigItem item = new com.sankuai.ng.business.setting.ui.mobile.backup.MobileBackupDataBean.ConfigItem();
            item.setItemName(type.name);
            item.setItemKey(type.key);
            item.setItemData(data);
            item.setMasterPosOnly(type.masterPosOnly);
            configModule.configItems.add(item);
            return this;
        }

        /**
         * Walks configData in order and returns the first group whose module string equals
         * module.type, or hands off to addModule when none matches. Example: a second payment item
         * finds the group made by the first, while an item from another module reaches the end of
         * the list and gets a new group.
         */
        private ConfigModule findModule(MobileBackupModule module) {
            Iterator iterator = this.backupDataBean.configData.iterator();

            ConfigModule configModule;
            do {
                if (!iterator.hasNext()) {
                    return this.addModule(module);
                }

                // The cast is needed because the iterator is raw.
                configModule = (ConfigModule) iterator.next();
            } while (!module.type.equals(configModule.module));

            return configModule;
        }

        /**
         * Scans once more and only when no group matches appends a new one with an empty item
         * list, so configItems is never null on builder-made groups, which addItem relies on.
         */
        private ConfigModule addModule(MobileBackupModule module) {
            Iterator iterator = this.backupDataBean.configData.iterator();

            ConfigModule configModule;
            do {
                if (!iterator.hasNext()) {
                    configModule = new ConfigModule();
                    configModule.module = module.type;
                    configModule.moduleName = module.name;
                    configModule.configItems = new ArrayList();
                    this.backupDataBean.configData.add(configModule);
                    return configModule;
                }

                configModule = (ConfigModule) iterator.next();
            } while (!module.type.equals(configModule.module));

            return configModule;
        }
    }


}
