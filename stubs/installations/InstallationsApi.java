/* Stand-in for Firebase installations' API type. */
package installations;

public interface InstallationsApi {
}
