/*
 * Frames command 0x22 with the language byte as its one-byte payload.
 */
package ble.command;

/**
 * The watch's language.
 */
public final class LanguageCommand {
    private LanguageCommand() {
    }

    public static byte[] create(byte language) {
        return RawCommand.create(0x22, new byte[]{language});
    }
}
