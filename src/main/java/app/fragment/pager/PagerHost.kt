/*
 * Forwards fragment requests to whichever FragmentProvider sits in the inherited value slot,
 * logging each call through PagerTitle. Being a FragmentProvider itself, the one lazily built
 * instance can be handed out before a real provider is set; until then createFragment returns null
 * and setReadyCallback answers false.
 */
package app.fragment.pager

import androidx.fragment.app.Fragment
import app.api.ValueHolder
import app.screen.model.ValueConsumer
import app.util.codec.StringDecoder as Base64KeyDecoder
import app.util.codec.StringDecoder

/**
 * Provides a simple host for registering the active [FragmentProvider] implementation.
 */
class PagerHost private constructor() : ValueHolder<FragmentProvider>(), FragmentProvider {

    companion object {
        /**
         * Built on the first getInstance call; Kotlin's default synchronized lazy gives concurrent
         * first callers the same instance.
         */
        private val lazyInstance: Lazy<PagerHost> = lazy { PagerHost() }

        init {
            // Decoded value is not used.
            Base64KeyDecoder.decrypt2(byteArrayOf(), 254)
        }

        /**
         * Retrieve the singleton instance.
         */
        fun getInstance(): PagerHost = lazyInstance.value
    }

    override fun createFragment(position: Int, tag: String): Fragment? {
        PagerTitle.logError(StringDecoder.decode(byteArrayOf(), 60), Base64KeyDecoder.decrypt2(byteArrayOf(), 210) + position)
        // Reading the value once into a local means the null check and the forwarded call use the
        // same provider.
        val provider = value ?: run {
            PagerTitle.logInfo(StringDecoder.decode(byteArrayOf(), 122), StringDecoder.decode(byteArrayOf(), 158))
            return null
        }
        return provider.createFragment(position, tag)
    }

    override fun setReadyCallback(callback: ValueConsumer<Boolean>) {
        PagerTitle.logError(StringDecoder.decode(byteArrayOf(), 156), StringDecoder.decode(byteArrayOf(), 83))
        val provider = value ?: run {
            PagerTitle.logInfo(StringDecoder.decode(byteArrayOf(), 229), StringDecoder.decode(byteArrayOf(), 52))
            // With no provider, the callback is still answered with false, so a caller waiting on
            // readiness gets a reply.
            callback.accept(false)
            return
        }
        provider.setReadyCallback(callback)
    }
}
