package com.fentatra.boyorgirl.Matematika;

import com.fentatra.boyorgirl.Utilits.MonthAndResultAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Predicts the baby's sex by the Blood renewal, Chinese chart and Japanese chart methods. Months
 * are 0-based, as the DatePickers give them. Baby mode (2) describes the conception days; girl (0)
 * and boy (1) modes list only the places in the conception year where that sex is predicted.
 * A result is 0 girl, 1 boy, 2 undefined.
 */
public class MatematikaAllaMetods {

    private static final int CHINA = 0, JAPAN = 1, BLOOD = 2;

    /**
     * Chinese chart: row = mother's age 18 to 45, column = conception month, B boy, G girl.
     */
    private static final String[] CHINA_CHART = {
            "GBGBBBBBBBBB", "BGBGGBBGBBGG", "GBGBBBBBBGBB", "BGGGGGGGGGGG",
            "GBBGBGGBGGGG", "BBBGBBGGGBBG", "BGGBBGBGBBGB", "GBGBGBGBGBBB",
            "BBBBBGBGGBGG", "GGBBGBGGBGBB", "BBBGGBGBGGBG", "GBGGBGGBGBGG",
            "BBGBGBBBBBBB", "BBBBGGBGBGGG", "BGGBGBBGBBGB", "GBBGGBGBGBBG",
            "BBGGBGBBGBGG", "BGBGBGBGBBGB", "BGBBBGBBGGGG", "GGBGGGBGGBBB",
            "BBGGBGGBGGBG", "GGBGGGBGBBGB", "BBBGBGBGBGGB", "GGBGBBGGBGBG",
            "BGGBBBBBGBGB", "GBGGBBBGGGBB", "BGGGBGBBGBGB", "GBGBGGBGBGBG"
    };

    /**
     * Japanese chart, table 1: the couple's number, row = mother's birth month, column = father's.
     */
    private static final int[][] JAPAN_NUMBER = {
            {1, 5, 9, 1, 5, 9, 1, 5, 9, 1, 5, 9},
            {10, 2, 6, 10, 2, 6, 10, 2, 6, 10, 2, 6},
            {7, 11, 3, 7, 11, 3, 7, 11, 3, 7, 11, 3},
            {4, 8, 12, 4, 8, 12, 4, 8, 12, 4, 8, 12},
            {1, 5, 9, 1, 5, 9, 1, 5, 9, 1, 5, 9},
            {10, 2, 6, 10, 2, 6, 10, 2, 6, 10, 2, 6},
            {7, 11, 3, 7, 11, 3, 7, 11, 3, 7, 11, 3},
            {4, 8, 12, 4, 8, 12, 4, 8, 12, 4, 8, 12},
            {1, 5, 9, 1, 5, 9, 1, 5, 9, 1, 5, 9},
            {10, 2, 6, 10, 2, 6, 10, 2, 6, 10, 2, 6},
            {7, 11, 3, 7, 11, 3, 7, 11, 3, 7, 11, 3},
            {4, 8, 12, 4, 8, 12, 4, 8, 12, 4, 8, 12}
    };

    /**
     * Japanese chart, table 2: the chance of a boy in percent, row = couple's number 1 to 12,
     * column = conception month; the chance of a girl is the rest, 50 is an even chance.
     */
    private static final int[][] JAPAN_BOY_PROCENT = {
            {80, 70, 60, 50, 40, 30, 20, 30, 40, 50, 60, 70},
            {70, 80, 70, 60, 50, 40, 30, 20, 30, 40, 50, 60},
            {60, 70, 80, 70, 60, 50, 40, 30, 20, 30, 40, 50},
            {50, 60, 70, 80, 70, 60, 50, 40, 30, 20, 30, 40},
            {40, 50, 60, 70, 80, 70, 60, 50, 40, 30, 20, 30},
            {30, 40, 50, 60, 70, 80, 70, 60, 50, 40, 30, 20},
            {20, 30, 40, 50, 60, 70, 80, 70, 60, 50, 40, 30},
            {30, 20, 30, 40, 50, 60, 70, 80, 70, 60, 50, 40},
            {40, 30, 20, 30, 40, 50, 60, 70, 80, 70, 60, 50},
            {50, 40, 30, 20, 30, 40, 50, 60, 70, 80, 70, 60},
            {60, 50, 40, 30, 20, 30, 40, 50, 60, 70, 80, 70},
            {70, 60, 50, 40, 30, 20, 30, 40, 50, 60, 70, 80}
    };

    private final Calendar motherBirthday, fatherBirthday;
    private final int japanNumber;
    private final int boyOrGirlOrBaby;
    /**
     * The days described: the conception days in baby mode, the whole conception year otherwise.
     */
    private final Calendar[] days;

