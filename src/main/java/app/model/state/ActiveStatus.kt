/*
 * Bundles a PhraseProgress, imported here under another name, with a Checkpoint whose fields stay
 * mutable.
 */
package app.model.state

import app.model.state.PhraseProgress as PasswordDialogFragment

data class ActiveStatus(
    val passwordDialog: PasswordDialogFragment,
    val viewModel: Checkpoint
)
