package app.album.dialog

/** A new delete/restore confirmation sheet. */
fun RecycledConfirmFragment.Companion.newInstance(): RecycledConfirmFragment = RecycledConfirmFragment()
