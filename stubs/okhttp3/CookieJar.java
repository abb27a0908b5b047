// Stand-in for OkHttp's CookieJar (the real jar holds this project's merged names): a marker type only.
package okhttp3;

public interface CookieJar {
}
