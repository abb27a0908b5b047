/*
 * Exposes SYSTEM, a shared Dns$1 with classId 0, whose get() returns UptimeClock(1).
 */
package okhttp3;

public interface Dns {
     Dns$1 SYSTEM = new Dns$1(0);
}
