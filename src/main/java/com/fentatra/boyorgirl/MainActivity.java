/*
 * Collects the mother's and father's birth dates and a conception date, or a baby birth date from
 * which a conception date is derived, and shows per-month boy or girl results from three methods
 * computed by MatematikaAllaMetods. The boy, girl and baby buttons set a shared mode value that
 * the date pickers, the extra-date button and the calculation all read; boy and girl modes lock
 * the baby picker and drop any extra days. The mother's birth date moves the allowed conception
 * and birth ranges. The conception picker pushes the baby picker nine months and nine days ahead,
 * and a baby date the user sets is turned back into a conception date when the calculation runs.
 * Extra conception days come back from DialogCalendarAdapter through applyDataStart, and one
 * button swaps between the input layout and the result layout with an animated ConstraintSet
 * change, running the calculation on the way to results.
 */
package com.fentatra.boyorgirl;

import android.app.DatePickerDialog;
import android.os.Build;
import android.os.Bundle;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.google.ads.consent.ConsentForm;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.fentatra.boyorgirl.Matematika.MatematikaAllaMetods;
import com.fentatra.boyorgirl.Utilits.MonthAndResultAdapter;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Acts as the listener that DialogCalendarAdapter reports the chosen conception days to, through
 * applyDataStart.
 */
public class MainActivity extends AppCompatActivity implements DialogCalendarAdapter.MerInterfaceListener{

/**
 * Mother and father birth dates, the conception date and the expected birth date; onCreate binds
 * them, and setAllData sets their ranges and listeners before any calculation reads them.
 */
DatePicker
        datePicker_mother_birthday,
        datePicker_father_birthday,
        datePicker_Conception,
        datePicker_baby_birthday;

    private DatePickerDialog.OnDateSetListener mDateSetListener;
    private ConstraintLayout parent_layout;
    private TextView
    textView_MetodBlood_Vernagir,
    textView_MetodBlood_Result,
    textView_MetodChina_Vernagir,
    textView_MetodChina_Result,
    textView_MetodJapan_Vernagir,
    textView_MetodJapan_Result;
    private Button
            btn_boy,
            btn_girl,
            btn_baby,
            btn_conception,
            btn_birthday;
    /**
     * Year bounds handed to DialogCalendarAdapter; setAllData starts them at the current year and
     * the current year plus 27, and the mother picker's listener moves them to her birth year plus
     * 18 and plus 45.
     */
    int min_Conception_Year, max_Conception_Year;
    private ConsentForm form;
    InterstitialAd mInterstitial;
    InterstitialAd interstitialAd;
    AdView adView;
    AdView mAdView;
    InterstitialAd mAdView1;
    private AdView adView1;
    ViewGroup group;
    /**
     * Set to null whenever the conception date or the boy or girl mode changes; applyDataStart
     * does not store the dialog's list here.
     */
    ArrayList<Date> selected_Dates_Conception=new ArrayList<>();
    ArrayList<Date> selected_Dates_Conception1=new ArrayList<>();

    Boolean showOrNo=false; //  animacia es zamenyaet constrato tal form 2 dva constrato
    /**
     * True while the input layout is shown; click_btn_baby re-enables the baby picker only when it
     * is true, so choosing baby mode on the result layout keeps that picker locked.
     */
    Boolean showOrNo_BabyRejim =true;

    /**
     * Mode passed to the calculation and checked by the display code: 0 girl, 1 boy, 2 baby, which
     * is the starting mode.
     */
    int boyOrGirlOrbaby=2;

    private ConstraintSet constraintSetShow = new ConstraintSet(); // animacia es zamenyaet constrato tal form 2 dva constrato
    private ConstraintSet constraintSetHide = new ConstraintSet();// animacia es zamenyaet constrato tal form 2 dva constrato


    /**
     * Number of extra conception days after the first; the calculation receives it plus one, so 0
     * means a single day.
     */
    int sexDayQanak=0;

