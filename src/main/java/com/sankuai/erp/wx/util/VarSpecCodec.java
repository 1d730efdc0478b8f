/*
 * Packs dish options (specs, methods, feedings) and optional combo definitions into one
 * fixed-layout DeviceBuffer, and parses order bytes back into an OrderBean. buildDownloadData
 * first calls collectDownloadItems, which filters the input and enforces count limits. It then
 * gives each var-spec dish a hex offset for its record and calls the write methods in a fixed
 * order, so each section starts at a known position: the method table padded to 812, the feeding
 * table padded to 3314, zeros up to 4096, then the dish index, the dish records and four combo
 * sections. Parsing walks the byte array with a running position that each helper advances and
 * returns, and calls requireBytes before each fixed-size block. The class keeps no mutable state;
 * every field is a constant.
 */
package com.sankuai.erp.wx.util;

import android.support.annotation.VisibleForTesting;

import com.sankuai.erp.device.DeviceBuffer;
import com.sankuai.erp.wx.bean.ComboDishes;
import com.sankuai.erp.wx.bean.ComboGroup;
import com.sankuai.erp.wx.bean.DLComboDishesBean;
import com.sankuai.erp.wx.bean.DLComboGroupDishesBean;
import com.sankuai.erp.wx.bean.DLDishesBean;
import com.sankuai.erp.wx.bean.DLDishesFeedingBean;
import com.sankuai.erp.wx.bean.DLDishesMethodBean;
import com.sankuai.erp.wx.bean.DLDishesSpecBean;
import com.sankuai.erp.wx.bean.DLDishesTypeBean;
import com.sankuai.erp.wx.bean.DLOptionalComboGroupBean;
import com.sankuai.erp.wx.bean.DcbException;
import com.sankuai.erp.wx.bean.InnerDownloadDishes;
import com.sankuai.erp.wx.bean.OrderBean;
import com.sankuai.erp.wx.bean.OrderFeedingBo;
import com.sankuai.erp.wx.bean.SingleDishes;
import com.sankuai.erp.wx.bean.TeDownLoadDataBean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 多规格数据编解码工具.
 */
public class VarSpecCodec {
    /**
     * Size of the first region, which holds the method and feeding tables. The dish index starts
     * exactly here, and the record addresses computed in buildDownloadData count from it.
     */
    private static final int PAGE_SIZE = 4096;

    /**
     * Number of 2-character group-number slots reserved per combo in writeOptionalComboContent2,
     * so every combo entry takes 2 + 10 * 2 = 22 characters. Fewer groups are zero-filled, which
     * relies on the at-most-10-groups limit in collectDownloadItems.
     */
    private static final int OPTIONAL_GROUP_SLOTS = 10;
    /**
     * 单条多规格菜品数据长度。
     * 包含价格类型(1) + 规格(2 + 26*6) + 做法(3*20) + 加料(2*30)
     */
    private static final int VAR_SPEC_DISH_RECORD_SIZE = 279;

    private static final Logger LOG = LoggerFactory.getLogger("dcb.MTVarSpecCoder");

    /**
     * 构建下载多规格数据.
     *
     * @param downLoadDataBean 数据
     * @return 多规格数据缓存buffer
     */
    public static DeviceBuffer buildDownloadData(TeDownLoadDataBean downLoadDataBean) throws DcbException {
        // A null input and an input with nothing to send both give a zero-size DeviceBuffer, not
        // an exception.
        if (downLoadDataBean == null) {
            return new DeviceBuffer(0);
        }
        List<InnerDownloadDishes> varSpecDishes = new ArrayList<>();
        Map<String, DLDishesMethodBean> dishesMethods = new HashMap<>();
        Map<String, DLDishesFeedingBean> dishesFeedings = new HashMap<>();
        List<DLComboDishesBean> optionalComboDishes = new ArrayList<>();
        List<DLOptionalComboGroupBean> comboGroups = new ArrayList<>();
        List<DLComboGroupDishesBean> groupDishes = new ArrayList<>();

        // Any DcbException thrown here for an exceeded limit is outside the try below, so it
        // reaches the caller instead of being logged and swallowed.
        collectDownloadItems(downLoadDataBean, varSpecDishes,
                dishesMethods, dishesFeedings, optionalComboDishes, comboGroups, groupDishes);
        // The second test looks at the unfiltered combo list from the input. A bean whose combos
        // have no optional groups still passes, and its buffer carries "00" counts in every combo
        // section.
        if (CollectionUtils2.isAnyEmpty(varSpecDishes)
                && CollectionUtils2.isAnyEmpty(downLoadDataBean.getComboDishesBeans())) {
            LOG.warn("getDownLoadData() -> dlComboDishesBeans & varSpecInnerDownloadList 数据为空");
            return new DeviceBuffer(0);
        }
        DeviceBuffer buffer = new DeviceBuffer(93186);
        try {
            // 菜品数据起始地址: 页大小 + 4字节索引数量 + 每条索引10字节
            int varSpecFileTotalLen = varSpecDishes.size() * 10 + PAGE_SIZE + 4;
            // Addresses must be assigned before writeVarSpecDishIndex2 runs, because that method
            // writes them. The start skips the page, the 4-digit count and 10 characters per index
            // entry. Example with 3 dishes: 4096 + 4 + 30 = 4130, giving "01022". The second
            // record gets 4130 + 279 = 4409, giving "01139".
            for (InnerDownloadDishes p : varSpecDishes) {
                if (p.isVarSpecDish()) {
                    p.setVarSpecDishesAddress(String.format("%05x", varSpecFileTotalLen));
                    varSpecFileTotalLen += VAR_SPEC_DISH_RECORD_SIZE;
                }
            }
            // The method table is a 2-character count plus at most 30 entries of 2+14+1+1+9 = 27
            // characters, so it spans at most 2 + 810 = 812. Padding to 812 makes the feeding
            // table always start there.
            writeDishMethods2(buffer, dishesMethods, 812);
            // The feeding table is a 2-character count plus at most 100 entries of 2+14+9 = 25
            // characters, 2502 in all. 812 + 2502 gives the 3314 padding target.
            writeDishFeedings2(buffer, dishesFeedings, 3314);
            // Fills the rest of the first page so the index begins exactly at PAGE_SIZE, which the
            // address calculation above assumes.
            CommonUtils.writeZeros(buffer, PAGE_SIZE - buffer.size());
            writeVarSpecDishIndex2(buffer, varSpecDishes);
            writeVarSpecDishData2(buffer, varSpecDishes);
            // The four combo sections follow the dish records with no padding, each starting where
            // the previous one ends. Reordering these calls moves every later section.
            writeOptionalComboTable2(buffer, optionalComboDishes);
            writeOptionalComboContent2(buffer, optionalComboDishes);
            writeOptionalComboGroups(buffer, comboGroups);
            writeComboGroupDishes(buffer, groupDishes);
            MtCoder.appendChecksum(buffer);
        } catch (Exception ex) {
            LOG.warn("getDownLoadVarSpecData error", ex);
            return new DeviceBuffer(0);
        }
        return buffer;
    }

