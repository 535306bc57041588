/*
 * Ends the library screen with the chosen material. On a click it reads the adapter's selected
 * item and puts its material, elastic, elastic_unit and poisson values into a result intent. It
 * then sets that intent as the result with RESULT_OK and finishes the activity.
 */
package sollatix.com.hertzianpressing.library;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import sollatix.com.hertzianpressing.library.data.LibraryItem;

final class ConfirmSelectionClickListener implements View.OnClickListener {

    final LibraryFragment libraryFragment;

    @Override
    public final void onClick(View it) {
        LibraryAdapter adapter = this.libraryFragment.getAdapter();
        LibraryItem selectedMaterial = null;
        if (adapter != null) {
            selectedMaterial = adapter.getSelectedItem();
        }

        // With no selected item nothing happens, and the screen stays open.
        if (selectedMaterial != null) {
            Intent intent = new Intent();
            intent.putExtra("material", selectedMaterial.getMaterial());
            intent.putExtra("elastic", selectedMaterial.getElastic());
            intent.putExtra("elastic_unit", selectedMaterial.getElasticUnit());
            intent.putExtra("poisson", selectedMaterial.getPoisson());
            Activity activity = this.libraryFragment.getActivity();
            if (activity != null) {
                // -1 is Activity.RESULT_OK; the result has to be set before finish for the caller
                // to receive it.
                activity.setResult(-1, intent);
            }

            activity = this.libraryFragment.getActivity();
            if (activity != null) {
                activity.finish();
            }

        }
    }

    ConfirmSelectionClickListener(LibraryFragment libraryFragment) {
        this.libraryFragment = libraryFragment;
    }
}
