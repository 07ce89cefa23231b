/*
 * Holds one homework assignment as received in JSON. It carries the assignment id, a list of
 * attached homeworkfile entries, the description text, a deletion flag and the upload time string.
 * It also holds the ids of the online class and of the users who created and last updated it. It
 * is the object held by data's homework field, and like homeworkfile it implements Serializable.
 */
package com.k12.postman.dataModelHomework;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class homework implements Serializable {
    @SerializedName("id")
    @Expose
    private Long id;
    /**
     * Explicitly null until it is set or filled by Gson, so an assignment with no files may come
     * through as null rather than an empty list.
     */
    @SerializedName("homeworkfile")
    @Expose
    private List<homeworkfile> homeworkfile = null;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * A Boolean wrapper, so null means the key was absent, which is distinct from false.
     */
    @SerializedName("is_delete")
    @Expose
    private Boolean is_delete;
    /**
     * The upload time is kept as the raw string, with no time zone or format applied.
     */
    @SerializedName("uploaded_time")
    @Expose
    private String uploaded_time;
    @SerializedName("onlineclass")
    @Expose
    private Long onlineclass;
    @SerializedName("created_by")
    @Expose
    private Long created_by;
    @SerializedName("updated_by")
    @Expose
    private Long updated_by;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public List<homeworkfile> getHomeworkfile() {
        return homeworkfile;
    }

    public void setHomeworkfile(List<homeworkfile> homeworkfile) {
        this.homeworkfile = homeworkfile;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Boolean getIs_delete() {
        return is_delete;
    }

    public void setIs_delete(Boolean is_delete) {
        this.is_delete = is_delete;
    }

    public String getUploaded_time() {
        return uploaded_time;
    }

    public void setUploaded_time(String uploaded_time) {
        this.uploaded_time = uploaded_time;
    }

    public Long getOnlineclass() {
        return onlineclass;
    }

    public void setOnlineclass(Long onlineclass) {
        this.onlineclass = onlineclass;
    }

    public Long getCreated_by() {
        return created_by;
    }

    public void setCreated_by(Long created_by) {
        this.created_by = created_by;
    }

    public Long getUpdated_by() {
        return updated_by;
    }

    public void setUpdated_by(Long updated_by) {
        this.updated_by = updated_by;
    }

}
