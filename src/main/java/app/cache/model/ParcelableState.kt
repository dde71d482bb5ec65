/*
 * Subclasses UpdateInfo with no members; the annotation silences lint's ParcelCreator check.
 */
package app.cache.model

import android.annotation.SuppressLint

@SuppressLint("ParcelCreator")
class ParcelableState : UpdateInfo()
