/*
 * Describes one upload by three values: Fille, a file extension and a numeric file subtype, all
 * set by the constructor.
 */
package com.sylavik.k3.wms.model;

public class UnnormalUploadEntity {

    public UnnormalUploadEntity(String fille, String fileExtension, int fileSubType) {
        Fille = fille;
        FileExtension = fileExtension;
        FileSubType = fileSubType;
    }

    String Fille;

    String FileExtension;

    int FileSubType;

    public String getFille() {
        return Fille;
    }

    public void setFille(String fille) {
        Fille = fille;
    }

    public String getFileExtension() {
        return FileExtension;
    }

    public void setFileExtension(String fileExtension) {
        FileExtension = fileExtension;
    }

    public int getFileSubType() {
        return FileSubType;
    }

    public void setFileSubType(int fileSubType) {
        FileSubType = fileSubType;
    }

    @Override
    public String toString() {
        // Prints the fields in declaration order with the two Strings in single quotes; for
        // example ("a","jpg",2) gives UnnormalUploadEntity{Fille='a', FileExtension='jpg',
        // FileSubType=2}, and a null String prints as 'null'.
        return "UnnormalUploadEntity{" +
                "Fille='" + Fille + '\'' +
                ", FileExtension='" + FileExtension + '\'' +
                ", FileSubType=" + FileSubType +
                '}';
    }
}