   /**
    * Per-method result rows, replaced on every calculation; each row gives a month, a result code
    * and a conception year, and some methods add a day range or a percentage.
    */
   ArrayList<MonthAndResultAdapter> resultBoy_Girl_MetodBlood=new ArrayList<>();
   ArrayList<MonthAndResultAdapter> resultBoy_Girl_MetodChina=new ArrayList<>();
    ArrayList<MonthAndResultAdapter> resultBoy_Girl_MetodJapan=new ArrayList<>();
   /**
    * Set only by the baby picker's listener, which exists on Android 8.0 and later, and cleared by
    * the conception picker's listener and by conception_calendar; when set, the calculation
    * derives the conception date from the baby picker.
    */
   boolean user_Change_datePicker_baby_birthday=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        datePicker_mother_birthday=findViewById(R.id.datePicker_mother_birthday);
        datePicker_father_birthday=findViewById(R.id.datePicker_father_birthday);
        datePicker_Conception=findViewById(R.id.datePicker_conception);
        datePicker_baby_birthday=findViewById(R.id.datePicker_baby_birthday);

        // Walks two levels into the conception picker's first child to reach a container whose
        // first two children the mode buttons hide and show; this relies on the picker's internal
        // view layout, so a failed cast stops onCreate, while missing children show up as the
        // exception the click handlers catch.
        group=datePicker_Conception;
       group=(ViewGroup)group.getChildAt(0);
       group=(ViewGroup)group.getChildAt(0);

        btn_boy=findViewById(R.id.btn_boy);
        btn_girl=findViewById(R.id.btn_girl);
        btn_baby=findViewById(R.id.btn_baby);
        btn_conception=findViewById(R.id.btn_conception);
        btn_birthday=findViewById(R.id.btn_birthday);

        textView_MetodBlood_Vernagir=findViewById(R.id.textView_MetodBlood_vernagir);
        textView_MetodBlood_Result=findViewById(R.id.textView_MetodBlood_Result);
        textView_MetodChina_Vernagir=findViewById(R.id.textView_MetodChina_vernagir);
        textView_MetodChina_Result=findViewById(R.id.textView_MetodChina_Result);
        textView_MetodJapan_Vernagir=findViewById(R.id.textView_MetodJapan_vernagir);
        textView_MetodJapan_Result=findViewById(R.id.textView_MetodJapan_Result);

        parent_layout = findViewById(R.id.parent_layout);// animacia es zamenyaet constrato tal form 2 dva constrato

