package cn.jpush.android.api;

import java.util.Set;

/**
 * Stand-in for the JPush SDK in this project: the result of JPushInterface.setAliasAndTags.
 */
public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
