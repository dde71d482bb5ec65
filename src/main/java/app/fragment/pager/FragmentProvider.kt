package app.fragment.pager

import androidx.fragment.app.Fragment
import app.screen.model.ValueConsumer

/**
 * Interface describing an object capable of supplying fragments for the pager.
 */
interface FragmentProvider {

    fun createFragment(position: Int, tag: String): Fragment?

    fun setReadyCallback(callback: ValueConsumer<Boolean>)
}
