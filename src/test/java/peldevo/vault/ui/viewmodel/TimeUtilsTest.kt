/*
 * Checks that TimeUtils.parseDelayToMillis reads the unit after a number, takes a bare number as
 * seconds, reads "mo" and "months" as months rather than minutes, and gives null for text without
 * a number.
 */
package peldevo.vault.ui.viewmodel

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class TimeUtilsTest {
    private val minute = 60_000L
    private val day = 24 * 60 * minute

    @Test
    fun delaysParseByTheirUnitAndMonthsAreNotMinutes() {
        assertEquals(90 * minute, TimeUtils.parseDelayToMillis("90m"))
        assertEquals(2 * 60 * minute, TimeUtils.parseDelayToMillis("2 hours"))
        assertEquals(45_000L, TimeUtils.parseDelayToMillis("45"))
        // A month counts as 30.4375 days, which is 365.25 / 12, so "2 months" is 60.875 days, or
        // 5,259,600,000 ms.
        assertEquals((2 * 30.4375 * day).toLong(), TimeUtils.parseDelayToMillis("2 months"))
        assertEquals((3 * 30.4375 * day).toLong(), TimeUtils.parseDelayToMillis("3mo"))
        assertNull(TimeUtils.parseDelayToMillis("soon"))
    }
}
