// Stand-in for the runtime's time package: an instant held as epoch seconds and nanoseconds.
package aws.smithy.kotlin.runtime.time

import java.math.BigDecimal
import java.math.RoundingMode

data class Instant(val epochSeconds: Long, val nanosecondsOfSecond: Int) {
    fun toEpochSecondsString(): String =
        BigDecimal.valueOf(epochSeconds).add(BigDecimal.valueOf(nanosecondsOfSecond.toLong(), 9)).stripTrailingZeros().toPlainString()

    companion object {
        fun fromEpochSeconds(str: String): Instant {
            val value = BigDecimal(str)
            val seconds = value.setScale(0, RoundingMode.FLOOR)
            return Instant(seconds.longValueExact(), value.subtract(seconds).movePointRight(9).toInt())
        }
    }
}
