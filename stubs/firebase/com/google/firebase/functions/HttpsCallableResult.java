// Stand-in for Cloud Functions for Firebase, a cloud service not served by any registry here: there are no
// functions to call, so every call fails with a FirebaseFunctionsException.
package com.google.firebase.functions;

/** What a function returns; no call succeeds here, so none is made. */
public class HttpsCallableResult {
    /**
     * Has no getData, which the real class offers.
     */
    private HttpsCallableResult() {
    }
}
