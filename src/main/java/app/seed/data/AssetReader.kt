/*
 * Reads a whole asset as UTF-8 text, closing the stream.
 */
package app.seed.data

import android.content.res.AssetManager

fun readAsset(
    assets: AssetManager,
    path: String,
): String = assets.open(path).bufferedReader().use { it.readText() }