    /**
     * 从下载数据中预处理出需要下发的数据.
     *
     * @param downLoadDataBean 下载数据bean
     */
    @VisibleForTesting
    static void collectDownloadItems(TeDownLoadDataBean downLoadDataBean,
                                             List<InnerDownloadDishes> varSpecList,
                                             Map<String, DLDishesMethodBean> dishesMethodBeanMap,
                                             Map<String, DLDishesFeedingBean> dishesFeedingBeanMap,
                                             List<DLComboDishesBean> comboDishesBeanList,
                                             List<DLOptionalComboGroupBean> groupBeanList,
                                             List<DLComboGroupDishesBean> groupDishesBeanList) throws DcbException {
        //多规格数据过滤
        List<DLDishesTypeBean> dishesTypeList = downLoadDataBean.getDLDishesTypeBeans();
        // Keeps only dishes that have a number and carry either a price change type or at least
        // one spec, method or feeding. Each kept dish is wrapped, flagged as var-spec and
        // appended, and its methods and feedings are merged into maps keyed by number. Every limit
        // is checked right after the addition, so when a DcbException is thrown the output
        // collections already hold the item that broke the limit.
        if (!CollectionUtils2.isAnyEmpty(dishesTypeList)) {
            int optionsItemCount;
            for (DLDishesTypeBean dishesTypeBean : dishesTypeList) {
                List<DLDishesBean> dishesBeans = dishesTypeBean.getDishesList();
                if (CollectionUtils2.isAnyEmpty(dishesBeans)) {
                    continue;
                }
                for (DLDishesBean dishesBean : dishesBeans) {
                    if (CommonUtils.isEmpty(dishesBean.getDishesNo())) {
                        continue;
                    }
                    // The filter and per-dish limit checks read the wrapper's lists. The method
                    // and feeding maps below read the original dishesBean's lists.
                    InnerDownloadDishes tmp = new InnerDownloadDishes(dishesBean);

                    // A dish with change price type 0 and no feeding, method or spec gets no
                    // record.
                    if (tmp.getChangePriceType() == 0 && CollectionUtils2.isAnyEmpty(tmp.getDlDishesFeedingBeans())
                            && CollectionUtils2.isAnyEmpty(tmp.getDlDishesMethodBeans())
                            && CollectionUtils2.isAnyEmpty(tmp.getDlDishesSpecBeans())) {
                        continue;
                    }
                    // The per-dish caps match the record slots. Six specs of 26 characters, twenty
                    // methods of 3 and thirty feedings of 2 exactly fill the 156, 60 and 60
                    // characters that the slot writers reserve, so their zero fill never goes
                    // negative.
                    if (!CollectionUtils2.isAnyEmpty(tmp.getDlDishesSpecBeans())) {
                        optionsItemCount = tmp.getDlDishesSpecBeans().size();
                        if (optionsItemCount > 6) {
                            LOG.error("超出单个菜品最大规格数量:{}", 6);
                            throw new DcbException(DcbException.ErrorCode.OVER_LIMIT_SIZE, "超出单个菜品最大规格数量");
                        }
                    }
                    if (!CollectionUtils2.isAnyEmpty(tmp.getDlDishesFeedingBeans())) {
                        optionsItemCount = tmp.getDlDishesFeedingBeans().size();
                        if (optionsItemCount > 30) {
                            LOG.error("超出单个菜品最大加料数量:{}", 30);
                            throw new DcbException(DcbException.ErrorCode.OVER_LIMIT_SIZE, "超出单个菜品最大加料数量");
                        }
                    }
                    if (!CollectionUtils2.isAnyEmpty(tmp.getDlDishesMethodBeans())) {
                        optionsItemCount = tmp.getDlDishesMethodBeans().size();
                        if (optionsItemCount > 20) {
                            LOG.error("超出单个菜品最大做法数量:{}", 20);
                            throw new DcbException(DcbException.ErrorCode.OVER_LIMIT_SIZE, "超出单个菜品最大做法数量");
                        }
                    }
                    tmp.setVarSpecDish(true);
                    varSpecList.add(tmp);

                    //超出最大限制
                    optionsItemCount = varSpecList.size();
                    // The check runs after the add, so the 101st qualifying dish raises the error.
                    if (optionsItemCount > 100) {
                        LOG.error("超出最大多规格菜品限制:{}", 100);
                        throw new DcbException(DcbException.ErrorCode.OVER_LIMIT_SIZE, "超出最大多规格菜品限制");
                    }

                    //过滤相关做法
                    if (!CollectionUtils2.isAnyEmpty(dishesBean.getDlDishesMethodBeans())) {
                        for (DLDishesMethodBean dlDishesMethodBean : dishesBean.getDlDishesMethodBeans()) {
                            if (!CommonUtils.isEmpty(dlDishesMethodBean.getMethodNo())) {
                                // Keyed by method number, so a method shared by several dishes is
                                // stored once and the last bean seen replaces earlier ones. Only
                                // distinct numbers count toward the limit of 30 that the
                                // 812-character table holds.
                                dishesMethodBeanMap.put(dlDishesMethodBean.getMethodNo(), dlDishesMethodBean);
                                if (dishesMethodBeanMap.size() > 30) {
                                    LOG.error("超出最大做法限制:{}", 30);
                                    throw new DcbException(DcbException.ErrorCode.OVER_LIMIT_SIZE, "超出最大做法限制");
                                }
                            }
                        }
                    }

                    //过滤相关加料
                    if (!CollectionUtils2.isAnyEmpty(dishesBean.getDlDishesFeedingBeans())) {
                        for (DLDishesFeedingBean dlDishesFeedingBean : dishesBean.getDlDishesFeedingBeans()) {
                            if (!CommonUtils.isEmpty(dlDishesFeedingBean.getFeedingNo())) {
                                // Feedings are deduplicated the same way. The cap of 100 distinct
                                // numbers is what the table padded to 3314 can hold.
                                dishesFeedingBeanMap.put(dlDishesFeedingBean.getFeedingNo(), dlDishesFeedingBean);
                                if (dishesFeedingBeanMap.size() > 100) {
                                    LOG.error("超出最大加料限制:{}", 100);
                                    throw new DcbException(DcbException.ErrorCode.OVER_LIMIT_SIZE, "超出最大加料限制");
                                }
                            }
                        }
                    }
                }
            }
        }

        //可选套餐
        List<DLComboDishesBean> comboDishesBeanList1 = downLoadDataBean.getComboDishesBeans();
        if (!CollectionUtils2.isAnyEmpty(comboDishesBeanList1)) {
            for (DLComboDishesBean dlComboDishesBean : comboDishesBeanList1) {
                // A combo is kept only when it has at least one optional group and a non-empty id.
                // A kept combo without a group list still counts toward the limit of 20 and still
                // appears in the combo table.
                if (dlComboDishesBean.getOptionalGroupCount() > 0
                        && !CommonUtils.isEmpty(dlComboDishesBean.getComboId())) {
                    comboDishesBeanList.add(dlComboDishesBean);
                    // 超出最大限制
                    if ((comboDishesBeanList.size() > 20)) {
                        LOG.error("可选套餐数量超出限制:{}", 20);
                        throw new DcbException(DcbException.ErrorCode.OVER_LIMIT_SIZE, "可选套餐数量超出限制");
                    }

                    //可选套餐组信息
                    if (CollectionUtils2.isAnyEmpty(dlComboDishesBean.getDlOptionalComboGroupBeans())) {
                        continue;
                    }
                    // Groups from all combos go into one flat list, so the cap of 10 applies
                    // across all combos together, not per combo.
                    groupBeanList.addAll(dlComboDishesBean.getDlOptionalComboGroupBeans());
                    // 超出最大限制
                    if ((groupBeanList.size() > 10)) {
                        LOG.error("可选套餐分组数超出限制:{}", 10);
                        throw new DcbException(DcbException.ErrorCode.OVER_LIMIT_SIZE, "可选套餐分组数超出限制");
                    }

                    for (DLOptionalComboGroupBean comboGroupBean : dlComboDishesBean.getDlOptionalComboGroupBeans()) {
                        //可选套餐组内菜品信息
                        if (CollectionUtils2.isAnyEmpty(comboGroupBean.getDlComboGroupDishesBeans())) {
                            continue;
                        }
                        // 单个分组菜品限制
                        if (comboGroupBean.getDlComboGroupDishesBeans().size() > 20) {
                            LOG.error("单个分组子菜超出限制:{}", 20);
                            throw new DcbException(DcbException.ErrorCode.OVER_LIMIT_SIZE, "单个分组子菜超出限制");
                        }
                        // Dishes from all groups are flattened in group order, each entry carrying
                        // its own group number. Each group may hold at most 20 dishes, and all
                        // groups together at most 200.
                        groupDishesBeanList.addAll(comboGroupBean.getDlComboGroupDishesBeans());
                        if (groupDishesBeanList.size() > 200) {
                            LOG.error("可选套餐分组菜品数超出限制:{}", 200);
                            throw new DcbException(DcbException.ErrorCode.OVER_LIMIT_SIZE,
                                    "可选套餐分组菜品数超出限制");
                        }
                    }
                }
            }
        }
    }

