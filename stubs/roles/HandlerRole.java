/* Stand-in for the role type that the handler takes. */
package roles;

public interface HandlerRole {
}
