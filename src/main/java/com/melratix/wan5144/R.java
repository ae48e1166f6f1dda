package com.melratix.wan5144;

public final class R {
    private R() {
    }
}
