package app.cache2;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Request;
import okhttp3.Response;

public final class CacheStrategy {
    public final Request networkRequest;
    public final Response cacheResponse;

    /**
     * Only the status codes listed here can be cacheable. Any other code returns false. Listed
     * codes still need cacheControl().noStore() to be unset on both the response and the request.
     */
    public static boolean isCacheable(Response response,
                                      Request request) {
        Intrinsics.checkNotNullParameter(response, "response");
        Intrinsics.checkNotNullParameter(request, "request");
        switch (response.code()) {
            case 200:
            case 203:
            case 204:
                break;
            case 300:
            case 301:
                break;
            // 302 and 307 have an extra rule. They are rejected unless there is an Expires header,
            // a().c is not -1, cacheControl().isPublic() is set, or cacheControl().isPrivate() is set.
            case 302:
                if (response.header("Expires") == null
                        && response.cacheControl().maxAgeSeconds() == -1
                        && !response.cacheControl().isPublic()
                        && !response.cacheControl().isPrivate()) {
                    return false;
                }
                return !response.cacheControl().noStore()
                        && !request.cacheControl().noStore();
            case 307:
                if (response.header("Expires") == null
                        && response.cacheControl().maxAgeSeconds() == -1
                        && !response.cacheControl().isPublic()
                        && !response.cacheControl().isPrivate()) {
                    return false;
                }
                return !response.cacheControl().noStore()
                        && !request.cacheControl().noStore();
            case 308:
            case 404:
            case 405:
                break;
            case 410:
            case 414:
            case 501:
                return !response.cacheControl().noStore()
                        && !request.cacheControl().noStore();
            default:
                return false;
        }

        return !response.cacheControl().noStore()
                && !request.cacheControl().noStore();
    }

    public CacheStrategy(Request networkRequest, Response cacheResponse) {
        this.networkRequest = networkRequest;
        this.cacheResponse = cacheResponse;
    }
}
