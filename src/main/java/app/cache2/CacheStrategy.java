package app.cache2;

import hh.j_2;

import wh.d0_2;
import wh.h0_2;

public final class CacheStrategy {
    public final d0_2 networkRequest;
    public final h0_2 cacheResponse;

    /**
     * Only the status codes listed here can be cacheable. Any other code returns false. Listed
     * codes still need a().b to be unset on both the response and the request.
     */
    public static boolean isCacheable(h0_2 response,
                                      d0_2 request) {
        j_2.e(response, "response");
        j_2.e(request, "request");
        switch (response.v) {
            case 200:
            case 203:
            case 204:
                break;
            case 300:
            case 301:
                break;
            // 302 and 307 have an extra rule. They are rejected unless there is an Expires header,
            // a().c is not -1, a().f is set, or a().e is set.
            case 302:
                if (h0_2.b(response, "Expires", null, 2) == null
                        && response.a().c == -1
                        && !response.a().f
                        && !response.a().e) {
                    return false;
                }
                return !response.a().b
                        && !request.a().b;
            case 307:
                if (h0_2.b(response, "Expires", null, 2) == null
                        && response.a().c == -1
                        && !response.a().f
                        && !response.a().e) {
                    return false;
                }
                return !response.a().b
                        && !request.a().b;
            case 308:
            case 404:
            case 405:
                break;
            case 410:
            case 414:
            case 501:
                return !response.a().b
                        && !request.a().b;
            default:
                return false;
        }

        return !response.a().b
                && !request.a().b;
    }

    public CacheStrategy(d0_2 networkRequest, h0_2 cacheResponse) {
        this.networkRequest = networkRequest;
        this.cacheResponse = cacheResponse;
    }
}
