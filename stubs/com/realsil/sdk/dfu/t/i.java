// Stand-in for the Realtek DFU SDK (com.realsil.sdk), which no registry serves: what comes with a process state (an obfuscated name, as the code calls it; a type only: no
// member of it is used).
package com.realsil.sdk.dfu.t;

public class i {
}
