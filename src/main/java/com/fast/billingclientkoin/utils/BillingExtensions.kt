/*
 * Extension helpers that turn a period string into a day count and convert between epoch
 * milliseconds and dd-MM-yyyy date strings. Each call builds its own formatter, so no state is
 * shared.
 */
package com.fast.billingclientkoin.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

fun String.parseDuration(): Int {

    var days = 0
    // Years count as 365 days, so "P1Y2W3D" gives 365 + 14 + 3 = 382. Months are not in the
    // pattern, so "P1M" adds nothing.
    val periodPattern = "^P((\\d+)Y)?((\\d+)W)?((\\d+)D)?"

    val pattern = Pattern.compile(periodPattern)
    val m = pattern.matcher(this)
    while (m.find()) {
        if (m.group(1) != null) {
            val years = m.group(2).toInt()
            days += years * 365
        }
        if (m.group(3) != null) {
            val weeks = m.group(4).toInt()
            days += weeks * 7
        }
        if (m.group(5) != null) {
            val daysInt = m.group(6).toInt()
            days += daysInt
        }
    }

    return days
}

fun Long.currentDate(): String {
    return SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(Date(this))
}

@Throws(ParseException::class)
fun String.convertIntoDate(): Date? {
    return SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).parse(this)
}

fun printLine(message: String) {
}
