package com.k12.postman.dataModel;

/**
 * "sectionmapping" of a daily entry; nothing reads its fields.
 */
public class Sectionmapping {
}
