/*
 * Carries a two-part version, two ItemRecord range ends, a label, PhraseCell entries and
 * PhraseItem children, all read-only references.
 */
package app.model.state

import app.data.model2.ItemRecord
import app.model.state.PhraseItem as ConnectingUiState

data class Snapshot(
    val versionMajor: Int,
    val versionMinor: Int,
    val startRange: ItemRecord,
    val endRange: ItemRecord,
    val label: String,
    val entries: List<PhraseCell>,
    val children: List<ConnectingUiState>
)
