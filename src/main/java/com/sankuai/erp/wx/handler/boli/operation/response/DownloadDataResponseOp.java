/*
 * Writes downloaded menu data to fixed-width, GBK-encoded text files in the directory carried by
 * the response. export casts the response to DownloadDataResponse and then calls one writer per
 * table: dish types with their dishes, combos with their contents, guest requests, refund reasons,
 * and the restaurant name. Each writer builds all its lines in a DataBuilder, encodes the text to
 * GBK, and writes the file in one step. Each writer catches and logs its own exceptions, so a
 * failed table does not stop the others. export always returns null.
 */
package com.sankuai.erp.wx.handler.boli.operation.response;

import com.sankuai.erp.wx.bean.BaseTeResponse;
import com.sankuai.erp.wx.bean.DLCbDishesBean;
import com.sankuai.erp.wx.bean.DLComboDishesBean;
import com.sankuai.erp.wx.bean.DLDishesBean;
import com.sankuai.erp.wx.bean.DLDishesTypeBean;
import com.sankuai.erp.wx.bean.DownloadDataResponse;
import com.sankuai.erp.wx.bean.GuestRequestBean;
import com.sankuai.erp.wx.bean.RefundReasonBean;
import com.sankuai.erp.wx.bean.TeDownLoadDataBean;
import com.sankuai.erp.wx.io.DataBuilder;
import com.sankuai.erp.wx.util.CommonUtils;
import com.sankuai.erp.wx.util.FileUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class DownloadDataResponseOp extends ResponseOp {

    private static final Logger logger = LoggerFactory.getLogger("dcb.DownloadDataResponseOp");

    @Override
    public String export(BaseTeResponse response) {
        // Any other response type makes this cast throw ClassCastException. A null
        // TeDownLoadDataBean fails at the first getter below, before any file is written, because
        // these lines are outside every try block.
        DownloadDataResponse downloadDataResponse = (DownloadDataResponse) response;
        TeDownLoadDataBean downLoadData = downloadDataResponse.getTeDownLoadDataBean();
        String dir = downloadDataResponse.getDataDir();
        logger.info("download data parse dataDir {}  data {}",dir,downLoadData);

        List<DLDishesTypeBean> dishesTypeBeans = downLoadData.getDLDishesTypeBeans();
        List<DLComboDishesBean> comboDishesBeans = downLoadData.getComboDishesBeans();
        List<GuestRequestBean> guestRequestBeans = downLoadData.getGuestReqBeans();
        List<RefundReasonBean> refundReasonBeans = downLoadData.getRefundReasonBeans();
        // The writers share only dir. Each of these four returns without writing when its list is
        // null, so a missing table simply leaves its file unwritten.
        writeDishesTypes(dir, dishesTypeBeans);
        writeComboDishes(dir, comboDishesBeans);
        writeGuestRequests(dir, guestRequestBeans);
        writeRefundReasons(dir, refundReasonBeans);

        /*my restaurant info*/
        writeRestaurantName(dir, downLoadData.getRestaurantName());
        // No message text is produced for this response, so the caller gets null.
        return null;
    }


    private void writeRestaurantName(String dir, String restaurantName) {
        // When CommonUtils.isEmpty reports the name empty, a fixed default name is written
        // instead, so this file is always attempted.
        if (CommonUtils.isEmpty(restaurantName)) {
            restaurantName = "我的餐馆";
        }
        try {
            // The name is written as raw GBK bytes, with no padding and no newline, unlike the
            // table files.
            byte[] restaurantInfo = restaurantName.getBytes("GBK");
            FileUtil.writeFile(new File(dir, "酒店名称.TXT"), restaurantInfo, 0, restaurantInfo.length);
        } catch (Exception e) {
            logger.error("writeRestaurantInfo error", e);
        }
    }
    /*
     退菜理由表: 理由代码 2 + 理由 20
    */

    private void writeRefundReasons(String dir, List<RefundReasonBean> refundReasonBeans) {
        // Null entries are skipped without leaving a blank line. An empty list still writes the
        // file, with no lines appended.
        if (refundReasonBeans != null) {
            try {
                DataBuilder refundReasonBuilder = new DataBuilder();
                for (RefundReasonBean refundReasonBean : refundReasonBeans) {
                    if (refundReasonBean != null) {
                        refundReasonBuilder.appendNumber(refundReasonBean.getCode(), 2);
                        refundReasonBuilder.appendPaddedRight(refundReasonBean.getContent(), 20);
                        refundReasonBuilder.appendNewLine();
                    }
                }
                // The whole table is built before encoding, so an exception while building means
                // the file is not written at all.
                byte[] refundReason = refundReasonBuilder.toString().getBytes("GBK");
                FileUtil.writeFile(new File(dir, "退菜理由表.TXT"), refundReason, 0, refundReason.length);
            } catch (Exception e) {
                logger.error("download data parse 退菜理由表 error", e);
            }
        }
    }


    /*
      客户要求表: 要求代码 3 + 要求内容 16 + 空白 4
     */
    private void writeGuestRequests(String dir, List<GuestRequestBean> guestRequestBeans) {
        if (guestRequestBeans != null) {
            try {
                DataBuilder guestRequestBuilder = new DataBuilder();
                for (GuestRequestBean requestBean : guestRequestBeans) {
                    if (requestBean != null) {
                        guestRequestBuilder.appendNumber(requestBean.getCode(), 3);
                        guestRequestBuilder.appendPaddedRight(requestBean.getContent(), 16);
                        // Padding an empty string to 4 fills the blank columns after the content.
                        // For fields within their widths, each line is 3+16+4 = 23 columns before
                        // the newline.
                        guestRequestBuilder.appendPaddedRight("", 4);
                        guestRequestBuilder.appendNewLine();
                    }
                }
                byte[] costomerRequest = guestRequestBuilder.toString().getBytes("GBK");
                FileUtil.writeFile(new File(dir, "客户要求表.TXT"), costomerRequest, 0, costomerRequest.length);
            } catch (Exception e) {
                logger.error("download data parse 客户要求表 error", e);
            }
        }
    }

   /*
      菜品套餐表: 套餐编号 2 + 套餐名称 20
      菜品套餐内容表: 套餐编号 2 + 菜品编码 5 + 数量 9 + 单价 9 + 单位 4 + 标志 1 + 分类 2
        */

    private void writeComboDishes(String dir, List<DLComboDishesBean> comboDishesBeans) {
        if (comboDishesBeans != null) {
            try {
                DataBuilder cbDishesBuilder = new DataBuilder();
                DataBuilder cbDishesContentBuilder = new DataBuilder();
                // The sort works in place on the list taken from the download bean, so that list
                // is reordered too. A null entry or null comboId throws during the sort; the catch
                // below logs it and neither combo file is written.
                Collections.sort(comboDishesBeans, new Comparator() {
                    @Override
                    public int compare(Object o1, Object o2) {
                        return compareByComboId((DLComboDishesBean) o1, (DLComboDishesBean) o2);
                    }

                    public int compareByComboId(DLComboDishesBean o1, DLComboDishesBean o2) {
                        // Ids are compared as strings, so "10" sorts before "9". Integer.compare
                        // against 0 only reduces the result to -1, 0 or 1.
                        return Integer.compare(o1.getComboId().compareTo(o2.getComboId()), 0);
                    }

                });
                for (DLComboDishesBean comboDishesBean : comboDishesBeans) {
                    if (comboDishesBean != null) {
                        String comboId = comboDishesBean.getComboId();
                        String comboName = comboDishesBean.getComboName();
                        // Every content line below repeats this same combo id, which links it back
                        // to its header line in the combo file.
                        cbDishesBuilder.appendNumber(comboId, 2);
                        cbDishesBuilder.appendPaddedRight(comboName, 20);
                        cbDishesBuilder.appendNewLine();
                        List<DLCbDishesBean> dishesBeans = comboDishesBean.getDishesList();
                        if (dishesBeans != null) {
                            for (DLCbDishesBean cbDishesBean : dishesBeans) {
                                if (cbDishesBean != null) {
                                    cbDishesContentBuilder.appendNumber(comboId, 2);
                                    cbDishesContentBuilder.appendNumber(cbDishesBean.getDishesNo(), 5);
                                    cbDishesContentBuilder.appendPaddedLeft(
                                            String.valueOf(cbDishesBean.getDishesCount()), 9);
                                    // formatPrice turns "12.5" into "12.50" before it is padded to
                                    // 9 columns.
                                    cbDishesContentBuilder.appendPaddedLeft(formatPrice(cbDishesBean.getPrice()), 9);
                                    cbDishesContentBuilder.appendPaddedRight(cbDishesBean.getUnit(), 4);
                                    // Every combo content line gets the constant flag "1" and
                                    // category "01", whatever the dish's own data.
                                    cbDishesContentBuilder.appendPaddedRight("1", 1);
                                    cbDishesContentBuilder.appendPaddedLeft("01", 2);
                                    cbDishesContentBuilder.appendNewLine();
                                }
                            }
                        }
                    }
                }
                // Both files are written only after both builders are complete. If the first write
                // throws, the content file is skipped.
                byte[] costomerRequest = cbDishesBuilder.toString().getBytes("GBK");
                FileUtil.writeFile(new File(dir, "菜品套餐表.TXT"), costomerRequest, 0, costomerRequest.length);
                byte[] costomerRequestContent = cbDishesContentBuilder.toString().getBytes("GBK");
                FileUtil.writeFile(new File(dir, "菜品套餐内容表.TXT"), costomerRequestContent, 0, costomerRequestContent.length);

            } catch (Exception e) {
                logger.error("download data parse 菜品套餐表 or 菜品套餐内容表 error", e);
            }
        }
    }

    /*
      菜品类别表: 类别代码 2 + 类别名称 10
      菜品表: 菜品编码 5 + 类别代码 2 + 菜品名 20 + 单价 9 + 单位 4 + 单位 4 + 标志 1 + 空白 45 + 助记码 10
    */
    private void writeDishesTypes(String dir, List<DLDishesTypeBean> dishesTypeBeans) {
        // A null list leaves both files unwritten. An empty list still writes both files, with no
        // lines appended.
        if (dishesTypeBeans == null) {
            return;
        }
        try {
            DataBuilder typeBuilder = new DataBuilder();
            DataBuilder dishBuilder = new DataBuilder();
            for (DLDishesTypeBean type : dishesTypeBeans) {
                if (type != null) {
                    String typeCode = type.getTypeCode();
                    String typeName = type.getTypeName();
                    // typeCode is reused below as the 2-wide category field of every dish line
                    // under this type.
                    typeBuilder.appendNumber(typeCode, 2);
                    typeBuilder.appendPaddedRight(typeName, 10);
                    typeBuilder.appendNewLine();

                    List<DLDishesBean> dishesBeans = type.getDishesList();
                    // A type with no dish list still gets its line in the type file; only its dish
                    // lines are skipped.
                    if (dishesBeans == null) {
                        continue;
                    }
                    for (DLDishesBean dishesBean : dishesBeans) {
                        if (dishesBean != null) {
                            dishBuilder.appendNumber(dishesBean.getDishesNo(), 5);
                            dishBuilder.appendNumber(typeCode, 2);
                            dishBuilder.appendPaddedRight(dishesBean.getDishesName(), 20);
                            dishBuilder.appendPaddedLeft(formatPrice(dishesBean.getPrice()), 9);
                            dishBuilder.appendPaddedRight(dishesBean.getUnit(), 4);
                            // The same unit fills both 4-wide unit fields that the layout defines.
                            dishBuilder.appendPaddedRight(dishesBean.getUnit(), 4);
                            // The flag is "0" here, against "1" for combo contents. For fields
                            // within their widths, a dish line is 5+2+20+9+4+4+1+45+10 = 100
                            // columns.
                            dishBuilder.appendPaddedRight("0", 1);
                            dishBuilder.appendPaddedRight("", 45);
                            dishBuilder.appendPaddedRight(dishesBean.getMnemonicCode(), 10);
                            dishBuilder.appendNewLine();
                        }
                    }
                }
            }
            byte[] dishesType = typeBuilder.toString().getBytes("GBK");
            FileUtil.writeFile(new File(dir, "菜品类别表.TXT"), dishesType, 0, dishesType.length);
            byte[] dishesInfo = dishBuilder.toString().getBytes("GBK");
            FileUtil.writeFile(new File(dir, "菜品表.TXT"), dishesInfo, 0, dishesInfo.length);

        } catch (Exception e) {
            logger.error("download data parse 菜品表 or 菜品类别表 error", e);
        }
    }

    /**
     * Normalises a numeric price string to two decimals: "8" gives "8.00" and "3.456" gives
     * "3.46". A value that Float.parseFloat rejects, including null (which throws
     * NullPointerException), is logged and returned unchanged.
     */
    private String formatPrice(String price) {
        try {
            float priceValue = Float.parseFloat(price);
            // Locale.CHINA formats with '.' as the decimal point, so the output does not depend on
            // the JVM's default locale.
            return String.format(Locale.CHINA, "%.2f", priceValue);
        } catch (Exception e) {
            logger.warn("dishesBean.getPrice format error", e);
        }
        // Reached only when parsing or formatting failed.
        return price;
    }
}
