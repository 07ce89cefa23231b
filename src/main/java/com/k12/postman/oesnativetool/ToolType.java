/*
 * Lists ten tool actions as constants; their declared order fixes each ordinal.
 */
package com.k12.postman.oesnativetool;

public enum ToolType {
    ENABLE,
    DISABLE,
    SAVE,
    BRUSH,
    TEXT,
    DISMISS,
    UNDO,
    REDO,
    RESET,
    SUBMIT,
}
