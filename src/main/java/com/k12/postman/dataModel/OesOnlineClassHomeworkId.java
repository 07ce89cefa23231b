package com.k12.postman.dataModel;

import com.k12.postman.dataModelHomework.online_class_homework_id;

/**
 * "online_class_homework_id" of an OES homework file: the same nested homework record as in the
 * homework files of dataModelHomework.
 */
public class OesOnlineClassHomeworkId extends online_class_homework_id {
}
