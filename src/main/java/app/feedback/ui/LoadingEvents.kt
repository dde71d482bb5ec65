package app.feedback.ui

import app.ui.base.core.ViewModelBindingFragment

/** The page that shows a view model's messages: the view-model pages' base. */
typealias PasswordDialogFragment = ViewModelBindingFragment<*, *>

/** Posted when the view model starts loading: the page shows its loading dialog. */
object AdConfigEntry : ActiveStatus()

/** Posted when the loading ends: the page closes its loading dialog. */
object ApiResponse : ActiveStatus()
