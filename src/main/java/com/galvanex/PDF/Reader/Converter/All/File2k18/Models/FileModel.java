/*
 * Set once in the constructor and never changed. Only the name can be read back, and that is what
 * FileModelAdapter shows.
 */
package com.galvanex.PDF.Reader.Converter.All.File2k18.Models;

/**
 * One file shown in a grid: its name and its absolute path.
 */
public class FileModel {

    private String fileName;
    private String filePath;

    public FileModel(String fileName, String filePath) {
        this.fileName = fileName;
        this.filePath = filePath;
    }

    public String getFileName() {
        return fileName;
    }
}
