/*
 * Plain holder that pairs a month with an integer result, plus an optional percentage, conception
 * year and first and last day of the month. The constructors each fill a different subset of these
 * fields, and any field not passed stays 0 until its setter is called. There is no logic beyond
 * the getters and setters.
 */
package com.fentatra.boyorgirl.Utilits;

public class MonthAndResultAdapter {

    private int month;
    private int result;
    /**
     * Read and written only through getProcet and setProcet; no constructor except the
     * four-argument one sets it.
     */
    private int procent;
    private int ConceptionYear;
    private int lastDayOfMonth;
    private int firstDayOfMonth;

    public MonthAndResultAdapter() {
    }

    /**
     * Leaves the percentage, year and day bounds at 0.
     */
    public MonthAndResultAdapter(int month, int result) {
        this.month = month;
        this.result = result;
    }

    /**
     * Only this constructor sets the day bounds; the percentage stays 0.
     */
    public MonthAndResultAdapter(int firstDayOfMonth, int lastDayOfMonth, int month, int result, int conceptionYear) {
        this.firstDayOfMonth = firstDayOfMonth;
        this.lastDayOfMonth = lastDayOfMonth;
        this.month = month;
        this.result = result;
        ConceptionYear = conceptionYear;
    }

    /**
     * Sets the year but leaves the percentage and day bounds at 0.
     */
    public MonthAndResultAdapter(int month, int result, int conceptionYear) {
        this.month = month;
        this.result = result;
        ConceptionYear = conceptionYear;
    }

    public MonthAndResultAdapter(int month, int result, int procent, int conceptionYear) {
        this.month = month;
        this.result = result;
        this.procent = procent;
        ConceptionYear = conceptionYear;
    }


    public void setConceptionYear(int conceptionYear) {
        ConceptionYear = conceptionYear;
    }

    public int getConceptionYear() {
        return ConceptionYear;
    }

    public void setFirstDayOfMonth(int firstDayOfMonth) {
        this.firstDayOfMonth = firstDayOfMonth;
    }

    public void setLastDayOfMonth(int lastDayOfMonth) {
        this.lastDayOfMonth = lastDayOfMonth;
    }

    public int getFirstDayOfMonth() {
        return firstDayOfMonth;
    }

    public int getLastDayOfMonth() {
        return lastDayOfMonth;
    }

    public int getProcet() {
        return procent;
    }

    public int getMonth() {
        return month;
    }

    public int getResult() {
        return result;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setResult(int result) {
        this.result = result;
    }

    /**
     * Overwrites the stored percentage with no range check.
     */
    public void setProcet(int Procent) {
        this.procent = Procent;
    }
}
