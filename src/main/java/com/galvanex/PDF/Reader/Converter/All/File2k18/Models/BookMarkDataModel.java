/*
 * Holds one bookmark entry, an integer id plus a file name and path, as a Realm-stored object.
 * Each public getter and setter goes through a realmGet$ or realmSet$ accessor from
 * BookMarkDataModelRealmProxyInterface. On a plain instance those accessors just read and write
 * the fields, while a Realm proxy subclass can override them to reach stored data.
 */
package com.galvanex.PDF.Reader.Converter.All.File2k18.Models;

import io.realm.BookMarkDataModelRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class BookMarkDataModel extends RealmObject implements BookMarkDataModelRealmProxyInterface {

    /**
     * Realm uses id as the unique key for stored bookmarks; this class neither assigns nor checks
     * it.
     */
    @PrimaryKey
    private int id;
    private String fileName;
    private String filePath;

    public BookMarkDataModel() {
        // Managed Realm proxies need their object context injected on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Context injection happens before the realmSet$ calls so a proxy's overridden setters run
     * with it in place; null or empty names and paths are stored unchecked.
     */
    public BookMarkDataModel(int id, String fileName, String filePath) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(id);
        realmSet$fileName(fileName);
        realmSet$filePath(filePath);
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public void setFileName(String fileName) {
        realmSet$fileName(fileName);
    }

    public void setFilePath(String filePath) {
        realmSet$filePath(filePath);
    }

    public int getId() {
        return realmGet$id();
    }

    public String getFileName() {
        return realmGet$fileName();
    }

    public String getFilePath() {
        return realmGet$filePath();
    }

    @Override
    public String realmGet$fileName() {
        return fileName;
    }

    @Override
    public String realmGet$filePath() {
        return filePath;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$fileName(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public void realmSet$filePath(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }
}
