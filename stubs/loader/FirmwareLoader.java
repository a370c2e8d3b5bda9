// Stand-in for the Realtek DFU SDK, which no registry serves, under the package name the code
// imports: loads a firmware file into an image of one part; an empty file gives an image of none.
package loader;

import com.realsil.sdk.dfu.b;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import firmware.LoadParams;
import image.BinInfo;

public final class FirmwareLoader {
    private FirmwareLoader() {
    }

    public static BinInfo load(LoadParams params) throws b {
        File file = new File(params.filePath);
        byte[] bytes;
        try {
            bytes = Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            throw new b("cannot read " + file + ": " + e);
        }
        BinInfo info = new BinInfo();
        if (bytes.length > 0) {
            info.supportBinInputStreams.add(new ByteArrayInputStream(bytes));
        }
        return info;
    }
}
