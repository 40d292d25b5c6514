/*
 * Declares an abstract class with no members, which can be subclassed but not instantiated.
 */
package androidx.media3.session;

public abstract class a_2 {}
