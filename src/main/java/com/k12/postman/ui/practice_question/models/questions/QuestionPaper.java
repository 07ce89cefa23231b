package com.k12.postman.ui.practice_question.models.questions;

/**
 * One question of a comprehension's "questions"; nothing reads its fields.
 */
public class QuestionPaper {
}
