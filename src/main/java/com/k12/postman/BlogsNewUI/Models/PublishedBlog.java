/*
 * Mutable holder for one published blog, filled field by field through setters, with values stored
 * exactly as given. It carries the blog text and thumbnail, the author and student details as flat
 * fields, the genre, and two lists. The is_reviewed and is_published flags, the author and student
 * ids, the genre id, genre_is_deleted and blog_fkArrayList have setters only, so they cannot be
 * read back through this class.
 */
package com.k12.postman.BlogsNewUI.Models;

import java.util.ArrayList;

/**
 * One published blog with its author (a student), genre, reviews and likes. likes is
 * the like count as text.
 */
public class PublishedBlog {

    private int id;
    private String title;
    /**
     * Kept as text in whatever form it was set; nothing here parses it.
     */
    private String created_at;
    private boolean is_reviewed;
    private boolean is_published;
    private String thumbnail;
    private String content;
    private String likes;
    private int author_id;
    private String author_username;
    private int student_id;
    /**
     * The student's details are copied flat onto the blog rather than held as a nested object, so
     * each one is set on its own.
     */
    private String student_name;
    private String student_erp;
    private String student_father_mobile;
    private String student_branch_name;
    private String student_grade;
    private String student_section_name;
    private int genre_id;
    private String genre;
    private String genre_subtype;
    private boolean genre_is_deleted;
    /**
     * The setter stores the caller's list itself, so later changes to that list show through this
     * blog.
     */
    private ArrayList<Blog_fk> blog_fkArrayList;
    /**
     * The getter returns the stored list itself, so callers that add or remove likes change this
     * blog's list. It is null until the setter runs.
     */
    private ArrayList<Blog_fk_like> blog_fk_likeArrayList;

    /**
     * An int here, while ViewBlog keeps its id as a String.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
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

    public void setIs_reviewed(boolean is_reviewed) {
        this.is_reviewed = is_reviewed;
    }

    public void setIs_published(boolean is_published) {
        this.is_published = is_published;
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

    public String getLikes() {
        return likes;
    }

    public void setLikes(String likes) {
        this.likes = likes;
    }

    public void setAuthor_id(int author_id) {
        this.author_id = author_id;
    }

    public void setAuthor_username(String author_username) {
        this.author_username = author_username;
    }

    public void setStudent_id(int student_id) {
        this.student_id = student_id;
    }

    public String getStudent_name() {
        return student_name;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }

    public void setStudent_erp(String student_erp) {
        this.student_erp = student_erp;
    }

    public void setStudent_father_mobile(String student_father_mobile) {
        this.student_father_mobile = student_father_mobile;
    }

    public String getStudent_branch_name() {
        return student_branch_name;
    }

    public void setStudent_branch_name(String student_branch_name) {
        this.student_branch_name = student_branch_name;
    }

    public String getStudent_grade() {
        return student_grade;
    }

    public void setStudent_grade(String student_grade) {
        this.student_grade = student_grade;
    }

    public String getStudent_section_name() {
        return student_section_name;
    }

    public void setStudent_section_name(String student_section_name) {
        this.student_section_name = student_section_name;
    }

    public void setGenre_id(int genre_id) {
        this.genre_id = genre_id;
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

    public void setGenre_is_deleted(boolean genre_is_deleted) {
        this.genre_is_deleted = genre_is_deleted;
    }

    public void setBlog_fkArrayList(ArrayList<Blog_fk> blog_fkArrayList) {
        this.blog_fkArrayList = blog_fkArrayList;
    }

    public ArrayList<Blog_fk_like> getBlog_fk_likeArrayList() {
        return blog_fk_likeArrayList;
    }

    public void setBlog_fk_likeArrayList(ArrayList<Blog_fk_like> blog_fk_likeArrayList) {
        this.blog_fk_likeArrayList = blog_fk_likeArrayList;
    }
}
