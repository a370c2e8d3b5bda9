// Stand-in for the TG watch SDK (com.talbeto.sdk, not served by any registry): a bean of the
// virtual watch, with only the members the project calls.
package com.talbeto.sdk.bean;

import java.util.ArrayList;
import java.util.List;

public class TGMyDials {
    public List<Item> items = new ArrayList<>();

    public static class Item {
        public int dialId;
        public boolean isCanDelete;
    }
}
