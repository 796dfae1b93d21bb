/* Stand-in for Firebase installations' auth token. */
package installations;

public class AuthToken {
    public final String token;

    public AuthToken(String token) {
        this.token = token;
    }
}
