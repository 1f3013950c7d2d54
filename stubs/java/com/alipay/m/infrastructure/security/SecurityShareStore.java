// Stand-in for the merchant host's protected key-value store, kept in a private SharedPreferences
// file.
package com.alipay.m.infrastructure.security;

import android.content.Context;

public class SecurityShareStore {
    private static final String FILE = "security_share_store";

    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    public static String getString(Context context, String key) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(key, null);
    }
}
