/*
 * Stand-in for the app's HTTP backend (not reachable from here): a business error answered in the
 * envelope {"code": <code>, "msg": <msg>, "data": null}.
 */
package stubserver;

public class ApiError extends RuntimeException {
    public static final int NOT_LOGGED_IN = 402;
    public static final int LOGGED_IN_ELSEWHERE = 403;
    public static final int NEW_DEVICE = 208;
    public static final int BAD_PHONE = 179;
    public static final int FAILED = 400;
    public static final int GIFT_FINISHED = 530;
    public static final int GIFT_EXPIRED = 531;

    final int code;

    public ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public static ApiError fail(String msg) {
        return new ApiError(FAILED, msg);
    }
}
