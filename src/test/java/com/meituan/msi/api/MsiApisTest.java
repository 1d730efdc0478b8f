/*
 * Calls the calendar and scan code APIs through MsiHost.invoke by module and method name, and the
 * voice API directly. Every callback is collected as one code:message:data string in results, so a
 * test compares the whole sequence at once. A test ContentProvider, registered under the calendar
 * authority, answers every query with one calendar of id 7 and keeps inserted events and reminders
 * in static lists. setUp clears those lists and the refuse flag, because static state outlives
 * each test. Robolectric shadows show which activity an API started and let a test add the scan
 * screen to the package manager.
 */
package com.meituan.msi.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CalendarContract;

import com.meituan.msi.MsiInitializer;
import com.meituan.msi.api.voice.VoiceApi;
import com.meituan.msi.api.voice.VoicePlayParams;
import com.meituan.msi.bean.ApiRequest;
import com.meituan.msi.bean.MsiContext;
import com.meituan.msi.standin.MsiHost;
import com.sankuai.meituan.serviceloader.ServiceLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * MSI 接口（任务 66）：容器按 ServiceLoader 登记的名字调用日历、扫码接口；语音接口播放本地文件。
 */
@RunWith(RobolectricTestRunner.class)
public class MsiApisTest {

    /** 系统日历（测试用）：记下写入的日程和提醒 */
    public static class CalendarProvider extends ContentProvider {
        /**
         * The lists are static so the test can read what the provider instance that Robolectric
         * creates received.
         */
        static final List<ContentValues> events = new ArrayList<>();
        static final List<ContentValues> reminders = new ArrayList<>();
        /** 日历拒绝写入日程时 insert 回 null */
        static boolean refuseEvents;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Every query, whatever its URI or selection, returns a single row with _ID 7, so the
            // API picks calendar 7; the first test checks that the event carries that id.
            MatrixCursor cursor = new MatrixCursor(new String[]{CalendarContract.Calendars._ID});
            cursor.addRow(new Object[]{7});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Events and reminders are told apart by path only: any insert not under /events
            // counts as a reminder.
            if (uri.getPath().startsWith("/events")) {
                if (refuseEvents) {
                    return null;
                }
                events.add(values);
                // The new row id is the list size, so the first event gets id 1, which the first
                // test expects as the reminder's event_id.
                return ContentUris.withAppendedId(uri, events.size());
            }
            reminders.add(values);
            return ContentUris.withAppendedId(uri, reminders.size());
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private final List<String> results = new ArrayList<>();
    /**
     * A success with an empty message and null data reads 0::null.
     */
    private final MsiContext.Callback callback = (code, message, data) -> results.add(code + ":" + message + ":" + data);
    private Application app;
    private MsiHost host;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        MsiInitializer.init(app, null);
        // ServiceLoader gets the application context so invoke can find APIs by their registered
        // names.
        ServiceLoader.setContext(app);
        host = new MsiHost(app);
        CalendarProvider.events.clear();
        CalendarProvider.reminders.clear();
        CalendarProvider.refuseEvents = false;
    }

    @Test
    public void addPhoneCalendarWritesEventAndReminder() {
        // The provider is set up per test; calendarParamErrorsAndRepeatRule does without it, since
        // each call there fails validation or uses switchToCalendar.
        Robolectric.setupContentProvider(CalendarProvider.class, "com.android.calendar");
        host.invoke("calendar", "addPhoneCalendar",
                "{\"title\":\"备餐\",\"startTime\":1700000000,\"endTime\":1700003600,\"alarm\":true,\"alarmOffset\":900}", callback);

        // A single callback with code 0, an empty message and null data means the call succeeded.
        assertEquals("[0::null]", results.toString());
        assertEquals(1, CalendarProvider.events.size());
        ContentValues event = CalendarProvider.events.get(0);
        assertEquals("备餐", event.getAsString("title"));
        assertEquals(7, (int) event.getAsInteger(CalendarContract.Events.CALENDAR_ID));
        // startTime is given in seconds and stored in milliseconds: 1700000000 × 1000 =
        // 1700000000000.
        assertEquals(1700000000000L, (long) event.getAsLong(CalendarContract.Events.DTSTART));
        // alarmOffset 900 seconds becomes a reminder 900 / 60 = 15 minutes before the event.
        assertEquals(15, (int) CalendarProvider.reminders.get(0).getAsInteger(CalendarContract.Reminders.MINUTES));
        assertEquals(1L, (long) CalendarProvider.reminders.get(0).getAsLong("event_id"));
    }

    @Test
    public void directCalendarWriteReportsEachFailureOnce() {
        Robolectric.setupContentProvider(CalendarProvider.class, "com.android.calendar");
        // Without startTime this call fails validation with 400 before anything is written.
        host.invoke("calendar", "addPhoneCalendar", "{\"title\":\"x\"}", callback);
        // With event inserts refused, the single call and the repeat call each get one 500; the
        // repeat call asks for an alarm, but no reminder is written once the event insert fails.
        CalendarProvider.refuseEvents = true;
        host.invoke("calendar", "addPhoneCalendar", "{\"title\":\"x\",\"startTime\":1700000000,\"endTime\":1700003600}", callback);
        host.invoke("calendar", "addPhoneRepeatCalendar",
                "{\"title\":\"x\",\"startTime\":1700000000,\"endTime\":1700003600,\"repeatInterval\":\"day\",\"alarm\":true}", callback);
        String addEventError = "500:" + com.meituan.msi.api.calendar.CalendarApi.addEventError + ":null";
        // Exactly three entries: each failing call reports one callback, with no success after an
        // error and no second error.
        assertEquals("[400:" + com.meituan.msi.api.calendar.CalendarApi.startTimeUndefinedError + ":null, "
                + addEventError + ", " + addEventError + "]", results.toString());
        assertEquals(0, CalendarProvider.reminders.size());
    }

