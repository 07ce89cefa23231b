/*
 * Triggers paging when a list scrolls near its end. After each scroll it checks with the subclass
 * whether a load is already running or the last page was reached. If neither is true, it calls
 * loadMoreItems once the visible rows reach the last item.
 */
package com.k12.postman.utils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MyRecyclerOnScrollListener extends RecyclerView.OnScrollListener {
    private LinearLayoutManager layoutManager;
    protected MyRecyclerOnScrollListener(LinearLayoutManager layoutManager){
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy){

        super.onScrolled(recyclerView, dx, dy);
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItemPos = layoutManager.findFirstVisibleItemPosition();

        if (!isLoading() && !isLastPage() ) {
            // With 5 visible rows starting at position 15 of 20 items, 5 + 15 >= 20 triggers a
            // load; the position check skips the -1 returned when nothing is visible.
            if ( (visibleItemCount + firstVisibleItemPos)
                    >= totalItemCount && firstVisibleItemPos >= 0) {
                loadMoreItems();
            }
        }

    }

    protected abstract void loadMoreItems();

    public abstract int getTotalPageCount();

    public abstract boolean isLastPage();

    public abstract boolean isLoading();
}