    /**
     * Writes a 2-digit hex count, then one 12-character entry per dish: group number 2, dish count
     * 2, dish number 5, spec 2 and flag 1. The cap of 200 gives a count of at most "c8", which
     * still fits two hex digits. An empty list writes only "00".
     */
    private static void writeComboGroupDishes(DeviceBuffer buffer, List<DLComboGroupDishesBean> dishesBeans)
            throws IOException {
        if (CollectionUtils2.isAnyEmpty(dishesBeans)) {
            LOG.info("writeComboGroupInfo()-> 可选套餐分组菜品数据:size={}", 0);
            MtCoder.writeFormattedNumber(buffer, "%02x", 0);
            return;
        }

        LOG.info("writeComboGroupInfo()-> 可选套餐分组菜品数据:size={}", dishesBeans.size());
        MtCoder.writeFormattedNumber(buffer, "%02x", dishesBeans.size());

        for (DLComboGroupDishesBean dishesBean : dishesBeans) {
            MtCoder.writePaddedString(buffer, dishesBean.getGroupNo(), 2);
            MtCoder.writePaddedString(buffer, dishesBean.getDishesCount() + "", 2);
            MtCoder.writePaddedString(buffer, dishesBean.getDishNo(), 5);
            MtCoder.writePaddedString(buffer, dishesBean.getDishSpec(), 2);
            MtCoder.writePaddedString(buffer, dishesBean.getDishFLag() + "", 1);
        }

    }

