/*
 * Dismiss listener that logs one analytics event whenever its dialog closes, passing the same
 * string as both arguments.
 */
package app.launch;

import android.content.DialogInterface;

public final class PermissionDialogDismissListener implements DialogInterface.OnDismissListener {
    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        app.analytics.Analytics.logEvent("fo_permsn_dialog_dismissed", "fo_permsn_dialog_dismissed");
    }
}
