/*
 * Declares an empty type that serves as the parameter type of the Dns$1 constructor selecting
 * classId 13.
 */
package okhttp3;

public abstract class Dns$1$$ExternalSynthetic$IA1 {}
