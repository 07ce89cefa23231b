// Stand-in for Cloud Functions for Firebase, a cloud service not served by any registry here: there are no
// functions to call, so every call fails with a FirebaseFunctionsException.
package com.google.firebase.functions;

import com.google.firebase.FirebaseException;

/**
 * Holds a message only, while the real class also carries a code and details.
 */
public class FirebaseFunctionsException extends FirebaseException {
    FirebaseFunctionsException(String message) {
        super(message);
    }
}
