// Stand-in for OkHttp's Protocol (the real jar holds this project's merged names).
package okhttp3;

public enum Protocol {
    HTTP_1_0, HTTP_1_1
}
