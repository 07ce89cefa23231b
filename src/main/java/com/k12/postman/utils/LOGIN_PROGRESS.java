/*
 * Three states a login attempt can report: running, succeeded, failed.
 */
package com.k12.postman.utils;

public enum LOGIN_PROGRESS {
    LOADING,
    SUCCESS,
    FAILED
}
