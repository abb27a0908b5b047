// Stand-in for OkHttp's Address (the real jar holds this project's merged names): the target a connection serves.
package okhttp3;

public class Address {
}
