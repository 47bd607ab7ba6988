/*
 * Holds one mutable flag, mIsOpenAllStamp, which starts false.
 */
package jp.obtenor.app.kanahei.weightapp;

public class Debug {
    public boolean mIsOpenAllStamp = false;
}
