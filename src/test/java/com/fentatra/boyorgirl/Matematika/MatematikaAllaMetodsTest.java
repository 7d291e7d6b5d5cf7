package com.fentatra.boyorgirl.Matematika;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fentatra.boyorgirl.Utilits.MonthAndResultAdapter;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class MatematikaAllaMetodsTest {

    /**
     * Mother born 10 March 1990 (renewals at 30: 10 March 2020, at 33: 10 March 2023), father born
     * 15 June 1988 (renewals at 32: 15 June 2020, at 36: 15 June 2024).
     */
    private static MatematikaAllaMetods parents(int year, int month, int day, int days, int boyOrGirlOrBaby) {
        return new MatematikaAllaMetods(1990, 2, 10, 1988, 5, 15, year, month, day, days, boyOrGirlOrBaby);
    }

    private static String describe(List<MonthAndResultAdapter> entries) {
        StringBuilder text = new StringBuilder();
        for (MonthAndResultAdapter entry : entries) {
            text.append(entry.getFirstDayOfMonth()).append('-').append(entry.getLastDayOfMonth()).append('/')
                    .append(entry.getMonth()).append('/').append(entry.getConceptionYear()).append('=')
                    .append(entry.getResult()).append(' ');
        }
        return text.toString().trim();
    }

    @Test
    public void chinaGirlModeListsTheChartsGirlMonths() {
        // Age 30 in 2020: B B G B G B B B B B B B.
        assertEquals("0-0/2/120=0 0-0/4/120=0", describe(parents(2020, 6, 1, 1, 0).metodChina()));
    }

    @Test
    public void japanEvenChanceIsUndefined() {
        // Mother and father born in January: couple number 1, April is even.
        ArrayList<MonthAndResultAdapter> april = new MatematikaAllaMetods(1990, 0, 5, 1988, 0, 7,
                2020, 3, 5, 1, 2).metodJapan();
        assertEquals(1, april.size());
        assertEquals(2, april.get(0).getResult());
    }

    @Test
    public void bloodFollowsTheYoungerBlood() {
        // The father's renewal on 15 June 2020 turns the mother's younger blood into his.
        assertEquals("13-14/5/2020=0 15-16/5/2020=1", describe(parents(2020, 5, 13, 4, 2).metodBlood()));

        // All through 2021 the father's renewal of 15 June 2020 is younger than the mother's of
        // 10 March 2020: no girl day, and every month whole for a boy.
        assertTrue(parents(2021, 0, 1, 1, 0).metodBlood().isEmpty());
        assertEquals(12, parents(2021, 0, 1, 1, 1).metodBlood().size());
    }

    @Test
    public void babyRangeOverAMonthsEndGivesAnEntryPerMonth() {
        MatematikaAllaMetods range = parents(2020, 0, 30, 4, 2);

        assertEquals("0-0/0/120=1 0-0/1/120=1", describe(range.metodChina()));
        assertEquals(2, range.metodJapan().size());
        assertEquals("30-31/0/2020=0 1-2/1/2020=0", describe(range.metodBlood()));
    }
}
