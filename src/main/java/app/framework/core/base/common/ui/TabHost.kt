package app.framework.core.base.common.ui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Base activity. [onCreate] reads the start parameters ([initParams]), builds the screen
 * ([initLayout]: [initContentView] then [setupContent]) and handles the intent ([handleIntent],
 * also for each new intent). Hosted pages go back or close it with [back] and [finishTab].
 */
abstract class TabHost : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initParams(savedInstanceState)
        initLayout()
        handleIntent()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleIntent()
    }

    /** Reads the start parameters. */
    open fun initParams(savedInstanceState: Bundle?) {
    }

    /** Builds the screen. */
    open fun initLayout() {
        initContentView()
        setupContent()
    }

    /** Sets the content view. */
    open fun initContentView() {
    }

    /** Fills the content once the content view is set. */
    open fun setupContent() {
    }

    /** Handles the activity's intent. */
    open fun handleIntent() {
    }

    /** Goes back as the back key does. */
    open fun back() {
        onBackPressed()
    }

    /** Closes this host. */
    open fun finishTab() {
        finish()
    }
}
