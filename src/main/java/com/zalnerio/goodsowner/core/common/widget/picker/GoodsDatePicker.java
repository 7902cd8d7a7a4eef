/*
 * Lets the user pick a year, month and day, plus a time-slot column when mode equals
 * YEAR_MONTH_DAY_TIME, and reports them as strings. The selected fields start at today's date and
 * may be replaced by setSelectedItem before showing. addWheels then builds the wheels from these
 * fields. Changing the year or month recomputes the day count through refreshDays(), which also
 * clamps the day. onSubmit reads the fields, not the wheels.
 */
package com.zalnerio.goodsowner.core.common.widget.picker;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

/**
 * 发货日期选择：年、月、日，模式 3 再加一列时段。
 * 回调的月、日补足两位（如 "03"），时段为 TIME_SLOTS 之一。
 */
public class GoodsDatePicker extends WheelPicker {
    /**
     * 年月日 + 时段
     */
    public static final int YEAR_MONTH_DAY_TIME = 3;
    /**
     * Index 0 is the slot chosen when setSelectedItem gets a null or unknown time.
     */
    private static final String[] TIME_SLOTS = {"全天", "00:00-06:00", "06:00-12:00", "12:00-18:00", "18:00-24:00"};
    /**
     * 年份列在起始年之后再排的年数
     */
    private static final int LATER_YEARS = 10;

    /**
     * Any value other than YEAR_MONTH_DAY_TIME shows no time wheel and reports an empty time.
     */
    private final int mode;
    private OnYearMonthDayTimePickListener onDatePickListener;
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;
    private int timeIndex;
    /**
     * The year wheel's value is an offset from this field, so it must not change after addWheels.
     */
    private int startYear;
    private NumberPicker yearWheel;
    private NumberPicker monthWheel;
    private NumberPicker dayWheel;

    public GoodsDatePicker(Activity activity, int mode) {
        super(activity);
        this.mode = mode;
        Calendar today = Calendar.getInstance();
        selectedYear = today.get(Calendar.YEAR);
        // Calendar months are zero-based, so 1 is added to store 1 to 12.
        selectedMonth = today.get(Calendar.MONTH) + 1;
        selectedDay = today.get(Calendar.DAY_OF_MONTH);
    }

    public void setOnDatePickListener(OnYearMonthDayTimePickListener listener) {
        this.onDatePickListener = listener;
    }

    /**
     * @param month 1-12
     * @param time  时段，空或不认识时选第一项
     */
    public void setSelectedItem(int year, int month, int day, String time) {
        selectedYear = year;
        selectedMonth = Math.max(1, Math.min(12, month));
        // The day is clamped to the month's length, so year 2023, month 2, day 31 stores day 28.
        // The year is stored unchecked.
        selectedDay = Math.max(1, Math.min(daysOf(selectedYear, selectedMonth), day));
        timeIndex = 0;
        // TIME_SLOTS holds no duplicates, so at most one entry matches. Calling equals on the
        // constant treats a null time as no match.
        for (int i = 0; i < TIME_SLOTS.length; i++) {
            if (TIME_SLOTS[i].equals(time)) {
                timeIndex = i;
            }
        }
    }

    private static int daysOf(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time fields so only the given year and month decide the
        // result. getActualMaximum then returns 28 to 31, including leap-year February.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private static String[] numbers(int from, int to, String suffix) {
        String[] values = new String[to - from + 1];
        for (int i = 0; i < values.length; i++) {
            // Each value is zero-padded to two digits and followed by the suffix, e.g. numbers(1,
            // 3, s) gives 01, 02 and 03, each with s appended. Locale.US keeps the digits ASCII.
            values[i] = String.format(Locale.US, "%02d", from + i) + suffix;
        }
        return values;
    }

    @Override
    void addWheels(LinearLayout row) {
        // 年份从今年和默认年份中较早的一年开始
        startYear = Math.min(Calendar.getInstance().get(Calendar.YEAR), selectedYear);
        // If the selected year is three years before the current year Y, the wheel runs from Y-3
        // to Y+10 and the first row is selected.
        int endYear = Math.max(Calendar.getInstance().get(Calendar.YEAR), selectedYear) + LATER_YEARS;
        yearWheel = newWheel(row, 1.2f);
        monthWheel = newWheel(row, 1);
        dayWheel = newWheel(row, 1);
        setItems(yearWheel, numbers(startYear, endYear, "年"), selectedYear - startYear);
        setItems(monthWheel, numbers(1, 12, "月"), selectedMonth - 1);
        refreshDays();
        yearWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Wheel values are offsets, so value 2 means startYear + 2.
                selectedYear = startYear + newVal;
                refreshDays();
            }
        });
        monthWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                selectedMonth = newVal + 1;
                // February's length depends on the year, so both year and month changes refresh
                // the days.
                refreshDays();
            }
        });
        dayWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Day wheel value 0 means day 1.
                selectedDay = newVal + 1;
            }
        });
        if (mode == YEAR_MONTH_DAY_TIME) {
            // The time wheel is only a local variable; its choice reaches onSubmit through
            // timeIndex alone.
            NumberPicker timeWheel = newWheel(row, 2);
            setItems(timeWheel, TIME_SLOTS, timeIndex);
            timeWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    timeIndex = newVal;
                }
            });
        }
    }

    /**
     * 日的个数随年月变
     */
    private void refreshDays() {
        int days = daysOf(selectedYear, selectedMonth);
        // Moving from 31 January to February in a non-leap year drops the day to 28 before the
        // wheel is rebuilt with 28 rows.
        selectedDay = Math.min(selectedDay, days);
        setItems(dayWheel, numbers(1, days, "日"), selectedDay - 1);
    }

    @Override
    void onSubmit() {
        if (onDatePickListener != null) {
            // The year is unpadded, the month and day are padded to two digits, and the time is
            // empty outside the time mode.
            onDatePickListener.onDatePicked(String.valueOf(selectedYear),
                    String.format(Locale.US, "%02d", selectedMonth),
                    String.format(Locale.US, "%02d", selectedDay),
                    mode == YEAR_MONTH_DAY_TIME ? TIME_SLOTS[timeIndex] : "");
        }
    }

    public interface OnYearMonthDayTimePickListener {
        void onDatePicked(String year, String month, String day, String time);
    }
}
