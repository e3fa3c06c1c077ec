/*
 * Defines the image loader contract and a Builder that assembles a RealImageLoader. The contract
 * covers running an ImageRequest either through enqueue or through a suspending execute, plus read
 * access to the defaults, the memory cache and the component registry. The builder fills each
 * unset slot in build with a default: a memory cache, a disk cache, an OkHttp client, the no-op
 * listener factory and an empty registry.
 */
package imageloader

import android.content.Context
import coil.memory.MemoryCache
import diskcache.CacheBackend
import okhttp3.OkHttpClient
import request.Defaults
import request.ImageRequest
import request.RequestDisposable
import util.CacheFactory
import util.Logger
import util.Options
import util.createDefaults

interface ImageLoader {


    /**
     * Unlike execute, this call does not suspend; the returned disposable is what callers keep for
     * the running request.
     */
    fun enqueue(request: ImageRequest): RequestDisposable

    /** Returns the image loader's default configuration. */
    val defaults: Defaults

    /**
     * Executes the [request] and suspends until the request completes.
     *
     * @see enqueue
     */

    suspend fun execute(request: ImageRequest): Any

    /** Returns the in-memory cache. */
    val memoryCache: MemoryCache?

    /** Returns the [ComponentRegistry] used for requests executed by this image loader. */
    val components: ComponentRegistry

   class Builder(context: Context) {

        /**
         * Stores the application context rather than the one passed in, so the loader does not
         * hold a shorter-lived context such as an Activity.
         */
        private val context = context.applicationContext
        private var defaults = createDefaults()
        /**
         * Null means not configured. The cache and client slots hold Lazy values, so their objects
         * are not created inside build.
         */
        private var memoryCacheFactory: Lazy<MemoryCache?>? = null
        private var diskCacheFactory: Lazy<CacheBackend?>? = null
        private var okHttpClientFactory: Lazy<OkHttpClient>? = null
        private var eventListenerFactory: ImageRequestListener.ListenerFactory? = null
        private var componentRegistry: ComponentRegistry? = null
        private var options: Options = Options()
        private var logger: Logger? = null


        /**
         * Creates a new instance of [ImageLoader] using the configuration from this builder.
         */
        fun build(): ImageLoader {
            val memoryCache = memoryCacheFactory ?: lazy { MemoryCache.Builder(context).build() }
            val diskCache = diskCacheFactory ?: lazy { CacheFactory.create(context) }
            val okHttpClient = okHttpClientFactory ?: lazy { OkHttpClient() }
            // With no factory set, every request gets the shared NO_OP listener, so listener
            // callbacks cost nothing.
            val listenerFactory = eventListenerFactory ?: ImageRequestListener.ListenerFactory.DEFAULT_FACTORY
            val componentRegistry = componentRegistry ?: ComponentRegistry()
            return RealImageLoader(
                context = context,
                defaults = defaults,
                memoryCacheLazy = memoryCache,
                diskCacheLazy = diskCache,
                okHttpClientLazy = okHttpClient,
                eventListenerFactory = listenerFactory,
                componentRegistry = componentRegistry,
                options = options,
                logger = logger
            )
        }
    }

}
