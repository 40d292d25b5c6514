/*
 * Looks up a string by key, with a fallback value given.
 */
package app.devicestate;

public interface StringResolver {
   String resolve(String key, String fallback);
}
