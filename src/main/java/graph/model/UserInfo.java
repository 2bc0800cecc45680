/*
 * JSON model of a user profile that Gson fills from six annotated keys, with getters that derive
 * an email and a full name through null fallbacks and value equality over all six fields.
 */
package graph.model;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class UserInfo {

    /**
     * Every field is private without setters, so values come only from Gson reflection.
     */
    @SerializedName("displayName")
    private String displayName;

    @SerializedName("givenName")
    private String givenName;

    @SerializedName("id")
    private String id;

    @SerializedName("mail")
    private String mail;

    @SerializedName("surname")
    private String surname;

    @SerializedName("userPrincipalName")
    private String userPrincipalName;

    /**
     * Returns mail, else userPrincipalName, else an empty string, so the result is never null.
     */
    public final String getEmail() {
        String str = this.mail;
        if (str == null) {
            str = this.userPrincipalName;
        }
        if (str == null) {
            str = "";
        }
        return str;
    }

    /**
     * A non-null displayName is returned as is, even if empty; otherwise given name and surname
     * are joined by one space with null parts as empty strings.
     */
    public final String getFullName() {
        if (this.displayName != null) {
            return this.displayName;
        }

        String str1 = this.givenName;
        String str = this.surname;
        StringBuilder stringBuilder = new StringBuilder();
        if (str1 == null) {
            str1 = "";
        }

        // The space is always appended, so givenName Ana with a null surname gives "Ana " and two
        // nulls give a single space.
        stringBuilder.append(str1).append(' ');
        if (str == null) {
            str = "";
        }

        stringBuilder.append(str);
        return stringBuilder.toString();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UserInfo)) return false;
        UserInfo userInfo = (UserInfo) other;
        // Compares all six fields, each null-tolerant through Intrinsics.areEqual.
        if (!Intrinsics.areEqual(this.displayName, userInfo.displayName)) return false;
        if (!Intrinsics.areEqual(this.surname, userInfo.surname)) return false;
        if (!Intrinsics.areEqual(this.givenName, userInfo.givenName)) return false;
        if (!Intrinsics.areEqual(this.id, userInfo.id)) return false;
        if (!Intrinsics.areEqual(this.userPrincipalName, userInfo.userPrincipalName)) return false;
        if (!Intrinsics.areEqual(this.mail, userInfo.mail)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds displayName, surname, givenName, id, userPrincipalName and mail in that order with
        // multiplier 31, counting a null field as 0.
        int result = this.displayName == null ? 0 : this.displayName.hashCode();
        result = ((result * 31) + (this.surname == null ? 0 : this.surname.hashCode())) * 31;
        result = ((result + (this.givenName == null ? 0 : this.givenName.hashCode())) * 31) + (this.id == null ? 0 : this.id.hashCode());
        result = ((result * 31) + (this.userPrincipalName == null ? 0 : this.userPrincipalName.hashCode())) * 31;
        return result + (this.mail != null ? this.mail.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // Lists the fields in the same order as hashCode, with nulls printed as null.
        stringBuilder.append("UserInfo(displayName=").append(this.displayName);
        stringBuilder.append(", surname=").append(this.surname);
        stringBuilder.append(", givenName=").append(this.givenName);
        stringBuilder.append(", id=").append(this.id);
        stringBuilder.append(", userPrincipalName=").append(this.userPrincipalName);
        stringBuilder.append(", mail=").append(this.mail);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
