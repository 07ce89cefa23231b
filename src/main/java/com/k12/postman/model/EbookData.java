/*
 * Models one e-book record as Gson reads it from JSON, mapping snake_case keys such as ebook_name
 * and added_by to fields through @SerializedName. Every field is also marked @Expose, so it stays
 * in when Gson is set to exclude unmarked fields. Nested data goes into AddedBy, a Grade type
 * nested in the FinanceWalletData model, and Subject. The class declares no constructor, so Gson
 * builds instances through the default no-argument one.
 */
package com.k12.postman.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.k12.postman.dataModel.AddedBy;
import com.k12.postman.dataModel.FinanceWalletData.Student.AcadBranchMapping.Grade;

public class EbookData {

    /**
     * The type is Integer rather than int, so a missing or null id stays null instead of becoming
     * 0. Unboxing it into an int would then throw NullPointerException.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("added_time")
    @Expose
    private String addedTime;
    @SerializedName("updated_time")
    @Expose
    private String updatedTime;
    /**
     * Typed as Object, so Gson fills it with whatever the JSON holds: null, a String, a Double for
     * a number, or a map for an object. Callers must check the runtime type before casting.
     */
    @SerializedName("deleted_time")
    @Expose
    private Object deletedTime;
    @SerializedName("ebook_name")
    @Expose
    private String ebookName;
    @SerializedName("ebook_description")
    @Expose
    private String ebookDescription;
    @SerializedName("ebook_file_type")
    @Expose
    private String ebookFileType;
    @SerializedName("added_by")
    @Expose
    private AddedBy addedBy;
    /**
     * The same Object handling as deletedTime applies here and to deletedBy.
     */
    @SerializedName("updated_by")
    @Expose
    private Object updatedBy;
    @SerializedName("deleted_by")
    @Expose
    private Object deletedBy;
    @SerializedName("grade")
    @Expose
    private Grade grade;
    /**
     * Public, unlike the fields above, so it can be read or replaced directly as well as through
     * getSubject and setSubject; the same holds for ebook_thumbnail.
     */
    @SerializedName("subject")
    @Expose
    public Subject subject;

    @SerializedName("ebook_thumbnail")
    @Expose
    public String ebook_thumbnail;

    public String getEbook_thumbnail() {
        return ebook_thumbnail;
    }

    public void setEbook_thumbnail(String ebook_thumbnail) {
        this.ebook_thumbnail = ebook_thumbnail;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getAddedTime() {
        return addedTime;
    }

    public void setAddedTime(String addedTime) {
        this.addedTime = addedTime;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }

    public Object getDeletedTime() {
        return deletedTime;
    }

    public void setDeletedTime(Object deletedTime) {
        this.deletedTime = deletedTime;
    }

    public String getEbookName() {
        return ebookName;
    }

    public void setEbookName(String ebookName) {
        this.ebookName = ebookName;
    }

    public String getEbookDescription() {
        return ebookDescription;
    }

    public void setEbookDescription(String ebookDescription) {
        this.ebookDescription = ebookDescription;
    }

    public String getEbookFileType() {
        return ebookFileType;
    }

    public void setEbookFileType(String ebookFileType) {
        this.ebookFileType = ebookFileType;
    }

    public AddedBy getAddedBy() {
        return addedBy;
    }

    public void setAddedBy(AddedBy addedBy) {
        this.addedBy = addedBy;
    }

    public Object getUpdatedBy() {
        return updatedBy;
    }

    public void setUpdatedBy(Object updatedBy) {
        this.updatedBy = updatedBy;
    }

    public Object getDeletedBy() {
        return deletedBy;
    }

    public void setDeletedBy(Object deletedBy) {
        this.deletedBy = deletedBy;
    }

    public Grade getGrade() {
        return grade;
    }

    public void setGrade(Grade grade) {
        this.grade = grade;
    }

    public Subject getSubject() {
        return subject;
    }

    public void setSubject(Subject subject) {
        this.subject = subject;
    }

}
