package com.vellafen.module.dazibao.ui.search

import androidx.fragment.app.Fragment

/** The search-result page a search opens with its keyword in its arguments; its own view is not in the tree. */
class SearchResultFragment : Fragment()