    @Test
    public void calendarParamErrorsAndRepeatRule() {
        // Without startTime the call gets the undefined-start error even though switchToCalendar
        // is true.
        host.invoke("calendar", "addPhoneCalendar", "{\"title\":\"x\",\"switchToCalendar\":true}", callback);
        // 12345 is rejected with the format error, while 1700000000 is accepted in the other
        // calls.
        host.invoke("calendar", "addPhoneCalendar", "{\"title\":\"x\",\"startTime\":12345,\"switchToCalendar\":true}", callback);
        // A startTime later than endTime gives the start-after-end error.
        host.invoke("calendar", "addPhoneCalendar",
                "{\"title\":\"x\",\"startTime\":1700003600,\"endTime\":1700000000,\"switchToCalendar\":true}", callback);
        // hour is not an accepted repeatInterval, while day and week are accepted in other calls
        // here.
        host.invoke("calendar", "addPhoneRepeatCalendar", "{\"title\":\"x\",\"startTime\":1700000000,\"repeatInterval\":\"hour\"}", callback);
        assertEquals("[400:" + com.meituan.msi.api.calendar.CalendarApi.startTimeUndefinedError + ":null, "
                + "400:" + com.meituan.msi.api.calendar.CalendarApi.startTimeFormatError + ":null, "
                + "400:" + com.meituan.msi.api.calendar.CalendarApi.startAfterEndError + ":null, "
                + "400:repeatInterval is error:null]", results.toString());

        results.clear();
        host.invoke("calendar", "addPhoneRepeatCalendar",
                "{\"title\":\"例会\",\"startTime\":1700000000,\"endTime\":1700003600,\"repeatInterval\":\"week\",\"repeatEndTime\":1700604800,\"switchToCalendar\":true}", callback);
        // With switchToCalendar true, the API starts the calendar's insert screen instead of
        // writing through the provider, and still reports success.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, started.getAction());
        // week becomes FREQ=WEEKLY, and repeatEndTime, given in seconds, is written in UTC as the
        // UNTIL part of the rule.
        assertEquals("FREQ=WEEKLY;UNTIL=20231121T221320Z", started.getStringExtra("rrule"));
        assertEquals("[0::null]", results.toString());
    }

    @Test
    public void scanCodeOpensOwnScanScreenAndReturnsCode() {
        host.invoke("scancode", "scanCode", "{}", callback);
        // Before any activity handles the scan URL, scanCode fails with 500.
        assertEquals("[500:no mtScanCode:null]", results.toString());

        ComponentName scanScreen = new ComponentName(app, "ScanScreen");
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        // Registers an activity for VIEW intents with the iapp scheme and the DEFAULT category, so
        // the scan URL resolves to it.
        pm.addActivityIfNotPresent(scanScreen);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("iapp");
        pm.addIntentFilterForActivity(scanScreen, filter);

        results.clear();
        // The returned API object is kept so the activity result can be delivered to the same
        // instance.
        IMsiApi api = host.invoke("scancode", "scanCode", "{\"onlyFromCamera\":true,\"scanType\":[\"qrCode\"]}", callback);
        Intent started = shadowOf(app).getNextStartedActivity();
        // onlyFromCamera true shows up as albumScanEnable=0 in the started URL, and the scanType
        // list is passed on as an extra.
        assertEquals("iapp://www.app.example/scanQRCodeForResult?openAR=0&albumScanEnable=0&needResult=1", started.getDataString());
        assertEquals("[qrCode]", started.getStringArrayListExtra("scanType").toString());

        // A cancelled result reports 101; an OK result carrying result_url and barcode_format
        // reports success with data whose content the test does not pin down.
        host.deliverActivityResult(api, Activity.RESULT_CANCELED, null, callback);
        Intent data = new Intent().putExtra("result_url", "T-1024").putExtra("barcode_format", "QR_CODE");
        host.deliverActivityResult(api, Activity.RESULT_OK, data, callback);
        assertEquals(2, results.size());
        assertEquals("101:scan code is cancel:null", results.get(0));
        assertNotNull(results.get(1));
        assertEquals(true, results.get(1).startsWith("0::"));
    }

    @Test
    public void voiceApiRejectsMissingFile() {
        VoiceApi api = new VoiceApi();
        VoicePlayParams params = new VoicePlayParams();
        params.filePath = "voice/a.mp3";
        // A relative path fails the path check, and a file URL to a missing file fails the
        // existence check; each message is the text directly followed by the path, with no space.
        api.play(params, new MsiContext(new ApiRequest("playVoice", null), app, callback));
        params.filePath = "file:///no/such/a.mp3";
        api.play(params, new MsiContext(new ApiRequest("playVoice", null), app, callback));
        assertEquals("[400:invalid pathvoice/a.mp3:null, 400:file not existsfile:///no/such/a.mp3:null]", results.toString());
    }
}
