/*
 * Drives MainActivity under Robolectric through its date pickers, mode buttons, calculate button
 * and conception calendar dialog, checking the results the screen shows. setUp builds a fresh
 * activity for each test and fixes the mother's birthday at 10 March 1990. That birthday sets the
 * range of valid conception dates and the ages the Chinese chart uses. The calendar tests open the
 * dialog from the conception button, find it by its fragment tag, tap a cell through the
 * calendar's own views and press OK, idling the main looper after each step.
 */
package com.fentatra.boyorgirl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Method;
import java.util.Calendar;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Kept so calendarSurvivesRotation can recreate the activity and fetch the new instance.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private DatePicker mother, conception, baby;
    private Button conceptionButton, calculate;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        mother = activity.findViewById(R.id.datePicker_mother_birthday);
        conception = activity.findViewById(R.id.datePicker_conception);
        baby = activity.findViewById(R.id.datePicker_baby_birthday);
        conceptionButton = activity.findViewById(R.id.btn_conception);
        calculate = activity.findViewById(R.id.btn_birthday);
        // Month 2 is March, because DatePicker months are 0-based.
        mother.updateDate(1990, 2, 10);
    }

    /**
     * Both date helpers print year/month/day with a 0-based month, so their strings compare
     * directly with DatePicker values.
     */
    private static String date(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar.get(Calendar.YEAR) + "/" + calendar.get(Calendar.MONTH) + "/" + calendar.get(Calendar.DAY_OF_MONTH);
    }

    private static String date(DatePicker picker) {
        return picker.getYear() + "/" + picker.getMonth() + "/" + picker.getDayOfMonth();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void inputsKeepTheirRangesLinked() {
        // The bounds are the mother's 18th and 45th birthdays: 1990+18 = 2008 and 1990+45 = 2035,
        // the age rows of the Chinese chart.
        assertEquals("2008/2/10", date(conception.getMinDate()));
        assertEquals("2035/2/10", date(conception.getMaxDate()));

        // The text stands for a multi-day calendar choice; moving the conception picker must reset
        // it to extra_date.
        conceptionButton.setText("1 Jan 2020 (3 days)");
        conception.updateDate(2020, 0, 31);
        // A conception on 31 January 2020 yields a birthday of 9 November 2020, month 10.
        assertEquals("2020/10/9", date(baby));
        assertEquals(activity.getString(R.string.extra_date), conceptionButton.getText().toString());

        // Changing only the conception date keeps it, even where no birthday maps back to it.
        conception.updateDate(2030, 4, 31);
        // The first click shows results and the second returns to the inputs, and the conception
        // date must come through unchanged.
        calculate.performClick();
        assertEquals("2030/4/31", date(conception));
        calculate.performClick();

        // Changing the birthday instead moves conception: 5 December 2030 maps back to 26 February
        // 2030.
        baby.updateDate(2030, 11, 5);
        calculate.performClick();
        assertEquals("2030/1/26", date(conception));
        assertEquals("2030/11/5", date(baby));
    }

    @Test
    public void calculateShowsResultsAndComesBack() {
        calculate.performClick();

        assertEquals(activity.getString(R.string.metod_blood), text(R.id.textView_MetodBlood_vernagir));
        assertEquals(activity.getString(R.string.metod_china), text(R.id.textView_MetodChina_vernagir));
        assertEquals(activity.getString(R.string.metod_japan), text(R.id.textView_MetodJapan_vernagir));
        for (int id : new int[]{R.id.textView_MetodBlood_Result, R.id.textView_MetodChina_Result, R.id.textView_MetodJapan_Result}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
            assertFalse(text(id).isEmpty());
        }
        // While results are shown, the calculate button has no text and carries a left compound
        // drawable; the second click restores its label.
        assertEquals("", calculate.getText().toString());
        assertNotNull(calculate.getCompoundDrawables()[0]);

        calculate.performClick();
        assertEquals(activity.getString(R.string.calculate), calculate.getText().toString());
    }

    @Test
    public void girlModeListsGirlsAndBabyModePredictsTheDate() {
        // The first two spinners of the conception picker are hidden in girl mode, which lists the
        // whole conception year, and come back in baby mode.
        ViewGroup spinners = (ViewGroup) ((ViewGroup) conception.getChildAt(0)).getChildAt(0);
        conception.updateDate(2020, 4, 5);

        activity.findViewById(R.id.btn_girl).performClick();
        assertEquals(View.GONE, spinners.getChildAt(0).getVisibility());
        assertEquals(View.GONE, spinners.getChildAt(1).getVisibility());
        String boy = " - " + activity.getString(R.string.boy);
        for (int id : new int[]{R.id.textView_MetodBlood_Result, R.id.textView_MetodChina_Result, R.id.textView_MetodJapan_Result}) {
            assertFalse(text(id).contains(boy));
        }
        // Mother 30 in 2020: the Chinese chart's girl months are March and May.
        assertEquals("Conception 2020\nMarch - girl, May - girl", text(R.id.textView_MetodChina_Result));

        // Baby mode describes only the chosen day, 5 May 2020, so just the May girl entry remains.
        activity.findViewById(R.id.btn_baby).performClick();
        assertEquals(View.VISIBLE, spinners.getChildAt(0).getVisibility());
        assertEquals(View.VISIBLE, spinners.getChildAt(1).getVisibility());
        assertEquals("Conception 2020\nMay - girl", text(R.id.textView_MetodChina_Result));
    }

    private AlertDialog openCalendar() {
        conceptionButton.performClick();
        return shownCalendar();
    }

    /**
     * Also used after recreate, where the restored fragment is found under the same tag.
     */
    private AlertDialog shownCalendar() {
        shadowOf(Looper.getMainLooper()).idle();
        DialogCalendarAdapter fragment = (DialogCalendarAdapter) activity.getSupportFragmentManager()
                .findFragmentByTag("calendar dialog");
        return (AlertDialog) fragment.getDialog();
    }

    /**
     * Idling after OK lets work posted by the dialog's button handler reach the activity before
     * the assertions run.
     */
    private static void pressOk(AlertDialog dialog) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks the first shown calendar cell of that month and day, as a finger does.
     */
    private static boolean tap(View view, int month, int day) throws Exception {
        // Children are searched before the view itself, so the first matching cell in layout order
        // is the one clicked.
        for (int n = 0; view instanceof ViewGroup && n < ((ViewGroup) view).getChildCount(); n++) {
            if (tap(((ViewGroup) view).getChildAt(n), month, day)) {
                return true;
            }
        }
        // Cells are recognised by a tag class named MonthCellDescriptor, matched by simple name
        // and read by reflection, so the test needs no compile-time reference to it.
        Object cell = view.getTag();
        if (cell == null || !cell.getClass().getSimpleName().equals("MonthCellDescriptor")) {
            return false;
        }
        Method getDate = cell.getClass().getMethod("getDate");
        getDate.setAccessible(true);
        // Date.getMonth is 0-based and getDate is the day of the month, the same numbering
        // DatePicker uses.
        Date date = (Date) getDate.invoke(cell);
        // performClick returns true only if a click listener ran, so a cell that ignores taps does
        // not count as found.
        return date.getMonth() == month && date.getDate() == day && view.performClick();
    }

    @Test
    public void extraDaysComeBackFromTheCalendar() throws Exception {
        // Starting on 30 January 2022 and tapping 1 February (month 1) gives a three-day span: 30
        // January, 31 January and 1 February.
        conception.updateDate(2022, 0, 30);
        AlertDialog dialog = openCalendar();
        assertTrue(dialog.isShowing());
        View calendar = dialog.findViewById(R.id.calendar);
        assertTrue(tap(calendar, 1, 1));
        pressOk(dialog);

        assertTrue(conceptionButton.getText().toString().endsWith(" (3" + activity.getString(R.string.days) + ")"));
        calculate.performClick();
        // The span crosses a month end, so the Chinese chart gives one entry per month; at age 32
        // that is January boy and February girl.
        assertEquals("Conception 2022\nJanuary - boy, February - girl", text(R.id.textView_MetodChina_Result));
    }

    @Test
    public void calendarOkWithNoTapKeepsTheStartDate() {
        conception.updateDate(2020, 0, 30);
        AlertDialog dialog = openCalendar();
        // The text is set after the dialog opens, so pressing OK without a tap is seen to reset it
        // while conception stays on 30 January.
        conceptionButton.setText("1 Jan 2020 (3 days)");
        pressOk(dialog);

        assertEquals("2020/0/30", date(conception));
        assertEquals(activity.getString(R.string.extra_date), conceptionButton.getText().toString());
    }

    @Test
    public void calendarSurvivesRotation() {
        conception.updateDate(2030, 0, 30);
        openCalendar();
        // recreate rebuilds the activity as a rotation would; the restored dialog's OK must still
        // act on the new activity's picker.
        controller.recreate();
        activity = controller.get();
        pressOk(shownCalendar());

        assertEquals("2030/0/30", date((DatePicker) activity.findViewById(R.id.datePicker_conception)));
    }
}
