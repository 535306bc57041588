/*
 * Hosts the history list fragment under an action bar with an up arrow, and leaves for the main
 * activity either plainly or carrying a chosen history item. Both exits start a new main-activity
 * intent and then finish this activity.
 */
package sollatix.com.hertzianpressing.history;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import sollatix.com.hertzianpressing.MainActivity;
import sollatix.com.hertzianpressing.R;
import sollatix.com.hertzianpressing.history.data.HistoryItem;

public final class HistoryScreenActivity extends AppCompatActivity implements HistoryListFragment.OnListFragmentInteractionListener {
  /**
   * {@inheritDoc}
   */
  @Override
  protected void onCreate( final Bundle savedInstanceState ) {
    // The theme is set before super.onCreate and setContentView so it applies when the layout is
    // inflated.
    setTheme( R.style.AppTheme );
    super.onCreate( savedInstanceState );
    setContentView( R.layout.activity_history );
    ActionBar actionBar = getSupportActionBar();
    if ( actionBar != null ) {
      actionBar.setDisplayHomeAsUpEnabled( true );
    }
    FragmentTransaction fragTran = getSupportFragmentManager().beginTransaction();
    // replace swaps out any fragment already in the container, including one restored from
    // savedInstanceState, for a fresh list fragment.
    fragTran.replace( R.id.history_content_view, HistoryListFragment.Companion.newInstance() );
    fragTran.commit();
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean onOptionsItemSelected( MenuItem item ) {
    switch ( item.getItemId() ) {
      case android.R.id.home :
        // The up arrow opens the main activity by intent rather than relying on the back stack,
        // then finishes this screen.
        startActivity( MainActivity.companion.createIntent( this ) );
        finish();
        return true;
      default :
        return super.onOptionsItemSelected( item );
    }
  }

  /** {@inheritDoc} */
  @Override
  public void onItemSelected( HistoryItem item ) {
    // The chosen item travels to the main activity with the intent_action_history action string.
    startActivity( MainActivity.companion.createHistoryIntent( this, "intent_action_history", item ) );
    finish();
  }
}
