package app.common.ui.page

/** A page a search starts from. */
interface PageHost
