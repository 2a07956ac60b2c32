/*
 * Stand-in for PermissionsDispatcher 3.x (permissions.dispatcher), not served for the support
 * library: what a rationale prompt calls when the user goes on with the request or declines it.
 */
package permissions.dispatcher;

public interface PermissionRequest {
    void proceed();

    void cancel();
}
