/*
 * Dialog button handler that asks the fragment's view model to clear every history entry and then
 * dismisses the dialog.
 */
package sollatix.com.hertzianpressing.history;

import android.content.DialogInterface;

final class HistoryDeleteDialogListener implements DialogInterface.OnClickListener {
  final HistoryListFragment fragment;

  HistoryDeleteDialogListener( HistoryListFragment fragment ) {
    this.fragment = fragment;
  }

  @Override
  public final void onClick( DialogInterface dialog, int i ) {
    // The clear request is made before the dialog closes.
    fragment.getViewModel().clearAll();
    dialog.dismiss();
  }
}
