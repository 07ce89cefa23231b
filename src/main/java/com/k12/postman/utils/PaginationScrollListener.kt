/*
 * Adapts the abstract MyRecyclerOnScrollListener to Kotlin properties. An inner anonymous subclass
 * forwards each of its callbacks to this class's abstract members. onScrolled passes every scroll
 * event on to that inner object.
 */
package com.k12.postman.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * MyRecyclerOnScrollListener's paging rule, for callers that state the paging state as properties:
 * loadMoreItems runs when the last row comes into view while no page is loading and the last page
 * is not reached.
 */
abstract class PaginationScrollListener(layoutManager: LinearLayoutManager?) : RecyclerView.OnScrollListener() {

    /**
     * Built with the same layout manager. It reads the subclass's properties on each call, so
     * their current values decide whether a page loads.
     */
    private val pager = object : MyRecyclerOnScrollListener(layoutManager) {
        override fun loadMoreItems() = this@PaginationScrollListener.loadMoreItems()
        override fun getTotalPageCount(): Int = this@PaginationScrollListener.totalPageCount
        override fun isLastPage(): Boolean = this@PaginationScrollListener.isLastPage
        override fun isLoading(): Boolean = this@PaginationScrollListener.isLoading
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        pager.onScrolled(recyclerView, dx, dy)
    }

    protected abstract fun loadMoreItems()

    abstract val totalPageCount: Int

    abstract val isLastPage: Boolean

    abstract val isLoading: Boolean
}
