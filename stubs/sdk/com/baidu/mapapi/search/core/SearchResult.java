/*
 * Stand-in for the Baidu Map search SDK in this project: the outcome shared by all search results.
 */
package com.baidu.mapapi.search.core;

public class SearchResult {

    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND,
        AMBIGUOUS_KEYWORD
    }

    public ERRORNO error = ERRORNO.RESULT_NOT_FOUND;
}
