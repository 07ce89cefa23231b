package com.k12.postman.dataModel;

/**
 * "branch_grade" of a daily entry; nothing reads its fields.
 */
public class BranchGrade {
}
