/*
 * Maps a JSON token response onto six fields through Gson's SerializedName keys, and exposes only
 * the access and refresh tokens. Equality, hashing and the text form cover all six fields, so two
 * responses that differ only in expiry or scope are unequal.
 */
package graph.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class AuthToken {
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("ext_expires_in")
    private int extExpiresIn;
    @SerializedName("expires_in")
    private int expiresIn;
    @SerializedName("refresh_token")
    private String refreshToken;
    @SerializedName("scope")
    private String scope;
    @SerializedName("token_type")
    private String tokenType;

    /**
     * The raw token; toBearerHeader prefixes it for the Authorization header.
     */
    public final String getAccessToken() {
        return this.accessToken;
    }

    public final String getRefreshToken() {
        return this.refreshToken;
    }

    /**
     * Compares fields with Intrinsics.areEqual, which treats two nulls as equal, so tokens parsed
     * without some keys still compare. The order is token type, scope, both expiries, then the two
     * tokens.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AuthToken)) {
            return false;
        }
        AuthToken authToken = (AuthToken) other;
        if (!Intrinsics.areEqual(this.tokenType, authToken.tokenType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.scope, authToken.scope)) {
            return false;
        }
        if (this.expiresIn != authToken.expiresIn) {
            return false;
        }
        if (this.extExpiresIn != authToken.extExpiresIn) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accessToken, authToken.accessToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.refreshToken, authToken.refreshToken)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31 in the same order as equals, starting from
        // tokenType. Objects.hashCode maps null strings to 0, so a token with every field absent
        // or zero hashes to 0. A field added to equals must also be added here, so that equal
        // objects still hash alike.
        return Objects.hashCode(this.refreshToken) + ((Objects.hashCode(this.accessToken) + (((((Objects.hashCode(this.scope) + Objects.hashCode(this.tokenType) * 31) * 31) + this.expiresIn) * 31) + this.extExpiresIn) * 31) * 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("AuthToken(token_type=");
        builder.append(this.tokenType);
        builder.append(", scope=");
        builder.append(this.scope);
        builder.append(", expires_in=");
        builder.append(this.expiresIn);
        builder.append(", ext_expires_in=");
        builder.append(this.extExpiresIn);
        builder.append(", access_token=");
        builder.append(this.accessToken);
        builder.append(", refresh_token=");
        return builder.append(this.refreshToken).append(')').toString();
    }
}
