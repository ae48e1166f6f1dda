package com.example.core_base;

public final class R {
    private R() {
    }
}
