package ad.screen

/**
 * Marks an activity that ad placements follow: coming back to it from the background opens the
 * open-screen ad, its first resume loads the ad-position report, and it stays when the app's
 * activities are recreated.
 */
interface AdScreen
