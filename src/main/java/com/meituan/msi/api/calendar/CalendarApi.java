/*
 * Adds events to the device calendar for two exposed API calls, one for single events and one for
 * repeating events. Each call either opens the system calendar's insert screen with the event
 * prefilled, or writes the event straight into the calendar provider. Direct writes first look up
 * a calendar id, then insert the event row, then, if an alarm is wanted, insert a reminder row
 * keyed by the new event's id. Parameter checks report their own error through the MsiContext, so
 * callers only need to return when a builder yields null.
 */
package com.meituan.msi.api.calendar;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;

import com.meituan.android.privacy.interfaces.PrivacyResolvers;
import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.api.IMsiApi;
import com.meituan.msi.MsiEnvironment;
import com.meituan.msi.bean.MsiContext;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class CalendarApi implements IMsiApi {

    public static final String calendarAccountError = "get calendar account error";
    public static final String addEventError = "add calendar event error";
    public static final String addAlarmError = "add calendar alarm error";
    public static final String startTimeFormatError = "param error: param.startTime should be correct Unix timestamp";
    public static final String startTimeUndefinedError = "param error: param.startTime is undefined";
    public static final String titleUndefinedError = "param error: param.title is undefined";
    public static final String startAfterEndError = "param error: param.startTime need to be less than param.endTime";
    public static final String addPhoneCalendarName = "addPhoneCalendar";
    public static final String addPhoneRepeatCalendarName = "addPhoneRepeatCalendar";

    /**
     * Calendar provider content URIs used for the calendar lookup, the event insert and the
     * reminder insert.
     */
    private static final String calendarsUri = "content://com.android.calendar/calendars";
    private static final String eventsUri = "content://com.android.calendar/events";
    private static final String remindersUri = "content://com.android.calendar/reminders";

    /**
     * 添加event部分信息
     */

    @MsiApiMethod(name = addPhoneCalendarName, request = AddPhoneCalendarParam.class)
    public void addPhoneCalendar(AddPhoneCalendarParam args, MsiContext msiContext) {
        // 跳转系统日历
        if (args.switchToCalendar) {
            // Null means validateParams has already sent an error, so nothing more is reported
            // here.
            Intent insertIDIntent = buildInsertIntent(args, msiContext);
            if (insertIDIntent == null) {
                return;
            }
            // Success is reported as soon as the activity is launched, whether or not the user
            // saves the event.
            msiContext.startActivityForResult(insertIDIntent, -1);
        } else {
            // With no _mt, an empty scene token is passed to every PrivacyResolvers call.
            String sceneToken = args._mt == null ? "" : args._mt.sceneToken;
            ContentValues values = buildEventValues(args, msiContext, sceneToken);
            if (values == null) {
                return;
            }

            // The event must be inserted first, because the reminder needs the id at the end of
            // the returned URI.
            Uri uri = PrivacyResolvers
                    .createContentResolver(MsiEnvironment
                            .getContext(), sceneToken).insert(Uri.parse(eventsUri),
                            values);
            if (uri == null) {
                msiContext.onError(500, addEventError);
                return;
            }

            if (args.alarm) {
                ContentValues remindersValues = buildReminderValues(args, uri);
                if (remindersValues == null) {
                    msiContext.onError(500, addAlarmError);
                    return;
                }
                PrivacyResolvers.createContentResolver(MsiEnvironment.getContext(), sceneToken)
                        .insert(Uri.parse(remindersUri),
                                remindersValues);
            }
        }
        msiContext.onSuccess(null);
    }

    /**
     * 添加重复日程
     */
    @MsiApiMethod(name = addPhoneRepeatCalendarName, request = AddPhoneRepeatCalendarParam.class)
    public void addPhoneRepeatCalendar(AddPhoneRepeatCalendarParam args, MsiContext msiContext) {
        // repeat-interval
        String rrule = buildRepeatRule(args);
        // The rule is checked before any other parameter, so a bad repeatInterval is reported even
        // when the title or time is also wrong.
        if (rrule == null) {
            msiContext.onError(400, "repeatInterval is error");
            return;
        }

        if (args.switchToCalendar) {
            Intent intent = buildInsertIntent(args, msiContext);
            if (intent == null) {
                return;
            }
            // On this path the rule travels as the "rrule" intent extra, and repeatEndTime is not
            // compared with startTime.
            intent.putExtra("rrule", rrule);
            msiContext.startActivityForResult(intent, -1);
        } else {
            // 如果结束时间小于开始时间，显然错误
            if (args.repeatEndTime != null && args.repeatEndTime < args.startTime) {
                // Both values are in seconds; the check runs before validateParams, so a zero
                // startTime is reported through validateParams only if repeatEndTime is null or
                // not below it.
                msiContext.onError(400, "repeatEndTime param error");
                return;
            }
            String sceneToken = args._mt == null ? "" : args._mt.sceneToken;
            ContentValues values = buildEventValues(args, msiContext, sceneToken);

            if (values == null) {
                return;
            }
            // The rule is added on top of the ordinary event values, so single and repeating
            // events share the same fields.
            values.put("rrule", rrule);

            android.net.Uri uri = PrivacyResolvers
                    .createContentResolver(MsiEnvironment
                            .getContext(), sceneToken).insert(android.net.Uri.parse(eventsUri),
                            values);
            if (uri == null) {
                msiContext.onError(500, addEventError);
                return;
            }

            if (args.alarm) {
                ContentValues remindersValues = buildReminderValues(args, uri);
                if (remindersValues == null) {
                    msiContext.onError(500, addAlarmError);
                    return;
                }
                PrivacyResolvers.createContentResolver(MsiEnvironment.getContext(), sceneToken)
                        .insert(android.net.Uri.parse(remindersUri),
                        remindersValues);
            }
        }
        msiContext.onSuccess(null);
    }

    /**
     * 构建重复日历参数rrule
     */
    @SuppressLint("SimpleDateFormat")
    private String buildRepeatRule(AddPhoneRepeatCalendarParam args) {
        // A null interval falls back to "month", giving "FREQ=MONTHLY"; any string other than the
        // four handled ones makes the method return null.
        String repeatInterval = args.repeatInterval == null ? "month" : args.repeatInterval;
        Long repeatEndTime = args.repeatEndTime;
        String rrule;
        switch (repeatInterval) {
            case "day":
                rrule = "FREQ=" + "DAILY";
                break;
            case "week":
                rrule = "FREQ=" + "WEEKLY";
                break;
            case "month":
                rrule = "FREQ=" + "MONTHLY";
                break;
            case "year":
                rrule = "FREQ=" + "YEARLY";
                break;
            default:
                return null;
        }

        // A negative end time is clamped to 0, and the seconds value is multiplied by 1000 before
        // formatting, so the rule becomes, for example, "FREQ=WEEKLY;UNTIL=" plus the end instant
        // written as a UTC yyyyMMdd'T'HHmmss'Z' string.
        if (repeatEndTime != null) {
            repeatEndTime = repeatEndTime > 0 ? repeatEndTime : 0;
            SimpleDateFormat untilFormat = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'");
            untilFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            String timeStrUntil = untilFormat.format(repeatEndTime * 1000);
            rrule = rrule + ";UNTIL=" + timeStrUntil;
        }
        return rrule;
    }

    /**
     * 唤起系统
     */
    private Intent buildInsertIntent(AddPhoneCalendarParam args, MsiContext msiContext) {
        // validateParams returns true when a parameter is invalid, so a true result ends the
        // build.
        if (validateParams(args, msiContext)) {
            return null;
        }

        long startTime = args.startTime;
        long endTime = args.endTime;

        long startTimeMillis, endTimeMillis;
        // For all-day events, begin and end are both set to local midnight of the start day, and
        // endTime is ignored; the milliseconds field is already zero because the input is whole
        // seconds.
        if (args.allDay) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(new Date(startTime * 1000));
            cal.setTimeZone(TimeZone.getDefault());
            cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE), 0, 0, 0);
            startTimeMillis = endTimeMillis = cal.getTimeInMillis();
        } else {
            // Timed events just scale the seconds timestamps to milliseconds.
            endTimeMillis = endTime * 1000;
            startTimeMillis = startTime * 1000;
        }

        // 唤起系统
        return new Intent(Intent.ACTION_INSERT)
                        .setData(CalendarContract.Events.CONTENT_URI)
                        .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startTimeMillis)
                        .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTimeMillis)
                        .putExtra(CalendarContract.Events.TITLE, args.title)
                        .putExtra(CalendarContract.Events.DESCRIPTION, args.description)
                        .putExtra(CalendarContract.Events.ALL_DAY, args.allDay)
                        .putExtra(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID())
                        .putExtra(CalendarContract.Events.HAS_ALARM, args.alarm).putExtra(CalendarContract.Events.EVENT_LOCATION, args.location);
    }

    private boolean validateParams(AddPhoneCalendarParam args, MsiContext msiContext) {
        long startTime = args.startTime;
        String title = args.title;
        long endTime = args.endTime;

        // Checks run in a fixed order and only the first failure is reported: zero startTime,
        // empty title, startTime below 1,000,000,000, then start after end.
        boolean argsInValidate = false;
        if (startTime == 0) {
            argsInValidate = true;
            msiContext.onError(400, startTimeUndefinedError);
        } else if (TextUtils.isEmpty(title)) {
            argsInValidate = true;
            msiContext.onError(400, titleUndefinedError);
        } else if (startTime < 1000000000) {
            argsInValidate = true;
            msiContext.onError(400, startTimeFormatError);
        } else if (!args.allDay && startTime > endTime) {
            argsInValidate = true;
            msiContext.onError(400, startAfterEndError);
        }
        return argsInValidate;
    }

    // 将秒级时间戳按本地日期转换为该日期UTC零点的毫秒值
    private long toUtcDayStart(long milliSecondSinceEpoch) {
        // The local calendar supplies the year, month and day, and the UTC calendar rebuilds
        // midnight on that date; for example, 06:13 local in a UTC+8 zone is 22:13 UTC on the
        // previous day, but the result is 00:00 UTC of the local day.
        Calendar cal = Calendar.getInstance();
        Calendar calUtc = Calendar.getInstance();
        cal.setTimeZone(TimeZone.getDefault());
        calUtc.setTimeZone(TimeZone.getTimeZone("UTC"));

        cal.setTime(new Date(milliSecondSinceEpoch * 1000));
        calUtc.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE), 0, 0, 0);

        return calUtc.getTimeInMillis();
    }

    /**
     * 构建ReminderValues
     */
    private ContentValues buildReminderValues(AddPhoneCalendarParam args, Uri uri) {
        ContentValues values = new ContentValues();
        // The event id is parsed from the URI that the event insert returned.
        long eventID = ContentUris.parseId(uri);
        values.put("event_id",eventID);
        if (!args.allDay) {
            // Only timed events get a minutes value, taken from alarmOffset divided by 60, so 900
            // yields 15.
            values.put(CalendarContract.Reminders.MINUTES, args.alarmOffset / 60);
        }
        // Every reminder uses the alert method, including all-day ones that have no minutes value.
        values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
        return values;
    }

    private int queryCalendarId(String sceneToken) {
        Cursor calCursor = PrivacyResolvers
                .createContentResolver(MsiEnvironment
                        .getContext(), sceneToken).query(Uri.parse(calendarsUri),
                        null,
                        null,
                        null,
                        null);
        // A null cursor yields -1, which buildEventValues treats as a missing calendar account.
        if (calCursor == null) {
            if (calCursor != null) {
                calCursor.close();
            }
            return -1;
        }
        try {
            int calId = -1;
            // The first row's _ID is used; an empty result keeps -1, and the cursor is closed in
            // the finally block in every case.
            if (calCursor.getCount() > 0) {
                calCursor.moveToFirst();
                calId = calCursor.getInt(calCursor
                        .getColumnIndex(CalendarContract.Calendars._ID));

            }
            return calId;
        } finally {
            if (calCursor != null) {
                calCursor.close();
            }
        }
    }

    /**
     * 构建 eventValue
     */
    private ContentValues buildEventValues(AddPhoneCalendarParam args, MsiContext msiContext, String sceneToken) {
        // The calendar lookup runs before validation, so a missing account is reported even when
        // the parameters are also invalid.
        int calId = queryCalendarId(sceneToken);
        if (calId < 0) {
            msiContext.onError(500, calendarAccountError);
            return null;
        }
        if (validateParams(args, msiContext)) {
            return null;
        }

        long startTime = args.startTime;
        long endTime = args.endTime;

        long startTimeMillis, endTimeMillis;
        // All-day events store UTC midnight of each local date, while timed events store exact
        // milliseconds.
        if (args.allDay) {
            startTimeMillis = toUtcDayStart(startTime);
            endTimeMillis = toUtcDayStart(endTime);
        } else {
            startTimeMillis = startTime * 1000;
            endTimeMillis = endTime * 1000;
        }

        ContentValues values = new ContentValues();
        values.put("title", args.title);
        values.put("description", args.description);
        values.put(CalendarContract.Events.CALENDAR_ID, calId);
        values.put("eventLocation", args.location);
        values.put(CalendarContract.Events.DTSTART, startTimeMillis);
        values.put(CalendarContract.Events.DTEND, endTimeMillis);
        values.put(CalendarContract.Events.HAS_ALARM, args.alarm);
        values.put(CalendarContract.Events.ALL_DAY, args.allDay);
        // The device's default time zone id is stored with the event in both cases.
        values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        return values;
    }
}
