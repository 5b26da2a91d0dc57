/*
 * Stand-in for the interface of Realm's generated managed proxies (see io.realm.Realm in stubs/).
 * The store here keeps plain model objects, so nothing implements it.
 */
package io.realm.internal;

/**
 * Declares only realm$injectObjectContext, unlike Realm's interface, which also declares
 * realmGet$proxyState.
 */
public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
