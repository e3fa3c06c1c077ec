/*
 * Event name plus optional parameters, settable only inside the class; create just calls the
 * constructor.
 */
package app.analytics

class TrackingEvent(
    val eventName: String,
    params: Map<String, Any>?,
) {
    var params: Map<String, Any>? = params
        private set

    companion object {
        fun create(eventName: String, params: Map<String, Any>?): TrackingEvent {
            return TrackingEvent(eventName, params)
        }
    }
}
