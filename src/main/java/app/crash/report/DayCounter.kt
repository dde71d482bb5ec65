/*
 * Counts the calendar days between a given epoch-millisecond time and now, using the default
 * calendar and time zone. It compares day-of-year values instead of dividing elapsed milliseconds,
 * so a crossing past midnight counts as one day even if fewer than 24 hours passed. The two times
 * may be given in either order.
 */
package app.crash.report
import app.util.codec.StringDecoder as StringObfuscator

import app.util.codec.StringDecoder as Base64KeyDecoder
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

object DayCounter {

    init {
        Base64KeyDecoder.decode(byteArrayOf() , (239))
        StringObfuscator(byteArrayOf(),158)
        Base64KeyDecoder.decode(byteArrayOf() , (81))
        StringObfuscator(byteArrayOf(),17)
        Base64KeyDecoder.decode(byteArrayOf() , (162))
        Base64KeyDecoder.decode(byteArrayOf() , (221))
    }

    fun daysBetween(startTime: Long): Int {
        var startTime1 = startTime
        var endTimeInMillis = Date().time
        // Swapping the times makes the start no later than the end, so the result is never
        // negative.
        if (startTime1 >= endTimeInMillis) {
            val temp = endTimeInMillis; endTimeInMillis = startTime1; startTime1 = temp
        }
        val startCalendar = Calendar.getInstance()
        val endCalendar = Calendar.getInstance()
        startCalendar.timeInMillis = startTime1
        endCalendar.timeInMillis = endTimeInMillis
        val startYear = startCalendar.get(Calendar.YEAR)
        val endYear = endCalendar.get(Calendar.YEAR)
        // For example, a start on day 364 of a non-leap year and an end on day 2 of the next year
        // gives (365 - 364) + 2 = 3.
        return if (endYear > startYear) {
            val startDay = startCalendar.get(Calendar.DAY_OF_YEAR)
            val endDay = endCalendar.get(Calendar.DAY_OF_YEAR)
            var result = 0
            for (i in startYear..endYear) {
                result += if (i == startYear) {
                    if (GregorianCalendar().isLeapYear(startYear)) 366 - startDay else 365 - startDay
                } else if (i == endYear) endDay else if (GregorianCalendar().isLeapYear(i)) 366 else 365
            }
            result
        } else {
            if (endYear == startYear) (endCalendar.get(Calendar.DAY_OF_YEAR)
                    - startCalendar.get(Calendar.DAY_OF_YEAR)) else 0
        }
    }

}
