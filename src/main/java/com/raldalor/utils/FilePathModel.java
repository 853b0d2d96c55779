package com.raldalor.utils;

import android.net.Uri;

/**
 * One picked attachment: its name, its path on the device and its Uri.
 */
public class FilePathModel {

    private String fileName;
    private String filePath;
    private Uri fileUri;

    public FilePathModel(String fileName, String filePath, Uri fileUri) {
        this.fileName = fileName;
        this.filePath = filePath;
        this.fileUri = fileUri;
    }

    public String getFilePath() {
        return filePath;
    }
}
