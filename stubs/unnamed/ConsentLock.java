// Stand-in for the consent manager's companion (not served): the lock around its single instance.
package unnamed;

public final class ConsentLock {
}
