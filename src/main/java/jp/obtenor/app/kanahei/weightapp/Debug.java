package jp.obtenor.app.kanahei.weightapp;

public class Debug {
    public boolean sIsOpenAllStamp = false;
}
