/*
 * Stand-in for the OpenInstall SDK's install parameters (see OpenInstall): the data the install
 * came with, or null.
 */
package com.fm.openinstall.model;

public class AppData {

    private final String data;

    public AppData(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
