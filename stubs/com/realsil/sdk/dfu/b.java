// Stand-in for the Realtek DFU SDK (com.realsil.sdk), which no registry serves: the SDK's checked exception (an obfuscated name, as the code calls it).
package com.realsil.sdk.dfu;

public class b extends Exception {
    public b(String message) {
        super(message);
    }
}
