/*
 * Defines a contract that turns data plus a ContextHolder into a string key.
 */
package app.uri

import app.request.ContextHolder

interface Keyer<T : Any> {
    fun key(data: T, holder: ContextHolder): String
}
