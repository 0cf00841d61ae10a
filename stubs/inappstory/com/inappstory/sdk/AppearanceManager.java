// Stand-in for the InAppStory SDK (com.inappstory.sdk): how story lists look (the margin around list items, px).
package com.inappstory.sdk;

public class AppearanceManager {

    private static final AppearanceManager COMMON = new AppearanceManager();

    private int listItemMargin;

    public static AppearanceManager getCommonInstance() {
        return COMMON;
    }

    public AppearanceManager csListItemMargin(int margin) {
        listItemMargin = margin;
        return this;
    }

    public int csListItemMargin() {
        return listItemMargin;
    }
}
