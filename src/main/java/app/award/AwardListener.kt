/*
 * Callback for award results; as a fun interface, a lambda can implement it.
 */
package app.award

import com.mc.cpyr.lib_common.dialog.GameAwardType

fun interface AwardListener {

    fun onAward(value: Float,level: Int, type: GameAwardType)
}
