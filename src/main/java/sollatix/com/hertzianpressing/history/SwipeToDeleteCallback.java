/*
 * Handles swipe gestures on history rows: while a row is swiped, an accent background and a delete
 * icon are painted in the revealed strip, and only the row's foreground layout is selected, drawn
 * over and reset through the default UI helper. A finished swipe goes to the listener with the
 * row's adapter position, and dragging is refused. The selection, draw-over and clear hooks cast
 * holders to HistoryAdapter.ViewHolder, so the list must use that holder type.
 */
package sollatix.com.hertzianpressing.history;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import sollatix.com.hertzianpressing.R;

public final class SwipeToDeleteCallback extends ItemTouchHelper.SimpleCallback {
  private final String tag;
  /**
   * Created once and reused; its bounds are reset on every draw call.
   */
  private final ColorDrawable background;
  /**
   * May be null when the drawable cannot be loaded, in which case only the background is drawn.
   */
  private final Drawable deleteIcon;
  private final float iconMargin;
  private RecyclerItemTouchHelperListener activeListener;
  private final RecyclerItemTouchHelperListener listener;

  public SwipeToDeleteCallback( Context context,
                                int dragDirs,
                                int swipeDirs,
                                RecyclerItemTouchHelperListener listener ) {
    super( dragDirs, swipeDirs );
    this.listener = listener;
    tag = SwipeToDeleteCallback.class.getSimpleName();
    background = new ColorDrawable( context.getResources().getColor( R.color.hertzsche_pressung_accent ) );
    Drawable delIcon = ContextCompat.getDrawable( context, R.drawable.ic_delete_white_24dp );
    if ( delIcon != null ) {
      // As a color int, -1 is 0xFFFFFFFF, opaque white; SRC_ATOP tints only the icon's visible
      // pixels.
      delIcon.setColorFilter( -1, PorterDuff.Mode.SRC_ATOP );
    }
    deleteIcon = delIcon;
    // getDimension yields pixels, so the margin can be added directly to view coordinates.
    iconMargin = context.getResources().getDimension( R.dimen.margin_medium );
    activeListener = this.listener;
  }

  // Hands the selected row's foreground layout to the default UI helper
  @Override
  public void onSelectedChanged( RecyclerView.ViewHolder viewHolder, int acitonState ) {
    if ( viewHolder != null ) {
      View itemView = ((HistoryAdapter.ViewHolder)viewHolder).getValueLayout();
      ItemTouchHelper.Callback.getDefaultUIUtil().onSelected( itemView );
    }
  }

  // Draws only the foreground layout over the swipe background
  @Override
  public void onChildDrawOver( Canvas c,
                 RecyclerView recyclerView,
                 RecyclerView.ViewHolder viewHolder,
                 float dX,
                 float dY,
                 int actionState,
                 boolean isCurrentlyActive ) {
    View foregroundView = ((HistoryAdapter.ViewHolder)viewHolder).getValueLayout();
    ItemTouchHelper.Callback.getDefaultUIUtil().onDrawOver( c, recyclerView, foregroundView, dX, dY, actionState, isCurrentlyActive );
  }

  // Resets the foreground layout
  @Override
  public void clearView( RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder ) {
    View foregroundView = ((HistoryAdapter.ViewHolder)viewHolder).getValueLayout();
    ItemTouchHelper.Callback.getDefaultUIUtil().clearView( foregroundView );
  }

  // Paints the accent background and the delete icon behind the swiped row
  @Override
  public void onChildDraw( Canvas c,
                 RecyclerView recyclerView,
                 RecyclerView.ViewHolder viewHolder,
                 float dX,
                 float dY,
                 int actionState,
                 boolean isCurrentlyActive ) {
    // A negative adapter position means the holder has no current place in the adapter; nothing is
    // painted and even super is skipped.
    if ( viewHolder.getAdapterPosition() < 0 ) {
      return;
    }
    View itemView = viewHolder.itemView;
    ColorDrawable swipeBackground = background;
    // dX is negative for a leftward swipe, so the background spans from right+dX to the right
    // edge: right 1080 with dX -300 gives left 780.
    swipeBackground.setBounds( itemView.getRight() + (int)dX, itemView.getTop(), itemView.getRight(), itemView.getBottom() );
    swipeBackground.draw( c );
    Drawable icon = deleteIcon;
    if ( icon != null ) {
      // Centres the icon vertically: top 200, bottom 344 and icon height 48 give 200 + (144 - 48)
      // / 2 = 248.
      int iconTop = itemView.getTop() + ( itemView.getBottom() - itemView.getTop() - deleteIcon.getIntrinsicHeight() ) / 2;
      // Once the revealed strip is wider than margin + icon + margin, the icon is pinned one
      // margin from the right edge; before that it follows the moving edge. With right 1080,
      // margin 32, width 48 the threshold is 968: dX -300 gives 780, so the icon spans 1000 to
      // 1048, while dX -50 gives 1062 to 1110.
      if ( ( (float)itemView.getRight() + dX ) < (float)(int)( (float)itemView.getRight() - this.iconMargin - deleteIcon.getIntrinsicWidth() - this.iconMargin ) ) {
        icon.setBounds( (int)( (float)itemView.getRight() - this.iconMargin - deleteIcon.getIntrinsicWidth() ),
                        iconTop,
                        (int)( (float)itemView.getRight() - this.iconMargin ),
                        deleteIcon.getIntrinsicHeight() + iconTop );
      } else {
        icon.setBounds( (int)( (float)itemView.getRight() + dX + this.iconMargin ),
                        iconTop,
                        (int)( (float)itemView.getRight() + dX + this.iconMargin + (float)deleteIcon.getIntrinsicWidth() ),
                        deleteIcon.getIntrinsicHeight() + iconTop );
      }
      icon.draw( c );
    }
    // super runs after the background and icon are on the canvas, so the default swipe drawing
    // lands on top of them.
    super.onChildDraw( c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive );
  }

  @Override
  public int convertToAbsoluteDirection( int dragDirs, int swipeDirs ) {
    return super.convertToAbsoluteDirection( dragDirs, swipeDirs );
  }

  // Rows cannot be moved
  @Override
  public boolean onMove( RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target ) {
    return false;
  }

  // Reports the swiped row to the listener
  @Override
  public void onSwiped( RecyclerView.ViewHolder viewHolder, int direction ) {
    // The position is read when the swipe completes and passed with the holder and direction
    // constant to the listener given to the constructor.
    RecyclerItemTouchHelperListener swipeListener = this.listener;
    int position = viewHolder.getAdapterPosition();
    swipeListener.onItemSwiped( viewHolder, direction, position );
  }

  /**
   * Receives each completed swipe together with the row's adapter position.
   */
  public interface RecyclerItemTouchHelperListener {
    void onItemSwiped( RecyclerView.ViewHolder viewHolder, int direction, int position );
  }
}
