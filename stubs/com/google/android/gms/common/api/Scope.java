// Stand-in for Google Play services' Scope: an OAuth scope name; equal when the names are.
package com.google.android.gms.common.api;

public final class Scope {
    public final String a;

    public Scope(String name) {
        this.a = name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Scope && a.equals(((Scope) other).a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }
}
