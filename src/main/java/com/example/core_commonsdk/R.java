package com.example.core_commonsdk;

public final class R {
    private R() {
    }
}
