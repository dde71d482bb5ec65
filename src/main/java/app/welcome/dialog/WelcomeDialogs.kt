package app.welcome.dialog

/** A new welcome dialog. */
fun WelcomeDialog.Companion.newInstance(): WelcomeDialog = WelcomeDialog()

/** A new dialog that asks again after the welcome dialog was declined. */
fun WelcomeConfirmDialog.Companion.newInstance(): WelcomeConfirmDialog = WelcomeConfirmDialog()
