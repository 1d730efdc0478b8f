/*
 * A horizontal picker of up to five wheels (year, month, day, hour and minute) backed by one
 * RMSDateTimeDataProvider, which owns the range and the selection. Each wheel is keyed by a bit
 * flag, and the bits in showType choose which wheels are visible. refresh reloads every adapter
 * from the provider, positions each wheel on the selected value, then rebuilds a listener chain
 * from year down to minute. The public setters change provider or display state and then call
 * refresh, so the wheels follow the provider.
 */
package com.sankuai.ng.ui.pos.datetime.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.ui.pos.datetime.calendar.CalendarUtils;
import com.sankuai.ng.ui.pos.datetime.calendar.ChineseCalendar;
import com.sankuai.ng.ui.wheel.OnWheelChangedListener;
import com.sankuai.ng.ui.wheel.RMSWheelView;
import com.sankuai.ng.ui.wheel.adapter.WheelViewAdapter;

import java.util.Calendar;

public class RMSDateTimeView extends LinearLayout {

    /**
     * Bit flags that key both wheels and adapters and are combined with OR into showType.
     */
    public static final int YEAR = 1;
    public static final int MONTH = 1 << 1;
    public static final int DAY = 1 << 2;
    public static final int HOUR = 1 << 3;
    public static final int MINUTE = 1 << 4;

    private int showType = MONTH | YEAR | DAY | HOUR | MINUTE;

    private boolean chineseLunar = false;
    private final SparseArray<RMSWheelView> wheels = new SparseArray<>();
    private final SparseArray<FieldAdapter> adapters = new SparseArray<>();
    private RMSDateTimeDataProvider dataProvider;
    private ItemFormatter itemFormatter;
    private DateTimeChangeListener observer;

    public RMSDateTimeView(Context context) {
        super(context);
        initView();
    }

    public RMSDateTimeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RMSDateTimeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    /**
     * Runs from every constructor. Wheels come from the inflated layout, a provider with the
     * widest supported range is created, and adapters are built before refresh, which needs them.
     * itemFormatter is still null here, so the adapters start out showing the items' own labels.
     */
    private void initView() {
        setOrientation(HORIZONTAL);
        LayoutInflater.from(getContext()).inflate(R.layout.rms_datetime_view, this);
        this.wheels.put(YEAR, (RMSWheelView) findViewById(R.id.rms_view_year));
        this.wheels.put(MONTH, (RMSWheelView) findViewById(R.id.rms_view_month));
        this.wheels.put(DAY, (RMSWheelView) findViewById(R.id.rms_view_day));
        this.wheels.put(HOUR, (RMSWheelView) findViewById(R.id.rms_view_hour));
        this.wheels.put(MINUTE, (RMSWheelView) findViewById(R.id.rms_view_minute));
        // init data provider
        this.dataProvider = new RMSDateTimeDataProvider();

        this.setupAdapters();
        this.refresh();
    }

    /**
     * Links the wheels from minute up to year. Each listener gets its own field, the field of the
     * wheel below, and that wheel's adapter, view and listener, so the lower listener must exist
     * before the one above it. Only the minute listener, which has no wheel below, carries the
     * action that reports the selection to observer.
     */
    private void bindListeners() {
        // 由分钟滚轮的监听负责通知时间变化
        WheelLinkListener minuteListener = new WheelLinkListener(Calendar.MINUTE, 0,
                null, null, null, this.dataProvider);
        minuteListener.setOnChangedAction(new Runnable() {
            @Override
            public void run() {
                if (observer != null) {
                    observer.onDateTimeChanged(getSelectDateTime(), dataProvider.isUseChineseLunar());
                }
            }
        });
        this.wheels.get(MINUTE).addChangingListener(minuteListener);

        WheelLinkListener hourListener = new WheelLinkListener(Calendar.HOUR_OF_DAY, Calendar.MINUTE,
                this.adapters.get(MINUTE), this.wheels.get(MINUTE), minuteListener, this.dataProvider);
        this.wheels.get(HOUR).addChangingListener(hourListener);

        WheelLinkListener dayListener = new WheelLinkListener(this.getDayField(), Calendar.HOUR_OF_DAY,
                this.adapters.get(HOUR), this.wheels.get(HOUR), hourListener, this.dataProvider);
        this.wheels.get(DAY).addChangingListener(dayListener);

        WheelLinkListener monthListener = new WheelLinkListener(this.getMonthField(), this.getDayField(),
                this.adapters.get(DAY), this.wheels.get(DAY), dayListener, this.dataProvider);
        this.wheels.get(MONTH).addChangingListener(monthListener);

        WheelLinkListener yearListener = new WheelLinkListener(this.getYearField(), this.getMonthField(),
                this.adapters.get(MONTH), this.wheels.get(MONTH), monthListener, this.dataProvider);
        this.wheels.get(YEAR).addChangingListener(yearListener);
    }

