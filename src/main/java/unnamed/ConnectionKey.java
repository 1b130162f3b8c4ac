/*
 * Identifies a service binding by action, package and component, and serves as a value key: two
 * keys are equal when all three fields are equal, nulls included.
 */
package unnamed;

import android.content.ComponentName;

import java.util.Objects;

/** What a service binding is for: an action in a package, or a component. */
public final class ConnectionKey {
    public final String action;
    public final String packageName;
    public final ComponentName componentName;

    public ConnectionKey(String action, String packageName, ComponentName componentName) {
        this.action = action;
        this.packageName = packageName;
        this.componentName = componentName;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ConnectionKey)) {
            return false;
        }
        ConnectionKey key = (ConnectionKey) other;
        // Objects.equals treats two nulls as equal, so an action-only key matches only keys with
        // the same action and package and no component.
        return Objects.equals(action, key.action) && Objects.equals(packageName, key.packageName)
                && Objects.equals(componentName, key.componentName);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal keys give equal hashes.
        return Objects.hash(action, packageName, componentName);
    }
}
