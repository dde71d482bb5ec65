/*
 * Maps a float value to a random rate and a level using bands 10 wide from 40 to 90, with one band
 * covering 0 to 40, and exposes six fixed award ranges.
 */
package app.award.model

import kotlin.random.Random
import app.award.model.AwardProvider as AdConfig

class RandomRangeTable : AdConfig {

    /**
     * A new list is built on every read.
     */
    override val awards: List<IntRange> get() = listOf(
        IntRange(400, 600),
        IntRange(300, 400),
        IntRange(200, 300),
        IntRange(100, 200),
        IntRange(30, 50),
        IntRange(10, 25)
    )


    override fun getRate(value: Float): Int {
        return when {
            // Bands share their endpoints and the first match wins, so 40 falls in the 7..15 band;
            // random() can return either end of the range.
            value in 0f..40f -> IntRange(7, 15).random(Random.Default)
            value in 40f..50f -> IntRange(3, 7).random(Random.Default)
            value in 50f..60f -> IntRange(2, 5).random(Random.Default)
            value in 60f..70f -> IntRange(2, 3).random(Random.Default)
            value in 70f..80f -> 2
            value in 80f..90f -> IntRange(1, 2).random(Random.Default)
            else -> 1
        }
    }

    override fun getLevel(value: Float): Int {
        // Levels run from 0 to 5, and every value above 80 or below 0 gives 5; for example 85
        // gives 5 and 40 gives 0.
        return when {
            value in 0f..40f -> 0
            value in 40f..50f -> 1
            value in 50f..60f -> 2
            value in 60f..70f -> 3
            value in 70f..80f -> 4
            value > 80f -> when {
                value < 90f -> 5
                value == 90f -> 5
                else -> 5
            }

            else -> 5
        }
    }


}
