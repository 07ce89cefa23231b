package com.k12.postman.dataModelWeeklyResult;

/**
 * The correct answers of a weekly test, in the same fixed-key shape as the student's answers.
 */
public class CorrectAns extends EachQuestAns {
}
