/*
 * Mutable holder for one blog. Every scalar is kept as a String and set one value at a time, and
 * the getters hand back exactly what was set. Because the whole object is serialized, everything
 * reachable from it must serialize too, including the Blog_fk list.
 */
package com.k12.postman.BlogsNewUI.Models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One of the user's own blogs. Values are kept as the JSON text (flags as "true"/"false"),
 * and the whole blog is handed to the editor as a Serializable extra.
 */
public class ViewBlog implements Serializable {

    /**
     * Text, unlike the int id of PublishedBlog, so any numeric use needs parsing first.
     */
    private String id;
    private String title;
    private String created_at;
    private String thumbnail;
    private String content;
    private String genre;
    private String genre_subtype;
    private String subjectmapping;
    /**
     * Compare these flags with equals, not ==, since they are Strings. A flag that was never set
     * stays null.
     */
    private String is_drafted;
    private String is_reviewed;
    private String is_published;
    private String is_deleted;
    /**
     * Counts are text, so comparing them as strings goes character by character: "9" sorts after
     * "10".
     */
    private String views;
    private String likes;
    private String authorName;
    /**
     * ArrayList serializes its elements, so Blog_fk must be Serializable or writing this blog into
     * an extra throws NotSerializableException.
     */
    private ArrayList<Blog_fk> blog_fkArrayList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public String getGenre_subtype() {
        return genre_subtype;
    }

    public void setGenre_subtype(String genre_subtype) {
        this.genre_subtype = genre_subtype;
    }

    public String getSubjectmapping() {
        return subjectmapping;
    }

    public void setSubjectmapping(String subjectmapping) {
        this.subjectmapping = subjectmapping;
    }

    public String getIs_drafted() {
        return is_drafted;
    }

    public void setIs_drafted(String is_drafted) {
        this.is_drafted = is_drafted;
    }

    public String getIs_reviewed() {
        return is_reviewed;
    }

    public void setIs_reviewed(String is_reviewed) {
        this.is_reviewed = is_reviewed;
    }

    public String getIs_published() {
        return is_published;
    }

    public void setIs_published(String is_published) {
        this.is_published = is_published;
    }

    public String getIs_deleted() {
        return is_deleted;
    }

    public void setIs_deleted(String is_deleted) {
        this.is_deleted = is_deleted;
    }

    public String getViews() {
        return views;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public String getLikes() {
        return likes;
    }

    public void setLikes(String likes) {
        this.likes = likes;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    /**
     * Returns the stored list itself, so changes made through it change this blog.
     */
    public ArrayList<Blog_fk> getBlog_fkArrayList() {
        return blog_fkArrayList;
    }

    public void setBlog_fkArrayList(ArrayList<Blog_fk> blog_fkArrayList) {
        this.blog_fkArrayList = blog_fkArrayList;
    }
}
