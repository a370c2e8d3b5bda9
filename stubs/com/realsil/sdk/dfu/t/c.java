// Stand-in for the Realtek DFU SDK (com.realsil.sdk), which no registry serves: the parameters of an OTA run (an obfuscated name, as the code calls it); only the setters called.
package com.realsil.sdk.dfu.t;

public class c {
    public String filePath;
    public String address;
    public int OooOooO;
    public boolean OooOOOo;
    public int Oooo0OO;

    /** The firmware file. */
    public void OooOo(String filePath) {
        this.filePath = filePath;
    }

    /** The watch's address. */
    public void OooOOOO(String address) {
        this.address = address;
    }

    public void OooOooO(int value) {
        OooOooO = value;
    }

    public void OooOOOo(boolean value) {
        OooOOOo = value;
    }

    public void Oooo0OO(int value) {
        Oooo0OO = value;
    }
}
