// Stand-in for StickyHeaderGridLayoutManager of the com.stickyheadergrid library.
// This is a local stand-in: a vertical grid where each section header fills a whole row and the
// section's items follow on new rows. Headers scroll with the content; they do not stick.
package com.stickyheadergrid;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class StickyHeaderGridLayoutManager extends GridLayoutManager {

    public abstract static class SpanSizeLookup {
        public abstract int getSpanSize(int section, int position);
    }

    private SpanSizeLookup sectionSpanSizeLookup;
    private int headerBottomOverlapMargin;
    private RecyclerView recyclerView;

    public StickyHeaderGridLayoutManager(int spanCount) {
        // GridLayoutManager(Context, int) never reads its context.
        super(null, spanCount);
        super.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return spanSizeAt(position);
            }
        });
    }

    public void setSpanSizeLookup(SpanSizeLookup lookup) {
        sectionSpanSizeLookup = lookup;
        requestLayout();
    }

    public void setHeaderBottomOverlapMargin(int margin) {
        // Kept for the callers; headers here do not stick, so nothing overlaps them.
        headerBottomOverlapMargin = margin;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        recyclerView = null;
    }

    private int spanSizeAt(int position) {
        int spanCount = getSpanCount();
        if (recyclerView == null || !(recyclerView.getAdapter() instanceof StickyHeaderGridAdapter)) {
            return 1;
        }
        StickyHeaderGridAdapter adapter = (StickyHeaderGridAdapter) recyclerView.getAdapter();
        int[] at = adapter.locate(position);
        if (at[1] < 0) {
            return spanCount;
        }
        if (sectionSpanSizeLookup == null) {
            return 1;
        }
        int size = sectionSpanSizeLookup.getSpanSize(at[0], at[1]);
        return Math.max(1, Math.min(size, spanCount));
    }
}
