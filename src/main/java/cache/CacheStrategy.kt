/*
 * Three caching options; DEFAULT gives callers HASH_MAP when none is chosen.
 */
package cache

enum class CacheStrategy {
    SPARSE_ARRAY, HASH_MAP, NO_CACHE;

    companion object {
        val DEFAULT = HASH_MAP
    }
}
