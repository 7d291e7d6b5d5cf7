/*
 * Dialog fragment that lets the user pick a conception period as a date range, starting at a given
 * date. The constructor stores the start date and the year bounds in the arguments, and
 * onCreateDialog reads them back to build the picker. Each selection copies the picker's selected
 * dates into selectedDates. The OK button passes that list to the host activity, which onAttach
 * requires to implement MerInterfaceListener. If the user picked nothing, the list holds only the
 * start date.
 */
package com.fentatra.boyorgirl;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.squareup.timessquare.CalendarPickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class DialogCalendarAdapter extends AppCompatDialogFragment {

    /**
     * Host activity cast in onAttach; it receives the chosen dates on OK.
     */
    private MerInterfaceListener merInterfaceListener;
    ArrayList<Date> selectedDates;
    /**
     * Last tapped date as day, month and year separated by spaces, with Calendar's 0-based month
     * shifted to 1-based.
     */
    String selectedDate = new String();
    Date selected_User_Conception_Start;
    int min_Conception_Year;
    int max_Conception_Year;


    /**
     * The framework uses this when recreating the fragment; onCreateDialog then takes the start
     * date and both years back from the arguments.
     */
    public DialogCalendarAdapter() {
    }

    /**
     * The values go into the arguments bundle so a recreated fragment, built with the empty
     * constructor, can restore them.
     */
    public DialogCalendarAdapter(Date selected_User_Conception_Start, int min_Conception_Year, int max_Conception_Year) {
        this.selected_User_Conception_Start = selected_User_Conception_Start;
        this.min_Conception_Year = min_Conception_Year;
        this.max_Conception_Year = max_Conception_Year;
        Bundle arguments = new Bundle();
        arguments.putSerializable("start", selected_User_Conception_Start);
        arguments.putInt("min", min_Conception_Year);
        arguments.putInt("max", max_Conception_Year);
        setArguments(arguments);
    }

    @NonNull
    @SuppressLint("NewApi")
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        selectedDates = new ArrayList<>();
        // Requires arguments set by the three-argument constructor; the empty constructor adds
        // none of its own.
        selected_User_Conception_Start = (Date) getArguments().getSerializable("start");
        min_Conception_Year = getArguments().getInt("min");
        max_Conception_Year = getArguments().getInt("max");

        //Создание нового диалогового окна в приложении
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();

        final Date minDate = new Date();
        minDate.setDate(1);
        minDate.setMonth(0);
        minDate.setYear(min_Conception_Year - 1900);

        // December 31 of the maximum year, keeping the current time of day; Date.setYear takes the
        // year minus 1900.
        final Date maxDate = new Date();
        maxDate.setDate(31);
        maxDate.setMonth(11);
        maxDate.setYear(max_Conception_Year - 1900);
        View view = inflater.inflate(R.layout.dialog_calendar, null);
        final CalendarPickerView datePicker = view.findViewById(R.id.calendar);
        // The calendar spans from the start date to maxDate, and in RANGE mode the user taps a
        // first and last day; the start date is preselected.
        datePicker.init(selected_User_Conception_Start, maxDate).inMode(CalendarPickerView.SelectionMode.RANGE).withSelectedDate(selected_User_Conception_Start);
        datePicker.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {
                // Rebuilt on every tap so the list mirrors the picker's current selection instead
                // of growing.
                selectedDates = new ArrayList<>();
                for (Date selectedDate : datePicker.getSelectedDates()) {
                    selectedDates.add(selectedDate);
                }


                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                selectedDate = calendar.get(Calendar.DAY_OF_MONTH) + " " + (calendar.get(Calendar.MONTH) + 1) + " " + calendar.get(Calendar.YEAR);
                Toast.makeText(getContext(), selectedDate, Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onDateUnselected(Date date) {
            }
        });


        builder.setView(view)
                .setTitle(R.string.conception_period)
                .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The preselected start date does not fire the listener, so without a tap
                        // the list is still the empty one made in onCreateDialog; the start date
                        // fills it.
                        if (selectedDates.size() == 0){
                            selectedDates.add(selected_User_Conception_Start);
                        }
                        merInterfaceListener.applyDataStart(selectedDates);
                    }
                });

        return builder.create();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // A host that does not implement the listener fails here, with the context's string as
            // the message.
            merInterfaceListener = (MerInterfaceListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString());
        }

    }

    /**
     * The list as of the last selection; it is null until onCreateDialog runs.
     */
    public ArrayList<Date> elqSelectedDates() {
        return selectedDates;
    }


    /**
     * Implemented by the host activity to receive the selected dates when OK is pressed.
     */
    public interface MerInterfaceListener {
        void applyDataStart(ArrayList<Date> selectedDates);
    }
}
