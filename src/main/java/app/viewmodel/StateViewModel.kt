/*
 * A concrete subtype of UiEventViewModel with no members of its own, which StateViewModelFactory
 * constructs.
 */
package app.viewmodel

import app.base.mvvm.UiEventViewModel

class StateViewModel : UiEventViewModel()
