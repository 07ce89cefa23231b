/*
 * Declares QuestionsAdapter as an empty class with no members or state.
 */
package com.k12.postman.ui.practice_question.models.questions

class QuestionsAdapter {

}