    /**
     * Writes a 2-digit hex count, then one entry per group: number 2, name 20, optional dish count
     * 2 and option flag 1, which is 25 characters. The limit of 10 groups keeps the count at or
     * below "0a".
     */
    private static void writeOptionalComboGroups(DeviceBuffer buffer, List<DLOptionalComboGroupBean> groupBeans)
            throws IOException {
        if (CollectionUtils2.isAnyEmpty(groupBeans)) {
            LOG.info("writeComboGroupInfo()-> 可选套餐分组信息:size={}", 0);
            MtCoder.writeFormattedNumber(buffer, "%02x", 0);
            return;
        }

        LOG.info("writeComboGroupInfo()-> 可选套餐分组信息:size={}", groupBeans.size());
        MtCoder.writeFormattedNumber(buffer, "%02x", groupBeans.size());

        for (DLOptionalComboGroupBean groupBean : groupBeans) {
            MtCoder.writePaddedString(buffer, groupBean.getGroupNo(), 2);
            MtCoder.writePaddedString(buffer, groupBean.getGroupName(), 20);
            MtCoder.writePaddedString(buffer, groupBean.getOptionalDishesCount() + "", 2);
            MtCoder.writePaddedString(buffer, groupBean.getOptionFlag() + "", 1);
        }
    }

    /**
     * For each combo, in the same list order as the combo table, writes its id and then its group
     * numbers, zero-padded to 10 slots. Example: a combo with 3 groups writes 2 + 6 characters,
     * then 20 - 6 = 14 zeros, so the entry is always 22 characters long.
     */
    private static void writeOptionalComboContent2(DeviceBuffer buffer, List<DLComboDishesBean> dishesBeans)
            throws IOException {
        if (CollectionUtils2.isAnyEmpty(dishesBeans)) {
            LOG.info("writeOptionalComboContent()-> 可选套餐内容:size={}", 0);
            MtCoder.writeFormattedNumber(buffer, "%02x", 0);
            return;
        }

        LOG.info("writeOptionalComboContent()-> 可选套餐内容:size={}", dishesBeans.size());
        MtCoder.writeFormattedNumber(buffer, "%02x", dishesBeans.size());

        for (DLComboDishesBean dishesBean : dishesBeans) {
            MtCoder.writePaddedString(buffer, dishesBean.getComboId(), 2);
            List<DLOptionalComboGroupBean> groupBeans = dishesBean.getDlOptionalComboGroupBeans();
            if (groupBeans == null) {
                groupBeans = new ArrayList<>();
            }
            for (DLOptionalComboGroupBean comboGroupBean : groupBeans) {
                MtCoder.writePaddedString(buffer, comboGroupBean.getGroupNo(), 2);
            }
            //补0
            int fill = OPTIONAL_GROUP_SLOTS * 2 - groupBeans.size() * 2;
            CommonUtils.writeZeros(buffer, fill);
        }
    }

    /**
     * The combo table is a 2-digit hex count, then the id (2) and name (20) of each combo, in the
     * order collectDownloadItems kept them.
     */
    private static void writeOptionalComboTable2(DeviceBuffer buffer, List<DLComboDishesBean> dishesBeans)
            throws IOException {
        if (CollectionUtils2.isAnyEmpty(dishesBeans)) {
            LOG.info("writeOptionalComboTable()- > 可选套餐数量:size:{}", 0);
            MtCoder.writeFormattedNumber(buffer, "%02x", 0);
            return;
        }

        LOG.info("writeOptionalComboTable()- > 可选套餐数量:size:{}", dishesBeans.size());
        MtCoder.writeFormattedNumber(buffer, "%02x", dishesBeans.size());

        for (DLComboDishesBean dishesBean : dishesBeans) {
            MtCoder.writePaddedString(buffer, dishesBean.getComboId(), 2);
            MtCoder.writePaddedString(buffer, dishesBean.getComboName(), 20);
        }
    }

