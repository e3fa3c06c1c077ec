/*
 * Defines fetching, where a request's source and size plus options produce an untyped result.
 */
package app.fetch

import app.options.FetchOptions
import app.request.Target2
import app.size.Size

interface Fetcher {
    fun fetch(request: Request, options: FetchOptions): Any

    interface Request {
        val source: Target2
        val size: Size
    }
}
