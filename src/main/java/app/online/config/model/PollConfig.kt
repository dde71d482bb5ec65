/*
 * Holds the polling section's values as read-only fields: six delays, ids and labels, three limits
 * and six lists of Placement. Each field starts at 0 or null and no code in this class assigns it,
 * so printing shows whatever the fields hold when read.
 */
package app.online.config.model

/** The values of the config's `c` section that the debug console prints: delays, limits and placements. */
open class PollConfig {
    val firstDelay: Long = 0L
    val secondDelay: Long = 0L
    val thirdDelay: Long = 0L
    val fourthDelay: Long = 0L
    val fifthDelay: Long = 0L
    val sixthDelay: Long = 0L
    val primaryId: String? = null
    val secondaryId: String? = null
    val timeZone: String? = null
    val channel: String? = null
    val params: String? = null
    val featureCfg: String? = null
    val stateLimit: Int = 0
    /**
     * A null list and an empty one print differently: null prints as "null", an empty list as
     * "[]".
     */
    val statePlacements: List<Placement>? = null
    val categoryLabel: String? = null
    val categoryLimit: Int = 0
    val categoryPlacements: List<Placement>? = null
    val detailLabel: String? = null
    val detailId: String? = null
    val detailExtra: String? = null
    val detailLimit: Int = 0
    val detailPlacements: List<Placement>? = null
    val infoExtra: String? = null
    val infoPlacements: List<Placement>? = null
    val fullInfoPlacements: List<Placement>? = null
    val listLabel: String? = null
    val listPlacements: List<Placement>? = null

    class Placement {
        val id: String? = null

        /**
         * Any?.toString() gives the text "null" for a null id, so a list with an id-less Placement
         * prints like [a, null] rather than failing.
         */
        override fun toString(): String = id.toString()
    }
}