    /**
     * Writes one 279-character record per var-spec dish, in list order, matching the addresses
     * assigned in buildDownloadData. Each record is one price-type character, a 158-character spec
     * block, 60 characters of method slots and 60 of feeding slots. Unlike the other sections, an
     * empty list writes nothing here; the record count is carried only by the index.
     */
    private static void writeVarSpecDishData2(DeviceBuffer buffer, List<InnerDownloadDishes> downloadDishesList)
            throws IOException {
        if (CollectionUtils2.isAnyEmpty(downloadDishesList)) {
            LOG.info("writeVarSpecDishData()-> 多规格菜品数据:size:{}", 0);
            return;
        }

        LOG.info("writeVarSpecDishData()-> 多规格菜品数据:size:{}", downloadDishesList.size());

        for (InnerDownloadDishes downloadDishes : downloadDishesList) {
            // The entries skipped here must be the same ones skipped when addresses were assigned,
            // or every later index address would point into the wrong record.
            if (downloadDishes == null || !downloadDishes.isVarSpecDish()) {
                continue;
            }
            MtCoder.writePaddedString(buffer, downloadDishes.getChangePriceType() + "", 1);
            // 写入规格单元
            writeDishSpecs(buffer, downloadDishes.getDlDishesSpecBeans());
            // 写入做法单元信息
            writeDishMethodSlots(buffer, downloadDishes.getDlDishesMethodBeans());
            // 写入加料单元信息
            writeDishFeedingSlots(buffer, downloadDishes.getDlDishesFeedingBeans());
        }
    }

    /**
     * 写入加料槽位编号信息.
     *
     * @throws IOException 写入发生异常
     */
    private static void writeDishFeedingSlots(DeviceBuffer buffer, List<DLDishesFeedingBean> feedingBeans)
            throws IOException {
        // A null or empty list writes 60 zeros. Otherwise each feeding number takes 2 characters
        // and zeros fill the rest of the 60; for example, 4 feedings write 8 characters and then
        // 52 zeros.
        if (CollectionUtils2.isAnyEmpty(feedingBeans)) {
            CommonUtils.writeZeros(buffer, 60);
        } else {
            for (DLDishesFeedingBean feedingBean : feedingBeans) {
                MtCoder.writePaddedString(buffer, feedingBean.getFeedingNo(), 2);
            }
            // 补0
            int fill = 60 - feedingBeans.size() * 2;
            CommonUtils.writeZeros(buffer, fill);
        }
    }

    /**
     * 写入做法槽位编号信息.
     *
     * @throws IOException 写入异常
     */
    private static void writeDishMethodSlots(DeviceBuffer buffer, List<DLDishesMethodBean> methodBeans)
            throws IOException {
        // Each method slot is its number (2) plus its type (1), so 20 slots fill 60 characters.
        // For example, 5 methods write 15 characters and then 45 zeros.
        if (CollectionUtils2.isAnyEmpty(methodBeans)) {
            CommonUtils.writeZeros(buffer, 60);
        } else {
            for (DLDishesMethodBean methodBean : methodBeans) {
                MtCoder.writePaddedString(buffer, methodBean.getMethodNo(), 2);
                MtCoder.writePaddedString(buffer, methodBean.getMethodType() + "", 1);
            }
            // 补0
            int fill = 60 - methodBeans.size() * 3;
            CommonUtils.writeZeros(buffer, fill);
        }
    }

    /**
     * 写入多规格菜品规格数据.
     *
     * @throws IOException 写入发生异常
     */
    private static void writeDishSpecs(
            DeviceBuffer buffer, List<DLDishesSpecBean> specBeans)
            throws IOException {
        // The spec block is a 2-digit hex count followed by 6 slots of 26 characters: number 2,
        // name 14, type 1 and price 9. For example, 2 specs write "02", 52 characters and then 104
        // zeros. The empty case writes "00" and 156 zeros, so the record stays 279 characters
        // either way.
        if (CollectionUtils2.isAnyEmpty(specBeans)) {
            MtCoder.writeFormattedNumber(buffer, "%02x", 0);
            // 补0
            int fill = 6 * 26;
            CommonUtils.writeZeros(buffer, fill);
        } else {
            MtCoder.writeFormattedNumber(buffer, "%02x", specBeans.size());
            for (DLDishesSpecBean specBean : specBeans) {
                MtCoder.writePaddedString(buffer, specBean.getSpecNo(), 2);
                MtCoder.writePaddedString(buffer, specBean.getSpecName(), 14);
                MtCoder.writePaddedString(buffer, specBean.getSpecType() + "", 1);
                MtCoder.writePaddedString(buffer, specBean.getSpecPrince(), 9);
            }
            // 补0
            int fill = 6 * 26 - specBeans.size() * 26;
            CommonUtils.writeZeros(buffer, fill);
        }
    }

