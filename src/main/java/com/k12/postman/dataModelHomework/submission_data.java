/*
 * Holds one student submission entry from the submission_data array of the homework response. It
 * uses the same JSON keys as OesStudentSubmission but has a Long id, snake_case accessors and no
 * byte or file fields.
 */
package com.k12.postman.dataModelHomework;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

    public class submission_data implements Serializable {
        @Expose
        @SerializedName("submission_id")
        private Long submission_id;
        @Expose
        @SerializedName("submission")
        private String submission;
        @Expose
        @SerializedName("submission_type")
        private String submission_type;
        /**
         * These are boxed flags that are null when the key is missing, so unboxing one before a
         * null check throws NullPointerException.
         */
        @Expose
        @SerializedName("corrected")
        private Boolean corrected;
        @Expose
        @SerializedName("is_delete")
        private Boolean is_delete;

        public Long getSubmission_id() {
            return submission_id;
        }

        public void setSubmission_id(Long submission_id) {
            this.submission_id = submission_id;
        }

        public String getSubmission() {
            return submission;
        }

        public void setSubmission(String submission) {
            this.submission = submission;
        }

        public String getSubmission_type() {
            return submission_type;
        }

        public void setSubmission_type(String submission_type) {
            this.submission_type = submission_type;
        }

        public Boolean getCorrected() {
            return corrected;
        }

        public void setCorrected(Boolean corrected) {
            this.corrected = corrected;
        }

        public Boolean getIs_delete() {
            return is_delete;
        }

        public void setIs_delete(Boolean is_delete) {
            this.is_delete = is_delete;
        }

    }
