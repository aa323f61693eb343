package com.obdenix.shazamkit;

public final class R {
    private R() {}
}
