/*
 * Declares an empty view model class that only extends UiEventViewModel.
 */
package app.textscale.base

import app.base.mvvm.UiEventViewModel

class TextScaleDialog : UiEventViewModel()
