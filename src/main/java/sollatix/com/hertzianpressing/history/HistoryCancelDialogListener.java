/*
 * Dialog button handler that cancels whichever dialog it is attached to, shared through one
 * stateless instance.
 */
package sollatix.com.hertzianpressing.history;

import android.content.DialogInterface;

final class HistoryCancelDialogListener implements DialogInterface.OnClickListener {
  public static final HistoryCancelDialogListener instance = new HistoryCancelDialogListener();

  @Override
  public final void onClick( DialogInterface dialog, int i ) {
    // A null dialog is skipped without error.
    if ( dialog != null ) {
      dialog.cancel();
    }
  }
}
