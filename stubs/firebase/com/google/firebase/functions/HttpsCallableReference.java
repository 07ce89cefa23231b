// Stand-in for Cloud Functions for Firebase, a cloud service not served by any registry here: there are no
// functions to call, so every call fails with a FirebaseFunctionsException.
package com.google.firebase.functions;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class HttpsCallableReference {
    private final String name;

    HttpsCallableReference(String name) {
        this.name = name;
    }

    public Task<HttpsCallableResult> call(Object data) {
        // The data is ignored and no request is made.
        return Tasks.forException(new FirebaseFunctionsException("No Cloud Functions here to run " + name));
    }
}
