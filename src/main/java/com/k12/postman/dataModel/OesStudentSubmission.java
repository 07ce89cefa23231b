/*
 * Holds one student submission that Gson reads from or writes to JSON. The keys submission_id,
 * submission, submission_type, corrected and is_delete map onto fields, alongside a raw byte array
 * and a File that have no JSON name mapping. Callers fill the object through setters and read it
 * through getters, and nothing is validated or derived.
 */
package com.k12.postman.dataModel;

import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.io.Serializable;

public class OesStudentSubmission implements Serializable {
    private byte[] bytes;

    private File file;

    /**
     * The field is a boxed Integer rather than an int, so an absent key leaves it null, and
     * unboxing an unset id throws NullPointerException.
     */
    @SerializedName("submission_id")
    private Integer submissionId;

    @SerializedName("submission")
    private String submission;

    @SerializedName("submission_type")
    private String submissionType;

    @SerializedName("corrected")
    private Boolean corrected;

    @SerializedName("is_delete")
    private Boolean isDelete;

    public byte[] getBytes() {
        return bytes;
    }

    /**
     * Stores the array reference as given, so later changes to the caller's array show through
     * getBytes.
     */
    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public Integer getSubmissionId() {
        return submissionId;
    }

    public void setSubmissionId(Integer submissionId) {
        this.submissionId = submissionId;
    }

    public String getSubmission() {
        return submission;
    }

    public void setSubmission(String submission) {
        this.submission = submission;
    }

    public String getSubmissionType() {
        return submissionType;
    }

    public void setSubmissionType(String submissionType) {
        this.submissionType = submissionType;
    }

    public Boolean getCorrected() {
        return corrected;
    }

    public void setCorrected(Boolean corrected) {
        this.corrected = corrected;
    }

    public Boolean getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(Boolean isDelete) {
        this.isDelete = isDelete;
    }
}
