package ge.msda.api.docflow.service;

import ge.msda.api.docflow.entity.StaticHolidays;
import ge.msda.api.docflow.repository.StaticHolidaysRepository;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Works out working-day deadlines that skip weekends, fixed holidays and two days around Orthodox
 * Easter.
 */
@Service
public class DateUtilService {

    @Autowired
    StaticHolidaysRepository staticHolidaysRepository;

    public List<Calendar> generateAllHolidays() {

        Calendar currentDate = Calendar.getInstance();
        currentDate.setTime(new Date());

        // The stored month is passed straight to Calendar.set, so it must be zero-based.
        List<StaticHolidays> holidayList = (List<StaticHolidays>) staticHolidaysRepository.findAll();

        List<Calendar> holidays = new ArrayList<Calendar>();

        for (StaticHolidays staticHolidays : holidayList) {

            Calendar c = Calendar.getInstance();
            // Holidays are placed in the current year only, so a deadline that runs into the next
            // year does not skip next year's holidays.
            c.set(currentDate.get(Calendar.YEAR), staticHolidays.getMonth(), staticHolidays.getDay());

            holidays.add(c);

        }

        // The days kept are Easter plus 1 (Monday) and, after stepping back 3, Easter minus 2
        // (Friday).
        Calendar easter = getOrthodoxEaster(currentDate.get(Calendar.YEAR));
        easter.add(Calendar.DAY_OF_MONTH, 1);

        // A clone is added because the same instance is moved again afterwards.
        holidays.add((Calendar) easter.clone());
        easter.add(Calendar.DAY_OF_MONTH, -3);
        holidays.add(easter);

        return holidays;

    }

    // returns Orthodox Easter Sunday as a Gregorian calendar date
    public Calendar getOrthodoxEaster(int myear) {
        // target calendar
        final Calendar dof = Calendar.getInstance();
        // zero-based month as used by Calendar (2 = March)
        int mmonth;
        // number of day
        int mday;

        // non-specific calculations
        int r1 = myear % 4;
        int r2 = myear % 7;
        int r3 = myear % 19;
        // For 2024: r1=0, r2=1, r3=10, r4=25 and r5=4, so mday=42, which falls in May and gives
        // May 5.
        int r4 = (19 * r3 + 15) % 30;
        int r5 = (2 * r1 + 4 * r2 + 6 * r4 + 6) % 7;

        // Easter falls on March (22 + mday)
        mday = r5 + r4 + 13;

        // calculations when the date lands in May
        if (mday > 39) {
            // subtract the days from March 22 to the end of April
            mday -= 39;
            mmonth = 4;
            dof.set(myear, mmonth, mday);

        } else {
            // calculations when the month is April
            if (mday > 9) {
                // subtract the days from March 22 to the end of March
                mday -= 9;
                mmonth = 3;

            } else {
                // the date stays in March
                mday += 22;
                mmonth = 2;
            }
            dof.set(myear, mmonth, mday);

        }
        return dof;
    }

    public Date getDeadlineDate(final int days) {
        return getDeadlineDate(days, null);
    }

    public Date getHermesDeadlineDate(final int days) {
        return getHermesDeadlineDate(days, null);
    }

    // return deadline date by given number of days excluding weekend and
    // holiday days
    public Date getDeadlineDate(int days, final Date date) {
        Date sysDate = date == null ? new Date() : date;
        Calendar cal = Calendar.getInstance();
        cal.setTime(sysDate);
        // Raising days inside the loop adds one more step for every skipped day, so the result is
        // the n-th working day after the start.
        for (int i = 0; i < days; i++) {
            cal.add(Calendar.DAY_OF_MONTH, 1);
            if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY
                    || cal.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY
                    || isNonWeekendHolidayDay(cal)) {
                ++days;

            }
        }
        return cal.getTime();
    }

    // return deadline date by given number of days excluding Sundays and
    // holiday days
    public Date getHermesDeadlineDate(int days, final Date date) {
        Date sysDate = date == null ? new Date() : date;
        Calendar cal = Calendar.getInstance();
        cal.setTime(sysDate);
        for (int i = 0; i < days; i++) {
            cal.add(Calendar.DAY_OF_MONTH, 1);
            if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY
                    || isNonWeekendHolidayDay(cal)) {
                ++days;

            }
        }
        return cal.getTime();
    }

    // returns the number of working days counted from dt1 to dt2
    public int getWorkingDaysBetweenDates(final Date dt1, final Date dt2) {

        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        cal1.setTime(dt1);
        cal2.setTime(dt2);

        // This check runs after setTime, so a null date throws before -634 can be returned.
        if (dt1 == null || dt2 == null) {
            return -634;
        }

        // When dt2 is not after dt1 the result is the compareTo value, 0 or negative, not a day
        // count.
        Integer retVal = cal2.compareTo(cal1);

        if (retVal > 0) {

            Integer restDays = 0;
            retVal = 0;

            // The loop runs while cal1 is not past dt2 and advances before checking, so it also
            // counts the first day after dt2.
            while (cal1.compareTo(cal2) <= 0) {
                cal1.add(Calendar.DAY_OF_MONTH, 1);
                ++retVal;
                if (cal1.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY
                        || cal1.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY
                        || isNonWeekendHolidayDay(cal1)) {
                    ++restDays;
                }
            }

            retVal = retVal - restDays;
        }

        return retVal;

    }

    public int daysBetween(final Date d1, final Date d2) {
        // Truncates whole 24-hour spans, so a daylight-saving shift can lose a day.
        return (int) ((d2.getTime() - d1.getTime()) / (1000 * 60 * 60 * 24));
    }

    private boolean isEqualDays(final Calendar c1, final Calendar c2) {
        boolean flag = false;
        if ((c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR))
                && (c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH))
                && (c1.get(Calendar.DAY_OF_MONTH) == c2.get(Calendar.DAY_OF_MONTH))) {
            return true;

        }
        return flag;
    }

    /**
     * Checks only the holiday list; weekends are checked by the callers.
     */
    private boolean isNonWeekendHolidayDay(final Calendar c) {
        boolean flag = false;

        for (Calendar cl : generateAllHolidays()) {
            if (isEqualDays(cl, c)) {
                return true;
            }
        }
        return flag;
    }

}
