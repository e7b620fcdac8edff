// Stand-in for LibGDX's FileHandle: the path of an internal (asset) file.
package com.badlogic.gdx.files;

public class FileHandle {
    private final String path;

    public FileHandle(String path) {
        this.path = path;
    }

    public String path() {
        return path;
    }
}
