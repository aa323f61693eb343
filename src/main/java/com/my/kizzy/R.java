package com.my.kizzy;

public final class R {
    private R() {}
}
