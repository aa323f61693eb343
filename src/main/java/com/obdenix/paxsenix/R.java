package com.obdenix.paxsenix;

public final class R {
    private R() {}
}
