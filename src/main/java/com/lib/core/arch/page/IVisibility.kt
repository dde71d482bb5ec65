package com.lib.core.arch.page

/** Marks a page whose visibility to the user matters (the main screen sets its status bar per tab). */
interface IVisibility
