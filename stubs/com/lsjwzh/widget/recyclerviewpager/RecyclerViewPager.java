// Stand-in for RecyclerViewPager of the com.lsjwzh.widget.recyclerviewpager library.
// This is a local stand-in: a RecyclerView that settles on one page at a time through a
// PagerSnapHelper and reports when the settled page changes.
package com.lsjwzh.widget.recyclerviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewPager extends RecyclerView {

    public interface OnPageChangedListener {
        void OnPageChanged(int oldPosition, int newPosition);
    }

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private final List<OnPageChangedListener> pageListeners = new ArrayList<>();
    // Adapter position of the page last seen at rest; NO_POSITION until one has been laid out.
    private int settledPosition = NO_POSITION;

    public RecyclerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        snapHelper.attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The snap helper may already have started settling from inside this same
                // dispatch, so the live state is checked instead of newState.
                if (getScrollState() == SCROLL_STATE_IDLE) {
                    pageSettled();
                }
            }
        });
    }

    public void addOnPageChangedListener(OnPageChangedListener listener) {
        if (listener != null && !pageListeners.contains(listener)) {
            pageListeners.add(listener);
        }
    }

    /**
     * Adapter position of the page in view: the page the snap helper would settle on, or the last
     * known page when nothing is laid out. NO_POSITION when no page has been shown yet.
     */
    public int getCurrentPosition() {
        int position = pageInView();
        if (position != NO_POSITION) {
            return position;
        }
        Adapter<?> adapter = getAdapter();
        if (adapter == null || settledPosition >= adapter.getItemCount()) {
            return NO_POSITION;
        }
        return settledPosition;
    }

    private int pageInView() {
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null || getAdapter() == null) {
            return NO_POSITION;
        }
        View page = snapHelper.findSnapView(layoutManager);
        if (page == null) {
            return NO_POSITION;
        }
        return getChildAdapterPosition(page);
    }

    private void pageSettled() {
        int newPosition = pageInView();
        if (newPosition == NO_POSITION || newPosition == settledPosition) {
            return;
        }
        int oldPosition = settledPosition;
        settledPosition = newPosition;
        for (OnPageChangedListener listener : new ArrayList<>(pageListeners)) {
            listener.OnPageChanged(oldPosition, newPosition);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // A jump made from code (scrollToPosition) is not a swipe: remember the page without
        // reporting it, so the next swipe reports the right old position.
        if (getScrollState() == SCROLL_STATE_IDLE) {
            int position = pageInView();
            if (position != NO_POSITION) {
                settledPosition = position;
            }
        }
    }
}
