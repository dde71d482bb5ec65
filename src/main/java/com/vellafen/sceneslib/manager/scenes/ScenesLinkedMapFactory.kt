/*
 * Function object returning a new empty insertion-ordered MutableMap on each call.
 */
package com.vellafen.sceneslib.manager.scenes

class ScenesLinkedMapFactory<K, V> : () -> MutableMap<K, V> {

    override operator fun invoke() = mutableMapOf<K, V>()

}