    /**
     * The index is a 4-digit hex count, then each dish's number (5) and record address (5). The
     * count uses the list size, which equals the number of entries written, because
     * collectDownloadItems flags every listed dish as var-spec.
     */
    private static void writeVarSpecDishIndex2(DeviceBuffer buffer, List<InnerDownloadDishes> downloadDishesList)
            throws IOException {
        if (CollectionUtils2.isAnyEmpty(downloadDishesList)) {
            LOG.info("writeVarSpecDishIndex()-> 多规格索引数据:size:{}", 0);
            MtCoder.writeFormattedNumber(buffer, "%04x", 0);
            return;
        }
        LOG.info("writeVarSpecDishIndex()-> 多规格索引数据:size:{}", downloadDishesList.size());
        MtCoder.writeFormattedNumber(buffer, "%04x", downloadDishesList.size());

        if (downloadDishesList.size() == 0) {
            return;
        }

        for (InnerDownloadDishes downloadDishes : downloadDishesList) {
            if (downloadDishes == null || !downloadDishes.isVarSpecDish()) {
                continue;
            }
            MtCoder.writePaddedString(buffer, downloadDishes.getDishesNo(), 5);
            MtCoder.writePaddedString(buffer, downloadDishes.getVarSpecDishesAddress(), 5);
        }
    }

    /**
     * Writes the count and the deduplicated feedings (number 2, name 14, price 9) in HashMap
     * iteration order, not insertion order. It then zero-fills until the buffer size reaches
     * fillContentPos, so the next section starts at a fixed position however many entries were
     * written.
     */
    private static void writeDishFeedings2(DeviceBuffer buffer, Map<String, DLDishesFeedingBean> dlDishesFeedingBeanMap,
                                           int fillContentPos) throws IOException {
        if (CollectionUtils2.isMapEmpty(dlDishesFeedingBeanMap)) {
            LOG.info("writeDishFeedings()-> 加料数据:size:{}", 0);
            MtCoder.writeFormattedNumber(buffer, "%02x", 0);
        } else {
            LOG.info("writeDishFeedings()-> 加料数据:size:{}", dlDishesFeedingBeanMap.size());
            MtCoder.writeFormattedNumber(buffer, "%02x", dlDishesFeedingBeanMap.size());

            for (DLDishesFeedingBean dlDishesFeedingBean : dlDishesFeedingBeanMap.values()) {
                if (dlDishesFeedingBean == null) {
                    continue;
                }
                MtCoder.writePaddedString(buffer, dlDishesFeedingBean.getFeedingNo(), 2);
                MtCoder.writePaddedString(buffer, dlDishesFeedingBean.getFeedingName(), 14);
                MtCoder.writePaddedString(buffer, dlDishesFeedingBean.getFeedingPrince(), 9);
            }
        }

        // 填充0
        int fill = fillContentPos - buffer.size();
        CommonUtils.writeZeros(buffer, fill);
    }

    /**
     * Same scheme as writeDishFeedings2, with each method written as number 2, name 14, default
     * flag 1, type 1 and price 9. The padding target passed in is 812.
     */
    private static void writeDishMethods2(DeviceBuffer buffer, Map<String, DLDishesMethodBean> dlDishesMethodBeanMap,
                                          int fillContentPos) throws IOException {
        if (CollectionUtils2.isMapEmpty(dlDishesMethodBeanMap)) {
            LOG.info("writeDishMethods()-> 做法数据:size:{}", 0);
            MtCoder.writeFormattedNumber(buffer, "%02x", 0);
        } else {
            LOG.info("writeDishMethods()-> 做法数据:size:{}", dlDishesMethodBeanMap.size());
            MtCoder.writeFormattedNumber(buffer, "%02x", dlDishesMethodBeanMap.size());

            for (DLDishesMethodBean dlDishesMethodBean : dlDishesMethodBeanMap.values()) {
                if (dlDishesMethodBean == null) {
                    continue;
                }
                MtCoder.writePaddedString(buffer, dlDishesMethodBean.getMethodNo(), 2);
                MtCoder.writePaddedString(buffer, dlDishesMethodBean.getMethodName(), 14);
                MtCoder.writePaddedString(buffer, dlDishesMethodBean.getIsDefault() + "", 1);
                MtCoder.writePaddedString(buffer, dlDishesMethodBean.getMethodType() + "", 1);
                MtCoder.writePaddedString(buffer, dlDishesMethodBean.getMethodPrince(), 9);
            }
        }

        // 填充0
        int fill = fillContentPos - buffer.size();
        CommonUtils.writeZeros(buffer, fill);
    }

    /**
     * 解析多规格菜品数据.
     *
     * @param data 字节数组
     */
    public static OrderBean parseOrderVarSpecDishes(byte[] data) {
        OrderBean orderBean = null;

        // A null input, or one shorter than 39 bytes, returns null. The header is 25 bytes: table
        // number 4, serial 2 (little-endian), customer count 4, memo 12 and dish count 1. Bytes 23
        // and 24 are passed over, and dish data starts at offset 25.
        if (data == null || data.length == 0 || !CommonUtils.hasMinLength(data, 39)) {
            LOG.warn("handleOrderVarSpecDishesInfo data error");
            return null;
        }

        int position = 0;

        String tableNo = CommonUtils.getString(data, 0, 4);
        int dishesSerialNum = CommonUtils.bytesToLittleEndianInt(data, 4, 2);
        int customerCount = CommonUtils.parseIntFromBytes(data, 6, 4);
        String memo = CommonUtils.getString(data, 10, 12);
        int dishesCount = CommonUtils.bytesToLittleEndianInt(data, 22, 1);
        CommonUtils.bytesToLittleEndianInt(data, 23, 2);
        position = 25;

        // Any truncated dish body surfaces as IllegalArgumentException from requireBytes and also
        // yields null. The caller therefore sees null for both a bad header and a short body.
        try {
            orderBean = parseSingleDishes(data, position, dishesCount);
        } catch (IllegalArgumentException ex) {
            LOG.warn("handleOrderVarSpecDishesInfo data error", ex);
            return null;
        }
        orderBean.setTableNo(tableNo);
        orderBean.setDishesSerialNum(dishesSerialNum + "");
        orderBean.setCustomerCount(customerCount);
        orderBean.setMemo(memo);
        return orderBean;
    }

