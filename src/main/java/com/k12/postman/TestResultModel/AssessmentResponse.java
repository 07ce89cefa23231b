/*
 * Reuses the id and answer fields of AssessmentResponseJSON, with their JSON names, and adds no
 * state of its own.
 */
package com.k12.postman.TestResultModel;

import com.k12.postman.dataModel.AssessmentResponseJSON;

/**
 * One stored answer of a test result, in the shape the test sends (question id and answer).
 */
public class AssessmentResponse extends AssessmentResponseJSON {

    public AssessmentResponse(int id, String answer) {
        super(id, answer);
    }
}
