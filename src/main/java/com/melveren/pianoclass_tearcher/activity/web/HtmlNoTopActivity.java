package com.melveren.pianoclass_tearcher.activity.web;

/**
 * H5 page of the "remarks" extra without a top bar: the page brings its own and closes itself
 * through the bridges.
 */
public class HtmlNoTopActivity extends BaseWebviewActivity {

    @Override
    protected boolean showToolbar() {
        return false;
    }

    public static class HtmlNoTopActivityLand extends HtmlNoTopActivity {
    }
}
