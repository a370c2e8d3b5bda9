// Stand-in for the Realtek DFU SDK, which no registry serves, under the package name the code
// imports: a loaded firmware image, as the streams of its parts.
package image;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class BinInfo {
    public List<InputStream> supportBinInputStreams = new ArrayList<>();
}
