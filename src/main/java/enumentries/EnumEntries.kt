package enumentries

/**
 * The entries of one enum class as an immutable list, in declaration order.
 */
interface EnumEntries<E : Enum<E>> : List<E>
