package ble.settings;

/**
 * The watch's health settings, handed to the command layer to keep for the session (a type only: no
 * member of it is read).
 */
public interface HealthSettings {
}