    public MatematikaAllaMetods(int motherYear, int motherMonth, int motherDay,
                                int fatherYear, int fatherMonth, int fatherDay,
                                int conceptionYear, int conceptionMonth, int conceptionDay,
                                int days, int boyOrGirlOrBaby) {
        motherBirthday = new GregorianCalendar(motherYear, motherMonth, motherDay);
        fatherBirthday = new GregorianCalendar(fatherYear, fatherMonth, fatherDay);
        japanNumber = JAPAN_NUMBER[motherMonth][fatherMonth];
        this.boyOrGirlOrBaby = boyOrGirlOrBaby;

        Calendar day = new GregorianCalendar(conceptionYear, conceptionMonth, conceptionDay);
        if (boyOrGirlOrBaby != 2) {
            day = new GregorianCalendar(conceptionYear, 0, 1);
            days = day.getActualMaximum(Calendar.DAY_OF_YEAR);
        }
        this.days = new Calendar[days];
        for (int n = 0; n < days; n++, day.add(Calendar.DATE, 1)) {
            this.days[n] = (Calendar) day.clone();
        }
    }

    public ArrayList<MonthAndResultAdapter> metodChina() {
        return entries(CHINA);
    }

    public ArrayList<MonthAndResultAdapter> metodJapan() {
        return entries(JAPAN);
    }

    public ArrayList<MonthAndResultAdapter> metodBlood() {
        return entries(BLOOD);
    }

    /**
     * One entry per run of consecutive days within one month that share a result; in girl and boy
     * modes only the runs of that sex. Days with no result (-1) give no entry.
     */
    private ArrayList<MonthAndResultAdapter> entries(int metod) {
        ArrayList<MonthAndResultAdapter> entries = new ArrayList<>();
        int first = 0;
        int result = days.length > 0 ? result(metod, days[0]) : -1;
        for (int n = 1; n <= days.length; n++) {
            int next = n < days.length ? result(metod, days[n]) : -1;
            if (n == days.length || next != result || days[n].get(Calendar.DAY_OF_MONTH) == 1) {
                if (result != -1 && (boyOrGirlOrBaby == 2 || result == boyOrGirlOrBaby)) {
                    entries.add(entry(metod, days[first], days[n - 1], result));
                }
                first = n;
                result = next;
            }
        }
        return entries;
    }

    private MonthAndResultAdapter entry(int metod, Calendar first, Calendar last, int result) {
        int month = first.get(Calendar.MONTH), year = first.get(Calendar.YEAR);
        if (metod == CHINA) {
            // MainActivity adds 1900 to the China year, as Date.getYear counts it.
            return new MonthAndResultAdapter(month, result, year - 1900);
        } else if (metod == JAPAN) {
            int boy = japanBoyProcent(month);
            return new MonthAndResultAdapter(month, result, Math.max(boy, 100 - boy), year);
        }
        return new MonthAndResultAdapter(first.get(Calendar.DAY_OF_MONTH), last.get(Calendar.DAY_OF_MONTH),
                month, result, year);
    }

    private int result(int metod, Calendar day) {
        int month = day.get(Calendar.MONTH);
        if (metod == CHINA) {
            int age = day.get(Calendar.YEAR) - motherBirthday.get(Calendar.YEAR);
            if (age < 18 || age > 45) {
                return -1;
            }
            return CHINA_CHART[age - 18].charAt(month) == 'B' ? 1 : 0;
        } else if (metod == JAPAN) {
            int boy = japanBoyProcent(month);
            return boy > 50 ? 1 : boy < 50 ? 0 : 2;
        }
        // The younger blood decides: the father's renews every 4 years, the mother's every 3.
        int younger = lastRenewal(fatherBirthday, 4, day).compareTo(lastRenewal(motherBirthday, 3, day));
        return younger > 0 ? 1 : younger < 0 ? 0 : 2;
    }

    private int japanBoyProcent(int month) {
        return JAPAN_BOY_PROCENT[japanNumber - 1][month];
    }

    /**
     * The last birthday on or before day at an age that is a multiple of period (birth included).
     */
    private static Calendar lastRenewal(Calendar birthday, int period, Calendar day) {
        int age = day.get(Calendar.YEAR) - birthday.get(Calendar.YEAR);
        Calendar renewal = (Calendar) birthday.clone();
        renewal.add(Calendar.YEAR, age);
        if (renewal.after(day)) {
            age--;
        }
        renewal = (Calendar) birthday.clone();
        renewal.add(Calendar.YEAR, age - age % period);
        return renewal;
    }
}
