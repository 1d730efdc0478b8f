/*
 * Decodes fixed-width text records in the Boli format into bean objects. Each decoder slices
 * fields out of the string by start and width with CommonUtils.getStringFromString, converts
 * numeric fields with parseIntSafe or parseFloatSafe, and fills a new bean. The decoders are
 * static, keep no state, and return null for an empty input string. decodeOrder is the only
 * multi-line decoder: it reads a header line followed by one line per dish and groups the dishes
 * into combos.
 */
package com.sankuai.erp.wx.handler.boli;

import com.sankuai.erp.wx.bean.ComboDishes;
import com.sankuai.erp.wx.bean.DishesOperationBean;
import com.sankuai.erp.wx.bean.OrderBean;
import com.sankuai.erp.wx.bean.SingleDishes;
import com.sankuai.erp.wx.bean.TeUserBean;
import com.sankuai.erp.wx.bean.WeightModifyBean;
import com.sankuai.erp.wx.util.CommonUtils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BoliCoder
{
    private static final Logger logger = LoggerFactory.getLogger("dcb.BoliCoder");

    /**
     * The columns sit at 0, 8, 19, 28, 33, 44 and 52. Each field starts one character past the end
     * of the previous one; for example the count runs 19 + 8 = 27, and the next field starts at
     * 28.
     */
    public static DishesOperationBean decodeDishesOperation(String data)
    {
        if (CommonUtils.isEmpty(data))
        {
            return null;
        }
        DishesOperationBean bean = new DishesOperationBean();
        String tableNo = CommonUtils.getStringFromString(data, 0, 4);
        String dishesNo = CommonUtils.getStringFromString(data, 8, 10);
        int dishesCount = CommonUtils.parseIntSafe(CommonUtils.getStringFromString(data, 19, 8));
        int reasonNo = CommonUtils.parseIntSafe(CommonUtils.getStringFromString(data, 28, 4));
        String reasonName = CommonUtils.getStringFromString(data, 33, 10);
        String factoryNo = CommonUtils.getStringFromString(data, 44, 7);
        String serialNum = CommonUtils.getStringFromString(data, 52, 8);

        bean.setTableNo(tableNo);
        bean.setDishesNo(dishesNo);
        bean.setDishesCount(dishesCount);
        bean.setReasonNo(reasonName);
        bean.setCount(reasonNo);
        bean.setFactoryNo(factoryNo);
        bean.setSerialNum(serialNum);

        return bean;
    }

    /**
     * Same layout as decodeDishesOperation up to the reason number, but without the reason-name
     * column. The factory and serial numbers therefore move up to 33 and 41 (33 + 7 + 1 = 41).
     */
    public static DishesOperationBean decodeSimpleDishesOperation(String data)
    {
        if (CommonUtils.isEmpty(data))
        {
            return null;
        }
        DishesOperationBean bean = new DishesOperationBean();
        String tableNo = CommonUtils.getStringFromString(data, 0, 4);
        String dishesNo = CommonUtils.getStringFromString(data, 8, 10);
        int dishesCount = CommonUtils.parseIntSafe(CommonUtils.getStringFromString(data, 19, 8));
        int reasonNo = CommonUtils.parseIntSafe(CommonUtils.getStringFromString(data, 28, 4));
        String factoryNo = CommonUtils.getStringFromString(data, 33, 7);
        String serialNum = CommonUtils.getStringFromString(data, 41, 8);

        bean.setTableNo(tableNo);
        bean.setDishesNo(dishesNo);
        bean.setDishesCount(dishesCount);
        bean.setCount(reasonNo);
        bean.setFactoryNo(factoryNo);
        bean.setSerialNum(serialNum);
        return bean;
    }

    /**
     * Builds a TeUserBean from the device column at position 11 and the password column at
     * position 16.
     */
    public static TeUserBean decodeTeUser(String data)
    {
        if (CommonUtils.isEmpty(data))
        {
            return null;
        }
        String cashierId = CommonUtils.getStringFromString(data, 0, 10);
        String device = CommonUtils.getStringFromString(data, 11, 4);
        String password = CommonUtils.getStringFromString(data, 16, 8);

        return new TeUserBean(device, password);
    }

    /**
     * Reads the table number, dish code and weight columns; the weight at position 25 is converted
     * to a float with parseFloatSafe.
     */
    public static WeightModifyBean decodeWeightModify(String data)
    {
        if (CommonUtils.isEmpty(data))
        {
            return null;
        }
        String tableNo = CommonUtils.getStringFromString(data, 0, 4);
        String dishesCode = CommonUtils.getStringFromString(data, 8, 5);
        String forFactory = CommonUtils.getStringFromString(data, 14, 10);
        float weight = CommonUtils.parseFloatSafe(CommonUtils.getStringFromString(data, 25, 8));

        WeightModifyBean weightModifyBean = new WeightModifyBean();
        weightModifyBean.setTableNo(tableNo);
        weightModifyBean.setDishesCode(dishesCode);
        weightModifyBean.setWeight(weight);

        return weightModifyBean;
    }

    /**
     * Reads a multi-line order. The first non-blank line is a header carrying the table number,
     * customer count, memo and dish serial number, and every later non-blank line describes one
     * dish. Dishes with an empty combo number go into the single-dish array; the others are
     * grouped by that number into ComboDishes.
     */
    public static OrderBean decodeOrder(String data)
    {
        if (CommonUtils.isEmpty(data))
        {
            return null;
        }

        OrderBean order = new OrderBean();
        try
        {
            // The string is encoded to GBK and read back as GBK so that BufferedReader can split
            // it into lines.
            BufferedReader reader = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(data.getBytes(Charset.forName("GBK"))), Charset.forName("GBK")));
            String lineData;
            int index = 0;
            Map<String, List<SingleDishes>> combo = new HashMap<String, List<SingleDishes>>();
            List<SingleDishes> single = new ArrayList<SingleDishes>();
            while ((lineData = reader.readLine()) != null)
            {
                // Blank lines are skipped before index is incremented, so a leading blank line
                // does not take the header slot.
                if (lineData.trim().equals(""))
                {
                    continue;
                }
                else if (index == 0)
                {
                    // Header columns start at 0, 8, 19, 32 and 37, the same one-character-gap
                    // layout used by the dish lines.
                    String tableNo = CommonUtils.getStringFromString(lineData, 0, 7);
                    String customerCount = CommonUtils.getStringFromString(lineData, 8, 10).trim();
                    String memo = CommonUtils.getStringFromString(lineData, 19, 12);
                    String tableTime = CommonUtils.getStringFromString(lineData, 32, 4);
                    String dishesSerialNum = CommonUtils.getStringFromString(lineData, 37, 8);
                    order.setMemo(memo);
                    order.setCustomerCount(CommonUtils.parseIntSafe(customerCount));
                    order.setTableNo(tableNo);
                    order.setDishesSerialNum(dishesSerialNum);
                }
                else
                {
                    String tableNo = CommonUtils.getStringFromString(lineData, 0, 7);
                    String dishesNo = CommonUtils.getStringFromString(lineData, 8, 5);
                    String count = CommonUtils.getStringFromString(lineData, 14, 4);
                    String memo = CommonUtils.getStringFromString(lineData, 19, 12);
                    // The combo number is trimmed, so a column of spaces counts as empty and the
                    // dish is filed as a single dish.
                    String multiNo = CommonUtils.getStringFromString(lineData, 32, 2).trim();
                    String isPackage = CommonUtils.getStringFromString(lineData, 35, 1);
                    String orderTime = CommonUtils.getStringFromString(lineData, 37, 8);
                    String dishesStatus = CommonUtils.getStringFromString(lineData, 46, 4);
                    String customerIndex = CommonUtils.getStringFromString(lineData, 51, 2);
                    SingleDishes dishes = new SingleDishes();
                    dishes.setTableNo(tableNo);
                    dishes.setDishesNo(dishesNo);
                    dishes.setNum(CommonUtils.parseFloatSafe(count));
                    dishes.setMethod(memo);
                    dishes.setOption(CommonUtils.parseIntSafe(isPackage));
                    dishes.setDishFlag(CommonUtils.parseIntSafe(isPackage));
                    dishes.setCount(CommonUtils.parseIntSafe(dishesStatus));
                    if (CommonUtils.isEmpty(multiNo))
                    {
                        single.add(dishes);
                    }
                    else
                    {
                        // Dishes that share a combo number collect in one list in line order; the
                        // list is created the first time that number appears.
                        List<SingleDishes> comboList = combo.get(multiNo);
                        if (comboList == null)
                        {
                            comboList = new ArrayList<SingleDishes>();
                            combo.put(multiNo, comboList);
                        }
                        comboList.add(dishes);
                    }
                }
                ++index;
            }
            order.setSingleDishes(single.toArray(new SingleDishes[single.size()]));
            List<ComboDishes> comboList = new ArrayList<ComboDishes>();
            // combo is a HashMap, so the order of the resulting ComboDishes array does not follow
            // the input order.
            for (Map.Entry<String, List<SingleDishes>> entry : combo.entrySet())
            {
                String multiNo = entry.getKey();
                List<SingleDishes> singleDishesList = entry.getValue();
                ComboDishes comboDishes = new ComboDishes();
                comboDishes.setDetails(singleDishesList.toArray(new SingleDishes[singleDishesList.size()]));
                comboDishes.setComboId(multiNo);
                comboList.add(comboDishes);
            }
            order.setComboDishes(comboList.toArray(new ComboDishes[comboList.size()]));
        } catch (Exception e)
        {
            logger.error("decodeData data error", e);
        }
        return order;

    }

    /**
     * Decodes one dish record. Its table number, dish number, unit, name, count, price, flag and
     * method columns start at 0, 8, 14, 19, 34, 39, 44 and 46.
     */
    public static SingleDishes decodeSingleDishes(String data)
    {
        if (CommonUtils.isEmpty(data))
        {
            return null;
        }
        SingleDishes dishes = new SingleDishes();
        String tableNo = CommonUtils.getStringFromString(data, 0, 4);
        String dishesNo = CommonUtils.getStringFromString(data, 8, 5);
        String unit = CommonUtils.getStringFromString(data, 14, 4);
        String dishesName = CommonUtils.getStringFromString(data, 19, 14);
        int count = CommonUtils.parseIntSafe(CommonUtils.getStringFromString(data, 34, 4));
        float price = CommonUtils.parseFloatSafe(CommonUtils.getStringFromString(data, 39, 4));
        int dishFlag = CommonUtils.parseIntSafe(CommonUtils.getStringFromString(data, 44, 1));
        String method = CommonUtils.getStringFromString(data, 46, 12);
        dishes.setTableNo(tableNo);
        dishes.setDishesNo(dishesNo);
        dishes.setDishesName(dishesName);
        dishes.setUnit(unit);
        dishes.setNum(count);
        dishes.setPrice(price);
        dishes.setMethod(method);
        dishes.setOption(dishFlag);
        dishes.setOption(1024);
        dishes.setDishFlag(1024);
        return dishes;
    }

}
