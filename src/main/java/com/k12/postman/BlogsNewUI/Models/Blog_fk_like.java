/*
 * Plain holder for one like record, filled through setters. The id can be set but has no getter
 * here, so readers get only the like flag and the user id.
 */
package com.k12.postman.BlogsNewUI.Models;

/**
 * One like of a published blog: the liking user's id and whether it is still liked.
 */
public class Blog_fk_like {

    private long id;
    private boolean is_liked;
    private long user;

    public void setId(long id) {
        this.id = id;
    }

    public boolean isIs_liked() {
        return is_liked;
    }

    public void setIs_liked(boolean is_liked) {
        this.is_liked = is_liked;
    }

    public long getUser() {
        return user;
    }

    public void setUser(long user) {
        this.user = user;
    }
}
