/*
 * Extends ViewBase with a read-only view property typed as View.
 */
package app.ui

import android.view.View

interface ViewProvider<T : View>: ViewBase {
    val view: View
}
