package com.k12.postman.TestResultModel;

import java.io.Serializable;

/**
 * "online_test_details" of a test result; nothing reads its fields.
 */
public class OnlineTestDetails implements Serializable {
}
