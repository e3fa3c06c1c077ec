/*
 * Stores cache entries on disk through LruDiskCache, naming each entry by a hash of its key and
 * keeping two files per entry, metadata and data. get and edit wrap the LRU snapshot and editor in
 * CacheBackend adapters that expose those files as paths.
 */
package diskcache

import kotlinx.coroutines.CoroutineDispatcher
import okio.ByteString.Companion.encodeUtf8
import okio.FileSystem
import okio.Path

class DiskCache(
		val maxSize: Long,
		val directory: Path,
		override val fileSystem: FileSystem,
		ioDispatcher: CoroutineDispatcher
) : CacheBackend
{
	
	// App version 1, two values per entry: metadata (index 0) and data (index 1).
	private val cache = LruDiskCache(
			fileSystem,
			directory,
			ioDispatcher,
			maxSize,
			1,
			2
	)
	
	// Hex SHA-256 gives 64 characters for any key, so every key maps to a fixed-length file name
	// and the same key always reaches the same entry.
	private fun hashKey(key: String): String = key.encodeUtf8().sha256().hex()
	
	// Returns null when LruDiskCache has no entry for the hashed key.
	override fun get(key: String): CacheBackend.CacheSnapshotApi? =
			cache[hashKey(key)]?.let(::CacheSnapshot)
	
	override fun edit(key: String): CacheBackend.CacheEditorApi? =
			cache.edit(hashKey(key))?.let(::CacheEditor)
	
	private class CacheSnapshot(private val snapshot: LruDiskCache.LruSnapshot) : CacheBackend.CacheSnapshotApi
	{
		// Index 1 is the data slot and index 0 the metadata slot, matching the two values per
		// entry set up for the cache.
		override val data: Path get() = snapshot.file(1)
		override val metadata: Path get() = snapshot.file(0)
		override fun edit(): CacheEditor? = snapshot.edit()?.let(::CacheEditor)
		override fun close() = snapshot.close()
	}
	
	private class CacheEditor(private val editor: LruDiskCache.LruEditor) : CacheBackend.CacheEditorApi
	{
		override val data: Path get() = editor.file(1)
		override val metadata: Path get() = editor.file(0)
		override fun getSnapshot(): CacheSnapshot? = editor.snapshot()?.let(::CacheSnapshot)
		override fun abort() = editor.abort()
	}
	
	companion object
	{
	
	}
	
}
