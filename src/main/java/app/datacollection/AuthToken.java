/*
 * Value holder for one token string; equality, hash and text form are all based on that token.
 */
package app.datacollection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import objects.ObjectEquality;

public class AuthToken {

    public String token;

    @Override
    public boolean equals(Object obj) {
        // A null obj or any non-AuthToken is unequal, while an instance of a subclass can still
        // compare equal.
        if (!(obj instanceof AuthToken)) {
            return false;
        }
        AuthToken authToken = (AuthToken) obj;
        return ObjectEquality.equal(this.token, authToken.token);
    }

    @Override
    public int hashCode() {
        // Example: hashing a one-element array gives 31 plus the token's hash, so a null token
        // hashes to 31.
        return Arrays.hashCode(new Object[]{this.token});
    }

    @Override
    public String toString() {
        Objects.requireNonNull(this, "null reference");
        List arrayList = new ArrayList();
        String valueOf = String.valueOf(this.token);
        Objects.requireNonNull("token", "null reference");
        // The capacity 5 + 1 is the lengths of "token" and "=". A null token prints as "null"
        // through String.valueOf.
        arrayList.add(new StringBuilder(5 + 1 + valueOf.length()).append("token").append("=").append(valueOf).toString());
        StringBuilder stringBuilder = new StringBuilder(100);
        // The name comes from the runtime class, so a token "abc" prints as AuthToken{token=abc}.
        stringBuilder.append(getClass().getSimpleName());
        stringBuilder.append('{');
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            stringBuilder.append((String) arrayList.get(i));
            if (i < size - 1) {
                stringBuilder.append(", ");
            }
        }
        return stringBuilder.append('}').toString();
    }

    public AuthToken(String str) {
        this.token = str;
    }
}
