/*
 * Builds string keys for Uri data. Resource URIs get the current configuration appended, so one
 * URI can give different keys under different configurations. Other URIs are keyed by their plain
 * string.
 */
package app.uri

import android.net.Uri
import app.request.ContextHolder
import app.util.Strings

class UriKeyer : Keyer<Any> {
    override fun key(data: Any, holder: ContextHolder): String {
        // Any data that is not a Uri fails this cast with a ClassCastException.
        val uri = data as Uri
        return keyForUri(uri, holder)
    }

    fun keyForUri(uri: Uri, holder: ContextHolder): String {
        // Resource URIs get a suffix derived from the current configuration
        return if (uri.scheme == "android.resource") {
            val resources = holder.context.resources
            "$uri-${Strings.configurationKey(resources.configuration)}"
        } else {
            uri.toString()
        }
    }
}
