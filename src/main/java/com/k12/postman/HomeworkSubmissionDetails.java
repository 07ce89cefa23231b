/*
 * Holds one homework submission as three strings: the content, the corrected version and the type.
 * It is Serializable with no serialVersionUID, so Java derives one from the class shape, and
 * changing fields breaks reading older serialized forms.
 */
package com.k12.postman;

import java.io.Serializable;

public class HomeworkSubmissionDetails implements Serializable {

    private String submission;
    private String corrected_submission;
    private String submissionType;

    public String getSubmissionType() {
        return submissionType;
    }

    public void setSubmissionType(String submissionType) {
        this.submissionType = submissionType;
    }

    public String getSubmission() {
        return submission;
    }

    public void setSubmission(String submission) {
        this.submission = submission;
    }

    public String getCorrected_submission() {
        return corrected_submission;
    }

    public void setCorrected_submission(String corrected_submission) {
        this.corrected_submission = corrected_submission;
    }
}
