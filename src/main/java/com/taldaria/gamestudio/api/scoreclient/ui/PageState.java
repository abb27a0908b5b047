package com.taldaria.gamestudio.api.scoreclient.ui;

/**
 * A page index and its size. Only getters are exposed.
 */
public final class PageState {
    private int page;
    private int pageSize;

    public final int getPage() {
        return page;
    }

    public final int getPageSize() {
        return pageSize;
    }

}
