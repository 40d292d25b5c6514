// Stand-in for the Firebase Kotlin extensions (not served here): the Kotlin `Firebase` object.
package com.google.firebase;

public final class Firebase {
    public static final Firebase INSTANCE = new Firebase();

    private Firebase() {
    }
}
