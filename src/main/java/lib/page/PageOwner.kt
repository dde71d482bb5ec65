package lib.page

/** What owns a home menu list ([app.wifi.home.menu.MenuTitleAdapter]'s listener); the adapter calls nothing on it. */
interface PageOwner
