/*
 * Declares a get and set accessor per history field, implemented by HistoryDataModel and used by
 * its public accessors.
 */
package io.realm;

public interface HistoryDataModelRealmProxyInterface {
    public String realmGet$fileName();
    public String realmGet$filePath();
    public int realmGet$id();
    public void realmSet$fileName(String value);
    public void realmSet$filePath(String value);
    public void realmSet$id(int value);
}
