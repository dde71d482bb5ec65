package com.vellafen.gallery.bean

object GalleryConstants {
    /** The outcome of moving one item to the recycle bin; callers branch on the ordinal in this order. */
    enum class RemoveStatus { REMOVED, REJECT_BY_PERMISSION }
}
