package com.renrirex.model.model;

/**
 * A Getui pass-through payload: kind 1 or 2 is shown as a notification that opens url.
 */
public class Push {
    private int kind;
    private String title;
    private String text;
    private String url;

    public int getKind() {
        return kind;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }
}
