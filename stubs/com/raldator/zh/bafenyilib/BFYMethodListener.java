/**
 * Stand-in for the maker's server-backed SDK listeners (plain stand-in, no network).
 */
package com.raldator.zh.bafenyilib;

public interface BFYMethodListener {
    interface ITenseCityCallback {
        void onShowResult(boolean adShow, boolean isBreak, String code, String message);
    }
}