    /**
     * Each dish starts with a 2-byte little-endian sequence and a 1-character type, followed by a
     * type-specific body. Type 1 has number, num, flag and count (14), the 26-byte spec block and
     * a 12-byte method. Type 2 has window number, name, price, unit, num, method and flag (65).
     * Type 3 is like type 1 but adds a 10-character price (24 + 26 + 12). Type 4 is a combo with
     * nested groups. Types 1 to 3 collect into one list and combos into another, and both return
     * as arrays that are empty when none occur.
     */
    private static OrderBean parseSingleDishes(byte[] data, int position, int singleDishesCount) {
        int dishesType = 0;
        SingleDishes singleDishes = null;
        ArrayList<SingleDishes> singleDishesList = new ArrayList<SingleDishes>();
        ArrayList<ComboDishes> comboDishesList = new ArrayList<ComboDishes>();
        ComboDishes comboDishes = null;
        for (int j = 0; j < singleDishesCount; j++) {
            // The 3 bytes cover the sequence and type fields read just below.
            requireBytes(data, position, 3);
            int dishesSequence = CommonUtils.bytesToLittleEndianInt(data, position, 2);
            position += 2;
            dishesType = CommonUtils.parseIntSafe(CommonUtils.getString(data, position, 1));
            position += 1;
            singleDishes = new SingleDishes();

            singleDishes.setDishType(dishesType);
            switch (dishesType) {
                case 1:
                    // Each length check reserves the whole body, including the 26 bytes that
                    // parseSingleDishSpec reads, because that helper does no bounds checking of
                    // its own.
                    requireBytes(data, position, 14 + 26 + 12);
                    singleDishes.setDishesNo(CommonUtils.getString(data, position, 5));
                    position += 5;
                    singleDishes.setNum(CommonUtils.parseFloatSafe(CommonUtils.getString(data, position, 4)));
                    position += 4;
                    singleDishes.setDishFlag(CommonUtils.bytesToLittleEndianInt(data, position, 1));
                    position += 1;
                    singleDishes.setCount(CommonUtils.parseIntSafe(CommonUtils.getString(data, position, 4)));
                    position += 4;

                    position = parseSingleDishSpec(position, data, singleDishes);

                    singleDishes.setMethod(CommonUtils.getString(data, position, 12));
                    position += 12;
                    singleDishesList.add(singleDishes);

                    break;
                case 2:
                    requireBytes(data, position, 65);
                    singleDishes.setWindowNo(CommonUtils.getString(data, position, 5));
                    position += 5;
                    singleDishes.setDishesName(CommonUtils.getString(data, position, 20));
                    position += 20;
                    singleDishes.setPrice(CommonUtils.parseFloatSafe(CommonUtils.getString(data, position, 10)));
                    position += 10;
                    singleDishes.setUnit(CommonUtils.getString(data, position, 5));
                    position += 5;
                    singleDishes.setNum(CommonUtils.parseFloatSafe(CommonUtils.getString(data, position, 4)));
                    position += 4;
                    singleDishes.setMethod(CommonUtils.getString(data, position, 20));
                    position += 20;
                    singleDishes.setDishFlag(CommonUtils.bytesToLittleEndianInt(data, position, 1));
                    position += 1;

                    singleDishesList.add(singleDishes);

                    break;
                case 3:
                    requireBytes(data, position, 24 + 26 + 12);
                    singleDishes.setDishesNo(CommonUtils.getString(data, position, 5));
                    position += 5;
                    singleDishes.setNum(CommonUtils.parseFloatSafe(CommonUtils.getString(data, position, 4)));
                    position += 4;
                    singleDishes.setPrice(CommonUtils.parseFloatSafe(CommonUtils.getString(data, position, 10)));
                    position += 10;
                    singleDishes.setDishFlag(CommonUtils.bytesToLittleEndianInt(data, position, 1));
                    position += 1;
                    singleDishes.setCount(CommonUtils.parseIntSafe(CommonUtils.getString(data, position, 4)));
                    position += 4;

                    position = parseSingleDishSpec(position, data, singleDishes);

                    singleDishes.setMethod(CommonUtils.getString(data, position, 12));
                    position += 12;

                    singleDishesList.add(singleDishes);

                    break;
                case 4:
                    // 套餐
                    comboDishes = new ComboDishes();
                    // The combo header is 7 bytes: id 2, count 4 and group count 1. The group
                    // count tells parseComboDishes how many groups to read.
                    requireBytes(data, position, 7);
                    comboDishes.setComboId(CommonUtils.getString(data, position, 2));
                    position += 2;
                    comboDishes.setComboCount(CommonUtils.parseIntSafe(CommonUtils.getString(data, position, 4)));
                    position += 4;
                    comboDishes.setComboGroupCount(CommonUtils.bytesToLittleEndianInt(data, position, 1));
                    position += 1;

                    position = parseComboDishes(position, data, comboDishes);
                    comboDishesList.add(comboDishes);

                    break;
                // An unrecognized type is only logged and adds no entry to either list.
                default:
                    LOG.warn("getVarSpecFoodData() -> 无法识别的类型:pDataType:{}", dishesType);
                    break;

            }
        }

        OrderBean orderBean = new OrderBean();
        orderBean.setComboDishes(
                comboDishesList.toArray(new ComboDishes[comboDishesList.size()]));

        orderBean.setSingleDishes(
                singleDishesList.toArray(new SingleDishes[singleDishesList.size()]));
        return orderBean;
    }

