/* Stand-in for what Firebase messaging knows of Play services: its version code, and its status (0 = not present). */
package rpc;

public record ServiceInfo(int versionCode, int status) {
}
