/*
 * Exposes an enum's constants array as a read-only, serializable list. Lookups use a constant's
 * ordinal as its index, so contains and indexOf each do one array read instead of a scan.
 */
package enumentries

import java.io.Serializable

class EnumEntriesList<T : Enum<T>>(val entries: Array<T>) : AbstractList<T>(), EnumEntries<T>, Serializable {
    override val size: Int get() = entries.size

    override fun contains(element: T): Boolean {
        // Check by ordinal that this enum entry is declared in this enum
        val ordinal = element.ordinal
        return ordinal in entries.indices && entries[ordinal] === element
    }

    override fun get(index: Int): T {
        // Throws IndexOutOfBoundsException.
        val length = entries.size
        if (index < 0 || index >= length) {
            throw IndexOutOfBoundsException("index: $index, size: $length")
        }
        return entries[index]
    }

    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        // getOrNull gives null for an ordinal past the end, so a constant with a larger ordinal
        // returns -1 instead of throwing.
        return if (entries.getOrNull(ordinal) === element) ordinal else -1
    }

    override fun lastIndexOf(element: T): Int = indexOf(element)
}
