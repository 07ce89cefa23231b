package com.k12.postman;

// Notified when the user scrolls to the bottom of a list
public interface OnBottomReachedListener {
    /**
     * This interface fixes no range or meaning for position; the caller decides it.
     */
    public void onBottomReached(int position);
}
