/*
 * A value type that names a group of predicates by category and label. Equality is structural over
 * all three fields, so equal groups hash alike.
 */
package app.cache.store

import app.util.codec.StringDecoder as StringCipher
import app.util.codec.StringDecoder
import app.util.codec.StringDecoder as TextAssembler

class ItemGroup(
    val category: String,
    val label: String,
    val items: List<NamedPredicate>?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemGroup) return false
        return category == other.category && label == other.label && items == other.items
    }

    override fun hashCode(): Int {
        // Combines the field hashes with multiplier 31, and a null item list adds 0. For example,
        // hashes 1, 2 and 3 give (1*31+2)*31+3 = 1026.
        val i = category.hashCode() * 31
        val i1 = (i + label.hashCode()) * 31
        return i1 + (items?.hashCode() ?: 0)
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.xorDecode(byteArrayOf(), 47)).append(category)
        builder.append(StringDecoder.xorDecode(byteArrayOf(), 155)).append(label)
        builder.append(StringCipher.decrypt(byteArrayOf(), 11)).append(items)
        return TextAssembler.decodeBuilderWithKey(byteArrayOf(10), 35, builder)
    }
}