        // Clones the constraints of the layout as inflated so animaciaOrResult can return to the
        // input form; the show set comes from the activity_boy_girl layout resource and is applied
        // to this same parent.
        constraintSetHide.clone(parent_layout);// animacia es zamenyaet constrato tal form 2 dva constrato
        constraintSetShow.clone(this,R.layout.activity_boy_girl); // animacia es zamenyaet constrato tal form 2 dva constrato
        // Must run after all views are bound, since it sets date ranges and listeners on them.
        setAllData();
    }

    private void setAllData(){
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        // Starts the baby picker nine months and nine days after today, using the deprecated Date
        // getters, which count years from 1900 and months from 0; a month or day past its range is
        // passed to the picker as is.
        datePicker_baby_birthday.updateDate(calendar.getTime().getYear()+1900, calendar.getTime().getMonth()+9, calendar.getTime().getDate()+9);


        // Separate calendars hold the conception bounds and the birth bounds; set(year, month,
        // day) keeps the current time of day, so each bound carries today's clock time.
        Calendar calendar_Conception_Limit = Calendar.getInstance();
        Calendar calendar_Baby_birthday_Limit = Calendar.getInstance();

        // The earliest conception is 1 January of the current year, and the earliest birth is 10
        // October of it, because months count from 0.
        calendar_Conception_Limit.set(calendar_Conception_Limit.getTime().getYear()+1900,0,1);

        calendar_Baby_birthday_Limit.set(calendar_Baby_birthday_Limit.getTime().getYear()+1900,9,10);

        // These two years bound the range passed to DialogCalendarAdapter.
        min_Conception_Year=calendar_Conception_Limit.getTime().getYear() + 1900;
        datePicker_Conception.setMinDate(calendar_Conception_Limit.getTimeInMillis());
        datePicker_baby_birthday.setMinDate(calendar_Baby_birthday_Limit.getTimeInMillis());

        // The latest conception is 31 December of the current year plus 27 (45 minus 18); with
        // current year Y, max_Conception_Year becomes Y+27.
        calendar_Conception_Limit.set(calendar_Conception_Limit.getTime().getYear()+1900+45-18,11,31);
        max_Conception_Year=calendar_Conception_Limit.getTime().getYear() + 1900;
        datePicker_Conception.setMaxDate(calendar_Conception_Limit.getTimeInMillis());

        // calendar_Baby_birthday_Limit still holds the current year, so the latest birth is 9
        // September of the current year plus 28, one year past the last conception year.
        calendar_Baby_birthday_Limit.set(calendar_Baby_birthday_Limit.getTime().getYear()+1900+45-18+1,8,9);
        datePicker_baby_birthday.setMaxDate(calendar_Baby_birthday_Limit.getTimeInMillis());



        // Starts the conception picker at today and attaches the listener that, on every change,
        // drops extra days and the extra-date label and pushes the baby picker nine months and
        // nine days ahead.
        datePicker_Conception.init(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH),
                new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        btn_conception.setText(getText(R.string.extra_date));
                        sexDayQanak=0;
                        selected_Dates_Conception =null;
                        datePicker_baby_birthday.updateDate(year, monthOfYear+9, dayOfMonth+9);
                        // Cleared after the update, which fires the baby picker's listener too.
                        user_Change_datePicker_baby_birthday=false;
                    }
                });

        // Reuses calendar, still set to today, to get 31 December of the year 18 years back; the
        // mother and father pickers both take it as their latest date, and the mother picker
        // starts on it.
        calendar.set(calendar.getTime().getYear()+1900-18,11,31);   /* motner ev father ov@ 18 @nc inch tari hetaceli anxutiun*/
        datePicker_mother_birthday.setMaxDate(calendar.getTimeInMillis());


        // Each change of the mother's birth date recomputes both windows from it: conception runs
        // from her 18th to her 45th birthday, and birth runs from those dates plus nine months and
        // nine days.
        datePicker_mother_birthday.init(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Calendar  calendar_conception_Dates=Calendar.getInstance(),
                calendar_Baby_birthday=Calendar.getInstance();

                calendar_conception_Dates.setTimeInMillis(System.currentTimeMillis());
                calendar_conception_Dates.set(year+18, monthOfYear, dayOfMonth);
                min_Conception_Year=year+18;
                datePicker_Conception.setMinDate(calendar_conception_Dates.getTimeInMillis());

                // Calendar is lenient by default, so an overflowing month and day roll forward: a
                // birth on 15 June of year X gives month 14, day 24, which becomes 24 March of
                // X+19.
                calendar_Baby_birthday.set(year+18, monthOfYear+9, dayOfMonth+9);
                datePicker_baby_birthday.setMinDate(calendar_Baby_birthday.getTimeInMillis());


                // The same two calendars are reused for the upper bounds, and min_Conception_Year
                // and max_Conception_Year follow them so the dialog gets the matching year range.
                calendar_conception_Dates.set(year+45, monthOfYear, dayOfMonth);
                max_Conception_Year=year+45;
                datePicker_Conception.setMaxDate(calendar_conception_Dates.getTimeInMillis());
                calendar_Baby_birthday.set(year+45, monthOfYear+9, dayOfMonth+9);
                datePicker_baby_birthday.setMaxDate(calendar_Baby_birthday.getTimeInMillis());

            }
        });
        // calendar still holds the date set above, so the father gets the same latest date as the
        // mother; his picker has no listener and moves no range.
        datePicker_father_birthday.setMaxDate(calendar.getTimeInMillis());


        // OnDateChangedListener can be set after init only on Android 8.0 (API 26) and later;
        // below that the baby picker never sets the flag, so its date is never turned back into a
        // conception date.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            datePicker_baby_birthday.setOnDateChangedListener(new DatePicker.OnDateChangedListener() {
                @Override
                public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    // Also resets the label, because matematikaAndPrintResult uses the baby date
                    // only while the label is short.
                    user_Change_datePicker_baby_birthday=true;
                    btn_conception.setText(getText(R.string.extra_date));
                }
            });
        }

    }




    /**
     * Baby mode highlights this button, reopens the inputs that only baby mode uses, shows the two
     * hidden children of group again, and then recalculates at once.
     */
    public void click_btn_baby(@SuppressWarnings("unused") View view) {
        btn_baby.setBackgroundResource(R.drawable.btn_top_fon);
        btn_boy.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        btn_girl.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        btn_baby.setTextColor(getResources().getColor(R.color.colorGreen));
        btn_boy.setTextColor(getResources().getColor(R.color.colorBlack2));
        btn_girl.setTextColor(getResources().getColor(R.color.colorBlack2));
        boyOrGirlOrbaby=2;

        if (showOrNo_BabyRejim) {
            datePicker_baby_birthday.setFocusable(true);
            datePicker_baby_birthday.setEnabled(true);
        }
        btn_conception.setEnabled(true);
        // If the view walk in onCreate found fewer children, the exception is shown as a toast
        // instead of stopping the handler, and the calculation still runs.
        try{
            group.getChildAt(0).setVisibility(View.VISIBLE);
            group.getChildAt(1).setVisibility(View.VISIBLE);
        }
        catch(Exception e){
    Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
        }
        matematikaAndPrintResult();
    }

    /**
     * Girl mode locks the baby picker and the extra-date button and forgets any extra days, so the
     * calculation gets a single day, then recalculates.
     */
    public void click_btn_girl(@SuppressWarnings("unused") View view) {
        btn_girl.setBackgroundResource(R.drawable.btn_top_fon);
        btn_boy.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        btn_baby.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        btn_girl.setTextColor(getResources().getColor(R.color.colorRed2));
        btn_boy.setTextColor(getResources().getColor(R.color.colorBlack2));
        btn_baby.setTextColor(getResources().getColor(R.color.colorBlack2));
        boyOrGirlOrbaby=0;
        datePicker_baby_birthday.setFocusable(false);
        datePicker_baby_birthday.setEnabled(false);
        btn_conception.setEnabled(false);
        btn_conception.setText(getText(R.string.extra_date));
        sexDayQanak=0;
        selected_Dates_Conception=null;
        try{
            group.getChildAt(0).setVisibility(View.GONE);
            group.getChildAt(1).setVisibility(View.GONE);
        }
        catch(Exception e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
        }
        matematikaAndPrintResult();
    }

    /**
     * Does the same as click_btn_girl, with mode 1 and blue highlighting.
     */
    public void click_btn_boy(@SuppressWarnings("unused") View view) {
        btn_boy.setBackgroundResource(R.drawable.btn_top_fon);
        btn_baby.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        btn_girl.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        btn_boy.setTextColor(getResources().getColor(R.color.colorBlue2));
        btn_girl.setTextColor(getResources().getColor(R.color.colorBlack2));
        btn_baby.setTextColor(getResources().getColor(R.color.colorBlack2));
        boyOrGirlOrbaby=1;

        datePicker_baby_birthday.setFocusable(false);
        datePicker_baby_birthday.setEnabled(false);
        btn_conception.setText(getText(R.string.extra_date));
        btn_conception.setEnabled(false);

        sexDayQanak=0;
        selected_Dates_Conception=null;
        try{
            group.getChildAt(0).setVisibility(View.GONE);
            group.getChildAt(1).setVisibility(View.GONE);
        }
        catch(Exception e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
        }
        matematikaAndPrintResult();
    }

    public void conception_calendar(@SuppressWarnings("unused") View view) {
        // Clearing the flag first makes the next calculation keep the conception picker's date,
        // which the dialog result will set.
        user_Change_datePicker_baby_birthday=false;
        Date selected_User_Conception_Start=new Date();
        selected_User_Conception_Start.setDate(datePicker_Conception.getDayOfMonth());
        selected_User_Conception_Start.setMonth(datePicker_Conception.getMonth());
        // The Date setters store the year minus 1900, as Date expects.
        selected_User_Conception_Start.setYear(datePicker_Conception.getYear()-1900);
        // The dialog gets the picker's date and the current conception year bounds, and it reports
        // back through applyDataStart.
        DialogCalendarAdapter dialogCalendarAdapter=new DialogCalendarAdapter(selected_User_Conception_Start,min_Conception_Year,max_Conception_Year);
        dialogCalendarAdapter.show(getSupportFragmentManager(), "calendar dialog");
    }


    @Override
    public void applyDataStart(ArrayList<Date> selected_Dates) {
        sexDayQanak=0;

        String days=getString(R.string.days);

//--------- datapicker_conception SDATA strel ----------------//
        datePicker_Conception.updateDate(
                selected_Dates.get(0).getYear()+1900,
                selected_Dates.get(0).getMonth(),
                selected_Dates.get(0).getDate()
        );

        // The count and the label are set only after the picker update above, because that update
        // can fire the conception listener, which resets both to a single day.
        if (selected_Dates!=null) {

            if (selected_Dates.size() > 1) {
                // Example: three dates give sexDayQanak 2, the label shows the third date with a
                // count of 3, and the calculation receives 3 days.
                sexDayQanak = (selected_Dates.size() - 1);
                DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);
                String reportDate = dateFormat.format(selected_Dates.get(sexDayQanak));
                btn_conception.setText(reportDate + " (" + (sexDayQanak + 1) + days + ")");


            } else {
                // A single date leaves sexDayQanak at 0 and restores the plain label.
                btn_conception.setText(getText(R.string.extra_date));
            }
        }
    }

    /**
     * Toggles between the input and result layouts; showOrNo starts false, so the first tap shows
     * the results.
     */
    public void animaciaOrResult(@SuppressWarnings("unused") View view){ // animacia es zamenyaet constrato tal form 2 dva constrato
        // Must run before the constraint set is applied so the layout change is animated rather
        // than instant.
        TransitionManager.beginDelayedTransition(parent_layout);
        // On the way back to input, the conception picker is always reopened, but the extra-date
        // button and the baby picker only in baby mode, matching the mode buttons.
        if (showOrNo) {
            showOrNo_BabyRejim = true;
            datePicker_Conception.setFocusable(true);
            datePicker_Conception.setEnabled(true);
            if (boyOrGirlOrbaby==2) {
                btn_conception.setFocusable(true);
                btn_conception.setEnabled(true);
                datePicker_baby_birthday.setFocusable(true);
                datePicker_baby_birthday.setEnabled(true);
            }
            btn_birthday.setText(R.string.calculate);
            btn_birthday.setCompoundDrawablesWithIntrinsicBounds(R.drawable.balvanka_24, 0, 0, 0);
            constraintSetHide.applyTo(parent_layout);

        } else {
            // On the way to results, the conception and baby inputs are locked while the parents'
            // pickers stay usable, and the calculation runs after the result layout is applied.
            showOrNo_BabyRejim = false;
            btn_conception.setFocusable(false);
            btn_conception.setEnabled(false);
            datePicker_Conception.setFocusable(false);
            datePicker_Conception.setEnabled(false);
            datePicker_baby_birthday.setFocusable(false);
            datePicker_baby_birthday.setEnabled(false);

            btn_birthday.setText("");
            btn_birthday.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_swap_vert_red_24dp, 0, 0, 0);
            constraintSetShow.applyTo(parent_layout);
            matematikaAndPrintResult();
        }


        showOrNo=!showOrNo;

    }


    /**
     * Reads every picker and the mode, runs the three methods and writes each method's rows
     * grouped by conception year; it runs on each mode tap and on each switch to results.
     */
    public void matematikaAndPrintResult(){
        String
                undefined=getString(R.string.undefined),
                conseption=getString(R.string.conception);
        // months is indexed by 0-based month numbers from both the pickers and the result rows, so
        // it needs at least twelve entries.
        String[] months=getResources().getStringArray(R.array.months);



        String Result="";
        String result_textView_MetodJapan_Result="";

        // The result views are cleared first because each loop below builds its text by appending
        // to what the view already holds.
        textView_MetodChina_Result.setText("");
        textView_MetodJapan_Result.setText("");
        textView_MetodBlood_Result.setText("");

        // the conception date follows the baby birthday the user picked, unless extra dates are chosen
        if (user_Change_datePicker_baby_birthday&(btn_conception.getText().length()<=14)) {
            // Reverses the nine months and nine days added elsewhere: nine days off first, then
            // nine months. Example: 5 December gives 26 November, then 26 February.
            Calendar calendar_Conception=Calendar.getInstance();
            // The condition above tests only the label's length, so the plain extra-date text must
            // stay within 14 characters and a multi-day label must go past it.
            calendar_Conception.set(datePicker_baby_birthday.getYear(), datePicker_baby_birthday.getMonth(), datePicker_baby_birthday.getDayOfMonth()-9);
            calendar_Conception.add(Calendar.MONTH, -9);
            // Updating the conception picker here fires its listener, which rewrites the baby
            // picker from the new date and clears user_Change_datePicker_baby_birthday, so a later
            // calculation uses the conception picker unless the baby date is changed again.
            datePicker_Conception.updateDate(
                    calendar_Conception.get(Calendar.YEAR),
                    calendar_Conception.get(Calendar.MONTH),
                    calendar_Conception.get(Calendar.DAY_OF_MONTH)
            );
            // A date derived from the birthday is a single day, so extra days are dropped.
            sexDayQanak=0;
            selected_Dates_Conception=null;

        }

        // Months are passed 0-based as the pickers give them, and the day count is sexDayQanak
        // plus one.
        MatematikaAllaMetods matematikaAllaMetods=new MatematikaAllaMetods(
                datePicker_mother_birthday.getYear(),
                datePicker_mother_birthday.getMonth(),
                datePicker_mother_birthday.getDayOfMonth(),
                datePicker_father_birthday.getYear(),
                datePicker_father_birthday.getMonth(),
                datePicker_father_birthday.getDayOfMonth(),
                datePicker_Conception.getYear(),
                datePicker_Conception.getMonth(),
                datePicker_Conception.getDayOfMonth(),
                sexDayQanak+1,
                boyOrGirlOrbaby

        );

        // An empty Blood list gets its own message below, while an empty China or Japan list
        // leaves its view blank.
        resultBoy_Girl_MetodChina=matematikaAllaMetods.metodChina();
        resultBoy_Girl_MetodJapan=matematikaAllaMetods.metodJapan();
        resultBoy_Girl_MetodBlood=matematikaAllaMetods.metodBlood();


        textView_MetodBlood_Vernagir.setText(R.string.metod_blood);
        // Holds the year of the last printed heading and is shared by all three sections.
        int headingConceptionYear=-1;
        // An empty Blood list prints the conception date (day, month name and year in baby mode,
        // or the year alone otherwise), followed by the undefined text.
        if(resultBoy_Girl_MetodBlood.size()==0){
            textView_MetodBlood_Result.setTextColor(getResources().getColor(R.color.colorBlack2));
            textView_MetodBlood_Result.setText(R.string.conception);

            if(boyOrGirlOrbaby==2){
                textView_MetodBlood_Result.setText( textView_MetodBlood_Result.getText()+" "+datePicker_Conception.getDayOfMonth()+"/"+months[datePicker_Conception.getMonth()]+" "+datePicker_Conception.getYear()+"\n"+undefined);
            }
            else{
                textView_MetodBlood_Result.setText( textView_MetodBlood_Result.getText()+" "+datePicker_Conception.getYear()+"\n"+undefined);
            }

            headingConceptionYear=-1;
        }
        else{
            for(int n=0;n<resultBoy_Girl_MetodBlood.size();n++) {
                String month_Result = months[resultBoy_Girl_MetodBlood.get(n).getMonth()] + " - ";
                int color_TextView_MetodBlood_Result;

                // Result code 0 is girl in red, 1 is boy in blue, and anything else is undefined,
                // also in blue.
                if (resultBoy_Girl_MetodBlood.get(n).getResult() == 0) {
                    // A row that starts on day 1 and ends on day 28 or later counts as the whole
                    // month and shows only the month; equal first and last days show as day/month;
                    // otherwise a range shows, so days 5 to 12 of March print as 5-12 and the
                    // month name.
                    if (resultBoy_Girl_MetodBlood.get(n).getFirstDayOfMonth() == 1 & resultBoy_Girl_MetodBlood.get(n).getLastDayOfMonth() >= 28) {
                        Result = month_Result + getString(R.string.girl);
                    } else if (resultBoy_Girl_MetodBlood.get(n).getFirstDayOfMonth() == resultBoy_Girl_MetodBlood.get(n).getLastDayOfMonth())
                    {
                        Result = resultBoy_Girl_MetodBlood.get(n).getFirstDayOfMonth() + "/" + months[resultBoy_Girl_MetodBlood.get(n).getMonth()] + " - " + getString(R.string.girl);
                    }
                    else {
                        Result = resultBoy_Girl_MetodBlood.get(n).getFirstDayOfMonth() + "-" + resultBoy_Girl_MetodBlood.get(n).getLastDayOfMonth() +
                                " " + months[resultBoy_Girl_MetodBlood.get(n).getMonth()] + " - " + getString(R.string.girl);
                    }
                        color_TextView_MetodBlood_Result = getResources().getColor(R.color.colorRed);
                    }



                else if (resultBoy_Girl_MetodBlood.get(n).getResult() == 1){

                    if(resultBoy_Girl_MetodBlood.get(n).getFirstDayOfMonth()==1&resultBoy_Girl_MetodBlood.get(n).getLastDayOfMonth()>=28) {
                        Result = month_Result + getString(R.string.boy);
                    }
                    else if (resultBoy_Girl_MetodBlood.get(n).getFirstDayOfMonth()==resultBoy_Girl_MetodBlood.get(n).getLastDayOfMonth()){
                        Result=resultBoy_Girl_MetodBlood.get(n).getFirstDayOfMonth()+"/"+months[resultBoy_Girl_MetodBlood.get(n).getMonth()]+" - "+getString(R.string.boy);

                    }
                    else {

                        Result = resultBoy_Girl_MetodBlood.get(n).getFirstDayOfMonth() + "-" + resultBoy_Girl_MetodBlood.get(n).getLastDayOfMonth() +
                                " " + months[resultBoy_Girl_MetodBlood.get(n).getMonth()]+" - "+getString(R.string.boy);
                    }
                        color_TextView_MetodBlood_Result = getResources().getColor(R.color.colorBlue);
                    }
                else{
                    Result=month_Result+undefined;
                    color_TextView_MetodBlood_Result=getResources().getColor(R.color.colorBlue);
                }

                    // With more than one row the view stays black; only a single row is colored by
                    // its result.
                    if(resultBoy_Girl_MetodBlood.size()>1){
                        textView_MetodBlood_Result.setTextColor(getResources().getColor(R.color.colorBlack2));
                        }
                    else {
                        textView_MetodBlood_Result.setTextColor(color_TextView_MetodBlood_Result);
                         }
                // A row with the same conception year as the last heading joins that line after a
                // comma, and a new year starts a new line headed by the conception text and the
                // year; January boy and February girl in year Y, then March boy in Y+1, give
                // heading Y, one line with January and February, then heading Y+1 with March.
                if (n!=0&&headingConceptionYear==resultBoy_Girl_MetodBlood.get(n).getConceptionYear()){
                    textView_MetodBlood_Result.setText(textView_MetodBlood_Result.getText()+", "+Result);

                }else {
                    headingConceptionYear=resultBoy_Girl_MetodBlood.get(n).getConceptionYear();
                    if(n!=0){
                        textView_MetodBlood_Result.setText(textView_MetodBlood_Result.getText()+"\n");}
                    textView_MetodBlood_Result.setText(textView_MetodBlood_Result.getText()  + conseption + " " + resultBoy_Girl_MetodBlood.get(n).getConceptionYear() + "\n" + Result);
                }
            }

        }
        textView_MetodChina_Vernagir.setText(R.string.metod_china);
        // China rows have two outcomes only: 0 is girl and any other code is boy.
        for(int n=0;n<resultBoy_Girl_MetodChina.size();n++) {
            Result = months[resultBoy_Girl_MetodChina.get(n).getMonth()]+ " - " ;
            int color_textView_MetodChina_Result;
            if (resultBoy_Girl_MetodChina.get(n).getResult() == 0) {
                Result=Result+getString(R.string.girl);
                color_textView_MetodChina_Result=getResources().getColor(R.color.colorRed);

            }
            else  {
                Result=Result+getString(R.string.boy);
                color_textView_MetodChina_Result=getResources().getColor(R.color.colorBlue);
            }


            if(resultBoy_Girl_MetodChina.size()>1){
                textView_MetodChina_Result.setTextColor(getResources().getColor(R.color.colorBlack2));}
            else {
                textView_MetodChina_Result.setTextColor(color_textView_MetodChina_Result);
            }

            // headingConceptionYear carries over from the previous loop, so the n!=0 test is what
            // makes the first entry always open a new heading.
            if (n!=0&&headingConceptionYear==resultBoy_Girl_MetodChina.get(n).getConceptionYear()){
                textView_MetodChina_Result.setText(textView_MetodChina_Result.getText()+", "+Result);

            }else {
                headingConceptionYear=resultBoy_Girl_MetodChina.get(n).getConceptionYear();
                if(n!=0){
                    textView_MetodChina_Result.setText(textView_MetodChina_Result.getText()+"\n");}

                // China years are printed plus 1900, while Blood and Japan years are printed as
                // stored.
                textView_MetodChina_Result.setText(textView_MetodChina_Result.getText() + conseption+" "+(resultBoy_Girl_MetodChina.get(n).getConceptionYear()+1900)+"\n"+Result);

            }
        }


            textView_MetodJapan_Vernagir.setText(R.string.metod_japan);

            for(int n=0;n<resultBoy_Girl_MetodJapan.size();n++) {
                Result = months[resultBoy_Girl_MetodJapan.get(n).getMonth()]+ " - " ;

                int color_TextView_MetodJapan_Result;
                // Japan appends the row's percentage in parentheses for girl or boy, but not for
                // undefined.
                if (resultBoy_Girl_MetodJapan.get(n).getResult() == 0) {
                    Result=Result+getString(R.string.girl);
                    result_textView_MetodJapan_Result=Result+" ("+resultBoy_Girl_MetodJapan.get(n).getProcet()+"%"+")";
                    color_TextView_MetodJapan_Result=getResources().getColor(R.color.colorRed);
                }
                else if (resultBoy_Girl_MetodJapan.get(n).getResult()==1){
                    Result=Result+getString(R.string.boy);
                    result_textView_MetodJapan_Result=Result+" ("+resultBoy_Girl_MetodJapan.get(n).getProcet()+"%"+")";
                    color_TextView_MetodJapan_Result=getResources().getColor(R.color.colorBlue);}
                else{
                    Result=Result+undefined;
                    result_textView_MetodJapan_Result=Result;
                    color_TextView_MetodJapan_Result=getResources().getColor(R.color.colorBlue);
                }
                if(resultBoy_Girl_MetodJapan.size()>1){
                    textView_MetodJapan_Result.setTextColor(getResources().getColor(R.color.colorBlack2));}
                else {
                    textView_MetodJapan_Result.setTextColor(color_TextView_MetodJapan_Result);}

                // Grouping follows the same rule as the other two sections, starting a new heading
                // at the first row.
                if (n!=0&&headingConceptionYear==resultBoy_Girl_MetodJapan.get(n).getConceptionYear()){
                    textView_MetodJapan_Result.setText(textView_MetodJapan_Result.getText()+", "+result_textView_MetodJapan_Result);

                }else {
                    headingConceptionYear=resultBoy_Girl_MetodJapan.get(n).getConceptionYear();
                    if(n!=0){
                        textView_MetodJapan_Result.setText(textView_MetodJapan_Result.getText()+"\n");}

                    textView_MetodJapan_Result.setText(textView_MetodJapan_Result.getText() + conseption+" "+resultBoy_Girl_MetodJapan.get(n).getConceptionYear()+"\n"+result_textView_MetodJapan_Result);
                }
            }
        }


    }
