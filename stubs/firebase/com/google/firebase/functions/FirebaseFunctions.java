// Stand-in for Cloud Functions for Firebase, a cloud service not served by any registry here: there are no
// functions to call, so every call fails with a FirebaseFunctionsException.
package com.google.firebase.functions;

public class FirebaseFunctions {
    private static FirebaseFunctions instance;

    private FirebaseFunctions() {
    }

    /**
     * Needs no initialized FirebaseApp, unlike the real getInstance.
     */
    public static synchronized FirebaseFunctions getInstance() {
        if (instance == null) {
            instance = new FirebaseFunctions();
        }
        return instance;
    }

    public HttpsCallableReference getHttpsCallable(String name) {
        return new HttpsCallableReference(name);
    }
}
