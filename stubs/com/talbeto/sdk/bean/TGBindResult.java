// Stand-in for the TG watch SDK (com.talbeto.sdk, not served by any registry): a bean of the
// virtual watch, with only the members the project calls.
package com.talbeto.sdk.bean;

/** result 0: bound now (randomData: the code to authenticate with later), 2: bound before. */
public class TGBindResult {
    public int result;
    public String randomData;
}
