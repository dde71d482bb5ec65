package app.cleanup.appmanager.size

import android.text.Editable
import android.text.TextWatcher
import host.cleanup.appmanager.AppManagerActivity

/** Hands the search text to the app manager's model, whose pages filter their lists by it. */
class SearchTextWatcher(private val activity: AppManagerActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        AppManagerActivity.getViewModel(activity).label.value = s?.toString() ?: ""
    }
}