    /**
     * Reads comboGroupCount groups one after another, each starting where the previous one ended,
     * and returns the position after the last group.
     */
    private static int parseComboDishes(int position, byte[] data, ComboDishes comboDishes) {
        List<ComboGroup> comboGroupList = new ArrayList<ComboGroup>();
        for (int k = 0; k < comboDishes.getComboGroupCount(); k++) {
            ComboGroup comboGroup = new ComboGroup();
            position = parseComboGroup(position, data, comboGroup);
            comboGroupList.add(comboGroup);
        }
        comboDishes.setComboGroupDishes(
                comboGroupList.toArray(new ComboGroup[comboGroupList.size()]));
        return position;
    }

    /**
     * A group has an 8-byte header (number 2, type 1, count 4, dish count 1). It is followed by
     * groupDishesCount entries of 48 bytes each: number 5, num 4, flag 1, the 26-byte spec block
     * and a 12-byte method.
     */
    private static int parseComboGroup(int position, byte[] data, ComboGroup comboGroup) {
        requireBytes(data, position, 8);
        comboGroup.setGroupNo(CommonUtils.getString(data, position, 2));
        position += 2;
        comboGroup.setType(CommonUtils.parseIntSafe(CommonUtils.getString(data, position, 1)));
        position += 1;
        comboGroup.setGroupCount(CommonUtils.parseIntSafe(CommonUtils.getString(data, position, 4)));
        position += 4;
        comboGroup.setGroupDishesCount(CommonUtils.bytesToLittleEndianInt(data, position, 1));
        position += 1;

        List<SingleDishes> singleDishesList = new ArrayList<SingleDishes>();

        for (int m = 0; m < comboGroup.getGroupDishesCount(); m++) {
            requireBytes(data, position, 10 + 26 + 12);
            SingleDishes singleDishes = new SingleDishes();
            singleDishes.setDishesNo(CommonUtils.getString(data, position, 5));
            position += 5;
            singleDishes.setNum(CommonUtils.parseFloatSafe(CommonUtils.getString(data, position, 4)));
            position += 4;
            singleDishes.setDishFlag(CommonUtils.bytesToLittleEndianInt(data, position, 1));
            position += 1;

            position = parseSingleDishSpec(position, data, singleDishes);

            singleDishes.setMethod(CommonUtils.getString(data, position, 12));
            position += 12;

            singleDishesList.add(singleDishes);
        }
        comboGroup.setDetails(
                singleDishesList.toArray(new SingleDishes[singleDishesList.size()]));
        return position;
    }

    /**
     * The spec block always takes 26 bytes: spec number 2, two method numbers of 2, and five
     * feeding pairs of number 2 plus count 2. Fields that are empty or "0" are dropped, but the
     * position still moves past them. Example: feeding numbers "12", "0", "0", "0", "0" give one
     * OrderFeedingBo, and the position ends 26 bytes later.
     */
    private static int parseSingleDishSpec(int position, byte[] data, SingleDishes singleDishes) {
        String specNo = CommonUtils.getString(data, position, 2);
        if (!CommonUtils.isEmpty(specNo) && !specNo.equals(String.valueOf(0))) {
            singleDishes.setDishSpec(specNo);
        }
        position += 2;

        List<String> methodList = new ArrayList<String>();
        for (int k = 0; k < 2; k++) {
            String zworkMethod = CommonUtils.getString(data, position, 2);
            position += 2;
            if (!zworkMethod.isEmpty() && !zworkMethod.equals(String.valueOf(0))) {
                methodList.add(zworkMethod);
            }
        }
        singleDishes.setDishMethods(methodList.toArray(new String[methodList.size()]));
        methodList.clear();

        List<OrderFeedingBo> feedingBoList = new ArrayList<OrderFeedingBo>();
        for (int k = 0; k < 5; k++) {
            String feedingNo = CommonUtils.getString(data, position, 2);
            position += 2;
            if (!feedingNo.isEmpty() && !feedingNo.equals(String.valueOf(0))) {
                int feedingNum = CommonUtils.parseIntSafe(CommonUtils.getString(data, position, 2));
                position += 2;

                feedingBoList.add(new OrderFeedingBo(feedingNo, feedingNum));
            } else {
                position += 2;
            }
        }
        // methodList was cleared above, so this passes a zero-length array, and toArray allocates
        // a new array the size of feedingBoList.
        singleDishes.setDishFeeding(
                feedingBoList.toArray(new OrderFeedingBo[methodList.size()]));
        return position;
    }

    /**
     * Throws when fewer than length bytes remain after position, or when either argument is
     * negative. Writing the test as data.length - position avoids the int overflow that position +
     * length could cause.
     */
    private static void requireBytes(byte[] data, int position, int length) {
        if (position < 0 || length < 0 || data.length - position < length) {
            throw new IllegalArgumentException("data too short: position=" + position + ", length=" + length);
        }
    }

}
