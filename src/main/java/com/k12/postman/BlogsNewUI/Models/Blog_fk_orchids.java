/*
 * Holds a blog's publication state: its id, whether it is published, when it was published, and
 * the publisher's id and username. The class is only getters and setters.
 */
package com.k12.postman.BlogsNewUI.Models;

public class Blog_fk_orchids {

    private long id;
    /**
     * The defaults (false, null and 0) describe an unpublished blog until the setters fill them
     * in.
     */
    private boolean is_published = false;
    private String published_at = null;
    private long published_by_id = 0;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * The getter is named isIs_published, so code that maps fields by bean accessor name must
     * match that spelling.
     */
    public boolean isIs_published() {
        return is_published;
    }

    public void setIs_published(boolean is_published) {
        this.is_published = is_published;
    }

    public String getPublished_at() {
        return published_at;
    }

    public void setPublished_at(String published_at) {
        this.published_at = published_at;
    }

    public long getPublished_by_id() {
        return published_by_id;
    }

    public void setPublished_by_id(long published_by_id) {
        this.published_by_id = published_by_id;
    }

    public String getPublished_by_username() {
        return published_by_username;
    }

    public void setPublished_by_username(String published_by_username) {
        this.published_by_username = published_by_username;
    }

    /**
     * This field is still null when the setter has not been called.
     */
    private String published_by_username = null;
}
