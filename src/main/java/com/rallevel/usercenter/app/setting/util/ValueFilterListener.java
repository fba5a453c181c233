/*
 * Limits key input to a fixed set of letters, digits and listed symbols.
 */
package com.rallevel.usercenter.app.setting.util;

import android.text.method.NumberKeyListener;

import androidx.annotation.NonNull;

public class ValueFilterListener extends NumberKeyListener {
    /**
     * A plain list of accepted characters, not a pattern; keys outside it are not accepted.
     */
    String regex = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ!@#$%^&*()_+-=0123456789";

    @NonNull
    @Override
    protected char[] getAcceptedChars() {
        return regex.toCharArray();
    }

    @Override
    public int getInputType() {
        return 129;
    }
}
