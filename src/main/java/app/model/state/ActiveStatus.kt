package app.model.state

data class ActiveStatus(
    val passwordDialog: PasswordDialogFragment,
    val viewModel: Checkpoint
)
