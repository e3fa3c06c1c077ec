/*
 * Extends ImageRequest.Listener with start/end hooks for each stage of a request: size resolution,
 * mapping, keying, fetching, decoding, transforming and transitions. It also overrides the
 * inherited start, success, error and cancel callbacks. Implementers override only the stages they
 * want to observe. A ListenerFactory produces one listener per request. The default factory
 * returns the single NO_OP object every time, and ImageLoader.Builder uses it when no factory is
 * configured.
 */
package imageloader

import android.graphics.Bitmap
import decode.DecodeResult
import decode.Decoder
import fetch.FetchResult
import fetch.Fetcher
import request.ErrorResult
import request.ImageRequest
import request.RequestOptions
import request.SuccessResult
import size.Size
import transition.Transition

/** Callbacks for an [ImageRequest]; each one does nothing by default. */
interface ImageRequestListener : ImageRequest.Listener {
    override fun onSuccess(request: ImageRequest, result: SuccessResult) {}

    override fun onError(request: ImageRequest, result: ErrorResult) {}

    override fun onCancel(request: ImageRequest) {}

    override fun onStart(request: ImageRequest) {}

    fun onTransitionStart(request: ImageRequest, transition: Transition) {}

    fun onTransitionEnd(request: ImageRequest, transition: Transition) {}

    fun onTransformStart(request: ImageRequest, input: Bitmap) {}

    fun onDecodeEnd(request: ImageRequest, decoder: Decoder, options: RequestOptions, result: DecodeResult) {}

    fun onMapStart(request: ImageRequest, input: Any) {}

    /**
     * The output is nullable, so the keying stage can end without producing a key.
     */
    fun onKeyEnd(request: ImageRequest, output: String?) {}

    fun onTransformEnd(request: ImageRequest, output: Bitmap) {}

    fun onMapEnd(request: ImageRequest, output: Any) {}

    fun onResolveSizeEnd(request: ImageRequest, size: Size) {}

    fun onDecodeStart(request: ImageRequest, decoder: Decoder, options: RequestOptions) {}

    fun onFetchEnd(request: ImageRequest, fetcher: Fetcher, options: RequestOptions, result: FetchResult) {}

    fun onKeyStart(request: ImageRequest, input: Any) {}

    fun onFetchStart(request: ImageRequest, fetcher: Fetcher, options: RequestOptions) {}

    fun onResolveSizeStart(request: ImageRequest) {}


    /**
     * Because this is a fun interface, a lambda from ImageRequest to listener can serve directly
     * as a factory.
     */
    fun interface ListenerFactory {
        fun createListener(request: ImageRequest): ImageRequestListener

        companion object {
            /**
             * Ignores the request and returns the same NO_OP instance on every call, so no
             * listener is allocated per request.
             */
            @JvmField val DEFAULT_FACTORY = ListenerFactory { NO_OP }
        }
    }

    companion object {
        /**
         * A no-op implementation of [ImageRequestListener].
         */
        @JvmField val NO_OP = object : ImageRequestListener {}
    }
}
