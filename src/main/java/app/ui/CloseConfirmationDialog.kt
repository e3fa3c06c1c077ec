/*
 * Shows a dialog asking whether to close the app and sends each button press to a callback from
 * the caller. The dialog keeps no state of its own, so the caller decides when it is shown and
 * must hide it from inside those callbacks.
 */
package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

@Composable
fun CloseConfirmationDialog(
    onDismiss: () -> Unit,  // Close the dialog
    onCloseApp: () -> Unit, // Close the app
    onRateApp: () -> Unit,  // Rate the app
) {
    // Tapping outside the dialog or pressing back calls onDismiss, the same callback the Cancel
    // button uses.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = onCloseApp
            ) {
                // Only this button leads to closing, through onCloseApp.
                Text(text = "Yes")
            }
        },
        dismissButton = {
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                // Rate sits in the dismiss slot beside Cancel, so the two appear together on that
                // side of the dialog.
                TextButton(
                    onClick = onRateApp
                ) {
                    Text(text = "Rate")
                }
                TextButton(
                    onClick = onDismiss
                ) {
                    Text(text = "Cancel")
                }
            }
        },
        title = {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
            }
        },
        text = {
            Text(text = "Are you sure you want to close the app?")
        },
    )
}
