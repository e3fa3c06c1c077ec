// Stand-in for Firebase's start-up provider (no Google Play services here): it only hands the
// application context to the messaging stand-in, as the real provider does for FirebaseApp.
package com.google.firebase.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.net.Uri

class FirebaseInitProvider : ContentProvider() {
    override fun onCreate(): Boolean {
        applicationContext = context!!.applicationContext
        return false
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?) = null
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0

    companion object {
        lateinit var applicationContext: Context
    }
}