    /**
     * refresh and setDateTimeChangeListener call this right before bindListeners creates a new
     * listener chain.
     */
    private void clearFormatters() {
        for (int i = 0; i < wheels.size(); i++) {
            wheels.valueAt(i).removeChangingListener((OnWheelChangedListener) null);
        }
    }

    /**
     * Creates the five adapters in the same bottom-up order as the listeners, using the field ids
     * of the current calendar mode. refresh later replaces their items.
     */
    private void setupAdapters() {
        // 创建并绑定适配器
        FieldAdapter minuteAdapter = new FieldAdapter(getContext(), this.dataProvider.getFieldsAsItem(Calendar.MINUTE), itemFormatter, Calendar.MINUTE);
        this.adapters.put(MINUTE, minuteAdapter);
        this.wheels.get(MINUTE).setViewAdapter(minuteAdapter);

        FieldAdapter hourAdapter = new FieldAdapter(getContext(), this.dataProvider.getFieldsAsItem(Calendar.HOUR_OF_DAY), itemFormatter, Calendar.HOUR_OF_DAY);
        this.adapters.put(HOUR, hourAdapter);
        this.wheels.get(HOUR).setViewAdapter(hourAdapter);

        FieldAdapter dayAdapter = new FieldAdapter(getContext(), this.dataProvider.getFieldsAsItem(this.getDayField()), itemFormatter, this.getDayField());
        this.adapters.put(DAY, dayAdapter);
        this.wheels.get(DAY).setViewAdapter(dayAdapter);

        FieldAdapter monthAdapter = new FieldAdapter(getContext(), this.dataProvider.getFieldsAsItem(this.getMonthField()), itemFormatter, this.getMonthField());
        this.adapters.put(MONTH, monthAdapter);
        this.wheels.get(MONTH).setViewAdapter(monthAdapter);

        FieldAdapter yearAdapter = new FieldAdapter(getContext(), this.dataProvider.getFieldsAsItem(this.getYearField()), itemFormatter, this.getYearField());
        this.adapters.put(YEAR, yearAdapter);
        this.wheels.get(YEAR).setViewAdapter(yearAdapter);


    }

    /**
     * Order matters. Visibility comes from the showType bits, the listener chain is cleared, item
     * lists are reloaded from year down so each is built against the current selection, the wheels
     * are positioned, and listeners are bound last.
     */
    private void refresh() {
        // visibility
        for (int i = 0; i < wheels.size(); i++) {
            wheels.valueAt(i).setVisibility(
                    ((wheels.keyAt(i) & showType) > 0) ? VISIBLE : GONE
            );
        }

        this.clearFormatters();

        for (int i = 0; i < wheels.size(); i++) {
            wheels.valueAt(i).invalidateWheel();
        }
        this.adapters.get(YEAR).setItems(this.dataProvider.getFieldsAsItem(this.getYearField()));
        this.adapters.get(MONTH).setItems(this.dataProvider.getFieldsAsItem(this.getMonthField()));
        this.adapters.get(DAY).setItems(this.dataProvider.getFieldsAsItem(this.getDayField()));
        this.adapters.get(HOUR).setItems(this.dataProvider.getFieldsAsItem(Calendar.HOUR_OF_DAY));
        this.adapters.get(MINUTE).setItems(this.dataProvider.getFieldsAsItem(Calendar.MINUTE));


        // getSelected also zeroes the stored selection's seconds and milliseconds.
        ChineseCalendar selected = this.dataProvider.getSelected();
        this.selectWheelItem(selected, this.getYearField(), this.wheels.get(YEAR));
        this.selectWheelItem(selected, this.getMonthField(), this.wheels.get(MONTH));
        this.selectWheelItem(selected, this.getDayField(), this.wheels.get(DAY));
        this.selectWheelItem(selected, Calendar.HOUR_OF_DAY, this.wheels.get(HOUR));
        this.selectWheelItem(selected, Calendar.MINUTE, this.wheels.get(MINUTE));

        this.bindListeners();
    }

    /**
     * Instants outside the supported range are ignored without notice. Otherwise the provider
     * clamps the instant between start and end before the wheels refresh.
     */
    public void setSelectDateTime(Calendar calendar) {
        if (this.isInRange(calendar)) {
            this.dataProvider.select(calendar);
            this.refresh();
        }
    }

