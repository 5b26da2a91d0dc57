/*
 * Stand-in for Realm's base class of stored models (see Realm in this folder).
 */
package io.realm;

public abstract class RealmObject {
}
