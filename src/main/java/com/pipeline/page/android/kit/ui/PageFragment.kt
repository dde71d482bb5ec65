package com.pipeline.page.android.kit.ui

import androidx.fragment.app.Fragment

/** A page of the web activity (its tool bar, its web view), found by route. */
open class PageFragment : Fragment()