    /**
     * Moves the selection up to the new start when it now lies before it, so the selection never
     * precedes start. Values at or beyond the supported bounds are ignored.
     */
    public void setStart(Calendar start) {
        if (this.isInRange(start)) {
            this.dataProvider.setStart(start);
            ChineseCalendar selected = this.dataProvider.getSelected();

            if (start.after(selected)) {
                this.dataProvider.select(start);
            }
            this.refresh();
        }
    }

    /**
     * Mirrors setStart: the selection is pulled back to the new end when it lies after it.
     */
    public void setEnd(Calendar end) {
        if (this.isInRange(end)) {
            this.dataProvider.setEnd(end);

            ChineseCalendar selected = this.dataProvider.getSelected();
            if (end.before(selected)) {
                this.dataProvider.select(end);
            }
            this.refresh();
        }
    }

    /**
     * Builds an item that holds only the value, which FieldItem.equals matches against the listed
     * item with the same value.
     */
    private void selectWheelItem(Calendar selected, int field, RMSWheelView wheelView) {
        RMSDateTimeDataProvider.FieldItem item = new RMSDateTimeDataProvider.FieldItem();
        ChineseCalendar temp = new ChineseCalendar(selected);//必须转换成,不然temp.get()都是公历的
        item.value = temp.get(field);
        if (field == Calendar.MONTH) {
            item.value++;//月份传入时由于Calendar从0开始变为从1开始
        }
        wheelView.setCurrentItem(item);
    }


    private int getYearField() {
        // 801: 农历年
        return this.chineseLunar ? 801 : Calendar.YEAR;
    }

    private int getMonthField() {
        // 802: 农历月
        return this.chineseLunar ? 802 : Calendar.MONTH;
    }

    private int getDayField() {
        // 803: 农历日
        return this.chineseLunar ? 803 : Calendar.DAY_OF_MONTH;
    }

    /**
     * Stores the formatter, pushes it to each wheel whose adapter is a FieldAdapter, and
     * refreshes.
     */
    public void setItemFormatter(ItemFormatter formatter) {
        itemFormatter = formatter;

        for (int i = 0; i < wheels.size(); i++) {
            WheelViewAdapter adapter = wheels.valueAt(i).getViewAdapter();
            if (adapter instanceof FieldAdapter) {
                ((FieldAdapter) adapter).setFormatter(formatter);
            }
        }
        refresh();
    }

    /**
     * showType is an OR of the flags. For example, YEAR | MONTH | DAY hides the hour and minute
     * wheels.
     */
    public void setShowType(int showType) {
        this.showType = showType;
        refresh();
    }


    /**
     * Keeps the view's field ids and the provider's list builder in step. refresh then reloads
     * every list with lunar or Gregorian field ids.
     */
    public void setChineseLunarCalendar(boolean chinese) {
        this.chineseLunar = chinese;
        this.dataProvider.setUseChineseLunar(chinese);
        refresh();
    }

    public boolean isChineseLunar() {
        return this.chineseLunar;
    }

    /**
     * The minute listener reads observer each time it fires; the chain is also rebuilt here.
     */
    public void setDateTimeChangeListener(DateTimeChangeListener observer) {
        this.observer = observer;
        this.clearFormatters();
        this.bindListeners();
    }

    /**
     * 获取选择的时间 如果没有显示年月日时分 取1902年0月1号0点0分
     */
    public ChineseCalendar getSelectDateTime() {
        // Works on a copy, so forcing hidden fields never changes the provider's selection. With
        // showType YEAR | MONTH | DAY, a selection at 14:35 comes back at 00:00 on the same date.
        ChineseCalendar chineseCalendar=new ChineseCalendar(this.dataProvider.getSelected());
        if ((showType & YEAR) <= 0) {
            chineseCalendar.set(Calendar.YEAR,1902);
        }

        if ((showType & MONTH) <= 0) {
            chineseCalendar.set(Calendar.MONTH,0);
        }

        if ((showType & DAY) <= 0) {
            chineseCalendar.set(Calendar.DAY_OF_MONTH,1);
        }

        if ((showType & HOUR) <= 0) {
            chineseCalendar.set(Calendar.HOUR_OF_DAY,0);
        }

        if ((showType & MINUTE) <= 0) {
            chineseCalendar.set(Calendar.MINUTE,0);
        }

        //最后清空秒数和毫秒数
        chineseCalendar.set(Calendar.SECOND,0);
        chineseCalendar.set(Calendar.MILLISECOND,0);
        return chineseCalendar;
    }

    /**
     * Both comparisons are strict, so an instant equal to either supported bound is rejected.
     */
    private boolean isInRange(Calendar calendar) {
        return calendar.before(CalendarUtils.maxSupportedCalendar()) &&
                calendar.after(CalendarUtils.minSupportedCalendar());
    }
}
