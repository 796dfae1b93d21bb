/* Stand-in for Tink's secret bytes under the name the key code uses: the key material. */
package com.google.android.material.datepicker;

public final class i_2 {
    public final byte[] bytes;

    public i_2(int kind, byte[] bytes) {
        this.bytes = bytes;
    }
}
