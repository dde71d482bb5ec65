package com.tz.gg.appproxy.config.bean

/**
 * Identity transform used when joining path parts into a flow key.
 */
class PathTransform : (String) -> String {
    override fun invoke(p1: String): String {
        return p1
    }

    companion object {
        @JvmField
        val PATH_TRANSFORM = PathTransform()

        @JvmField
        val PART_TRANSFORM = PathTransform()
    }
}
