/*
 * An immutable value holding a link's title, URL and an editing flag, all set once in the
 * constructor.
 */
package com.weldatra.advodroid.model;

public class UrlLinkModel {
    public final String title;
    public final String url;
    public final boolean editing;

    public UrlLinkModel(String title, String url, boolean editing) {
        this.title = title;
        this.url = url;
        this.editing = editing;
    }
}
