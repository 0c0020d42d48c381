package app.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Turns a tap on a row of the list into onItemSelected(its position), and a tap elsewhere into
 * onNothingSelected(). The touch itself is left to the list.
 */
public final class PositionTrackingListener implements RecyclerView.OnItemTouchListener {
    public final RecyclerView recyclerView;
    public final ItemSelectionCallback callback;
    public final GestureDetector tapDetector;

    public PositionTrackingListener(RecyclerView recyclerView, ItemSelectionCallback callback) {
        this.recyclerView = recyclerView;
        this.callback = callback;
        this.tapDetector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (tapDetector.onTouchEvent(e)) {
            View row = rv.findChildViewUnder(e.getX(), e.getY());
            // The position the row is shown at: it stays known while a data change waits for the
            // next layout.
            int position = row == null ? RecyclerView.NO_POSITION : rv.getChildLayoutPosition(row);
            if (position != RecyclerView.NO_POSITION) {
                callback.onItemSelected(position);
            } else {
                callback.onNothingSelected();
            }
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public interface ItemSelectionCallback {
        void onItemSelected(int selectedIndex);

        void onNothingSelected();
    }
}
