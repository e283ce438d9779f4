package com.melveren.pianoclass_tearcher.activity.web;

/**
 * The H5 screen behind the route "/web/HtmlNoTopActivity": the page of the "remarks" extra with
 * the page data of "businessData"; the back button shows unless "toolbar" is false.
 */
public class TVHtmlActivity extends BaseWebviewActivity {
}
