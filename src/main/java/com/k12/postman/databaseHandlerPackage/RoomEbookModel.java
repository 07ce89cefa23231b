/*
 * Defines one Room row of ebook_table. Room reads and writes the private fields through the
 * getters and setters, and three fields are stored under column names that differ from their field
 * names.
 */
package com.k12.postman.databaseHandlerPackage;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One downloaded file (e-book or circular) in ebook_table. The DAO finds rows by fileId (the
 * book's id), erpCode (the user id) and fileName (the kind: "ebook" or "circular").
 */
@Entity(tableName = "ebook_table")
public class RoomEbookModel {

    /**
     * Room assigns the key on insert while it is 0, so a new row is built without setting it.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;

    /**
     * Stored in the fileId column, so queries must use that name, not eid.
     */
    @ColumnInfo(name = "fileId")
    private int eid;

    /**
     * Stored in the erpCode column; queries see only that name.
     */
    @ColumnInfo(name = "erpCode")
    private String userid;

    /**
     * Stored in the fileName column, though it holds the kind of file rather than a file name.
     */
    @ColumnInfo(name = "fileName")
    private String type;

    /**
     * Stays 0 in a new object until it is set.
     */
    @ColumnInfo(name = "pageNo")
    private int pageNo;

    /**
     * Fields without ColumnInfo are stored under their own names. Renaming one of them therefore
     * renames its column, and that needs a Room migration.
     */
    private String ebook_name;

    private String ebook_description;

    private String subject_name;

    private String path;

    private String thumbnail;

    private String username;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getEid() {
        return eid;
    }

    public void setEid(int eid) {
        this.eid = eid;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public String getEbook_name() {
        return ebook_name;
    }

    public void setEbook_name(String ebook_name) {
        this.ebook_name = ebook_name;
    }

    public String getEbook_description() {
        return ebook_description;
    }

    public void setEbook_description(String ebook_description) {
        this.ebook_description = ebook_description;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
