package com.k12.postman.dataModel;

/**
 * One entry of an online test's "allowed_roles"; nothing reads its fields.
 */
public class allowed_roles {
}
