/*
 * Static converters that turn table, staff, deposit and reservation service objects into the
 * TableTO, StaffData, DepositPrePayReq and ReservationDetailTO shapes the table screens use, along
 * with the display strings they carry. Each method builds a fresh result and never returns null,
 * except toStaffData on null input. Two methods read live state: the weighing switch comes from
 * IConfigService via ServiceLocator, and open-table minutes come from TimeManager. Within this
 * class, toReservationDetailTOList is the only caller of buildReserveTimeText and
 * getMealStandardAmount, and it reorders the list it is given.
 */
package com.sankuai.ng.tablemodel.model;

import com.sankuai.ng.business.deposit.common.interfaces.DepositInfo;
import com.sankuai.ng.business.table.common.bean.ReservationDetailTO;
import com.sankuai.ng.business.table.common.bean.TableShowStatus;
import com.sankuai.ng.business.table.common.bean.TableTO;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.time.TimeManager;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.DateUtils;
import com.sankuai.ng.commonutils.JsonUtils;
import com.sankuai.ng.commonutils.MoneyUtils;
import com.sankuai.ng.commonutils.calendar.ChineseCalendar;
import com.sankuai.ng.commonutils.calendar.ChineseCalendarUtils;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.staff.StaffData;
import com.sankuai.rms.commission.staff.thrift.model.CommTableStaffTO;
import com.sankuai.sjst.rms.ls.order.bo.FixedMealStandard;
import com.sankuai.sjst.rms.ls.order.to.DepositPrePayReq;
import com.sankuai.sjst.rms.ls.reservation.bo.ReservationOrderBase;
import com.sankuai.sjst.rms.ls.table.model.TableComboTO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class TableConvertHelper {

    private static final String LOG_TAG = "TableConvertHelper";

    private TableConvertHelper() {
    }

    /**
     * Builds lightweight TableTO entries carrying only identity, type, lock owner, weighing flag
     * and a seat label; a null list gives an empty list. Example: 3 customers at 4 seats gives the
     * label "3/4人".
     */
    public static List<TableTO> toTableTOList(List<TableComboTO> tableComboTOs) {
        List<TableTO> tableTOs = new ArrayList<>();
        if (tableComboTOs != null) {
            for (TableComboTO tableComboTO : tableComboTOs) {
                TableTO tableTO = new TableTO();
                tableTO.setTableBaseId(tableComboTO.getTableId());
                tableTO.setName(tableComboTO.getName());
                tableTO.setType(tableComboTO.getType());
                tableTO.setLockOperatorId(tableComboTO.getLockOperatorId());
                tableTO.setLockOperatorName(tableComboTO.getLockOperatorName());
                // The config lookup repeats for every element. When weighing is off, the flag is
                // forced to 0 instead of copying the server value.
                if (isWeighingEnabled()) {
                    tableTO.setWeighingDish(tableComboTO.getWeightConfirmed());
                } else {
                    tableTO.setWeighingDish(0);
                }
                StringBuilder builder = new StringBuilder();
                builder.append(tableComboTO.getCustomerCount());
                builder.append("/");
                builder.append(tableComboTO.getSeats());
                builder.append("人");
                tableTO.setUnionSeatDes(builder.toString());
                tableTOs.add(tableTO);
            }
        }
        return tableTOs;
    }

    /**
     * Returns false when no IConfigService is registered; otherwise it reads the table config's
     * weight-confirm switch.
     */
    private static boolean isWeighingEnabled() {
        IConfigService configService = ServiceLocator.getService(IConfigService.class);
        return configService != null ? configService.getBusiness().getTableConfig().isWeightConfirmEnabled() : false;
    }

    /**
     * Returns null for null input. Otherwise it copies the staff fields and adds a staff number
     * padded to five characters.
     */
    public static StaffData toStaffData(CommTableStaffTO commTableStaffTO) {
        StaffData staffData;
        if (commTableStaffTO == null) {
            Logger2.info(LOG_TAG, "{method = transferCommTableStaffTOToStaffData, commTableStaffTO = null，直接返回}");
            staffData = null;
        } else {
            final StaffData.Builder staffDataBuilder = new StaffData.Builder();
            staffDataBuilder.orgId(commTableStaffTO.getOrgId());
            staffDataBuilder.poiId(commTableStaffTO.getPoiId());
            staffDataBuilder.staffId(commTableStaffTO.getStaffId());
            staffDataBuilder.staffNo(commTableStaffTO.getStaffNo());
            staffDataBuilder.staffName(commTableStaffTO.getStaffName());
            staffDataBuilder.positionId(commTableStaffTO.getPositionId());
            int staffNo = commTableStaffTO.getStaffNo();
            String format;
            String staffNoStr = String.valueOf(staffNo);
            // Numbers whose decimal text already has five or more characters are used unchanged;
            // shorter ones are zero-padded to width five. Examples: 42 becomes "00042", 123456
            // stays "123456", and -42 becomes "-0042" because the sign counts toward the width.
            if (staffNoStr.length() >= 5) {
                format = staffNoStr;
            } else {
                format = String.format("%05d", staffNo).toLowerCase();
            }
            staffDataBuilder.formattedStaffNo(format);
            staffData = staffDataBuilder.build();
        }
        return staffData;
    }

    /**
     * Builds the reservation time line. It returns a placeholder when eatTime is zero or negative.
     * Otherwise it gives the date, the weekday, then either a bracketed part built from
     * ChineseCalendar or a single space, then the time, two spaces and mealSegment.
     */
    public static String buildReserveTimeText(long eatTime, boolean isLunar, String mealSegment) {
        if (eatTime <= 0) {
            return "预订用餐时间：--";
        }

        // The formatDateTime output is split on spaces; when it has fewer than two parts, date and
        // time stay empty rather than failing.
        List<String> list = Arrays.asList(DateUtils.formatDateTime(eatTime).split(" "));
        String date = "";
        String time = "";
        if (list != null && list.size() > 1) {
            date = list.get(0).trim();
            time = list.get(1).trim();
        }
        ChineseCalendar currentCalendar = ChineseCalendarUtils.create(eatTime);
        String dayOfWeek = currentCalendar.getChinese(Calendar.DAY_OF_WEEK);

        String month = currentCalendar.getChinese(802);
        String day = currentCalendar.getChinese(803);
        String chineseYear1 = currentCalendar.getChinese(806);
        String chineseYear2 = currentCalendar.getChinese(807);
        StringBuilder reservationTimeBuilder = new StringBuilder();
        reservationTimeBuilder.append("预订用餐时间：")
                .append(date)
                .append(" ")
                .append(dayOfWeek);
        // The bracketed branch adds no space before the time, so the closing bracket runs straight
        // into it.
        if (isLunar) {
            reservationTimeBuilder.append("（")
                    .append(chineseYear1)
                    .append(chineseYear2)
                    .append("年")
                    .append(month)
                    .append(day)
                    .append("）");
        } else {
            reservationTimeBuilder.append(" ");
        }
        reservationTimeBuilder.append(time)
                .append("  ")
                .append(mealSegment);

        return reservationTimeBuilder.toString();
    }


    /**
     * Full conversion used for table tiles. A null tableComboTO returns a TableTO with only its
     * defaults. Unlike toTableTOList, weighingDish is passed in by the caller rather than looked
     * up here.
     */
    public static TableTO toTableTO(TableComboTO tableComboTO, String areaName, int areaId, boolean weighingDish) {
        TableTO tableTO = new TableTO();

        if (tableComboTO != null) {
            // One StringBuffer is reused for three labels; setLength(0) clears it between them so
            // text from one label never leaks into the next.
            StringBuffer sb = new StringBuffer();
            sb.append(tableComboTO.getCustomerCount()).append("/").append(tableComboTO.getSeats()).append("人");
            tableTO.setShowingCustomerSeats(sb.toString());

            sb.setLength(0);
            sb.append(tableComboTO.getSeats()).append("人");
            tableTO.setShowingSeats(sb.toString());

            // The open duration is computed for every show status except 1, which leaves it unset.
            if (tableComboTO.getShowStatus() != 1) {
                long currentTime = TimeManager.getInstance().currentTimeMillis();
                // Whole minutes since creation, truncated. Example: created at 10:00:00 and now
                // 10:25:30 gives 1530000 ms / 60000 = 25, shown as "25分钟". A clock behind
                // createdTime gives a negative number.
                long openTableDur = (currentTime - tableComboTO.getCreatedTime()) / 60000L;
                sb.setLength(0);
                tableTO.setShowingOpenTableTime(sb.append(openTableDur).append("分钟").toString());
            }

            tableTO.setAreaId(areaId);
            tableTO.setId(tableComboTO.getActivityId());
            tableTO.setTableBaseId(tableComboTO.getTableId());
            tableTO.setAreaName(areaName);
            tableTO.setCreatedTime(tableComboTO.getCreatedTime());
            tableTO.setCustomCount(tableComboTO.getCustomerCount());
            tableTO.setOrderId(tableComboTO.getOrderId());
            tableTO.setRank(tableComboTO.getRank());
            tableTO.setStatus(TableShowStatus.getStatus(tableComboTO.getShowStatus()));
            tableTO.setSeats(tableComboTO.getSeats());
            tableTO.setCreatedTime(tableComboTO.getCreatedTime());
            tableTO.setName(tableComboTO.getName());
            tableTO.setDebt(tableComboTO.getDebt());
            tableTO.setOrderVersion(tableComboTO.getOrderVersion());
            tableTO.setBanquetName(tableComboTO.getBookName());
            tableTO.setBookOrderIds(tableComboTO.getBookOrderIds());

            tableTO.setGoodsPriceCategory(tableComboTO.getGoodsPriceCategoryCode());
            tableTO.setType(tableComboTO.getType());
            if (weighingDish) {
                tableTO.setWeighingDish(tableComboTO.getWeightConfirmed());
            } else {
                tableTO.setWeighingDish(0);
            }

            // Only type 3 gets a union number label, e.g. virtualNum 2 gives "联2"; virtualNum
            // itself is copied for every type.
            if (tableComboTO.type == 3) {
                tableTO.setUnionNumber("联" + (tableComboTO.getVirtualNum()) + "");
            }
            tableTO.setVirtualNum(tableComboTO.getVirtualNum());

            tableTO.setMember(tableComboTO.member);
            tableTO.setThirdMember(tableComboTO.thirdMember);
            tableTO.setSource(tableComboTO.getSource());

            // Marked struck either by the strike flag or by abnormal process status 1; status 2
            // instead marks the order cancelled below.
            tableTO.setStrike(tableComboTO.strike || tableComboTO.getAbnormalProcessStatus() == 1);

            tableTO.setNumberHelpCode(String.valueOf(tableComboTO.no));
            tableTO.setPinyinHelpCode(tableComboTO.pinyin);
            // takenAway is always set explicitly, and is true only for table type 1.
            if (tableComboTO.getTableType() == 1) {
                tableTO.setTakenAway(true);
            } else {
                tableTO.setTakenAway(false);
            }
            tableTO.setLockOperatorId(tableComboTO.getLockOperatorId());
            tableTO.setLockOperatorName(tableComboTO.getLockOperatorName());
            tableTO.setCancelledOrder(tableComboTO.getAbnormalProcessStatus() == 2 ? true : false);

        }

        return tableTO;
    }

    /**
     * Always returns a request with order version 0, an empty order id and 0 paid; a null
     * depositInfo leaves depositId, extParam and balance unset.
     */
    public static DepositPrePayReq toDepositPrePayReq(DepositInfo depositInfo) {
        DepositPrePayReq depositPrePayReq = new DepositPrePayReq();
        depositPrePayReq.setOrderVersion(0);
        depositPrePayReq.setOrderId("");
        depositPrePayReq.setPayed(0L);
        if (depositInfo != null) {
            // A missing deposit id is sent as the string "0" instead of null.
            if (depositInfo.getDepositId() == null) {
                depositPrePayReq.setDepositId("0");
            } else {
                depositPrePayReq.setDepositId(String.valueOf(depositInfo.getDepositId()));
            }
            depositPrePayReq.setExtParam(depositInfo.getExtParam());
            depositPrePayReq.setBalance(depositInfo.getBalance());
        }
        return depositPrePayReq;
    }

    /**
     * Turns reservations into detail rows sorted by ascending eatTime; null input gives an empty
     * list. The caller's list is sorted in place, so it must be mutable and its order changes.
     */
    public static List<ReservationDetailTO> toReservationDetailTOList(List<ReservationOrderBase> reservationList) {
        Logger2.info(LOG_TAG, "{method = transferBanquetReservationTO: reservationBaseList = }" + reservationList);
        List<ReservationDetailTO> reservationTOList = new ArrayList<>();
        if (reservationList != null) {
            if (!CollectionUtils2.isEmpty(reservationList)) {
                Collections.sort(reservationList, new Comparator<ReservationOrderBase>() {

                    @Override
                    public int compare(ReservationOrderBase reservationOrderBase1, ReservationOrderBase reservationOrderBase2) {
                        return compareByEatTime(reservationOrderBase1, reservationOrderBase2);
                    }

                    public int compareByEatTime(ReservationOrderBase reservationOrderBase1, ReservationOrderBase reservationOrderBase2) {
                        return Long.compare(reservationOrderBase1.eatTime, reservationOrderBase2.eatTime);
                    }
                });
            }

            // Null entries are skipped, so the output can be shorter than the input.
            for (ReservationOrderBase reservationOrderBase : reservationList) {
                if (reservationOrderBase != null) {
                    int reservationType = reservationOrderBase.getType();
                    ReservationDetailTO reservationDetailTO = new ReservationDetailTO();
                    // Type 1 rows get the banquet name, a formatted meal-standard amount and
                    // conflict type 1; type 2 rows get the customer count and conflict type 2. Any
                    // other type gets only the shared fields below.
                    if (reservationType == 1) {
                        String banquetName = "宴会名称：" + reservationOrderBase.getName();
                        long amount = getMealStandardAmount(reservationOrderBase);
                        String banquetMoney = "餐标金额：" + MoneyUtils.formatMoney(amount);

                        reservationDetailTO.setBanquetName(banquetName);
                        reservationDetailTO.setBanquetMoney(banquetMoney);
                        reservationDetailTO.setConflictType(1);
                        // The bracketed calendar form is the default; it is turned off only when
                        // eatTimeData is present and its type is 1.
                        boolean isLunar = true;
                        if (reservationOrderBase.getEatTimeData() != null && reservationOrderBase.getEatTimeData().type == 1) {
                            isLunar = false;
                        }

                        reservationDetailTO.setReserveTime(buildReserveTimeText(reservationOrderBase.getEatTime(), isLunar, reservationOrderBase.getMealSegment()));
                    }
                    if (reservationType == 2) {
                        reservationDetailTO.setReserveCount("预订人数：" + reservationOrderBase.getCustomerCount());
                        reservationDetailTO.setConflictType(2);
                        // Type 2 rows always use the plain form, without the bracketed part.
                        reservationDetailTO.setReserveTime(buildReserveTimeText(reservationOrderBase.getEatTime(), false, reservationOrderBase.getMealSegment()));
                    }
                    reservationDetailTO.setMealSegment(reservationOrderBase.getMealSegment());
                    String contact = reservationOrderBase.getCustomerName()
                            + " "
                            + reservationOrderBase.getTelephone();
                    String bookOrderId = "预订单号：" + reservationOrderBase.getOrderNo();
                    reservationDetailTO.setNameAndPhone(contact);
                    reservationDetailTO.setBanquetOrderId(bookOrderId);
                    reservationDetailTO.setReserveID(reservationOrderBase.getOrderId());

                    // Statuses 100, 200, 300 and 400 each map to a fixed label; any other value
                    // leaves the state unset.
                    int orderStatus = reservationOrderBase.getStatus();
                    if (orderStatus == 100) {
                        reservationDetailTO.setState("已预订");
                    }
                    if (orderStatus == 200) {
                        reservationDetailTO.setState("已完成");
                    }
                    if (orderStatus == 300) {
                        reservationDetailTO.setState("已退订");
                    }
                    if (orderStatus == 400) {
                        reservationDetailTO.setState("已逾期");
                    }
                    // Gender 1 gets one honorific, and every other value, including 0, gets the
                    // other.
                    String contact1 = reservationOrderBase.getCustomerName() + (
                            reservationOrderBase.getGender() == 1 ? "先生" : "女士");
                    String time = DateUtils.formatTime(reservationOrderBase.getEatTime());
                    // The waiter conflict text names the banquet for type 1, uses a fixed dining
                    // wording for type 2, and stops right after the verb for other types.
                    if (reservationOrderBase.getType() == 1) {
                        reservationDetailTO.setWaiterConflictDescription(contact1 + "在" + time + "预订了" + reservationOrderBase.getName());
                    } else if (reservationOrderBase.getType() == 2) {
                        reservationDetailTO.setWaiterConflictDescription(contact1 + "在" + time + "预订正餐");
                    } else {
                        reservationDetailTO.setWaiterConflictDescription(contact1 + "在" + time + "预订");
                    }
                    reservationTOList.add(reservationDetailTO);
                }
            }
        }
        return reservationTOList;
    }

    /**
     * Reads the amount in two JSON steps: extra into TableModelImpl.Extra, then its mealStandard
     * string into FixedMealStandard. Any exception along the way is logged and the result stays 0,
     * so a parse failure shows as zero rather than failing the whole list.
     */
    public static long getMealStandardAmount(ReservationOrderBase orderBase) {
        long mealStandAmount = 0;
        try {
            TableModelImpl.Extra extra = JsonUtils.fromJson(orderBase.getExtra(), TableModelImpl.Extra.class);
            FixedMealStandard standard = JsonUtils.fromJson(extra.mealStandard, FixedMealStandard.class);
            mealStandAmount = standard.getAmount();
        } catch (Exception e) {
            Logger2.info(LOG_TAG, "{method = getOrder, 异常：}" + e);
        }
        return mealStandAmount;
    }
}
